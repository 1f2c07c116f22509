/*
 * Stand-in for the app's HTTP backend server (which can't be had here): friends and contacts -
 * searching a user (the "add me" ways limit by phone and by account), friend requests and their
 * notifications, accepting or refusing them, friends' profiles with remarks, labels, common
 * groups and the black list, moments permissions, deleting friends, contact labels and their
 * members, and reports/complaints. Like the real server it keeps the IM friend lists in step
 * (through the IM stand-in's server-side ServerFriendship).
 */
package stubserver;

import static stubserver.BackendServer.obj;

import com.tencent.imsdk.v2.ServerFriendship;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class FriendEndpoints {

    /** The ways a user is found and added ("from"); each is allowed by a profile flag equal to 0. */
    static final int WAY_PHONE = 1;
    static final int WAY_ACCOUNT = 2;
    static final int WAY_QRCODE = 3;
    static final int WAY_GROUP = 4;
    static final int WAY_CARD = 5;
    private static final String[] WAY_FLAGS = {null, "is_phone", "is_uu", "is_qrcode", "is_group", "is_business"};
    private static final String[] WAY_TEXTS = {"", "通过手机号搜索添加", "通过魔方号搜索添加", "通过扫一扫添加", "通过群聊添加", "通过名片添加"};
    private static final int PAGE_SIZE = 20;

    private static final Map<BackendStore, State> STATES = new WeakHashMap<>();

    private FriendEndpoints() {
    }

    /** A friend request (status "0" waiting, "1" accepted, "2" refused). */
    private static final class Application {
        int id;
        int from;
        int to;
        String detail;
        int way;
        String status = "0";
        final Set<Integer> deletedBy = new HashSet<>();
    }

    private static final class Label {
        int id;
        String name;
        final LinkedHashSet<Integer> members = new LinkedHashSet<>();
    }

    private static final class State {
        /** owner -> friend -> the way they became friends. */
        final Map<Integer, LinkedHashMap<Integer, Integer>> friends = new HashMap<>();
        final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
        /** viewer -> user -> the way the viewer last found the user. */
        final Map<Integer, Map<Integer, Integer>> found = new HashMap<>();
        final List<Application> applications = new ArrayList<>();
        final Map<Integer, LinkedHashSet<Integer>> blacks = new HashMap<>();
        /** type 1: owner hides own moments from them; type 2: owner does not see theirs. */
        final Map<Integer, Set<Integer>> hideMine = new HashMap<>();
        final Map<Integer, Set<Integer>> hideTheirs = new HashMap<>();
        final Map<Integer, LinkedHashMap<Integer, Label>> labels = new HashMap<>();
        final List<Map<String, Object>> complaints = new ArrayList<>();
        int nextId = 1;

        LinkedHashMap<Integer, Integer> friendsOf(int owner) {
            return friends.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        }

        LinkedHashSet<Integer> blacksOf(int owner) {
            return blacks.computeIfAbsent(owner, k -> new LinkedHashSet<>());
        }

        LinkedHashMap<Integer, Label> labelsOf(int owner) {
            return labels.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        }

        String remark(int owner, int other) {
            return remarks.getOrDefault(owner, Map.of()).getOrDefault(other, "");
        }
    }

    static void register(BackendServer server) {
        server.route("api/index/quen_user", FriendEndpoints::search);
        server.route("api/index/getUserinfoByid", FriendEndpoints::userData);
        server.route("api/index/addFriends", FriendEndpoints::addFriend);
        server.route("api/Interfac/addFriendsList", FriendEndpoints::applications);
        server.route("api/index/passFriends", FriendEndpoints::answer);
        server.route("api/Interfac/del_addfriends", FriendEndpoints::deleteApplications);
        server.route("api/Interfac/groupchat_num", FriendEndpoints::waitingCount);
        server.route("api/index/delMyFriends", FriendEndpoints::deleteFriend);
        server.route("api/index/setUserRemark", FriendEndpoints::remark);
        server.route("api/index/addBlackFriends", r -> black(r, true));
        server.route("api/index/delBlackFriends", r -> black(r, false));
        server.route("api/index/getMyBlackFriends", FriendEndpoints::blackList);
        server.route("api/index/setFriendPer", r -> momentsPermission(r, true));
        server.route("api/index/delFriendPer", r -> momentsPermission(r, false));
        server.route("api/index/getMyTags", FriendEndpoints::labels);
        server.route("api/index/addTags", FriendEndpoints::createLabel);
        server.route("api/index/getMyTagsInfo", r -> Reply.ok(labelDetails(r, label(r, r.param("id")))));
        server.route("api/index/setMyTags", FriendEndpoints::labelMembers);
        server.route("api/index/delTags", FriendEndpoints::deleteLabel);
        server.route("api/index/addComplaints", FriendEndpoints::complain);
    }

    private static State state(Request r) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(r.store(), k -> new State());
        }
    }

    private static User target(Request r, String id) {
        User u = null;
        try {
            u = id == null ? null : r.store().user(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        if (u == null || u.cancelled()) {
            throw new ApiError("用户不存在");
        }
        return u;
    }

    private static String nick(User u) {
        return String.valueOf(u.profile.get("nickname"));
    }

    private static boolean allows(User u, int way) {
        if (way <= 0 || way >= WAY_FLAGS.length) {
            return true;
        }
        Object flag = u.profile.get(WAY_FLAGS[way]);
        return flag == null || Integer.parseInt(String.valueOf(flag)) == 0;
    }

    // ---- search and profile ----

    /** mf_id: a phone or a 魔方号. The user's "add me" ways decide whether it finds them. */
    private static Reply search(Request r) {
        User me = r.user();
        String account = r.require("mf_id", "请输入手机号或魔方号");
        User u = r.store().findActive(account);
        if (u == null) {
            return Reply.fail("该用户不存在");
        }
        int way = account.equals(u.phone()) ? WAY_PHONE : WAY_ACCOUNT;
        if (u != me && !allows(u, way)) {
            return Reply.fail(way == WAY_PHONE ? "对方已关闭通过手机号搜索到TA" : "对方已关闭通过魔方号搜索到TA");
        }
        State s = state(r);
        synchronized (s) {
            s.found.computeIfAbsent(me.id, k -> new HashMap<>()).put(u.id, way);
            Map<String, Object> user = obj("id", String.valueOf(u.id), "nickname", nick(u),
                    "avatar", u.profile.get("avatar"), "bio", u.profile.get("bio"),
                    "hy", s.friendsOf(me.id).containsKey(u.id) ? 1 : 0,
                    "is_phone", u.profile.get("is_phone"), "is_qrcode", u.profile.get("is_qrcode"),
                    "is_uu", u.profile.get("is_uu"), "nowname", s.remark(me.id, u.id),
                    "statuslh", s.blacksOf(me.id).contains(u.id) ? "1" : "0", "sys_region_id", u.profile.get("sys_id"));
            return Reply.ok(obj("user_list", user, "groupchat_list", null));
        }
    }

    /** id -> UserDataBean of that user as the logged-in user sees them. */
    private static Reply userData(Request r) {
        User me = r.user();
        User u = target(r, r.param("id"));
        State s = state(r);
        List<Map<String, Object>> common = new ArrayList<>();
        for (String[] g : ServerFriendship.commonGroups(String.valueOf(me.id), String.valueOf(u.id))) {
            common.add(obj("group_name", g[1], "tx_groupid", g[0]));
        }
        synchronized (s) {
            Integer way = s.friendsOf(me.id).get(u.id);
            if (way == null) {
                way = s.found.getOrDefault(me.id, Map.of()).getOrDefault(u.id, 0);
            }
            List<String> tags = new ArrayList<>();
            for (Label l : s.labelsOf(me.id).values()) {
                if (l.members.contains(u.id)) {
                    tags.add(l.name);
                }
            }
            boolean black = s.blacksOf(me.id).contains(u.id);
            return Reply.ok(obj("id", u.id, "nickname", nick(u), "nowname", s.remark(me.id, u.id),
                    "avatar", u.profile.get("avatar"), "mf_id", u.mfId, "bio", u.profile.get("bio"),
                    "statuslh", black ? "1" : "0", "from", way,
                    "resourceText", way > 0 && way < WAY_TEXTS.length ? WAY_TEXTS[way] : "",
                    "group_num", common.size(), "common_group_num", common.size(), "commonCommunityCount", 0,
                    "is_black", black ? 1 : 0,
                    "is_rtkan", s.hideMine.getOrDefault(me.id, Set.of()).contains(u.id) ? 1 : 0,
                    "is_kanta", s.hideTheirs.getOrDefault(me.id, Set.of()).contains(u.id) ? 1 : 0,
                    "tags", obj("name", String.join(",", tags)), "common_group", common,
                    "fri_circles", new ArrayList<>()));
        }
    }

    // ---- requests ----

    /**
     * id, detail (the greeting), type (the way the user was found). Users who need no verification
     * (is_validation 1) become friends at once; otherwise a request waits for them.
     */
    private static Reply addFriend(Request r) {
        User me = r.user();
        User u = target(r, r.param("id"));
        int way = r.intParam("type", 0);
        State s = state(r);
        synchronized (s) {
            if (u == me) {
                return Reply.fail("不能添加自己为好友");
            }
            if (s.friendsOf(me.id).containsKey(u.id)) {
                return Reply.fail("对方已是您的好友");
            }
            if (s.blacksOf(u.id).contains(me.id)) {
                return Reply.fail("对方拒绝添加您为好友");
            }
            if (!allows(u, way)) {
                return Reply.fail("对方已关闭该添加方式");
            }
            if (!"0".equals(String.valueOf(u.profile.get("is_validation")))) {
                link(s, me, u, way);
                return Reply.ok("添加成功", null);
            }
            Application a = null;
            for (Application x : s.applications) {
                if (x.from == me.id && x.to == u.id && "0".equals(x.status)) {
                    a = x;
                }
            }
            if (a == null) {
                a = new Application();
                a.id = s.nextId++;
                a.from = me.id;
                a.to = u.id;
                s.applications.add(a);
            }
            a.detail = r.param("detail") == null ? "" : r.param("detail").trim();
            a.way = way;
            return Reply.ok("发送成功，等待对方验证", null);
        }
    }

    /** Makes a and b friends on this server and in the IM, with their remarks. */
    private static void link(State s, User a, User b, int way) {
        s.friendsOf(a.id).put(b.id, way);
        s.friendsOf(b.id).put(a.id, way);
        String ia = String.valueOf(a.id);
        String ib = String.valueOf(b.id);
        ServerFriendship.addFriends(ia, nick(a), ib, nick(b));
        ServerFriendship.setRemark(ia, ib, s.remark(a.id, b.id));
        ServerFriendship.setRemark(ib, ia, s.remark(b.id, a.id));
    }

    private static void unlink(State s, User a, User b) {
        s.friendsOf(a.id).remove(b.id);
        s.friendsOf(b.id).remove(a.id);
        ServerFriendship.deleteFriends(String.valueOf(a.id), String.valueOf(b.id));
    }

    /** page, quen (0 friend notifications), type (0 requests to me, 1 my requests) -> SystemNewsList. */
    private static Reply applications(Request r) {
        User me = r.user();
        int page = Math.max(1, r.intParam("page", 1));
        boolean mine = r.intParam("type", 0) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        State s = state(r);
        synchronized (s) {
            if (r.intParam("quen", 0) == 0) {
                for (int i = s.applications.size() - 1; i >= 0; i--) {
                    Application a = s.applications.get(i);
                    if ((mine ? a.from : a.to) != me.id || a.deletedBy.contains(me.id)) {
                        continue;
                    }
                    User other = r.store().user(mine ? a.to : a.from);
                    rows.add(obj("id", a.id, "type", 0, "status", a.status, "user_id", other.id,
                            "nickname", nick(other), "avatar", other.profile.get("avatar"), "desc", a.detail,
                            "groupchat_id", null, "quen_id", 0, "quen_name", null));
                }
            }
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return Reply.ok(obj("data", rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }

    /** -> {num}: the requests to the logged-in user still waiting for an answer. */
    private static Reply waitingCount(Request r) {
        User me = r.user();
        State s = state(r);
        synchronized (s) {
            return Reply.ok(obj("num", s.applications.stream().filter(a -> a.to == me.id
                    && "0".equals(a.status) && !a.deletedBy.contains(me.id)).count()));
        }
    }

    /** id (a request to the logged-in user), status 1 accept / 2 refuse (accept when missing). */
    private static Reply answer(Request r) {
        User me = r.user();
        int id = r.intParam("id", 0);
        boolean accept = r.intParam("status", 1) == 1;
        State s = state(r);
        synchronized (s) {
            for (Application a : s.applications) {
                if (a.id == id && a.to == me.id) {
                    if (!"0".equals(a.status)) {
                        return Reply.fail("该申请已处理");
                    }
                    a.status = accept ? "1" : "2";
                    if (accept) {
                        link(s, r.store().user(a.from), me, a.way);
                    }
                    return Reply.ok(accept ? "已同意" : "已拒绝", null);
                }
            }
        }
        return Reply.fail("申请不存在");
    }

    /** ids "1,2": hides these notifications from the logged-in user. */
    private static Reply deleteApplications(Request r) {
        User me = r.user();
        Set<String> ids = Set.of(r.require("ids", "请选择要删除的通知").split(","));
        State s = state(r);
        synchronized (s) {
            for (Application a : s.applications) {
                if (ids.contains(String.valueOf(a.id)) && (a.from == me.id || a.to == me.id)) {
                    a.deletedBy.add(me.id);
                }
            }
        }
        return Reply.ok("删除成功", null);
    }

    // ---- friends ----

    private static Reply deleteFriend(Request r) {
        User me = r.user();
        User u = target(r, r.param("id"));
        State s = state(r);
        synchronized (s) {
            if (!s.friendsOf(me.id).containsKey(u.id)) {
                return Reply.fail("对方不是您的好友");
            }
            unlink(s, me, u);
        }
        return Reply.ok("删除成功", null);
    }

    /** id, name: the logged-in user's remark for that user (empty clears it). */
    private static Reply remark(Request r) {
        User me = r.user();
        User u = target(r, r.param("id"));
        String name = r.param("name") == null ? "" : r.param("name").trim();
        if (name.length() > 30) {
            return Reply.fail("备注名不能超过30个字");
        }
        State s = state(r);
        synchronized (s) {
            s.remarks.computeIfAbsent(me.id, k -> new HashMap<>()).put(u.id, name);
            ServerFriendship.setRemark(String.valueOf(me.id), String.valueOf(u.id), name);
        }
        return Reply.ok("设置成功", null);
    }

    /** Blocking ends the friendship both ways; a blocked user's requests are refused. */
    private static Reply black(Request r, boolean add) {
        User me = r.user();
        User u = target(r, r.param("id"));
        State s = state(r);
        synchronized (s) {
            if (add) {
                if (u == me) {
                    return Reply.fail("不能将自己加入黑名单");
                }
                s.blacksOf(me.id).add(u.id);
                unlink(s, me, u);
            } else if (!s.blacksOf(me.id).remove(u.id)) {
                return Reply.fail("对方不在黑名单中");
            }
            ServerFriendship.setBlocked(String.valueOf(me.id), String.valueOf(u.id), add);
        }
        return Reply.ok(add ? "已加入黑名单" : "已移出黑名单", null);
    }

    private static Reply blackList(Request r) {
        User me = r.user();
        int page = Math.max(1, r.intParam("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        State s = state(r);
        synchronized (s) {
            for (int id : s.blacksOf(me.id)) {
                User u = r.store().user(id);
                rows.add(obj("id", u.id, "nickname", nick(u), "avatar", u.profile.get("avatar")));
            }
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return Reply.ok(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static Reply momentsPermission(Request r, boolean add) {
        User me = r.user();
        User u = target(r, r.param("id"));
        State s = state(r);
        synchronized (s) {
            Map<Integer, Set<Integer>> map = r.intParam("type", 1) == 2 ? s.hideTheirs : s.hideMine;
            Set<Integer> set = map.computeIfAbsent(me.id, k -> new HashSet<>());
            if (add) {
                set.add(u.id);
            } else {
                set.remove(u.id);
            }
        }
        return Reply.ok("设置成功", null);
    }

    // ---- labels ----

    private static Reply labels(Request r) {
        User me = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        State s = state(r);
        synchronized (s) {
            for (Label l : s.labelsOf(me.id).values()) {
                List<String> ids = new ArrayList<>();
                for (int id : l.members) {
                    ids.add(String.valueOf(id));
                }
                rows.add(obj("id", l.id, "name", l.name, "count", l.members.size(), "friends_id", String.join(",", ids)));
            }
        }
        return Reply.ok(rows);
    }

    /** name, ids "1,2" (the members, friends of the logged-in user). */
    private static Reply createLabel(Request r) {
        User me = r.user();
        String name = r.require("name", "请输入标签名称");
        State s = state(r);
        synchronized (s) {
            for (Label l : s.labelsOf(me.id).values()) {
                if (l.name.equals(name)) {
                    return Reply.fail("标签名称已存在");
                }
            }
            Label l = new Label();
            l.id = s.nextId++;
            l.name = name;
            addMembers(s, me, l, r.param("ids"));
            s.labelsOf(me.id).put(l.id, l);
        }
        return Reply.ok("创建成功", null);
    }

    private static void addMembers(State s, User me, Label l, String ids) {
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            try {
                int friend = Integer.parseInt(id.trim());
                if (s.friendsOf(me.id).containsKey(friend)) {
                    l.members.add(friend);
                }
            } catch (NumberFormatException ignored) {
                // not a user id
            }
        }
    }

    private static Label label(Request r, String id) {
        User me = r.user();
        State s = state(r);
        synchronized (s) {
            Label l = null;
            try {
                l = s.labelsOf(me.id).get(Integer.parseInt(String.valueOf(id).trim()));
            } catch (NumberFormatException ignored) {
                // not a label id
            }
            if (l == null) {
                throw new ApiError("标签不存在");
            }
            return l;
        }
    }

    /** ContactLabelDetailsBean: {user: [{id, nowname, avatar}]}. */
    private static Map<String, Object> labelDetails(Request r, Label l) {
        User me = r.user();
        List<Map<String, Object>> users = new ArrayList<>();
        State s = state(r);
        synchronized (s) {
            for (int id : l.members) {
                User u = r.store().user(id);
                String remark = s.remark(me.id, id);
                users.add(obj("id", id, "nowname", remark.isEmpty() ? nick(u) : remark, "avatar", u.profile.get("avatar")));
            }
        }
        return obj("user", users);
    }

    /** id (label), user_id "1,2", type 0 adds them, 1 removes them. */
    private static Reply labelMembers(Request r) {
        User me = r.user();
        Label l = label(r, r.param("id"));
        State s = state(r);
        synchronized (s) {
            if (r.intParam("type", 0) == 1) {
                for (String id : r.require("user_id", "请选择成员").split(",")) {
                    l.members.remove(Integer.valueOf(id.trim()));
                }
            } else {
                addMembers(s, me, l, r.require("user_id", "请选择成员"));
            }
        }
        return Reply.ok("设置成功", labelDetails(r, l));
    }

    private static Reply deleteLabel(Request r) {
        User me = r.user();
        Label l = label(r, r.param("id"));
        State s = state(r);
        synchronized (s) {
            s.labelsOf(me.id).remove(l.id);
        }
        return Reply.ok("删除成功", null);
    }

    // ---- reports ----

    /** describe, images, groupchat_id or user_id (who or what is reported), bid (the kind). */
    private static Reply complain(Request r) {
        User me = r.user();
        String describe = r.require("describe", "请输入内容");
        State s = state(r);
        synchronized (s) {
            s.complaints.add(obj("user_id", me.id, "describe", describe, "images", r.param("images"),
                    "target", r.param("groupchat_id") != null ? r.param("groupchat_id") : r.param("user_id"),
                    "bid", r.intParam("bid", 0)));
        }
        return Reply.ok("提交成功", null);
    }

}
