package com.talbetor.commonhttp.event;

/**
 * 更新朋友圈未读数
 */
public class EventUpdateFriendCircleUnread {

    public final int num;

    public EventUpdateFriendCircleUnread(int num) {
        this.num = num;
    }
}
