/* Stand-in for TUIKit (not served here): the chat part of an offline push payload. */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class OfflineMessageBean {
    /** 1 means "open the chat". */
    public int action;
    /** 1 for one-to-one, 2 for group. */
    public int chatType;
    /** The user id, or the group id for a group chat. */
    public String sender = "";
    public String nickname = "";
}
