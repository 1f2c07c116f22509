/* Stand-in for TUIKit (not served here): one member of a group. */
package com.tencent.qcloud.tuikit.tuigroup.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GroupMemberInfo implements Serializable {
    private String account;
    private String nickName;
    private String nameCard;
    private String friendRemark;
    private String iconUrl;
    private int memberType;
    private HashMap<String, byte[]> customInfo = new HashMap<>();

    /**
     * Fills this member from the given member info and returns it.
     */
    public GroupMemberInfo covertTIMGroupMemberInfo(V2TIMGroupMemberFullInfo info) {
        account = info.getUserID();
        nickName = info.getNickName();
        nameCard = info.getNameCard();
        friendRemark = info.getFriendRemark();
        iconUrl = info.getFaceUrl();
        memberType = info.getRole();
        setCustomInfo(info.getCustomInfo());
        return this;
    }

    public String getAccount() {
        return account;
    }

    /** The name shown for the member: group name card, else friend remark, else nick name. */
    public String getNickName() {
        if (!TextUtils.isEmpty(nameCard)) {
            return nameCard;
        }
        if (!TextUtils.isEmpty(friendRemark)) {
            return friendRemark;
        }
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    /** V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_*. */
    public int getMemberType() {
        return memberType;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    /** Replaces the member's custom values with a copy of the given ones. */
    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo == null ? new HashMap<>() : new HashMap<>(customInfo);
    }
}
