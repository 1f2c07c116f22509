package com.talbetor.mofangim.mvp.model;

/**
 * An unread friend-circle interaction: who commented, on which post text, the comment and when.
 */
public class WechatMsgData {

    private String nickname;
    private String avatar;
    private String friendscircle;
    private String content;
    private String createtime;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFriendscircle() {
        return friendscircle;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
