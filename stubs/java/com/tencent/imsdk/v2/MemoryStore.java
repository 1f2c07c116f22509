/* Stand-in for the IM SDK (not served here): the process-wide in-memory store that plays the IM
 * cloud. It keeps every user's profile, friends, friend applications, black list, groups and
 * members, messages and per-user conversation state, so several users can take turns logging in
 * within one process. Callbacks and listener events are delivered on the main looper. */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every read and write of the cloud data goes through methods or blocks synchronized on the single
 * instance, while the listener lists are copy-on-write so posted tasks can walk them on the main
 * looper without that lock. Results never reach a caller directly: ok and fail post the callback
 * through a main-looper Handler created on first use, so a callback runs only after the calling
 * method has returned. Each conversation's messages are stored once under a key shared by its
 * parties: the group id, or, for one-to-one chats, the two user ids in sorted order. Each user
 * also keeps a ConvState per conversation id, and visibleMessages and unreadCount filter the
 * stored list by its cleared sequence, deleted ids and read sequence. storeMessage marks the
 * conversation present and most recent for every party, and fireConversations then builds
 * snapshots under the lock, but only for the logged-in user, before posting them to the listeners.
 */
public final class MemoryStore {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_FOUND = 6011;
    static final int ERR_USER_SIG_EMPTY = 70013;
    static final int ERR_IN_PEER_BLACKLIST = 20007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_PERMISSION = 10007;
    static final int ERR_GROUP_ALREADY_MEMBER = 10013;
    static final int ERR_GROUP_ID_IN_USE = 10025;
    static final int ERR_GROUP_OWNER_CANNOT_QUIT = 10009;
    static final int ERR_GROUP_MUTED = 10017;
    static final int ERR_FRIEND_ALREADY = 30515;
    static final int ERR_FRIEND_DENY_ANY = 30516;
    static final int ERR_FRIEND_IN_BLACKLIST = 30525;
    static final int ERR_FRIEND_NEED_CONFIRM = 30539;
    static final int ERR_CONVERSATION_GROUP = 51010;

    private static final MemoryStore INSTANCE = new MemoryStore();

    static MemoryStore get() {
        return INSTANCE;
    }

    /**
     * Empties the whole store, logs out and drops every registered listener; for tests that need a
     * fresh cloud and SDK.
     */
    public static void reset() {
        INSTANCE.sdkListeners.clear();
        INSTANCE.msgListeners.clear();
        INSTANCE.simpleMsgListeners.clear();
        INSTANCE.conversationListeners.clear();
        INSTANCE.friendshipListeners.clear();
        INSTANCE.groupListeners.clear();
        synchronized (INSTANCE) {
            INSTANCE.users.clear();
            INSTANCE.friends.clear();
            INSTANCE.friendGroups.clear();
            INSTANCE.applications.clear();
            INSTANCE.applicationReadTime.clear();
            INSTANCE.blackLists.clear();
            INSTANCE.groups.clear();
            INSTANCE.messages.clear();
            INSTANCE.conversations.clear();
            INSTANCE.conversationGroups.clear();
            INSTANCE.loginUser = null;
            INSTANCE.loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
            INSTANCE.lastTotalUnread = -1;
        }
    }

    /**
     * Another user's device sends a one-to-one message: the cloud stores it from sender to
     * receiver and, when receiver is the user logged in here, this process hears of it as of any
     * arriving message. For tests, where only one user is logged in at a time.
     */
    public static void sendFrom(String sender, String receiver, V2TIMMessage message) {
        MemoryStore s = INSTANCE;
        String convID = "c2c_" + sender;
        boolean wasPresent;
        synchronized (s) {
            s.user(sender);
            s.user(receiver);
            ConvState st = s.findState(receiver, convID);
            wasPresent = st != null && st.present;
            message.sender = sender;
            message.receiver = receiver;
            message.groupID = null;
            message.seq = s.nextSeq();
            message.timestamp = now();
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            s.storeMessage(message);
        }
        s.fireConversations(receiver, wasPresent ? new ArrayList<>() : list(convID), list(convID));
        if (receiver.equals(s.loginUser())) {
            V2TIMMessageManager.deliver(message);
        }
    }

    /**
     * The IM cloud's server-side friend check, as the app's backend asks it: true when b is on
     * a's friend list.
     */
    public static boolean areFriends(String a, String b) {
        synchronized (INSTANCE) {
            LinkedHashMap<String, FriendRecord> list = INSTANCE.friends.get(a);
            return list != null && list.containsKey(b);
        }
    }

    static final class FriendRecord {
        String remark;
        long addTime;
        HashMap<String, byte[]> custom = new HashMap<>();
    }

    static final class Application {
        String from;
        String to;
        String wording;
        String source;
        String remark;
        String group;
        int addType;
        long time;
    }

    static final class Member {
        int role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        String nameCard;
        long joinTime;
        long muteUntil;
        Map<String, byte[]> custom = new HashMap<>();
    }

    static final class Group {
        V2TIMGroupInfo info;
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
    }

    static final class ConvState {
        boolean present;
        boolean pinned;
        long activity;
        String draft;
        long draftTime;
        String customData;
        long marks;
        long clearedSeq;
        long readSeq;
        int recvOpt;
        final LinkedHashSet<String> groups = new LinkedHashSet<>();
        final Set<String> deleted = new java.util.HashSet<>();
    }

    // session
    Context context;
    int sdkAppID;
    boolean initialized;
    String loginUser;
    int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    long lastTotalUnread = -1;
    final Map<String, Object> experimentalSettings = new HashMap<>();

    // cloud data
    final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final Map<String, LinkedHashMap<String, FriendRecord>> friends = new HashMap<>();
    final Map<String, LinkedHashMap<String, LinkedHashSet<String>>> friendGroups = new HashMap<>();
    final List<Application> applications = new ArrayList<>();
    final Map<String, Long> applicationReadTime = new HashMap<>();
    final Map<String, LinkedHashSet<String>> blackLists = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    final Map<String, LinkedHashMap<String, ConvState>> conversations = new HashMap<>();
    final Map<String, LinkedHashSet<String>> conversationGroups = new HashMap<>();
    private long seqCounter;
    private long idCounter;
    private long activityCounter;

    // listeners
    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMFriendshipListener> friendshipListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();

    private Handler handler;

    private MemoryStore() {
    }

    // ---- delivery ----

    void post(Runnable r) {
        Handler h;
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            h = handler;
        }
        h.post(r);
    }

    void ok(V2TIMCallback cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    /** Reports an error to a V2TIMCallback or V2TIMValueCallback (null is ignored). */
    void fail(Object cb, int code, String desc) {
        if (cb instanceof V2TIMCallback) {
            post(() -> ((V2TIMCallback) cb).onError(code, desc));
        } else if (cb instanceof V2TIMValueCallback) {
            post(() -> ((V2TIMValueCallback<?>) cb).onError(code, desc));
        }
    }

    /** The logged-in user, or null after reporting ERR_SDK_NOT_LOGGED_IN to cb. */
    synchronized String requireLogin(Object cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return loginUser;
    }

    synchronized String loginUser() {
        return loginUser;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized String newMessageID() {
        idCounter++;
        return "msg-" + System.currentTimeMillis() + "-" + idCounter;
    }

    synchronized long nextSeq() {
        return ++seqCounter;
    }

    synchronized long nextActivity() {
        return ++activityCounter;
    }

    // ---- users ----

    synchronized V2TIMUserFullInfo findUser(String userID) {
        return userID == null ? null : users.get(userID);
    }

    /** The user's profile, created empty when the user was not known yet. */
    synchronized V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            users.put(userID, info);
        }
        return info;
    }

    synchronized LinkedHashMap<String, FriendRecord> friendsOf(String owner) {
        return friends.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    synchronized LinkedHashSet<String> blackListOf(String owner) {
        return blackLists.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    synchronized LinkedHashMap<String, LinkedHashSet<String>> friendGroupsOf(String owner) {
        return friendGroups.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    /** The logged-in user's remark for userID, or null. */
    synchronized String friendRemarkOf(String userID) {
        if (loginUser == null || userID == null) {
            return null;
        }
        LinkedHashMap<String, FriendRecord> mine = friends.get(loginUser);
        FriendRecord r = mine == null ? null : mine.get(userID);
        return r == null ? null : r.remark;
    }

    synchronized String nameCardOf(String groupID, String userID) {
        Group g = groups.get(groupID);
        Member m = g == null ? null : g.members.get(userID);
        return m == null ? null : m.nameCard;
    }

    synchronized V2TIMFriendInfo friendInfo(String owner, String userID, FriendRecord r) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = userID;
        f.userProfile = user(userID).copy();
        if (r != null) {
            f.friendRemark = r.remark;
            f.friendAddTime = r.addTime;
            f.friendCustomInfo = new HashMap<>(r.custom);
            for (Map.Entry<String, LinkedHashSet<String>> e : friendGroupsOf(owner).entrySet()) {
                if (e.getValue().contains(userID)) {
                    f.friendGroups.add(e.getKey());
                }
            }
        }
        return f;
    }

    // ---- groups ----

    synchronized V2TIMGroupMemberFullInfo memberInfo(Group g, String userID) {
        Member m = g.members.get(userID);
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        V2TIMUserFullInfo profile = user(userID);
        info.userID = userID;
        info.nickName = profile.nickName;
        info.faceUrl = profile.faceUrl;
        info.friendRemark = friendRemarkOf(userID);
        if (m != null) {
            info.nameCard = m.nameCard;
            info.role = m.role;
            info.joinTime = m.joinTime;
            info.muteUntil = m.muteUntil;
            info.customInfo = new HashMap<>(m.custom);
        }
        info.modified = 0;
        return info;
    }

    /** Snapshot of the group as the logged-in user sees it. */
    synchronized V2TIMGroupInfo groupInfo(Group g) {
        V2TIMGroupInfo info = g.info.copy();
        info.memberCount = g.members.size();
        Member me = loginUser == null ? null : g.members.get(loginUser);
        if (me != null) {
            info.role = me.role;
            info.joinTime = me.joinTime;
            ConvState st = state(loginUser, "group_" + g.info.groupID);
            info.recvOpt = st.recvOpt;
        }
        info.modified = 0;
        return info;
    }

    // ---- conversations and messages ----

    static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? "c2c_" + a + "\n" + b : "c2c_" + b + "\n" + a;
    }

    static String storeKey(V2TIMMessage m) {
        return m.groupID != null ? "group_" + m.groupID : pairKey(m.sender, m.receiver);
    }

    /** The store key of the conversation convID as seen by user, or null for a malformed id. */
    static String storeKey(String user, String convID) {
        if (convID == null) {
            return null;
        }
        if (convID.startsWith("group_") && convID.length() > 6) {
            return convID;
        }
        if (convID.startsWith("c2c_") && convID.length() > 4) {
            return pairKey(user, convID.substring(4));
        }
        return null;
    }

    /** The conversation id of message m as seen by user. */
    static String conversationID(String user, V2TIMMessage m) {
        if (m.groupID != null) {
            return "group_" + m.groupID;
        }
        return "c2c_" + (user.equals(m.sender) ? m.receiver : m.sender);
    }

    synchronized ConvState state(String user, String convID) {
        return conversations.computeIfAbsent(user, k -> new LinkedHashMap<>())
                .computeIfAbsent(convID, k -> new ConvState());
    }

    synchronized ConvState findState(String user, String convID) {
        LinkedHashMap<String, ConvState> map = conversations.get(user);
        return map == null ? null : map.get(convID);
    }

    synchronized boolean isReadBy(V2TIMMessage m, String user) {
        if (user == null || m.seq == 0) {
            return false;
        }
        if (user.equals(m.sender)) {
            return true;
        }
        ConvState st = findState(user, conversationID(user, m));
        return st != null && st.readSeq >= m.seq;
    }

    /** Messages of convID that user can see, oldest first. */
    synchronized List<V2TIMMessage> visibleMessages(String user, String convID) {
        List<V2TIMMessage> result = new ArrayList<>();
        String key = storeKey(user, convID);
        List<V2TIMMessage> all = key == null ? null : messages.get(key);
        if (all == null) {
            return result;
        }
        ConvState st = findState(user, convID);
        for (V2TIMMessage m : all) {
            if (st != null && (m.seq <= st.clearedSeq || st.deleted.contains(m.msgID))) {
                continue;
            }
            result.add(m);
        }
        return result;
    }

    synchronized int unreadCount(String user, String convID) {
        ConvState st = findState(user, convID);
        long readSeq = st == null ? 0 : st.readSeq;
        int count = 0;
        for (V2TIMMessage m : visibleMessages(user, convID)) {
            if (!user.equals(m.sender) && m.seq > readSeq && !m.excludedFromUnreadCount
                    && m.status != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                count++;
            }
        }
        return count;
    }

    /** Ids of the conversations user has, in list order (pinned first, then most recent). */
    synchronized List<String> conversationIDs(String user) {
        List<String> ids = new ArrayList<>();
        LinkedHashMap<String, ConvState> map = conversations.get(user);
        if (map == null) {
            return ids;
        }
        for (Map.Entry<String, ConvState> e : map.entrySet()) {
            if (e.getValue().present) {
                ids.add(e.getKey());
            }
        }
        ids.sort((a, b) -> Long.compare(orderKey(map.get(b)), orderKey(map.get(a))));
        return ids;
    }

    private static long orderKey(ConvState st) {
        return (st.pinned ? (1L << 40) : 0) + st.activity;
    }

    synchronized long totalUnread(String user) {
        long total = 0;
        for (String id : conversationIDs(user)) {
            total += unreadCount(user, id);
        }
        return total;
    }

    /** Snapshot of conversation convID for user. */
    synchronized V2TIMConversation conversation(String user, String convID) {
        ConvState st = state(user, convID);
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = convID;
        if (convID.startsWith("group_")) {
            String groupID = convID.substring(6);
            Group g = groups.get(groupID);
            c.type = V2TIMConversation.V2TIM_GROUP;
            c.groupID = groupID;
            c.showName = groupID;
            if (g != null) {
                c.groupType = g.info.groupType;
                if (g.info.groupName != null && !g.info.groupName.isEmpty()) {
                    c.showName = g.info.groupName;
                }
                c.faceUrl = g.info.faceUrl;
            }
        } else {
            String peer = convID.substring(4);
            V2TIMUserFullInfo profile = user(peer);
            c.type = V2TIMConversation.V2TIM_C2C;
            c.userID = peer;
            FriendRecord r = friendsOf(user).get(peer);
            if (r != null && r.remark != null && !r.remark.isEmpty()) {
                c.showName = r.remark;
            } else if (profile.nickName != null && !profile.nickName.isEmpty()) {
                c.showName = profile.nickName;
            } else {
                c.showName = peer;
            }
            c.faceUrl = profile.faceUrl;
        }
        c.recvOpt = st.recvOpt;
        c.unreadCount = unreadCount(user, convID);
        List<V2TIMMessage> visible = visibleMessages(user, convID);
        for (int i = visible.size() - 1; i >= 0; i--) {
            if (!visible.get(i).excludedFromLastMessage) {
                c.lastMessage = visible.get(i);
                break;
            }
        }
        c.draftText = st.draft;
        c.draftTimestamp = st.draftTime;
        c.pinned = st.pinned;
        c.orderKey = orderKey(st);
        c.customData = st.customData;
        for (long bit = 1; bit != 0 && bit <= st.marks; bit <<= 1) {
            if ((st.marks & bit) != 0) {
                c.markList.add(bit);
            }
        }
        c.conversationGroupList.addAll(st.groups);
        return c;
    }

    /** Stores a sent message under its conversation and makes the conversation present for every party. */
    synchronized List<String> storeMessage(V2TIMMessage m) {
        messages.computeIfAbsent(storeKey(m), k -> new ArrayList<>()).add(m);
        m.stored = true;
        List<String> parties = new ArrayList<>();
        if (m.groupID != null) {
            Group g = groups.get(m.groupID);
            if (g != null) {
                parties.addAll(g.members.keySet());
                g.info.lastMessageTime = m.timestamp;
            }
        } else {
            parties.add(m.sender);
            if (!m.receiver.equals(m.sender)) {
                parties.add(m.receiver);
            }
        }
        long activity = nextActivity();
        for (String user : parties) {
            ConvState st = state(user, conversationID(user, m));
            st.present = true;
            st.activity = activity;
        }
        return parties;
    }

    synchronized V2TIMMessage findMessage(String msgID) {
        for (List<V2TIMMessage> list : messages.values()) {
            for (V2TIMMessage m : list) {
                if (m.msgID.equals(msgID)) {
                    return m;
                }
            }
        }
        return null;
    }

    // ---- events for the logged-in user ----

    /** Reports the conversations to the listeners as new or changed, then the total unread count if it moved. */
    void fireConversations(String user, List<String> newIDs, List<String> changedIDs) {
        List<V2TIMConversation> created = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        long total;
        synchronized (this) {
            if (user == null || !user.equals(loginUser)) {
                return;
            }
            for (String id : newIDs) {
                created.add(conversation(user, id));
            }
            for (String id : changedIDs) {
                if (!newIDs.contains(id)) {
                    changed.add(conversation(user, id));
                }
            }
            total = totalUnread(user);
        }
        if (!created.isEmpty()) {
            post(() -> {
                for (V2TIMConversationListener l : conversationListeners) {
                    l.onNewConversation(created);
                }
            });
        }
        if (!changed.isEmpty()) {
            post(() -> {
                for (V2TIMConversationListener l : conversationListeners) {
                    l.onConversationChanged(changed);
                }
            });
        }
        fireTotalUnread(total, false);
    }

    void fireTotalUnread(long total, boolean always) {
        synchronized (this) {
            if (!always && total == lastTotalUnread) {
                return;
            }
            lastTotalUnread = total;
        }
        post(() -> {
            for (V2TIMConversationListener l : conversationListeners) {
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    static List<String> list(String... items) {
        List<String> l = new ArrayList<>();
        for (String s : items) {
            l.add(s);
        }
        return l;
    }
}
