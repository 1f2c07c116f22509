package com.talbetor.mofangim.mvp.model;

/**
 * Unread count of new-friend notifications, handed to the main view as a whole: the friend
 * requests waiting for the user's answer.
 */
public class NewFriendNotificationUnreadNumBean {

    private int num;

    public int getNum() {
        return num;
    }
}
