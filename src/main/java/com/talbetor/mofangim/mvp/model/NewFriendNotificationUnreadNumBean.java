package com.talbetor.mofangim.mvp.model;

/**
 * Unread count of new-friend notifications, handed to the main view as a whole.
 */
public class NewFriendNotificationUnreadNumBean {
}
