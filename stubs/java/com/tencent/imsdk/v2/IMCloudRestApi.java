/* Stand-in for the IM cloud's server-side REST API (not the client SDK): what the app's backend
 * asks of the IM cloud - the groups a user is in, a group's name, owner and size, raising a
 * group's member limit, handing a group to a new owner, and importing a friendship. It works on
 * the same in-process store the SDK stand-in uses; the backend stand-in calls it from its own
 * threads. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IMCloudRestApi {

    private IMCloudRestApi() {
    }

    /** Makes a and b friends of each other (the REST friend import). */
    public static void importFriend(String a, String b) {
        ServerFriendship.addFriends(a, null, b, null);
    }

    /** Ids of the groups userID is a member of, in creation order. */
    public static List<String> joinedGroupIDs(String userID) {
        MemoryStore s = MemoryStore.get();
        List<String> ids = new ArrayList<>();
        synchronized (s) {
            for (Map.Entry<String, MemoryStore.Group> e : s.groups.entrySet()) {
                if (e.getValue().members.containsKey(userID)) {
                    ids.add(e.getKey());
                }
            }
        }
        return ids;
    }

    /** The group's profile as the cloud holds it (memberCount filled in), or null if unknown. */
    public static V2TIMGroupInfo groupInfo(String groupID) {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            MemoryStore.Group g = groupID == null ? null : s.groups.get(groupID);
            if (g == null) {
                return null;
            }
            V2TIMGroupInfo info = g.info.copy();
            info.memberCount = g.members.size();
            return info;
        }
    }

    public static boolean isMember(String groupID, String userID) {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            MemoryStore.Group g = groupID == null ? null : s.groups.get(groupID);
            return g != null && g.members.containsKey(userID);
        }
    }

    /** A member's custom group data under key as text (e.g. the remark TUIKit keeps there), or null. */
    public static String memberCustom(String groupID, String userID, String key) {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            MemoryStore.Group g = groupID == null ? null : s.groups.get(groupID);
            MemoryStore.Member m = g == null ? null : g.members.get(userID);
            byte[] v = m == null ? null : m.custom.get(key);
            return v == null ? null : new String(v, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** When userID joined the group (seconds), or 0 when not a member. */
    public static long joinTime(String groupID, String userID) {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            MemoryStore.Group g = groupID == null ? null : s.groups.get(groupID);
            MemoryStore.Member m = g == null ? null : g.members.get(userID);
            return m == null ? 0 : m.joinTime;
        }
    }

    /** Sets how many members the group may hold. */
    public static void setMemberMaxCount(String groupID, int max) {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            MemoryStore.Group g = s.groups.get(groupID);
            if (g != null) {
                g.info.memberMaxCount = max;
            }
        }
    }

    /** The owner hands the group to member newOwner; false when from is not the owner or newOwner no member. */
    public static boolean changeOwner(String groupID, String from, String newOwner) {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            MemoryStore.Group g = s.groups.get(groupID);
            if (g == null || !from.equals(g.info.owner) || from.equals(newOwner) || !g.members.containsKey(newOwner)) {
                return false;
            }
            g.members.get(newOwner).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
            g.members.get(from).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
            g.info.owner = newOwner;
            return true;
        }
    }
}
