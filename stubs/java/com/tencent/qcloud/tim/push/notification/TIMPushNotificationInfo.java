/* Stand-in for the TIM push component (not served here): title and content of a notification to show. */
package com.tencent.qcloud.tim.push.notification;

public class TIMPushNotificationInfo {
    private final String title;
    private final String content;

    public TIMPushNotificationInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /** The content. */
    public String c() {
        return content;
    }

    /** The title. */
    public String d() {
        return title;
    }
}
