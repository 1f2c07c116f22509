/*
 * Stand-in for the app's HTTP backend (which can't be had here): the group area - the user's
 * groups and a group's data (read from the IM cloud through its REST stand-in), handing a group to
 * a new owner, member-limit upgrades bought with magic coins, group and friend-circle remind words
 * (quota, purchase, renewal) and which remind words watch which group.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.IMCloudRestApi;
import com.tencent.imsdk.v2.V2TIMGroupInfo;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.obj;

final class GroupEndpoints {

    /** Remind words every user may keep without buying (per kind). */
    static final int FREE_REMIND_WORDS = 1;
    /** Magic coins for one remind word for one month. */
    static final int REMIND_WORD_PRICE = 10;
    /** Member limit of a group nobody upgraded. */
    static final int BASE_MEMBER_LIMIT = 200;
    static final int MAX_MEMBER_LIMIT = 2000;
    /** Upgrade cards: id, magic coins, new member limit. */
    private static final int[][] CARDS = {{1, 100, 500}, {2, 300, 1000}, {3, 600, 2000}};

    static final int GROUP_WORDS = 1;
    static final int MOMENT_WORDS = 2;

    private static final class Word {
        long id;
        int kind;
        String words;
        /** 0: one of the free words, never expires. */
        long expireTime;
        final LinkedHashSet<String> groupIds = new LinkedHashSet<>();
    }

    private static final class State {
        long nextWordId = 1;
        int nextGroupNo = 1;
        final Map<Integer, List<Word>> words = new LinkedHashMap<>();
        /** Bought remind-word places not yet taken by a word: user -> kind -> expiry times. */
        final Map<Integer, Map<Integer, List<Long>>> places = new LinkedHashMap<>();
        final Map<String, Integer> memberLimits = new LinkedHashMap<>();
        final Map<String, Integer> groupNos = new LinkedHashMap<>();
        final Map<String, Integer> memberProtect = new LinkedHashMap<>();
        /** "groupId\nuserId" -> the user's name in the group. */
        final Map<String, String> namesInGroups = new LinkedHashMap<>();
    }

    private static final Map<BackendStore, State> STATES = Collections.synchronizedMap(new IdentityHashMap<>());

    private GroupEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("api/index/getMyGroupList", GroupEndpoints::myGroups);
        server.route("api/index/getGroupChatinfo", GroupEndpoints::groupData);
        server.route("api/index/editUserGroupName", GroupEndpoints::myNameInGroup);
        server.route("api/Interfac/get_user_quen_id", GroupEndpoints::memberData);
        server.route("api/Interfac/groupchat_zhuanrang", GroupEndpoints::transferOwner);
        server.route("java/api/groupChat/personProtectSwitch", GroupEndpoints::memberProtect);
        server.route("java/api/groupChat/growGroupCardList", GroupEndpoints::upgradeCards);
        server.route("java/api/groupChat/growGroup", GroupEndpoints::upgrade);
        server.route("java/api/group/keyword/get", r -> wordList(r, GROUP_WORDS));
        server.route("java/api/group/keyword/add", r -> saveWord(r, GROUP_WORDS, false));
        server.route("java/api/group/keyword/edit", r -> saveWord(r, GROUP_WORDS, true));
        server.route("java/api/group/keyword/del", r -> deleteWord(r, GROUP_WORDS));
        server.route("java/api/group/keyword/getByRemindId", GroupEndpoints::wordDetail);
        server.route("java/api/momentsSubscribe/get", r -> wordList(r, MOMENT_WORDS));
        server.route("java/api/momentsSubscribe/add", r -> saveWord(r, MOMENT_WORDS, false));
        server.route("java/api/momentsSubscribe/edit", r -> saveWord(r, MOMENT_WORDS, true));
        server.route("java/api/momentsSubscribe/del", r -> deleteWord(r, MOMENT_WORDS));
        server.route("java/api/group/remind/upgrade", GroupEndpoints::buyWords);
        server.route("java/api/group/groupRemind/get", GroupEndpoints::remindGroups);
        server.route("java/api/group/groupRemind/getByGroupId", GroupEndpoints::remindOfGroup);
        server.route("java/api/group/groupRemind/set", GroupEndpoints::setRemindOfGroup);
    }

    private static State state(Request r) {
        return STATES.computeIfAbsent(r.store(), k -> new State());
    }

    private static String imId(User u) {
        return String.valueOf(u.id);
    }

    /** The group the user is a member of, or ApiError. */
    private static V2TIMGroupInfo myGroup(User u, String groupId) {
        V2TIMGroupInfo info = groupId == null ? null : IMCloudRestApi.groupInfo(groupId.trim());
        if (info == null) {
            throw new ApiError("群聊不存在");
        }
        if (!IMCloudRestApi.isMember(info.getGroupID(), imId(u))) {
            throw new ApiError("您不在该群聊中");
        }
        return info;
    }

    private static List<Object> payTypes() {
        List<Object> list = new ArrayList<>();
        list.add(obj("type", 3, "title", "魔方币支付", "image", ""));
        list.add(obj("type", 1, "title", "微信支付", "image", ""));
        return list;
    }

    // ---- groups ----

    /** [{id, group_name, beizhu, tx_groupid, avatar}] of the groups the user is in. */
    private static Reply myGroups(Request r) {
        User u = r.user();
        State st = state(r);
        List<Object> list = new ArrayList<>();
        synchronized (st) {
            for (String groupId : IMCloudRestApi.joinedGroupIDs(imId(u))) {
                V2TIMGroupInfo info = IMCloudRestApi.groupInfo(groupId);
                int no = st.groupNos.computeIfAbsent(groupId, k -> st.nextGroupNo++);
                String remark = IMCloudRestApi.memberCustom(groupId, imId(u), "beizhu");
                list.add(obj("id", no, "group_name", info.getGroupName(), "beizhu", remark == null ? "" : remark,
                        "tx_groupid", groupId, "avatar", info.getFaceUrl() == null ? "" : info.getFaceUrl()));
            }
        }
        return Reply.ok(list);
    }

    /** group_id -> {group: {group_name, memberCount, group_qrcode}}. */
    private static Reply groupData(Request r) {
        V2TIMGroupInfo info = myGroup(r.user(), r.require("group_id", "缺少群聊"));
        return Reply.ok(obj("group", obj("group_name", info.getGroupName(), "memberCount", info.getMemberCount(),
                "group_qrcode", "mf://group/" + info.getGroupID())));
    }

    /**
     * user_id, quen_id (group) -> {groupchatlog: {id, pid, createtime, source}, user: {...}}: how
     * and when a member came into a group the asking user is in.
     */
    private static Reply memberData(Request r) {
        V2TIMGroupInfo info = myGroup(r.user(), r.require("quen_id", "缺少群聊"));
        String userId = r.require("user_id", "缺少用户");
        long joined = IMCloudRestApi.joinTime(info.getGroupID(), userId);
        User member = userId.matches("\\d+") ? r.store().user(Integer.parseInt(userId)) : null;
        if (joined == 0 || member == null) {
            return Reply.fail("该用户不在群聊中");
        }
        State st = state(r);
        int no;
        synchronized (st) {
            no = st.groupNos.computeIfAbsent(info.getGroupID(), k -> st.nextGroupNo++);
        }
        boolean owner = userId.equals(info.getOwner());
        Map<String, Object> log = obj("id", no, "pid", owner ? 0 : Integer.parseInt(info.getOwner()),
                "createtime", joined, "source", owner ? "创建群聊" : "群聊邀请");
        Map<String, Object> user = obj("avatar", member.profile.get("avatar"), "bio", member.profile.get("bio"),
                "id", member.id, "mf_id", member.mfId, "nickname", member.profile.get("nickname"), "statuslh", "");
        return Reply.ok(obj("groupchatlog", log, "user", user));
    }

    /** group_id, name: the user's name in the group (the app then sets it in the IM group too). */
    private static Reply myNameInGroup(Request r) {
        User u = r.user();
        V2TIMGroupInfo info = myGroup(u, r.require("group_id", "缺少群聊"));
        String name = r.require("name", "请输入群内昵称");
        if (name.length() > 20) {
            return Reply.fail("群内昵称不能超过20个字");
        }
        State st = state(r);
        synchronized (st) {
            st.namesInGroups.put(info.getGroupID() + "\n" + u.id, name);
        }
        return Reply.ok("修改成功", null);
    }

    /** {tx_groupid, user_id}: the owner hands the group to another member. */
    private static Reply transferOwner(Request r) {
        User u = r.user();
        V2TIMGroupInfo info = myGroup(u, r.require("tx_groupid", "缺少群聊"));
        String to = r.require("user_id", "请选择新群主");
        if (!imId(u).equals(info.getOwner())) {
            return Reply.fail("只有群主可以转让群");
        }
        if (!IMCloudRestApi.changeOwner(info.getGroupID(), imId(u), to)) {
            return Reply.fail("新群主必须是群成员");
        }
        return Reply.ok("转让成功", null);
    }

    /** {groupId, isSwitch}: the owner turns member protection on (1) or off (0). */
    private static Reply memberProtect(Request r) {
        User u = r.user();
        V2TIMGroupInfo info = myGroup(u, r.require("groupId", "缺少群聊"));
        if (!imId(u).equals(info.getOwner())) {
            return Reply.fail("只有群主可以设置");
        }
        State st = state(r);
        synchronized (st) {
            st.memberProtect.put(info.getGroupID(), r.intParam("isSwitch", 0) == 1 ? 1 : 0);
        }
        return Reply.ok(null);
    }

    // ---- member-limit upgrade ----

    private static int limitOf(State st, String groupId) {
        Integer limit = st.memberLimits.get(groupId);
        return limit == null ? BASE_MEMBER_LIMIT : limit;
    }

    /** {groupId} -> {growGroupBase, growGroupCardList, androidPay}. */
    private static Reply upgradeCards(Request r) {
        V2TIMGroupInfo info = myGroup(r.user(), r.require("groupId", "缺少群聊"));
        State st = state(r);
        int current;
        synchronized (st) {
            current = limitOf(st, info.getGroupID());
        }
        List<Object> cards = new ArrayList<>();
        for (int[] c : CARDS) {
            cards.add(obj("upgradeId", c[0], "buyMfCoin", c[1], "upgradeMemberType", 1, "upgradeName", c[2] + "人群"));
        }
        return Reply.ok(obj("growGroupBase", obj("baseMemberNum", BASE_MEMBER_LIMIT, "maxMemberNum", MAX_MEMBER_LIMIT,
                        "currentMemberNum", current, "vipType", 0),
                "growGroupCardList", cards, "androidPay", payTypes()));
    }

    /** {groupId, upgradeId}: the owner pays the card's magic coins; the group's limit rises. */
    private static Reply upgrade(Request r) {
        User u = r.user();
        V2TIMGroupInfo info = myGroup(u, r.require("groupId", "缺少群聊"));
        int cardId = r.intParam("upgradeId", 0);
        int[] card = null;
        for (int[] c : CARDS) {
            if (c[0] == cardId) {
                card = c;
            }
        }
        if (card == null) {
            return Reply.fail("升级卡不存在");
        }
        if (!imId(u).equals(info.getOwner())) {
            return Reply.fail("只有群主可以升级群人数");
        }
        State st = state(r);
        synchronized (r.store()) {
            synchronized (st) {
                if (limitOf(st, info.getGroupID()) >= card[2]) {
                    return Reply.fail("群人数上限已达到该档位");
                }
                WalletEndpoints.spend(r.store(), u, card[1], "群人数升级");
                st.memberLimits.put(info.getGroupID(), card[2]);
            }
        }
        IMCloudRestApi.setMemberMaxCount(info.getGroupID(), card[2]);
        return Reply.ok("升级成功", null);
    }

    // ---- remind words ----

    private static List<Word> wordsOf(State st, User u, int kind) {
        List<Word> list = new ArrayList<>();
        for (Word w : st.words.computeIfAbsent(u.id, k -> new ArrayList<>())) {
            if (w.kind == kind) {
                list.add(w);
            }
        }
        return list;
    }

    private static Word word(State st, User u, long id, int kind) {
        for (Word w : wordsOf(st, u, kind)) {
            if (w.id == id) {
                return w;
            }
        }
        throw new ApiError("提醒词不存在");
    }

    private static List<Long> placesOf(State st, User u, int kind) {
        return st.places.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** {page, pageSize} -> a page of the user's words with the price card and pay types. */
    private static Reply wordList(Request r, int kind) {
        User u = r.user();
        int page = Math.max(1, r.intParam("page", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        State st = state(r);
        List<Object> data = new ArrayList<>();
        int total;
        long now = System.currentTimeMillis();
        synchronized (st) {
            List<Word> all = wordsOf(st, u, kind);
            total = all.size();
            for (Word w : all.subList(Math.min((page - 1) * size, total), Math.min(page * size, total))) {
                data.add(obj("id", w.id, "remindWords", w.words, "userId", u.id,
                        "isExpire", w.expireTime != 0 && w.expireTime < now ? 1 : 0, "upgradeExpireTime", w.expireTime / 1000));
            }
        }
        return Reply.ok(obj("currentPage", page, "data", data, "lastPage", Math.max(1, (total + size - 1) / size),
                "pageSize", size, "total", total,
                "upgradeCard", obj("id", kind, "buyMfCoin", REMIND_WORD_PRICE, "createTime", "", "upgradeMemberType", 0,
                        "upgradeName", kind == GROUP_WORDS ? "群提醒词" : "朋友圈提醒词", "upgradePeopleNum", 0, "upgradeType", kind),
                "androidPay", payTypes()));
    }

    /** {id?, remindWords, groupIds?}: a new word takes a free or bought place; an edit keeps its place. */
    private static Reply saveWord(Request r, int kind, boolean edit) {
        User u = r.user();
        String text = r.require("remindWords", "请输入提醒词");
        List<String> groupIds = new ArrayList<>();
        JsonElement body = r.json();
        if (body instanceof JsonObject && ((JsonObject) body).get("groupIds") != null
                && ((JsonObject) body).get("groupIds").isJsonArray()) {
            for (JsonElement e : ((JsonObject) body).getAsJsonArray("groupIds")) {
                String groupId = e.getAsString();
                if (!IMCloudRestApi.isMember(groupId, imId(u))) {
                    return Reply.fail("您不在该群聊中");
                }
                groupIds.add(groupId);
            }
        }
        State st = state(r);
        synchronized (st) {
            Word w = edit ? word(st, u, Long.parseLong(r.require("id", "缺少提醒词")), kind) : null;
            for (Word other : wordsOf(st, u, kind)) {
                if (other != w && other.words.equals(text)) {
                    return Reply.fail("该提醒词已存在");
                }
            }
            if (w == null) {
                w = new Word();
                if (wordsOf(st, u, kind).size() >= FREE_REMIND_WORDS) {
                    List<Long> places = placesOf(st, u, kind);
                    places.removeIf(t -> t < System.currentTimeMillis());
                    if (places.isEmpty()) {
                        return Reply.fail("提醒词数量已达上限，请购买提醒词");
                    }
                    w.expireTime = places.remove(0);
                }
                w.id = st.nextWordId++;
                w.kind = kind;
                st.words.get(u.id).add(w);
            }
            w.words = text;
            if (kind == GROUP_WORDS) {
                w.groupIds.clear();
                w.groupIds.addAll(groupIds);
            }
        }
        return Reply.ok(edit ? "修改成功" : "添加成功", null);
    }

    /** {id}: a bought word's unexpired place becomes free again. */
    private static Reply deleteWord(Request r, int kind) {
        User u = r.user();
        State st = state(r);
        synchronized (st) {
            Word w = word(st, u, r.intParam("id", 0), kind);
            st.words.get(u.id).remove(w);
            if (w.expireTime > System.currentTimeMillis()) {
                placesOf(st, u, kind).add(w.expireTime);
            }
        }
        return Reply.ok("删除成功", null);
    }

    /** {id} -> {id, keyword, groupCount, groupList: [{groupId, groupName}]}. */
    private static Reply wordDetail(Request r) {
        User u = r.user();
        State st = state(r);
        synchronized (st) {
            Word w = word(st, u, r.intParam("id", 0), GROUP_WORDS);
            List<Object> groups = new ArrayList<>();
            for (String groupId : w.groupIds) {
                V2TIMGroupInfo info = IMCloudRestApi.groupInfo(groupId);
                if (info != null) {
                    groups.add(obj("groupId", groupId, "groupName", info.getGroupName()));
                }
            }
            return Reply.ok(obj("id", w.id, "keyword", w.words, "groupCount", groups.size(), "groupList", groups));
        }
    }

    /**
     * {monthCount, remindCount, remindId, remindType}: buys remindCount new places for monthCount
     * months, or (remindId) extends that word by monthCount months; magic coins are taken.
     */
    private static Reply buyWords(Request r) {
        User u = r.user();
        int months = r.intParam("monthCount", 0);
        int kind = r.intParam("remindType", GROUP_WORDS) == MOMENT_WORDS ? MOMENT_WORDS : GROUP_WORDS;
        boolean renew = r.param("remindId") != null && !r.param("remindId").isEmpty();
        int count = renew ? 1 : r.intParam("remindCount", 0);
        if (months <= 0 || count <= 0) {
            return Reply.fail("请选择购买数量和时长");
        }
        State st = state(r);
        synchronized (r.store()) {
            synchronized (st) {
                Word w = renew ? word(st, u, Long.parseLong(r.param("remindId")), kind) : null;
                WalletEndpoints.spend(r.store(), u, REMIND_WORD_PRICE * count * months, "购买提醒词");
                if (w != null) {
                    w.expireTime = plusMonths(Math.max(w.expireTime, System.currentTimeMillis()), months);
                } else {
                    for (int i = 0; i < count; i++) {
                        placesOf(st, u, kind).add(plusMonths(System.currentTimeMillis(), months));
                    }
                }
            }
        }
        return Reply.ok("购买成功", null);
    }

    private static long plusMonths(long from, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }

    // ---- which remind words watch which group ----

    /** -> {setGroup, notSetGroup}: the user's groups with / without remind words, {groupId, groupName, remindCount}. */
    private static Reply remindGroups(Request r) {
        User u = r.user();
        State st = state(r);
        List<Object> set = new ArrayList<>();
        List<Object> notSet = new ArrayList<>();
        synchronized (st) {
            for (String groupId : IMCloudRestApi.joinedGroupIDs(imId(u))) {
                int count = 0;
                for (Word w : wordsOf(st, u, GROUP_WORDS)) {
                    if (w.groupIds.contains(groupId)) {
                        count++;
                    }
                }
                Map<String, Object> item = obj("groupId", groupId,
                        "groupName", IMCloudRestApi.groupInfo(groupId).getGroupName(), "remindCount", count);
                (count > 0 ? set : notSet).add(item);
            }
        }
        return Reply.ok(obj("notSetGroup", notSet, "setGroup", set));
    }

    /** {groupId} -> {groupName, remindWordsCount, setGroupDetail: [{remindId, remindWords}]}. */
    private static Reply remindOfGroup(Request r) {
        User u = r.user();
        V2TIMGroupInfo info = myGroup(u, r.require("groupId", "缺少群聊"));
        State st = state(r);
        List<Object> list = new ArrayList<>();
        synchronized (st) {
            for (Word w : wordsOf(st, u, GROUP_WORDS)) {
                if (w.groupIds.contains(info.getGroupID())) {
                    list.add(obj("remindId", w.id, "remindWords", w.words));
                }
            }
        }
        return Reply.ok(obj("groupName", info.getGroupName(), "remindWordsCount", list.size(), "setGroupDetail", list));
    }

    /** {groupId, remindIds}: exactly these remind words of the user watch the group. */
    private static Reply setRemindOfGroup(Request r) {
        User u = r.user();
        V2TIMGroupInfo info = myGroup(u, r.require("groupId", "缺少群聊"));
        LinkedHashSet<Long> ids = new LinkedHashSet<>();
        JsonElement body = r.json();
        if (body instanceof JsonObject && ((JsonObject) body).get("remindIds") != null
                && ((JsonObject) body).get("remindIds").isJsonArray()) {
            for (JsonElement e : ((JsonObject) body).getAsJsonArray("remindIds")) {
                ids.add(e.getAsLong());
            }
        }
        State st = state(r);
        synchronized (st) {
            for (Long id : ids) {
                word(st, u, id, GROUP_WORDS);
            }
            for (Word w : wordsOf(st, u, GROUP_WORDS)) {
                if (ids.contains(w.id)) {
                    w.groupIds.add(info.getGroupID());
                } else {
                    w.groupIds.remove(info.getGroupID());
                }
            }
        }
        return Reply.ok("设置成功", null);
    }
}
