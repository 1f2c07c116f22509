package com.talbetor.mofangim.mvp.model;

/**
 * Reply of the unread-count request, handed to the main view as a whole.
 */
public class UnreadNumBean {
}
