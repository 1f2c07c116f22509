package com.talbetor.mofangim.event;

/**
 * Carries the total number of unread notices, shown as a badge on the mine page.
 */
public class EventUpdateNoticeReadNews {
    private final int num;

    public EventUpdateNoticeReadNews(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
