/* Stand-in for the IM SDK (not served here): friends of the logged-in user over the in-memory
 * store. Adding a friend follows the target's allowType: ALLOW_ANY adds at once, NEED_CONFIRM
 * (the default) leaves a friend application for the target to accept or refuse, DENY_ANY fails. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Keeps every user's friends, friend groups, black lists and friend applications in the shared
 * MemoryStore of this process, where the real SDK goes to the IM server. Each call gets the
 * logged-in user from requireLogin, changes the store while holding its lock, answers the
 * callback, and only then posts listener events through fire. Every listener added here gets every
 * event fired, with no filter by user. Result codes and texts are the ones set in MemoryStore and
 * in this class.
 */
public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !MemoryStore.get().friendshipListeners.contains(listener)) {
            MemoryStore.get().friendshipListeners.add(listener);
        }
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        MemoryStore.get().friendshipListeners.remove(listener);
    }

    private interface Event {
        void fire(V2TIMFriendshipListener l);
    }

    private static void fire(MemoryStore s, Event event) {
        s.post(() -> {
            for (V2TIMFriendshipListener l : s.friendshipListeners) {
                event.fire(l);
            }
        });
    }

    // ---- friends ----

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendInfo> result = new ArrayList<>();
        synchronized (s) {
            for (Map.Entry<String, MemoryStore.FriendRecord> e : s.friendsOf(me).entrySet()) {
                result.add(s.friendInfo(me, e.getKey(), e.getValue()));
            }
        }
        s.ok(callback, result);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendInfoResult> result = new ArrayList<>();
        synchronized (s) {
            if (userIDList != null) {
                for (String id : userIDList) {
                    V2TIMFriendInfoResult r = new V2TIMFriendInfoResult();
                    r.relation = relation(s, me, id, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
                    r.friendInfo = s.friendInfo(me, id, s.friendsOf(me).get(id));
                    r.resultInfo = "";
                    result.add(r);
                }
            }
        }
        s.ok(callback, result);
    }

    /** Applies the remark and custom info set on info to the logged-in user's friend. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        V2TIMFriendInfo changed;
        synchronized (s) {
            MemoryStore.FriendRecord r = info == null ? null : s.friendsOf(me).get(info.userID);
            if (r == null) {
                s.fail(callback, MemoryStore.ERR_NOT_FOUND, "not a friend");
                return;
            }
            if ((info.modified & V2TIMFriendInfo.SET_REMARK) != 0) {
                r.remark = info.friendRemark;
            }
            if ((info.modified & V2TIMFriendInfo.SET_CUSTOM) != 0) {
                r.custom.putAll(info.friendCustomInfo);
            }
            changed = s.friendInfo(me, info.userID, r);
        }
        s.ok(callback);
        List<V2TIMFriendInfo> list = new ArrayList<>();
        list.add(changed);
        fire(s, l -> l.onFriendInfoChanged(list));
        s.fireConversations(me, new ArrayList<>(), presentC2C(s, me, changed.userID));
    }

    private static List<String> presentC2C(MemoryStore s, String me, String userID) {
        MemoryStore.ConvState st = s.findState(me, "c2c_" + userID);
        return st != null && st.present ? MemoryStore.list("c2c_" + userID) : new ArrayList<>();
    }

    private static int relation(MemoryStore s, String me, String other, int checkType) {
        boolean mine = s.friendsOf(me).containsKey(other);
        boolean theirs = checkType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH && s.friendsOf(other).containsKey(me);
        if (mine && theirs) {
            return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY;
        }
        if (mine) {
            return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST;
        }
        return theirs ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST
                : V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
    }

    /** checkType V2TIM_FRIEND_TYPE_SINGLE looks at the logged-in user's list only, BOTH at both lists. */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendCheckResult> result = new ArrayList<>();
        synchronized (s) {
            if (userIDList != null) {
                for (String id : userIDList) {
                    V2TIMFriendCheckResult r = new V2TIMFriendCheckResult();
                    r.userID = id;
                    r.resultInfo = "";
                    r.resultType = relation(s, me, id, checkType);
                    result.add(r);
                }
            }
        }
        s.ok(callback, result);
    }

    /** Puts friend into owner's list; true when it was not there yet. */
    private static boolean link(MemoryStore s, String owner, String friend, String remark, String group) {
        LinkedHashMap<String, MemoryStore.FriendRecord> list = s.friendsOf(owner);
        if (list.containsKey(friend)) {
            return false;
        }
        MemoryStore.FriendRecord r = new MemoryStore.FriendRecord();
        r.remark = remark;
        r.addTime = MemoryStore.now();
        list.put(friend, r);
        if (group != null && !group.isEmpty()) {
            s.friendGroupsOf(owner).computeIfAbsent(group, k -> new LinkedHashSet<>()).add(friend);
        }
        s.user(friend);
        return true;
    }

    /** Result code 0 when added, ERR_FRIEND_NEED_CONFIRM (30539) when an application is now pending. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (application == null || application.userID == null || application.userID.isEmpty() || application.userID.equals(me)) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "invalid userID");
            return;
        }
        String target = application.userID;
        int code;
        String info;
        V2TIMFriendInfo added = null;
        V2TIMFriendApplication pending = null;
        List<String> removedApplications = new ArrayList<>();
        synchronized (s) {
            V2TIMUserFullInfo profile = s.user(target);
            if (s.friendsOf(me).containsKey(target)) {
                code = MemoryStore.ERR_FRIEND_ALREADY;
                info = "already a friend";
            } else if (s.blackListOf(target).contains(me)) {
                code = MemoryStore.ERR_FRIEND_IN_BLACKLIST;
                info = "in the other user's black list";
            } else if (profile.allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                code = MemoryStore.ERR_FRIEND_DENY_ANY;
                info = "the user refuses any friend request";
            } else if (profile.allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY
                    || s.friendsOf(target).containsKey(me) || hasApplication(s, target, me)) {
                link(s, me, target, application.friendRemark, application.friendGroup);
                if (application.addType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) {
                    link(s, target, me, null, null);
                }
                if (removeApplications(s, me, target)) {
                    removedApplications.add(target);
                }
                added = s.friendInfo(me, target, s.friendsOf(me).get(target));
                code = 0;
                info = "";
            } else {
                MemoryStore.Application a = null;
                for (MemoryStore.Application x : s.applications) {
                    if (x.from.equals(me) && x.to.equals(target)) {
                        a = x;
                    }
                }
                if (a == null) {
                    a = new MemoryStore.Application();
                    s.applications.add(a);
                }
                a.from = me;
                a.to = target;
                a.wording = application.addWording;
                a.source = application.addSource;
                a.remark = application.friendRemark;
                a.group = application.friendGroup;
                a.addType = application.addType;
                a.time = MemoryStore.now();
                pending = toApplication(s, a, me);
                code = MemoryStore.ERR_FRIEND_NEED_CONFIRM;
                info = "waiting for the user to accept";
            }
        }
        s.ok(callback, new V2TIMFriendOperationResult(target, code, info));
        if (added != null) {
            List<V2TIMFriendInfo> list = new ArrayList<>();
            list.add(added);
            fire(s, l -> l.onFriendListAdded(list));
        }
        if (!removedApplications.isEmpty()) {
            fire(s, l -> l.onFriendApplicationListDeleted(removedApplications));
        }
        if (pending != null) {
            List<V2TIMFriendApplication> list = new ArrayList<>();
            list.add(pending);
            fire(s, l -> l.onFriendApplicationListAdded(list));
        }
    }

    private static boolean hasApplication(MemoryStore s, String from, String to) {
        for (MemoryStore.Application a : s.applications) {
            if (a.from.equals(from) && a.to.equals(to)) {
                return true;
            }
        }
        return false;
    }

    /** Removes the applications between a and b in either direction; true when any was removed. */
    private static boolean removeApplications(MemoryStore s, String a, String b) {
        return s.applications.removeIf(x -> (x.from.equals(a) && x.to.equals(b)) || (x.from.equals(b) && x.to.equals(a)));
    }

    private static V2TIMFriendApplication toApplication(MemoryStore s, MemoryStore.Application a, String viewer) {
        V2TIMFriendApplication app = new V2TIMFriendApplication();
        boolean incoming = a.to.equals(viewer);
        app.userID = incoming ? a.from : a.to;
        V2TIMUserFullInfo other = s.user(app.userID);
        app.nickname = other.nickName;
        app.faceUrl = other.faceUrl;
        app.addTime = a.time;
        app.addSource = a.source;
        app.addWording = a.wording;
        app.type = incoming ? V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN
                : V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT;
        return app;
    }

    /** deleteType V2TIM_FRIEND_TYPE_SINGLE removes from the logged-in user's list, BOTH from both lists. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType,
                                     V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        synchronized (s) {
            if (userIDList != null) {
                for (String id : userIDList) {
                    boolean was = s.friendsOf(me).remove(id) != null;
                    for (LinkedHashSet<String> members : s.friendGroupsOf(me).values()) {
                        members.remove(id);
                    }
                    if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH && s.friendsOf(id).remove(me) != null) {
                        for (LinkedHashSet<String> members : s.friendGroupsOf(id).values()) {
                            members.remove(me);
                        }
                    }
                    if (was) {
                        removed.add(id);
                        results.add(new V2TIMFriendOperationResult(id, 0, ""));
                    } else {
                        results.add(new V2TIMFriendOperationResult(id, MemoryStore.ERR_NOT_FOUND, "not a friend"));
                    }
                }
            }
        }
        s.ok(callback, results);
        if (!removed.isEmpty()) {
            fire(s, l -> l.onFriendListDeleted(removed));
        }
    }

    // ---- applications ----

    /** Applications received by or sent by the logged-in user, newest first. */
    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        V2TIMFriendApplicationResult result = new V2TIMFriendApplicationResult();
        synchronized (s) {
            long readTime = s.applicationReadTime.getOrDefault(me, 0L);
            for (int i = s.applications.size() - 1; i >= 0; i--) {
                MemoryStore.Application a = s.applications.get(i);
                if (a.to.equals(me) || a.from.equals(me)) {
                    result.friendApplicationList.add(toApplication(s, a, me));
                    if (a.to.equals(me) && a.time >= readTime) {
                        result.unreadCount++;
                    }
                }
            }
        }
        s.ok(callback, result);
    }

    /**
     * Accepts an application received by the logged-in user. V2TIM_FRIEND_ACCEPT_AGREE lets the
     * applicant have the logged-in user as a friend; AGREE_AND_ADD makes them friends both ways.
     */
    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType,
                                        V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        V2TIMFriendInfo added = null;
        String applicant;
        synchronized (s) {
            MemoryStore.Application a = application == null ? null : find(s, application.userID, me);
            if (a == null) {
                s.fail(callback, MemoryStore.ERR_NOT_FOUND, "application not found");
                return;
            }
            applicant = a.from;
            link(s, applicant, me, a.remark, a.group);
            if (responseType == V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD) {
                if (link(s, me, applicant, null, null)) {
                    added = s.friendInfo(me, applicant, s.friendsOf(me).get(applicant));
                }
            }
            removeApplications(s, me, applicant);
        }
        s.ok(callback, new V2TIMFriendOperationResult(applicant, 0, ""));
        fire(s, l -> l.onFriendApplicationListDeleted(MemoryStore.list(applicant)));
        if (added != null) {
            List<V2TIMFriendInfo> list = new ArrayList<>();
            list.add(added);
            fire(s, l -> l.onFriendListAdded(list));
        }
    }

    public void refuseFriendApplication(V2TIMFriendApplication application,
                                        V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        String applicant;
        synchronized (s) {
            MemoryStore.Application a = application == null ? null : find(s, application.userID, me);
            if (a == null) {
                s.fail(callback, MemoryStore.ERR_NOT_FOUND, "application not found");
                return;
            }
            applicant = a.from;
            s.applications.remove(a);
        }
        s.ok(callback, new V2TIMFriendOperationResult(applicant, 0, ""));
        fire(s, l -> l.onFriendApplicationListDeleted(MemoryStore.list(applicant)));
    }

    /** Deletes an application the logged-in user received or sent. */
    public void deleteFriendApplication(V2TIMFriendApplication application, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        String other;
        synchronized (s) {
            MemoryStore.Application a = null;
            if (application != null) {
                a = application.type == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT
                        ? find(s, me, application.userID) : find(s, application.userID, me);
            }
            if (a == null) {
                s.fail(callback, MemoryStore.ERR_NOT_FOUND, "application not found");
                return;
            }
            other = application.userID;
            s.applications.remove(a);
        }
        s.ok(callback);
        fire(s, l -> l.onFriendApplicationListDeleted(MemoryStore.list(other)));
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            s.applicationReadTime.put(me, MemoryStore.now() + 1);
        }
        s.ok(callback);
        fire(s, V2TIMFriendshipListener::onFriendApplicationListRead);
    }

    private static MemoryStore.Application find(MemoryStore s, String from, String to) {
        for (MemoryStore.Application a : s.applications) {
            if (a.from.equals(from) && a.to.equals(to)) {
                return a;
            }
        }
        return null;
    }

    // ---- black list ----

    /** Blocking also ends the friendship both ways. */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<V2TIMFriendInfo> blocked = new ArrayList<>();
        List<String> unfriended = new ArrayList<>();
        synchronized (s) {
            if (userIDList != null) {
                for (String id : userIDList) {
                    if (s.blackListOf(me).add(id)) {
                        blocked.add(s.friendInfo(me, id, null));
                    }
                    if (s.friendsOf(me).remove(id) != null) {
                        unfriended.add(id);
                    }
                    s.friendsOf(id).remove(me);
                    removeApplications(s, me, id);
                    results.add(new V2TIMFriendOperationResult(id, 0, ""));
                }
            }
        }
        s.ok(callback, results);
        if (!unfriended.isEmpty()) {
            fire(s, l -> l.onFriendListDeleted(unfriended));
        }
        if (!blocked.isEmpty()) {
            fire(s, l -> l.onBlackListAdd(blocked));
        }
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        synchronized (s) {
            if (userIDList != null) {
                for (String id : userIDList) {
                    if (s.blackListOf(me).remove(id)) {
                        removed.add(id);
                        results.add(new V2TIMFriendOperationResult(id, 0, ""));
                    } else {
                        results.add(new V2TIMFriendOperationResult(id, MemoryStore.ERR_NOT_FOUND, "not in the black list"));
                    }
                }
            }
        }
        s.ok(callback, results);
        if (!removed.isEmpty()) {
            fire(s, l -> l.onBlackListDeleted(removed));
        }
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendInfo> result = new ArrayList<>();
        synchronized (s) {
            for (String id : s.blackListOf(me)) {
                result.add(s.friendInfo(me, id, null));
            }
        }
        s.ok(callback, result);
    }

    // ---- friend groups ----

    public void createFriendGroup(String groupName, List<String> userIDList,
                                  V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (groupName == null || groupName.isEmpty()) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "groupName is empty");
            return;
        }
        synchronized (s) {
            if (s.friendGroupsOf(me).containsKey(groupName)) {
                s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "friend group exists");
                return;
            }
            s.friendGroupsOf(me).put(groupName, new LinkedHashSet<>());
        }
        addFriendsToFriendGroup(groupName, userIDList, callback);
    }

    /** The named friend groups, or all of them when groupNameList is null or empty. */
    public void getFriendGroups(List<String> groupNameList, V2TIMValueCallback<List<V2TIMFriendGroup>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendGroup> result = new ArrayList<>();
        synchronized (s) {
            for (Map.Entry<String, LinkedHashSet<String>> e : s.friendGroupsOf(me).entrySet()) {
                if (groupNameList == null || groupNameList.isEmpty() || groupNameList.contains(e.getKey())) {
                    V2TIMFriendGroup g = new V2TIMFriendGroup();
                    g.name = e.getKey();
                    g.friendIDList.addAll(e.getValue());
                    result.add(g);
                }
            }
        }
        s.ok(callback, result);
    }

    public void deleteFriendGroup(List<String> groupNameList, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            if (groupNameList != null) {
                for (String name : groupNameList) {
                    s.friendGroupsOf(me).remove(name);
                }
            }
        }
        s.ok(callback);
    }

    public void renameFriendGroup(String oldName, String newName, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            LinkedHashMap<String, LinkedHashSet<String>> groups = s.friendGroupsOf(me);
            if (!groups.containsKey(oldName) || newName == null || newName.isEmpty() || groups.containsKey(newName)) {
                s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "cannot rename friend group");
                return;
            }
            LinkedHashMap<String, LinkedHashSet<String>> renamed = new LinkedHashMap<>();
            for (Map.Entry<String, LinkedHashSet<String>> e : groups.entrySet()) {
                renamed.put(e.getKey().equals(oldName) ? newName : e.getKey(), e.getValue());
            }
            groups.clear();
            groups.putAll(renamed);
        }
        s.ok(callback);
    }

    public void addFriendsToFriendGroup(String groupName, List<String> userIDList,
                                        V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeFriendGroup(groupName, userIDList, true, callback);
    }

    public void deleteFriendsFromFriendGroup(String groupName, List<String> userIDList,
                                             V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeFriendGroup(groupName, userIDList, false, callback);
    }

    private static void changeFriendGroup(String groupName, List<String> userIDList, boolean add,
                                          V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (s) {
            LinkedHashSet<String> members = s.friendGroupsOf(me).get(groupName);
            if (members == null) {
                s.fail(callback, MemoryStore.ERR_NOT_FOUND, "friend group not found");
                return;
            }
            if (userIDList != null) {
                for (String id : userIDList) {
                    if (add && !s.friendsOf(me).containsKey(id)) {
                        results.add(new V2TIMFriendOperationResult(id, MemoryStore.ERR_NOT_FOUND, "not a friend"));
                        continue;
                    }
                    if (add) {
                        members.add(id);
                    } else {
                        members.remove(id);
                    }
                    results.add(new V2TIMFriendOperationResult(id, 0, ""));
                }
            }
        }
        s.ok(callback, results);
    }
}
