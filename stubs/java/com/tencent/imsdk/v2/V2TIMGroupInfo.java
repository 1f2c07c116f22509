/* Stand-in for the IM SDK (not served here): group profile; getRole, getRecvOpt and getJoinTime
 * describe the logged-in user's membership. The setters mark which fields setGroupInfo changes. */
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMGroupInfo {
    public static final int V2TIM_GROUP_ADD_FORBID = 0;
    public static final int V2TIM_GROUP_ADD_AUTH = 1;
    public static final int V2TIM_GROUP_ADD_ANY = 2;

    static final int SET_NAME = 1;
    static final int SET_NOTIFICATION = 2;
    static final int SET_INTRODUCTION = 4;
    static final int SET_FACE = 8;
    static final int SET_MUTE = 16;
    static final int SET_ADD_OPT = 32;
    static final int SET_APPROVE_OPT = 64;
    static final int SET_CUSTOM = 128;

    String groupID;
    String groupType;
    String groupName;
    String notification;
    String introduction;
    String faceUrl;
    boolean allMuted;
    String owner;
    long createTime;
    int groupAddOpt = V2TIM_GROUP_ADD_ANY;
    int groupApproveOpt = V2TIM_GROUP_ADD_AUTH;
    long lastInfoTime;
    long lastMessageTime;
    int memberCount;
    int memberMaxCount = 2000;
    int role;
    int recvOpt;
    long joinTime;
    Map<String, byte[]> customInfo = new HashMap<>();
    int modified;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        modified |= SET_NAME;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
        modified |= SET_NOTIFICATION;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        modified |= SET_INTRODUCTION;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        modified |= SET_FACE;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    public void setAllMuted(boolean allMuted) {
        this.allMuted = allMuted;
        modified |= SET_MUTE;
    }

    public String getOwner() {
        return owner;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGroupAddOpt() {
        return groupAddOpt;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
        modified |= SET_ADD_OPT;
    }

    public int getGroupApproveOpt() {
        return groupApproveOpt;
    }

    public void setGroupApproveOpt(int groupApproveOpt) {
        this.groupApproveOpt = groupApproveOpt;
        modified |= SET_APPROVE_OPT;
    }

    public long getLastInfoTime() {
        return lastInfoTime;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getMemberMaxCount() {
        return memberMaxCount;
    }

    /** The logged-in user's role in the group, 0 when not a member. */
    public int getRole() {
        return role;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo == null ? new HashMap<>() : customInfo;
        modified |= SET_CUSTOM;
    }

    V2TIMGroupInfo copy() {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.groupName = groupName;
        c.notification = notification;
        c.introduction = introduction;
        c.faceUrl = faceUrl;
        c.allMuted = allMuted;
        c.owner = owner;
        c.createTime = createTime;
        c.groupAddOpt = groupAddOpt;
        c.groupApproveOpt = groupApproveOpt;
        c.lastInfoTime = lastInfoTime;
        c.lastMessageTime = lastMessageTime;
        c.memberCount = memberCount;
        c.memberMaxCount = memberMaxCount;
        c.customInfo = new HashMap<>(customInfo);
        return c;
    }
}
