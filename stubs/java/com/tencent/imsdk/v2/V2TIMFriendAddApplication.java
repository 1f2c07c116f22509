/* Stand-in for the IM SDK (not served here): request to add a friend. */
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    String userID;
    String friendRemark;
    String friendGroup;
    String addWording;
    String addSource;
    int addType = V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public void setFriendGroup(String friendGroup) {
        this.friendGroup = friendGroup;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }

    /** V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE (one way) or V2TIM_FRIEND_TYPE_BOTH. */
    public void setAddType(int addType) {
        this.addType = addType;
    }
}
