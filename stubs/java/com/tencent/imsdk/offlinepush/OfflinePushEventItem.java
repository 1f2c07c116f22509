/* Stand-in for the IM SDK (not served here): one offline push event (arrival or click of a push)
 * to be reported. */
package com.tencent.imsdk.offlinepush;

public class OfflinePushEventItem {
    public static final int EVENT_TYPE_ARRIVED = 1;
    public static final int EVENT_TYPE_CLICKED = 2;

    private int eventType;
    private long eventTime;
    private String pushId;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
