package com.talbetor.mofangim.mvp.model;

/**
 * Reply to the message box unread-count request. Nothing in the app reads a member of it.
 */
public class MessageBoxUnreadBean {
}
