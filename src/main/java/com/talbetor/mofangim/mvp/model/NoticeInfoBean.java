package com.talbetor.mofangim.mvp.model;

/**
 * Detail of one notice. Fetching it marks the notice read on the server; the app only needs the
 * request to succeed and reads no member.
 */
public class NoticeInfoBean {
}
