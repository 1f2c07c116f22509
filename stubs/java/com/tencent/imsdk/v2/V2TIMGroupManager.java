/* Stand-in for the IM SDK (not served here): groups, members and member roles over the in-memory
 * store. Owners and admins manage a group; in "Work" groups every member may invite and edit the
 * profile, and nobody may join without an invitation. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class V2TIMGroupManager {
    private static final int PAGE_SIZE = 100;
    private long groupCounter;

    V2TIMGroupManager() {
    }

    private interface Event {
        void fire(V2TIMGroupListener l);
    }

    /**
     * Events reach only the listeners registered in this process's store. In the SDK, the service
     * pushes group events to every logged-in member's client.
     */
    private static void fire(MemoryStore s, Event event) {
        s.post(() -> {
            for (V2TIMGroupListener l : s.groupListeners) {
                event.fire(l);
            }
        });
    }

    private static boolean isManager(MemoryStore.Member m) {
        return m != null && m.role >= V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
    }

    /** The group when it exists and the logged-in user is a member; otherwise reports the error. */
    private static MemoryStore.Group joined(MemoryStore s, String me, String groupID, Object callback) {
        MemoryStore.Group g = groupID == null ? null : s.groups.get(groupID);
        if (g == null) {
            s.fail(callback, MemoryStore.ERR_GROUP_NOT_FOUND, "group not found");
            return null;
        }
        if (!g.members.containsKey(me)) {
            s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "not a member of the group");
            return null;
        }
        return g;
    }

    private static List<V2TIMGroupMemberInfo> infos(MemoryStore s, MemoryStore.Group g, List<String> ids) {
        List<V2TIMGroupMemberInfo> list = new ArrayList<>();
        for (String id : ids) {
            list.add(s.memberInfo(g, id));
        }
        return list;
    }

    private static MemoryStore.Member addMember(MemoryStore s, MemoryStore.Group g, String userID, int role) {
        MemoryStore.Member m = new MemoryStore.Member();
        m.role = role;
        m.joinTime = MemoryStore.now();
        g.members.put(userID, m);
        s.user(userID);
        MemoryStore.ConvState st = s.state(userID, "group_" + g.info.groupID);
        st.present = true;
        st.activity = s.nextActivity();
        return m;
    }

    // ---- lifecycle ----

    /**
     * Creates a group owned by the logged-in user with the given initial members. An empty groupID
     * gets a generated one; the id is returned. Fires onGroupCreated.
     */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList,
                            V2TIMValueCallback<String> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (info == null || info.groupType == null || info.groupType.isEmpty()) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "groupType is empty");
            return;
        }
        String groupID;
        synchronized (s) {
            groupID = info.groupID;
            if (groupID == null || groupID.isEmpty()) {
                do {
                    groupCounter++;
                    groupID = "grp" + System.currentTimeMillis() % 100000000L + groupCounter;
                } while (s.groups.containsKey(groupID));
            } else if (s.groups.containsKey(groupID)) {
                s.fail(callback, MemoryStore.ERR_GROUP_ID_IN_USE, "group id in use");
                return;
            }
            MemoryStore.Group g = new MemoryStore.Group();
            g.info = info.copy();
            g.info.groupID = groupID;
            g.info.owner = me;
            g.info.createTime = MemoryStore.now();
            g.info.lastInfoTime = g.info.createTime;
            if (V2TIMManager.GROUP_TYPE_WORK.equals(info.groupType)) {
                g.info.groupAddOpt = V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID;
            }
            s.groups.put(groupID, g);
            addMember(s, g, me, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            if (memberList != null) {
                for (V2TIMCreateGroupMemberInfo m : memberList) {
                    if (m != null && m.userID != null && !m.userID.isEmpty() && !g.members.containsKey(m.userID)) {
                        int role = m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                                ? m.role : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                        addMember(s, g, m.userID, role);
                    }
                }
            }
        }
        String id = groupID;
        s.ok(callback, id);
        fire(s, l -> l.onGroupCreated(id));
        s.fireConversations(me, MemoryStore.list("group_" + id), MemoryStore.list("group_" + id));
    }

    /** Joins a group whose add option is not FORBID (never a Work group). Fires onMemberEnter. */
    void join(String groupID, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMGroupMemberInfo> entered;
        boolean wasPresent;
        synchronized (s) {
            MemoryStore.Group g = groupID == null ? null : s.groups.get(groupID);
            if (g == null) {
                s.fail(callback, MemoryStore.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (g.members.containsKey(me)) {
                s.fail(callback, MemoryStore.ERR_GROUP_ALREADY_MEMBER, "already a member");
                return;
            }
            // Only a FORBID add option blocks joining in this stub. A group set to
            // V2TIM_GROUP_ADD_AUTH is joined at once. In the SDK, such a group turns the request
            // into a join application that an owner or admin must approve.
            if (g.info.groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "the group cannot be joined");
                return;
            }
            if (g.members.size() >= g.info.memberMaxCount) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "the group is full");
                return;
            }
            MemoryStore.ConvState st = s.findState(me, "group_" + groupID);
            wasPresent = st != null && st.present;
            addMember(s, g, me, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            entered = infos(s, g, MemoryStore.list(me));
        }
        s.ok(callback);
        fire(s, l -> l.onMemberEnter(groupID, entered));
        String convID = "group_" + groupID;
        s.fireConversations(me, wasPresent ? new ArrayList<>() : MemoryStore.list(convID), MemoryStore.list(convID));
    }

    /** Leaves a group; the owner must transfer or dismiss it instead. Fires onQuitFromGroup. */
    void quit(String groupID, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            if (me.equals(g.info.owner)) {
                s.fail(callback, MemoryStore.ERR_GROUP_OWNER_CANNOT_QUIT, "the owner cannot quit the group");
                return;
            }
            g.members.remove(me);
        }
        s.ok(callback);
        fire(s, l -> l.onQuitFromGroup(groupID));
    }

    /** The owner removes the group for everyone. Fires onGroupDismissed. */
    void dismiss(String groupID, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        V2TIMGroupMemberInfo op;
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            if (!me.equals(g.info.owner)) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "only the owner can dismiss the group");
                return;
            }
            op = s.memberInfo(g, me);
            s.groups.remove(groupID);
        }
        s.ok(callback);
        fire(s, l -> l.onGroupDismissed(groupID, op));
    }

    // ---- group profile ----

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMGroupInfo> result = new ArrayList<>();
        synchronized (s) {
            for (MemoryStore.Group g : s.groups.values()) {
                if (g.members.containsKey(me)) {
                    result.add(s.groupInfo(g));
                }
            }
        }
        s.ok(callback, result);
    }

    /** A missing group gets result code ERR_GROUP_NOT_FOUND (10010) and an info with only its id. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (groupIDList == null || groupIDList.isEmpty()) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "groupIDList is empty");
            return;
        }
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        synchronized (s) {
            for (String id : groupIDList) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                MemoryStore.Group g = s.groups.get(id);
                if (g == null) {
                    r.resultCode = MemoryStore.ERR_GROUP_NOT_FOUND;
                    r.resultMessage = "group not found";
                    r.groupInfo = new V2TIMGroupInfo();
                    r.groupInfo.groupID = id;
                } else {
                    r.resultMessage = "";
                    r.groupInfo = s.groupInfo(g);
                }
                result.add(r);
            }
        }
        s.ok(callback, result);
    }

    /** Applies the fields set on info (its groupID names the group). Fires onGroupInfoChanged. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (info == null) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        String groupID = info.groupID;
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            boolean work = V2TIMManager.GROUP_TYPE_WORK.equals(g.info.groupType);
            if (!work && !isManager(g.members.get(me))) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "only the owner or an admin can change the group");
                return;
            }
            int m = info.modified;
            V2TIMGroupInfo t = g.info;
            if ((m & V2TIMGroupInfo.SET_NAME) != 0) {
                t.groupName = info.groupName;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME, info.groupName));
            }
            if ((m & V2TIMGroupInfo.SET_NOTIFICATION) != 0) {
                t.notification = info.notification;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, info.notification));
            }
            if ((m & V2TIMGroupInfo.SET_INTRODUCTION) != 0) {
                t.introduction = info.introduction;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION, info.introduction));
            }
            if ((m & V2TIMGroupInfo.SET_FACE) != 0) {
                t.faceUrl = info.faceUrl;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL, info.faceUrl));
            }
            if ((m & V2TIMGroupInfo.SET_MUTE) != 0) {
                t.allMuted = info.allMuted;
                V2TIMGroupChangeInfo c = new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL, null);
                c.boolValue = info.allMuted;
                changes.add(c);
            }
            if ((m & V2TIMGroupInfo.SET_ADD_OPT) != 0) {
                t.groupAddOpt = info.groupAddOpt;
            }
            if ((m & V2TIMGroupInfo.SET_APPROVE_OPT) != 0) {
                t.groupApproveOpt = info.groupApproveOpt;
            }
            if ((m & V2TIMGroupInfo.SET_CUSTOM) != 0) {
                for (Map.Entry<String, byte[]> e : info.customInfo.entrySet()) {
                    t.customInfo.put(e.getKey(), e.getValue());
                    V2TIMGroupChangeInfo c = new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_CUSTOM,
                            e.getValue() == null ? null : new String(e.getValue()));
                    c.key = e.getKey();
                    changes.add(c);
                }
            }
            t.lastInfoTime = MemoryStore.now();
        }
        s.ok(callback);
        if (!changes.isEmpty()) {
            fire(s, l -> l.onGroupInfoChanged(groupID, changes));
            s.fireConversations(me, new ArrayList<>(), MemoryStore.list("group_" + groupID));
        }
    }

    // ---- members ----

    /** filter: V2TIM_GROUP_MEMBER_FILTER_*; nextSeq 0 starts, the result's nextSeq 0 means done. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, MemoryStore.Member> e : g.members.entrySet()) {
                int role = e.getValue().role;
                boolean match = filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL
                        || ((filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER) != 0
                        && role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER)
                        || ((filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN) != 0
                        && role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)
                        || ((filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON) != 0
                        && role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                if (match) {
                    ids.add(e.getKey());
                }
            }
            int from = (int) Math.min(Math.max(nextSeq, 0), ids.size());
            int to = Math.min(from + PAGE_SIZE, ids.size());
            for (String id : ids.subList(from, to)) {
                result.memberInfoList.add(s.memberInfo(g, id));
            }
            result.nextSeq = to >= ids.size() ? 0 : to;
        }
        s.ok(callback, result);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            if (memberList != null) {
                for (String id : memberList) {
                    if (g.members.containsKey(id)) {
                        result.add(s.memberInfo(g, id));
                    }
                }
            }
        }
        s.ok(callback, result);
    }

    /** A member sets their own name card and custom info; owners and admins may set anyone's. */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            MemoryStore.Member target = info == null ? null : g.members.get(info.userID);
            if (target == null) {
                s.fail(callback, MemoryStore.ERR_NOT_FOUND, "member not found");
                return;
            }
            if (!me.equals(info.userID) && !isManager(g.members.get(me))) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "no permission");
                return;
            }
            if ((info.modified & V2TIMGroupMemberFullInfo.SET_NAME_CARD) != 0) {
                target.nameCard = info.nameCard;
            }
            if ((info.modified & V2TIMGroupMemberFullInfo.SET_CUSTOM) != 0) {
                target.custom.putAll(info.customInfo);
            }
        }
        s.ok(callback);
    }

    /** Mutes userID for seconds (0 unmutes). Fires onMemberInfoChanged. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            MemoryStore.Member mine = g.members.get(me);
            MemoryStore.Member target = g.members.get(userID);
            if (target == null) {
                s.fail(callback, MemoryStore.ERR_NOT_FOUND, "member not found");
                return;
            }
            if (!isManager(mine) || target.role >= mine.role) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "no permission");
                return;
            }
            target.muteUntil = seconds <= 0 ? 0 : MemoryStore.now() + seconds;
        }
        s.ok(callback);
        List<V2TIMGroupMemberChangeInfo> changes = new ArrayList<>();
        changes.add(new V2TIMGroupMemberChangeInfo(userID, Math.max(seconds, 0)));
        fire(s, l -> l.onMemberInfoChanged(groupID, changes));
    }

    /** Adds users to the group (any member in a Work group, owners and admins elsewhere). Fires onMemberInvited. */
    public void inviteUserToGroup(String groupID, List<String> userList,
                                  V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        List<V2TIMGroupMemberInfo> invited;
        V2TIMGroupMemberInfo op;
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            if (!V2TIMManager.GROUP_TYPE_WORK.equals(g.info.groupType) && !isManager(g.members.get(me))) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "only the owner or an admin can invite");
                return;
            }
            List<String> added = new ArrayList<>();
            if (userList != null) {
                for (String id : userList) {
                    if (id == null || id.isEmpty() || g.members.containsKey(id)) {
                        results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID));
                    } else if (g.members.size() >= g.info.memberMaxCount) {
                        results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_OVERLIMIT));
                    } else {
                        addMember(s, g, id, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                        added.add(id);
                        results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
                    }
                }
            }
            invited = infos(s, g, added);
            op = s.memberInfo(g, me);
        }
        s.ok(callback, results);
        if (!invited.isEmpty()) {
            fire(s, l -> l.onMemberInvited(groupID, op, invited));
        }
    }

    /** Owners remove anyone but themselves, admins remove common members. Fires onMemberKicked. */
    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        List<V2TIMGroupMemberInfo> kicked = new ArrayList<>();
        V2TIMGroupMemberInfo op;
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            MemoryStore.Member mine = g.members.get(me);
            if (!isManager(mine)) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "only the owner or an admin can remove members");
                return;
            }
            if (memberList != null) {
                for (String id : memberList) {
                    MemoryStore.Member target = g.members.get(id);
                    if (target == null || target.role >= mine.role) {
                        results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
                        continue;
                    }
                    kicked.add(s.memberInfo(g, id));
                    g.members.remove(id);
                    results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
                }
            }
            op = s.memberInfo(g, me);
        }
        s.ok(callback, results);
        if (!kicked.isEmpty()) {
            fire(s, l -> l.onMemberKicked(groupID, op, kicked));
        }
    }

    /** The owner makes a member an admin or an admin a common member. Fires onGrant/RevokeAdministrator. */
    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMGroupMemberInfo> changed;
        V2TIMGroupMemberInfo op;
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            MemoryStore.Member target = g.members.get(userID);
            if (target == null) {
                s.fail(callback, MemoryStore.ERR_NOT_FOUND, "member not found");
                return;
            }
            if (!me.equals(g.info.owner) || me.equals(userID)
                    || (role != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                    && role != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER)) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "only the owner can change roles");
                return;
            }
            target.role = role;
            changed = infos(s, g, MemoryStore.list(userID));
            op = s.memberInfo(g, me);
        }
        s.ok(callback);
        if (role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            fire(s, l -> l.onGrantAdministrator(groupID, op, changed));
        } else {
            fire(s, l -> l.onRevokeAdministrator(groupID, op, changed));
        }
    }

    /** The owner hands the group to another member and becomes a common member. */
    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            MemoryStore.Group g = joined(s, me, groupID, callback);
            if (g == null) {
                return;
            }
            MemoryStore.Member target = g.members.get(userID);
            if (!me.equals(g.info.owner) || target == null || me.equals(userID)) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "cannot transfer the group");
                return;
            }
            target.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
            g.members.get(me).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
            g.info.owner = userID;
        }
        s.ok(callback);
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER, userID));
        fire(s, l -> l.onGroupInfoChanged(groupID, changes));
    }

    /**
     * Members of the given groups (all joined groups when none are given) with any keyword in an
     * enabled field (case-insensitive), keyed by group id; groups without a match are left out.
     */
    public void searchGroupMembers(V2TIMGroupMemberSearchParam param,
                                   V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (param == null || param.getKeywordList().isEmpty()) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "keywordList is empty");
            return;
        }
        HashMap<String, List<V2TIMGroupMemberFullInfo>> result = new HashMap<>();
        synchronized (s) {
            for (MemoryStore.Group g : s.groups.values()) {
                String id = g.info.groupID;
                List<String> wanted = param.getGroupIDList();
                if (!g.members.containsKey(me) || (wanted != null && !wanted.isEmpty() && !wanted.contains(id))) {
                    continue;
                }
                List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
                for (String userID : g.members.keySet()) {
                    V2TIMGroupMemberFullInfo m = s.memberInfo(g, userID);
                    for (String keyword : param.getKeywordList()) {
                        if ((param.isSearchMemberUserID() && contains(m.userID, keyword))
                                || (param.isSearchMemberNickName() && contains(m.nickName, keyword))
                                || (param.isSearchMemberRemark() && contains(m.friendRemark, keyword))
                                || (param.isSearchMemberNameCard() && contains(m.nameCard, keyword))) {
                            found.add(m);
                            break;
                        }
                    }
                }
                if (!found.isEmpty()) {
                    result.put(id, found);
                }
            }
        }
        s.ok(callback, result);
    }

    private static boolean contains(String value, String keyword) {
        return value != null && keyword != null
                && value.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
