/* Stand-in for the IM SDK (not served here): a friend of the logged-in user, or a black list entry. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Records in modified which of setFriendRemark and setFriendCustomInfo were called, so this stub's
 * setFriendInfo copies only those fields onto the stored friend.
 */
public class V2TIMFriendInfo {
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    static final int SET_REMARK = 1;
    static final int SET_CUSTOM = 2;

    String userID;
    String friendRemark;
    long friendAddTime;
    List<String> friendGroups = new ArrayList<>();
    HashMap<String, byte[]> friendCustomInfo = new HashMap<>();
    V2TIMUserFullInfo userProfile;
    int modified;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
        modified |= SET_REMARK;
    }

    public long getFriendAddTime() {
        return friendAddTime;
    }

    public List<String> getFriendGroups() {
        return friendGroups;
    }

    public HashMap<String, byte[]> getFriendCustomInfo() {
        return friendCustomInfo;
    }

    public void setFriendCustomInfo(HashMap<String, byte[]> friendCustomInfo) {
        this.friendCustomInfo = friendCustomInfo == null ? new HashMap<>() : friendCustomInfo;
        modified |= SET_CUSTOM;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
