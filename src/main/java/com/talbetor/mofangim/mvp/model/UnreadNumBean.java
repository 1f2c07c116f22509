package com.talbetor.mofangim.mvp.model;

/**
 * Reply of the unread-count request, handed to the main view as a whole: the platform's notices
 * the user has not read yet.
 */
public class UnreadNumBean {

    private int notice_num;

    public int getNotice_num() {
        return notice_num;
    }
}
