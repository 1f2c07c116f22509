/* Stand-in for the TIM push component (not served here): notification listener service the push component can
 * enable; it only logs the notifications it sees. */
package com.tencent.qcloud.tim.push.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.tencent.qcloud.tim.push.utils.TIMPushLog;

public class TIMPushNotificationListenerService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        TIMPushLog.d("TIMPushNotificationListener", "posted " + (sbn == null ? null : sbn.getPackageName()));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        TIMPushLog.d("TIMPushNotificationListener", "removed " + (sbn == null ? null : sbn.getPackageName()));
    }
}
