/* Stand-in for TUIKit (not served here): one friend request, received or sent. */
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.tencent.imsdk.v2.V2TIMFriendApplication;

import java.io.Serializable;

public class FriendApplicationBean implements Serializable {
    private String userId;
    private String nickName;
    private String faceUrl;
    private String addWording;
    private long addTime;
    private int addType;
    private transient V2TIMFriendApplication friendApplication;

    public static FriendApplicationBean from(V2TIMFriendApplication application) {
        FriendApplicationBean bean = new FriendApplicationBean();
        bean.userId = application.getUserID();
        bean.nickName = application.getNickname();
        bean.faceUrl = application.getFaceUrl();
        bean.addWording = application.getAddWording();
        bean.addTime = application.getAddTime();
        bean.addType = application.getType();
        bean.friendApplication = application;
        return bean;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }

    public long getAddTime() {
        return addTime;
    }

    /** V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN or _SEND_OUT. */
    public int getAddType() {
        return addType;
    }

    public V2TIMFriendApplication getFriendApplication() {
        return friendApplication;
    }
}
