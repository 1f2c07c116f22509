/* Stand-in for the IM cloud's server-side friend administration (not served here): the app's
 * backend keeps the IM friend lists in step with its own through it. Friends are linked and
 * unlinked both ways, remarks and the black list are set for one owner, and the logged-in user's
 * friendship listeners hear of changes to their own list. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public final class ServerFriendship {

    private ServerFriendship() {
    }

    /** Makes a and b friends of each other; the names fill their IM profiles when still empty. */
    public static void addFriends(String a, String aName, String b, String bName) {
        MemoryStore s = MemoryStore.get();
        List<V2TIMFriendInfo> added = new ArrayList<>();
        synchronized (s) {
            fillName(s, a, aName);
            fillName(s, b, bName);
            for (String[] pair : new String[][]{{a, b}, {b, a}}) {
                if (!s.friendsOf(pair[0]).containsKey(pair[1])) {
                    MemoryStore.FriendRecord r = new MemoryStore.FriendRecord();
                    r.addTime = MemoryStore.now();
                    s.friendsOf(pair[0]).put(pair[1], r);
                    if (pair[0].equals(s.loginUser)) {
                        added.add(s.friendInfo(pair[0], pair[1], r));
                    }
                }
            }
        }
        if (!added.isEmpty()) {
            fire(s, l -> l.onFriendListAdded(added));
        }
    }

    /** Ends the friendship of a and b both ways. */
    public static void deleteFriends(String a, String b) {
        MemoryStore s = MemoryStore.get();
        List<String> removed = new ArrayList<>();
        synchronized (s) {
            for (String[] pair : new String[][]{{a, b}, {b, a}}) {
                if (s.friendsOf(pair[0]).remove(pair[1]) != null && pair[0].equals(s.loginUser)) {
                    removed.add(pair[1]);
                }
            }
        }
        if (!removed.isEmpty()) {
            fire(s, l -> l.onFriendListDeleted(removed));
        }
    }

    /** The remark owner gives friend (null or empty clears it). */
    public static void setRemark(String owner, String friend, String remark) {
        MemoryStore s = MemoryStore.get();
        List<V2TIMFriendInfo> changed = new ArrayList<>();
        synchronized (s) {
            MemoryStore.FriendRecord r = s.friendsOf(owner).get(friend);
            if (r == null) {
                return;
            }
            r.remark = remark == null || remark.isEmpty() ? null : remark;
            if (owner.equals(s.loginUser)) {
                changed.add(s.friendInfo(owner, friend, r));
            }
        }
        if (!changed.isEmpty()) {
            fire(s, l -> l.onFriendInfoChanged(changed));
        }
    }

    /** Puts other into, or takes it out of, owner's black list (messages from other are refused). */
    public static void setBlocked(String owner, String other, boolean blocked) {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            if (blocked) {
                s.blackListOf(owner).add(other);
            } else {
                s.blackListOf(owner).remove(other);
            }
        }
    }

    /** {groupID, groupName} of each group both users are members of. */
    public static List<String[]> commonGroups(String a, String b) {
        MemoryStore s = MemoryStore.get();
        List<String[]> result = new ArrayList<>();
        synchronized (s) {
            for (MemoryStore.Group g : s.groups.values()) {
                if (g.members.containsKey(a) && g.members.containsKey(b)) {
                    result.add(new String[]{g.info.groupID, g.info.groupName});
                }
            }
        }
        return result;
    }

    private static void fillName(MemoryStore s, String id, String name) {
        V2TIMUserFullInfo info = s.user(id);
        if ((info.nickName == null || info.nickName.isEmpty()) && name != null) {
            info.nickName = name;
        }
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
}
