/*
 * Stand-in for the app's HTTP backend server (which can't be had here): the community endpoints -
 * create, list, view, edit, dissolve and leave a community; join it directly, by invite code or by
 * application and review; invite codes; members, managers and their permissions; the published
 * information (news), its top flag and the public list.
 */
package stubserver;

import com.google.gson.JsonElement;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.User;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

final class CommunityEndpoints {

    /** Member roles (is_quan) and join states (state), as the app reads them. */
    static final int MEMBER = 0;
    static final int MANAGER = 1;
    static final int CREATOR = 2;
    static final int WAIT_REVIEW = 0;
    static final int JOINED = 1;
    static final int NOT_JOINED = 2;
    /** An invite code lives one day (the app counts the seconds down). */
    static final long CODE_LIFETIME_S = 24 * 3600;
    static final int NEWS_TOP = 999;

    private static final Map<BackendStore, State> STATES = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private CommunityEndpoints() {
    }

    static final class Community {
        long id;
        String number;
        String name;
        String image;
        String content;
        int creatorId;
        int isPublic;
        int isStatus;
        int yqmNum;
        int levelNum;
        int isYaoqing;
        int isFenxiang;
        int isQunzu;
        int isSee;
        int adminMax = 5;
        long createtime = System.currentTimeMillis() / 1000;
        final List<Member> members = new ArrayList<>();
    }

    static final class Member {
        long id;
        Community community;
        int userId;
        int isQuan;
        int state;
        int pid;
        String status = "normal";
        int isBanned;
        int isLahei;
        int isShanchu;
        int isTichu;
        int isFabu;
        int isShenhe;
        int isZhiding;
        long createtime = System.currentTimeMillis() / 1000;
    }

    static final class Code {
        long id;
        Community community;
        int ownerId;
        String code;
        int usedBy;
        long createdAt = System.currentTimeMillis() / 1000;
    }

    static final class News {
        long id;
        Community community;
        int userId;
        String content;
        List<String> images;
        List<String> video;
        int regionId;
        int weigh;
        long createtime = System.currentTimeMillis() / 1000;
    }

    static final class State {
        final Map<Long, Community> communities = new LinkedHashMap<>();
        final Map<Long, Member> members = new LinkedHashMap<>();
        final Map<Long, Code> codes = new LinkedHashMap<>();
        final Map<Long, News> news = new LinkedHashMap<>();
        final Map<Integer, Box> boxes = new LinkedHashMap<>();
        /** user id -> the community filter chosen on the screen behind the find tab. */
        final Map<Integer, Map<String, Object>> filters = new LinkedHashMap<>();
        long nextId = 1;

        Community community(long id) {
            Community c = communities.get(id);
            if (c == null) {
                throw new ApiError("社群不存在");
            }
            return c;
        }

        Member member(long id) {
            Member m = members.get(id);
            if (m == null || !communities.containsKey(m.community.id)) {
                throw new ApiError("成员不存在");
            }
            return m;
        }

        Member membership(Community c, int userId) {
            for (Member m : c.members) {
                if (m.userId == userId) {
                    return m;
                }
            }
            return null;
        }

        Member addMember(Community c, int userId, int role, int state, int pid) {
            Member m = membership(c, userId);
            if (m == null) {
                m = new Member();
                m.id = nextId++;
                m.community = c;
                m.userId = userId;
                c.members.add(m);
                members.put(m.id, m);
            }
            m.isQuan = role;
            m.state = state;
            m.pid = pid;
            return m;
        }

        void removeMember(Member m) {
            m.community.members.remove(m);
            members.remove(m.id);
        }
    }

    /** One user's message box. */
    static final class Box {
        /** subscription id -> community id, and subscription id -> city id. */
        final Map<Long, Long> communities = new LinkedHashMap<>();
        final Map<Long, Integer> cities = new LinkedHashMap<>();
        /** Users whose information is kept out of the box. */
        final List<Long> notDisturb = new ArrayList<>();
        /** Group box entries (MessageBoxListResult.Data), newest last. */
        final List<Map<String, Object>> groupEntries = new ArrayList<>();
        /** Information up to this id was cleaned out of the box. */
        long cleanedUpTo;
        int readEntries;
    }

    static Box box(State s, User u) {
        return s.boxes.computeIfAbsent(u.id, k -> new Box());
    }

    /** The area's state for the server the request came to. */
    static State state(Request r) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(r.store(), s -> new State());
        }
    }

    /** Runs the handler with the area's state locked; requests come on many threads. */
    private static BackendServer.Handler locked(Function<Request, Reply> handler) {
        return r -> {
            State s = state(r);
            synchronized (s) {
                return handler.apply(r);
            }
        };
    }

    static void register(BackendServer server) {
        server.route("api/newscommunity/add", locked(CommunityEndpoints::create));
        server.route("api/newscommunity/index", locked(CommunityEndpoints::mine));
        server.route("api/newscommunity/view", locked(CommunityEndpoints::view));
        server.route("api/newscommunity/edit", locked(CommunityEndpoints::edit));
        server.route("api/newscommunity/del", locked(CommunityEndpoints::dissolve));
        server.route("api/newscommunity/community_user_tuichu", locked(CommunityEndpoints::exit));
        server.route("api/newscommunity/index_list", locked(CommunityEndpoints::publicList));
        server.route("api/newscommunity/user_community", locked(CommunityEndpoints::common));
        server.route("api/newscommunity/community_add", locked(CommunityEndpoints::join));
        server.route("api/newscommunity/community_code_list", locked(CommunityEndpoints::joinDetail));
        server.route("api/newscommunity/community_code_add", locked(CommunityEndpoints::joinByCode));
        server.route("api/newscommunity/code_add", locked(CommunityEndpoints::createCode));
        server.route("api/newscommunity/code_list", locked(CommunityEndpoints::codeList));
        server.route("api/newscommunity/code_del", locked(CommunityEndpoints::deleteCode));
        server.route("api/newscommunity/community_user_list", locked(CommunityEndpoints::memberList));
        server.route("api/newscommunity/community_user_view", locked(CommunityEndpoints::memberView));
        server.route("api/newscommunity/user_view", locked(CommunityEndpoints::applicantView));
        server.route("api/newscommunity/edit_user", locked(CommunityEndpoints::editMember));
        server.route("api/newscommunity/community_user_del", locked(CommunityEndpoints::kick));
        server.route("api/newscommunity/add_admin", locked(CommunityEndpoints::setManager));
        server.route("api/newscommunity/chain", locked(CommunityEndpoints::chain));
        server.route("api/newscommunity/add_user", locked(CommunityEndpoints::invite));
        server.route("api/newscommunity/community_news_add", locked(CommunityEndpoints::release));
        server.route("api/newscommunity/community_news_list", locked(CommunityEndpoints::newsList));
        server.route("api/newscommunity/community_news_edit", locked(CommunityEndpoints::topNews));
        server.route("api/newscommunity/community_news_del", locked(CommunityEndpoints::deleteNews));
        server.route("api/index/getProCity", CommunityEndpoints::regions);
        server.route("api/index/createCombyme", locked(CommunityEndpoints::myCommunities));
        server.route("api/user/setUserCommunityInfo", locked(CommunityEndpoints::saveFilter));
        // The message box: community and city subscriptions, the box of community information,
        // the group box, its settings, and the users kept out (do not disturb).
        server.route("api/newscommunity/subscribe_list", locked(r -> subscriptions(r, false)));
        server.route("java/api/community/subscribe/add", locked(r -> subscribe(r, false, "add")));
        server.route("java/api/community/subscribe/edit", locked(r -> subscribe(r, false, "edit")));
        server.route("java/api/community/subscribe/del", locked(r -> subscribe(r, false, "del")));
        server.route("api/newscommunity/region_list", locked(r -> subscriptions(r, true)));
        server.route("java/api/community/region/add", locked(r -> subscribe(r, true, "add")));
        server.route("java/api/community/region/edit", locked(r -> subscribe(r, true, "edit")));
        server.route("java/api/community/region/del", locked(r -> subscribe(r, true, "del")));
        server.route("api/newscommunity/box_list", locked(CommunityEndpoints::communityBox));
        server.route("java/api/messageBox/get", locked(CommunityEndpoints::groupBox));
        server.route("java/api/messageBox/getById", locked(CommunityEndpoints::groupBoxEntry));
        server.route("java/api/messageBox/batchDel", locked(CommunityEndpoints::cleanBox));
        server.route("java/api/messageBox/getSetUp", locked(CommunityEndpoints::boxSettings));
        server.route("java/api/messageBox/getUnRead", locked(CommunityEndpoints::boxUnread));
        server.route("java/api/remindNotdisturb/get", locked(CommunityEndpoints::notDisturbList));
        server.route("java/api/remindNotdisturb/add", locked(CommunityEndpoints::notDisturbAdd));
        server.route("java/api/remindNotdisturb/del", locked(CommunityEndpoints::notDisturbRemove));
    }

    /** Provinces and their cities, with the ids of the app's own address list (raw/address.json). */
    static final Object[][] REGIONS = {
            {110000, "北京市", new Object[][]{{110100, "北京市"}}},
            {310000, "上海市", new Object[][]{{310100, "上海市"}}},
            {440000, "广东省", new Object[][]{{440100, "广州市"}, {440300, "深圳市"}, {440600, "佛山市"}}},
            {330000, "浙江省", new Object[][]{{330100, "杭州市"}, {330200, "宁波市"}}},
            {320000, "江苏省", new Object[][]{{320100, "南京市"}, {320500, "苏州市"}}},
            {510000, "四川省", new Object[][]{{510100, "成都市"}}},
    };

    /** No pid -> the provinces; pid -> that province's cities. [{id, name}] */
    private static Reply regions(Request r) {
        r.user();
        Integer pid = optInt(r, "pid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] province : REGIONS) {
            if (pid == null) {
                rows.add(BackendServer.obj("id", province[0], "name", province[1]));
            } else if (pid.equals(province[0])) {
                for (Object[] city : (Object[][]) province[2]) {
                    rows.add(BackendServer.obj("id", city[0], "name", city[1]));
                }
            }
        }
        if (pid != null && rows.isEmpty()) {
            return Reply.fail("地区不存在");
        }
        return Reply.ok(rows);
    }

    /** type (0 created, 1 joined, else all), page -> [{id, name, content, status "1", shenfen (role)}]. */
    private static Reply myCommunities(Request r) {
        User u = r.user();
        State s = state(r);
        int type = r.intParam("type", 2);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Community c : s.communities.values()) {
            Member m = s.membership(c, u.id);
            if (m != null && m.state == JOINED && (type == 0 ? m.isQuan == CREATOR : type != 1 || m.isQuan != CREATOR)) {
                rows.add(BackendServer.obj("id", c.id, "name", c.name, "content", c.content, "status", "1",
                        "shenfen", m.isQuan));
            }
        }
        int page = r.intParam("page", 1);
        int from = Math.min(rows.size(), (page - 1) * 10);
        return Reply.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    /** id (community ids "1,2"), city (city ids "440100,..."), switch -> the caller's filter is kept. */
    private static Reply saveFilter(Request r) {
        User u = r.user();
        State s = state(r);
        String ids = r.require("id", "请选择社区");
        String cities = r.require("city", "请选择城市");
        for (String id : ids.split(",")) {
            Member m = s.membership(s.community(Long.parseLong(id.trim())), u.id);
            if (m == null || m.state != JOINED) {
                return Reply.fail("您不在该社群中");
            }
        }
        s.filters.put(u.id, BackendServer.obj("community", ids, "city", cities, "switch", r.intParam("switch", 0)));
        return Reply.ok("保存成功", null);
    }

    // ---- JSON shapes ----

    private static String nickname(BackendStore store, int userId) {
        User u = store.user(userId);
        Object n = u == null ? null : u.profile.get("nickname");
        return n == null ? "" : String.valueOf(n);
    }

    private static String avatar(BackendStore store, int userId) {
        User u = store.user(userId);
        Object a = u == null ? null : u.profile.get("avatar");
        return a == null ? "" : String.valueOf(a);
    }

    /** The community record (CommunityInfoBean / spec of the mine list / CommunityCommonBean). */
    private static Map<String, Object> communityJson(BackendStore store, Community c) {
        return BackendServer.obj(
                "id", c.id, "number", c.number, "name", c.name, "image", c.image, "content", c.content,
                "user_id", c.creatorId, "nickname", nickname(store, c.creatorId),
                "is_public", c.isPublic, "is_status", c.isStatus, "yqm_num", c.yqmNum,
                "level_num", c.levelNum, "is_yaoqing", c.isYaoqing, "is_fenxiang", c.isFenxiang,
                "is_qunzu", c.isQunzu, "is_see", c.isSee, "admin_max", c.adminMax,
                "count", joined(c).size(), "createtime", String.valueOf(c.createtime), "status", "normal");
    }

    /** A membership row (CommunityMemberBeanKt / spec of the detail). */
    private static Map<String, Object> memberJson(BackendStore store, Member m) {
        return BackendServer.obj(
                "id", m.id, "news_community_id", m.community.id, "user_id", m.userId,
                "nickname", nickname(store, m.userId), "avatar", avatar(store, m.userId),
                "is_quan", m.isQuan, "state", m.state, "status", m.status, "pid", m.pid,
                "is_banned", m.isBanned, "is_lahei", m.isLahei, "is_shanchu", m.isShanchu,
                "is_tichu", m.isTichu, "is_fabu", m.isFabu, "is_shenhe", m.isShenhe,
                "is_zhiding", m.isZhiding, "createtime", String.valueOf(m.createtime));
    }

    private static Map<String, Object> page(List<?> all, int page, int size) {
        long from = Math.max(0, (page - 1) * (long) size);
        List<?> rows = from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
        return BackendServer.obj("current_page", page, "data", new ArrayList<>(rows),
                "last_page", Math.max(1, (int) ((all.size() + (long) size - 1) / size)), "per_page", String.valueOf(size),
                "total", all.size());
    }

    private static List<Member> joined(Community c) {
        List<Member> list = new ArrayList<>();
        for (Member m : c.members) {
            if (m.state == JOINED) {
                list.add(m);
            }
        }
        return list;
    }

    private static long id(Request r, String name) {
        String v = r.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError("参数错误: " + name);
        }
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误: " + name);
        }
    }

    private static Integer optInt(Request r, String name) {
        String v = r.param(name);
        return v == null || v.trim().isEmpty() ? null : (int) Double.parseDouble(v.trim());
    }

    /** The caller's joined membership with at least the given role, or ApiError. */
    private static Member requireRole(State s, Community c, User u, int role) {
        Member m = s.membership(c, u.id);
        if (m == null || m.state != JOINED || m.isQuan < role) {
            throw new ApiError(role == CREATOR ? "只有圈主可以操作" : "您没有权限操作");
        }
        return m;
    }

    // ---- communities ----

    /** image, name, content, is_public -> the creator becomes the first member (is_quan 2). */
    private static Reply create(Request r) {
        User u = r.user();
        State s = state(r);
        String name = r.require("name", "请输入社群名称");
        if (name.length() > 12) {
            return Reply.fail("社群名称不能超过12个字");
        }
        Integer type = optInt(r, "is_public");
        if (type == null || (type != 0 && type != 1)) {
            return Reply.fail("请选择社群类型");
        }
        Community c = new Community();
        c.id = s.nextId++;
        c.number = String.valueOf(100000 + RANDOM.nextInt(900000));
        c.name = name;
        c.image = r.param("image");
        c.content = r.param("content") == null ? "" : r.param("content");
        c.isPublic = type;
        c.creatorId = u.id;
        s.communities.put(c.id, c);
        Member creator = s.addMember(c, u.id, CREATOR, JOINED, 0);
        // The creator holds every manager permission.
        creator.isLahei = creator.isShanchu = creator.isTichu = creator.isFabu = creator.isShenhe = creator.isZhiding = 1;
        return Reply.ok("创建成功", BackendServer.obj("id", c.id));
    }

    /** bid (2 created, 1 managed, 0 joined, 3 all), page, pagesize -> the caller's memberships with spec. */
    private static Reply mine(Request r) {
        User u = r.user();
        State s = state(r);
        int role = r.intParam("bid", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Community c : s.communities.values()) {
            Member m = s.membership(c, u.id);
            if (m != null && m.state == JOINED && (role == 3 || m.isQuan == role)) {
                Map<String, Object> row = memberJson(r.store(), m);
                // The card shows the community's creator.
                row.put("user_id", c.creatorId);
                row.put("nickname", nickname(r.store(), c.creatorId));
                row.put("spec", communityJson(r.store(), c));
                rows.add(row);
            }
        }
        return Reply.ok(page(rows, r.intParam("page", 1), r.intParam("pagesize", 10)));
    }

    /** id -> the community, its managers in list, and spec = the caller's membership (or none). */
    private static Reply view(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "id"));
        Map<String, Object> json = communityJson(r.store(), c);
        List<Map<String, Object>> managers = new ArrayList<>();
        for (Member m : joined(c)) {
            if (m.isQuan == MANAGER) {
                managers.add(memberJson(r.store(), m));
            }
        }
        json.put("list", managers);
        Member self = s.membership(c, u.id);
        json.put("spec", self == null ? null : memberJson(r.store(), self));
        return Reply.ok(json);
    }

    /** id and any of content, is_yaoqing, is_fenxiang, is_qunzu, is_see, is_status, level_num, yqm_num. */
    private static Reply edit(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "id"));
        boolean settings = false;
        for (String key : new String[]{"is_yaoqing", "is_fenxiang", "is_qunzu", "is_see", "is_status", "level_num", "yqm_num"}) {
            settings |= r.has(key);
        }
        // The notice may be edited by managers; the join and share settings only by the creator.
        requireRole(s, c, u, settings ? CREATOR : MANAGER);
        if (r.has("content")) {
            c.content = r.param("content");
        }
        Integer v;
        if ((v = optInt(r, "is_yaoqing")) != null) c.isYaoqing = v;
        if ((v = optInt(r, "is_fenxiang")) != null) c.isFenxiang = v;
        if ((v = optInt(r, "is_qunzu")) != null) c.isQunzu = v;
        if ((v = optInt(r, "is_see")) != null) c.isSee = v;
        if ((v = optInt(r, "is_status")) != null) c.isStatus = v;
        if ((v = optInt(r, "level_num")) != null) c.levelNum = v;
        if ((v = optInt(r, "yqm_num")) != null) c.yqmNum = v;
        return Reply.ok("修改成功", null);
    }

    private static Reply dissolve(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "id"));
        requireRole(s, c, u, CREATOR);
        for (Member m : new ArrayList<>(c.members)) {
            s.removeMember(m);
        }
        s.communities.remove(c.id);
        s.codes.values().removeIf(code -> code.community == c);
        s.news.values().removeIf(n -> n.community == c);
        return Reply.ok("社群已解散", null);
    }

    /** news_community_id -> the caller leaves; the creator dissolves instead. */
    private static Reply exit(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "news_community_id"));
        Member m = s.membership(c, u.id);
        if (m == null || m.state != JOINED) {
            return Reply.fail("您不在该社群中");
        }
        if (m.isQuan == CREATOR) {
            return Reply.fail("圈主不能退出，请解散社群");
        }
        s.removeMember(m);
        return Reply.ok("已退出社群", null);
    }

    /** key, page, pagesize -> public communities whose name or number holds the key. */
    private static Reply publicList(Request r) {
        User u = r.user();
        State s = state(r);
        String key = r.param("key") == null ? "" : r.param("key").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Community c : s.communities.values()) {
            if (c.isPublic == 1 && (key.isEmpty() || c.name.contains(key) || c.number.equals(key))) {
                Map<String, Object> json = communityJson(r.store(), c);
                Member self = s.membership(c, u.id);
                json.put("spec", self == null ? null : memberJson(r.store(), self));
                rows.add(json);
            }
        }
        return Reply.ok(page(rows, r.intParam("page", 1), r.intParam("pagesize", 10)));
    }

    /** id (another user) -> the communities both the caller and that user joined. */
    private static Reply common(Request r) {
        User u = r.user();
        State s = state(r);
        int other = (int) id(r, "id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Community c : s.communities.values()) {
            Member mine = s.membership(c, u.id);
            Member theirs = s.membership(c, other);
            if (mine != null && theirs != null && mine.state == JOINED && theirs.state == JOINED) {
                Map<String, Object> json = communityJson(r.store(), c);
                json.put("is_quan", mine.isQuan);
                json.put("state", JOINED);
                rows.add(json);
            }
        }
        return Reply.ok(rows);
    }

    // ---- joining ----

    /** The outcome of a join the community lets through: joined, or an application to review. */
    private static int admit(State s, Community c, User u, int pid) {
        Member old = s.membership(c, u.id);
        if (old != null && "hidden".equals(old.status)) {
            throw new ApiError("您已被该社群拉黑，无法加入");
        }
        int state = c.isStatus == 1 ? WAIT_REVIEW : JOINED;
        s.addMember(c, u.id, MEMBER, state, pid);
        return state;
    }

    private static void checkVipLevel(Community c, User u) {
        Object level = u.profile.get("level");
        int userLevel = level instanceof Number ? ((Number) level).intValue() : 0;
        if (c.levelNum > 0 && userLevel < c.levelNum) {
            throw new ApiError("该社群仅允许VIP" + c.levelNum + "级及以上用户加入");
        }
    }

    /**
     * id -> state: 1 joined, 0 waiting for review, 2 an invite code is needed (a private community,
     * or one whose join conditions ask for invite codes).
     */
    private static Reply join(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "id"));
        Member m = s.membership(c, u.id);
        if (m != null && m.state == JOINED) {
            return Reply.ok(BackendServer.obj("state", JOINED));
        }
        if (c.isPublic == 0 || c.yqmNum > 0) {
            return Reply.ok(BackendServer.obj("state", NOT_JOINED));
        }
        checkVipLevel(c, u);
        return Reply.ok(BackendServer.obj("state", admit(s, c, u, 0)));
    }

    /** id -> {community, code: the invite codes the caller already used here}. */
    private static Reply joinDetail(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "id"));
        List<String> used = new ArrayList<>();
        for (Code code : s.codes.values()) {
            if (code.community == c && code.usedBy == u.id) {
                used.add(code.code);
            }
        }
        return Reply.ok(BackendServer.obj("community", communityJson(r.store(), c), "code", used));
    }

    /** code, id -> state 1 / 0 like a join; 2 when the code is unknown, used or expired. */
    private static Reply joinByCode(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "id"));
        String text = r.require("code", "请输入邀请码");
        long now = System.currentTimeMillis() / 1000;
        for (Code code : s.codes.values()) {
            if (code.community == c && code.code.equalsIgnoreCase(text)
                    && code.usedBy == 0 && now - code.createdAt < CODE_LIFETIME_S) {
                checkVipLevel(c, u);
                int state = admit(s, c, u, code.ownerId);
                code.usedBy = u.id;
                return Reply.ok(BackendServer.obj("state", state));
            }
        }
        return Reply.ok("邀请码无效", BackendServer.obj("state", NOT_JOINED));
    }

    // ---- invite codes ----

    /** news_community_id -> a new code of the caller; managers hold one live code at a time. */
    private static Reply createCode(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "news_community_id"));
        Member m = requireRole(s, c, u, MANAGER);
        long now = System.currentTimeMillis() / 1000;
        if (m.isQuan == MANAGER) {
            for (Code code : s.codes.values()) {
                if (code.community == c && code.ownerId == u.id && code.usedBy == 0 && now - code.createdAt < CODE_LIFETIME_S) {
                    return Reply.fail("您还有未使用的邀请码");
                }
            }
        }
        Code code = new Code();
        code.id = s.nextId++;
        code.community = c;
        code.ownerId = u.id;
        do {
            code.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        } while (findCode(s, c, code.code) != null);
        s.codes.put(code.id, code);
        return Reply.ok("生成成功", null);
    }

    private static Code findCode(State s, Community c, String text) {
        for (Code code : s.codes.values()) {
            if (code.community == c && code.code.equals(text)) {
                return code;
            }
        }
        return null;
    }

    /** news_community_id, page -> the caller's codes, newest first, with the rules (guize). */
    private static Reply codeList(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "news_community_id"));
        requireRole(s, c, u, MANAGER);
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Code code : s.codes.values()) {
            if (code.community == c && code.ownerId == u.id) {
                long left = Math.max(0, CODE_LIFETIME_S - (now - code.createdAt));
                int state = code.usedBy != 0 ? 1 : left == 0 ? 2 : 0;
                rows.add(0, BackendServer.obj("id", code.id, "code", code.code, "state", state,
                        "status", state == 0 ? "normal" : "hidden", "time", left, "num", 1,
                        "news_community_id", c.id, "user_id", code.ownerId, "uid", code.usedBy,
                        "createtime", String.valueOf(code.createdAt), "addtime", code.createdAt,
                        "becometime", code.createdAt + CODE_LIFETIME_S));
            }
        }
        Map<String, Object> result = page(rows, r.intParam("page", 1), r.intParam("pagesize", 10));
        result.put("guize", List.of("1. 每个邀请码只能使用一次", "2. 邀请码生成后24小时内有效",
                "3. 管理员同时只能持有一个未使用的邀请码"));
        return Reply.ok(result);
    }

    private static Reply deleteCode(Request r) {
        User u = r.user();
        State s = state(r);
        Code code = s.codes.get(id(r, "id"));
        if (code == null) {
            return Reply.fail("邀请码不存在");
        }
        Member m = requireRole(s, code.community, u, MANAGER);
        if (code.ownerId != u.id && m.isQuan != CREATOR) {
            return Reply.fail("您没有权限操作");
        }
        s.codes.remove(code.id);
        return Reply.ok("删除成功", null);
    }

    // ---- members and managers ----

    /** news_community_id, is_quan (3 all, else that role), page, pagesize, key -> joined members. */
    private static Reply memberList(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "news_community_id"));
        Member self = s.membership(c, u.id);
        if (self == null || self.state != JOINED) {
            return Reply.fail("您不在该社群中");
        }
        int role = r.intParam("is_quan", 3);
        String key = r.param("key") == null ? "" : r.param("key").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member m : joined(c)) {
            String name = nickname(r.store(), m.userId);
            if ((role == 3 || m.isQuan == role) && (key.isEmpty() || name.contains(key))) {
                rows.add(memberJson(r.store(), m));
            }
        }
        return Reply.ok(page(rows, r.intParam("page", 1), r.intParam("pagesize", 10)));
    }

    private static Reply memberView(Request r) {
        User u = r.user();
        State s = state(r);
        Member m = s.member(id(r, "id"));
        Member self = s.membership(m.community, u.id);
        if (self == null || self.state != JOINED) {
            return Reply.fail("您不在该社群中");
        }
        return Reply.ok(memberJson(r.store(), m));
    }

    /** news_community_id, user_id -> the applicant's row, seen by those who may review. */
    private static Reply applicantView(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "news_community_id"));
        requireRole(s, c, u, MANAGER);
        Member m = s.membership(c, (int) id(r, "user_id"));
        if (m == null) {
            return Reply.fail("该用户没有申请加入");
        }
        return Reply.ok(memberJson(r.store(), m));
    }

    /** Whether the caller may act on member m in this way. */
    private static void checkPower(State s, User u, Member m, String power) {
        Member self = requireRole(s, m.community, u, MANAGER);
        if (m.isQuan >= self.isQuan) {
            throw new ApiError("不能操作同级或上级成员");
        }
        boolean allowed = self.isQuan == CREATOR
                || ("blacklist".equals(power) && (self.isLahei == 1 || self.isShenhe == 1))
                || ("kick".equals(power) && self.isTichu == 1)
                || "mute".equals(power);
        if (!allowed) {
            throw new ApiError("您没有权限操作");
        }
    }

    /** id (member) and status (hidden/normal), is_banned, or the manager permissions (creator only). */
    private static Reply editMember(Request r) {
        User u = r.user();
        State s = state(r);
        Member m = s.member(id(r, "id"));
        if (r.has("status")) {
            checkPower(s, u, m, "blacklist");
            m.status = "hidden".equals(r.param("status")) ? "hidden" : "normal";
            if ("hidden".equals(m.status) && m.state == WAIT_REVIEW) {
                s.removeMember(m);
                Member banned = s.addMember(m.community, m.userId, MEMBER, NOT_JOINED, m.pid);
                banned.status = "hidden";
            }
        }
        Integer v;
        if ((v = optInt(r, "is_banned")) != null) {
            checkPower(s, u, m, "mute");
            m.isBanned = v;
        }
        String[] permissions = {"is_lahei", "is_shanchu", "is_tichu", "is_fabu", "is_shenhe", "is_zhiding"};
        for (String key : permissions) {
            if ((v = optInt(r, key)) != null) {
                requireRole(s, m.community, u, CREATOR);
                if (m.isQuan != MANAGER) {
                    return Reply.fail("只能给管理员设置权限");
                }
                switch (key) {
                    case "is_lahei": m.isLahei = v; break;
                    case "is_shanchu": m.isShanchu = v; break;
                    case "is_tichu": m.isTichu = v; break;
                    case "is_fabu": m.isFabu = v; break;
                    case "is_shenhe": m.isShenhe = v; break;
                    default: m.isZhiding = v; break;
                }
            }
        }
        return Reply.ok("修改成功", null);
    }

    private static Reply kick(Request r) {
        User u = r.user();
        State s = state(r);
        Member m = s.member(id(r, "id"));
        checkPower(s, u, m, "kick");
        s.removeMember(m);
        return Reply.ok("已移出社群", null);
    }

    /** id (member), is_quan 1 / 0 -> made or unmade a manager, by the creator, up to admin_max. */
    private static Reply setManager(Request r) {
        User u = r.user();
        State s = state(r);
        Member m = s.member(id(r, "id"));
        Community c = m.community;
        requireRole(s, c, u, CREATOR);
        int role = r.intParam("is_quan", 0);
        if (m.isQuan == CREATOR || m.state != JOINED) {
            return Reply.fail("不能设置该成员");
        }
        if (role == MANAGER && m.isQuan != MANAGER) {
            int managers = 0;
            for (Member other : joined(c)) {
                managers += other.isQuan == MANAGER ? 1 : 0;
            }
            if (managers >= c.adminMax) {
                return Reply.fail("管理员人数已达上限");
            }
        }
        m.isQuan = role == MANAGER ? MANAGER : MEMBER;
        if (m.isQuan == MEMBER) {
            m.isLahei = m.isShanchu = m.isTichu = m.isFabu = m.isShenhe = m.isZhiding = 0;
        }
        List<Map<String, Object>> managers = new ArrayList<>();
        for (Member other : joined(c)) {
            if (other.isQuan == MANAGER) {
                managers.add(memberJson(r.store(), other));
            }
        }
        return Reply.ok(managers);
    }

    /** id (member) -> who brought whom: the member, the one who invited them, and so on upward. */
    private static Reply chain(Request r) {
        r.user();
        State s = state(r);
        Member m = s.member(id(r, "id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        while (m != null && !seen.contains(m.userId)) {
            seen.add(m.userId);
            rows.add(memberJson(r.store(), m));
            m = m.pid == 0 ? null : s.membership(m.community, m.pid);
        }
        return Reply.ok(rows);
    }

    /** news_community_id, user_id -> the friend joins, invited by the caller. */
    private static Reply invite(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "news_community_id"));
        Member self = s.membership(c, u.id);
        if (self == null || self.state != JOINED || (self.isQuan == MEMBER && c.isYaoqing != 1)) {
            return Reply.fail("您没有邀请好友的权限");
        }
        User friend = r.store().user((int) id(r, "user_id"));
        if (friend == null) {
            return Reply.fail("用户不存在");
        }
        Member m = s.membership(c, friend.id);
        if (m != null && m.state == JOINED) {
            return Reply.fail("对方已在社群中");
        }
        s.addMember(c, friend.id, MEMBER, JOINED, u.id);
        return Reply.ok("邀请成功", null);
    }

    // ---- published information ----

    private static List<String> list(Request r, String name) {
        JsonElement json = r.json();
        List<String> out = new ArrayList<>();
        String raw = r.param(name);
        if (raw == null && json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                && json.getAsJsonObject().get(name).isJsonArray()) {
            json.getAsJsonObject().get(name).getAsJsonArray().forEach(e -> out.add(e.getAsString()));
            return out;
        }
        if (raw != null) {
            for (String piece : raw.split(",")) {
                if (!piece.trim().isEmpty()) {
                    out.add(piece.trim());
                }
            }
        }
        return out;
    }

    /** community_id, region_id, content, images ("a,b"), video -> published by a member who may. */
    private static Reply release(Request r) {
        User u = r.user();
        State s = state(r);
        Community c = s.community(id(r, "community_id"));
        Member self = s.membership(c, u.id);
        if (self == null || self.state != JOINED) {
            return Reply.fail("您不在该社群中");
        }
        if (self.isBanned == 1) {
            return Reply.fail("您已被禁言");
        }
        int region = r.intParam("region_id", 0);
        if (region == 0 && self.isQuan != CREATOR && self.isFabu != 1) {
            return Reply.fail("您没有发布到全国的权限");
        }
        String content = r.param("content") == null ? "" : r.param("content").trim();
        List<String> images = list(r, "images");
        List<String> video = list(r, "video");
        if (content.isEmpty() && images.isEmpty() && video.isEmpty()) {
            return Reply.fail("请输入发布内容");
        }
        News n = new News();
        n.id = s.nextId++;
        n.community = c;
        n.userId = u.id;
        n.content = content;
        n.images = images;
        n.video = video;
        n.regionId = region;
        s.news.put(n.id, n);
        return Reply.ok("发布成功", null);
    }

    static Map<String, Object> newsJson(BackendStore store, News n) {
        return BackendServer.obj("id", n.id, "community_id", n.community.id, "name", n.community.name,
                "avatar", avatar(store, n.userId), "user_id", String.valueOf(n.userId),
                "nickname", nickname(store, n.userId), "content", n.content, "images", n.images,
                "video", n.video, "suffix", List.of(), "region_id", String.valueOf(n.regionId),
                "quan", n.community.creatorId == n.userId ? 1 : 0, "weigh", n.weigh,
                "status", "normal", "createtime", n.createtime);
    }

    /** Top first, then newest first. */
    static List<News> sorted(List<News> list) {
        list.sort((a, b) -> a.weigh != b.weigh ? Integer.compare(b.weigh, a.weigh) : Long.compare(b.id, a.id));
        return list;
    }

    /** community_id (0: every community of the caller), type (0 all, 1 mine), page -> information. */
    private static Reply newsList(Request r) {
        User u = r.user();
        State s = state(r);
        long communityId = id(r, "community_id");
        Community c = communityId == 0 ? null : s.community(communityId);
        int type = r.intParam("type", 0);
        List<News> list = new ArrayList<>();
        for (News n : s.news.values()) {
            Member m = s.membership(n.community, u.id);
            boolean inScope = c == null ? m != null && m.state == JOINED : n.community == c;
            if (inScope && (type == 0 || n.userId == u.id)) {
                list.add(n);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (News n : sorted(list)) {
            rows.add(newsJson(r.store(), n));
        }
        return Reply.ok(page(rows, r.intParam("page", 1), 10));
    }

    /** id, weigh (999 top, 0 not) -> by the creator or a manager allowed to top. */
    private static Reply topNews(Request r) {
        User u = r.user();
        State s = state(r);
        News n = s.news.get(id(r, "id"));
        if (n == null) {
            return Reply.fail("信息不存在");
        }
        Member self = requireRole(s, n.community, u, MANAGER);
        if (self.isQuan != CREATOR && self.isZhiding != 1) {
            return Reply.fail("您没有置顶的权限");
        }
        n.weigh = r.intParam("weigh", 0) == NEWS_TOP ? NEWS_TOP : 0;
        return Reply.ok("操作成功", null);
    }

    /** id -> deleted by its author, the creator, or a manager allowed to delete. */
    private static Reply deleteNews(Request r) {
        User u = r.user();
        State s = state(r);
        News n = s.news.get(id(r, "id"));
        if (n == null) {
            return Reply.fail("信息不存在");
        }
        if (n.userId != u.id) {
            Member self = requireRole(s, n.community, u, MANAGER);
            if (self.isQuan != CREATOR && self.isShanchu != 1) {
                return Reply.fail("您没有删除的权限");
            }
        }
        s.news.remove(n.id);
        return Reply.ok("删除成功", null);
    }

    // ---- the message box ----

    private static String cityName(int id) {
        for (Object[] province : REGIONS) {
            for (Object[] city : (Object[][]) province[2]) {
                if (city[0].equals(id)) {
                    return (String) city[1];
                }
            }
        }
        return null;
    }

    /** page -> the caller's community (or city) subscriptions [{id, name, news_community_id}]. */
    private static Reply subscriptions(Request r, boolean cities) {
        User u = r.user();
        State s = state(r);
        Box box = box(s, u);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (cities) {
            box.cities.forEach((id, city) -> rows.add(BackendServer.obj("id", id, "name", cityName(city), "region_id", city)));
        } else {
            box.communities.forEach((id, community) -> rows.add(BackendServer.obj("id", id,
                    "name", s.communities.get(community).name, "news_community_id", community)));
        }
        return Reply.ok(page(rows, r.intParam("page", 1), r.intParam("pagesize", 10)));
    }

    /** add (communityId / regionId), edit (id and the new one), del (id). */
    private static Reply subscribe(Request r, boolean cities, String action) {
        User u = r.user();
        State s = state(r);
        Box box = box(s, u);
        Map<Long, ?> map = cities ? box.cities : box.communities;
        Long id = "add".equals(action) ? null : id(r, "id");
        if (id != null && !map.containsKey(id)) {
            return Reply.fail("订阅不存在");
        }
        if ("del".equals(action)) {
            map.remove(id);
            return Reply.ok("已取消订阅", null);
        }
        if (cities) {
            int city = (int) id(r, "regionId");
            if (cityName(city) == null) {
                return Reply.fail("城市不存在");
            }
            if (box.cities.containsValue(city)) {
                return Reply.fail("已订阅该城市");
            }
            box.cities.put(id == null ? s.nextId++ : id, city);
        } else {
            long community = id(r, "communityId");
            Member m = s.membership(s.community(community), u.id);
            if (m == null || m.state != JOINED) {
                return Reply.fail("您不在该社群中");
            }
            if (box.communities.containsValue(community)) {
                return Reply.fail("已订阅该社群");
            }
            box.communities.put(id == null ? s.nextId++ : id, community);
        }
        return Reply.ok("订阅成功", null);
    }

    /**
     * page, pagesize -> information of the subscribed communities, from others, in the subscribed
     * cities (when any; nationwide information always), not from users kept out, not cleaned.
     */
    private static Reply communityBox(Request r) {
        User u = r.user();
        State s = state(r);
        Box box = box(s, u);
        List<News> list = new ArrayList<>();
        for (News n : s.news.values()) {
            boolean inCity = box.cities.isEmpty() || n.regionId == 0 || box.cities.containsValue(n.regionId);
            if (box.communities.containsValue(n.community.id) && n.userId != u.id && inCity
                    && !box.notDisturb.contains((long) n.userId) && n.id > box.cleanedUpTo) {
                list.add(n);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (News n : sorted(list)) {
            rows.add(newsJson(r.store(), n));
        }
        return Reply.ok(page(rows, r.intParam("page", 1), r.intParam("pagesize", 10)));
    }

    /** page, pageSize -> the group box entries, newest first, without those from users kept out. */
    private static Reply groupBox(Request r) {
        User u = r.user();
        Box box = box(state(r), u);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> entry : box.groupEntries) {
            if (!box.notDisturb.contains(((Number) entry.get("sendUserId")).longValue())) {
                rows.add(0, entry);
            }
        }
        box.readEntries = box.groupEntries.size();
        int size = r.intParam("pageSize", 10);
        int from = Math.min(rows.size(), (r.intParam("page", 1) - 1) * size);
        return Reply.ok(BackendServer.obj("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
    }

    private static Reply groupBoxEntry(Request r) {
        User u = r.user();
        long id = id(r, "id");
        for (Map<String, Object> entry : box(state(r), u).groupEntries) {
            if (((Number) entry.get("id")).longValue() == id) {
                return Reply.ok(entry);
            }
        }
        return Reply.fail("消息不存在");
    }

    /** Empties the caller's box: the group entries and the community information so far. */
    private static Reply cleanBox(Request r) {
        User u = r.user();
        State s = state(r);
        Box box = box(s, u);
        box.groupEntries.clear();
        box.readEntries = 0;
        box.cleanedUpTo = s.nextId;
        return Reply.ok("已清空", null);
    }

    private static Reply boxSettings(Request r) {
        User u = r.user();
        Box box = box(state(r), u);
        return Reply.ok(BackendServer.obj("communityCitySubscribeCount", box.cities.size(),
                "communitySubscribeCount", box.communities.size(), "keyWordSetCount", 0,
                "groupRemindSetCount", 0, "momentsSetCount", 0));
    }

    private static Reply boxUnread(Request r) {
        User u = r.user();
        Box box = box(state(r), u);
        return Reply.ok(BackendServer.obj("count", box.groupEntries.size() - box.readEntries));
    }

    /** key, page -> [{id}] the users kept out of the box. */
    private static Reply notDisturbList(Request r) {
        User u = r.user();
        Box box = box(state(r), u);
        String key = r.param("key") == null ? "" : r.param("key").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Long id : box.notDisturb) {
            if (key.isEmpty() || nickname(r.store(), id.intValue()).contains(key) || String.valueOf(id).equals(key)) {
                rows.add(BackendServer.obj("id", id));
            }
        }
        int from = Math.min(rows.size(), (r.intParam("page", 1) - 1) * 10);
        return Reply.ok(BackendServer.obj("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)))));
    }

    /** notdisturbUserId (or notdisturbUserIds) -> kept out of the caller's box. */
    private static Reply notDisturbAdd(Request r) {
        User u = r.user();
        Box box = box(state(r), u);
        List<Long> ids = new ArrayList<>();
        if (r.has("notdisturbUserId")) {
            ids.add(id(r, "notdisturbUserId"));
        }
        for (String id : list(r, "notdisturbUserIds")) {
            ids.add((long) Double.parseDouble(id));
        }
        if (ids.isEmpty()) {
            return Reply.fail("请选择用户");
        }
        for (Long id : ids) {
            if (id == u.id) {
                return Reply.fail("不能对自己设置免打扰");
            }
            if (r.store().user(id.intValue()) == null) {
                return Reply.fail("用户不存在");
            }
            if (!box.notDisturb.contains(id)) {
                box.notDisturb.add(id);
            }
        }
        return Reply.ok("设置成功", null);
    }

    /** id (a user) -> back in the caller's box. */
    private static Reply notDisturbRemove(Request r) {
        User u = r.user();
        Box box = box(state(r), u);
        if (!box.notDisturb.remove(id(r, "id"))) {
            return Reply.fail("该用户不在免打扰列表中");
        }
        return Reply.ok("已移除", null);
    }
}
