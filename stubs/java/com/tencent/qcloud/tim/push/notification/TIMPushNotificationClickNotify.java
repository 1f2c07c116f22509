/* Stand-in for the TIM push component (not served here): reports a tapped notification to the app: the intent's
 * "ext" extra (the push payload; else the one of the notification last posted) goes out as TUICore event "TIMPushNotifyEvent"/"TIMPushNotifyEvent"
 * with param "ext". */
package com.tencent.qcloud.tim.push.notification;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tim.push.utils.TIMPushLog;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.HashMap;
import java.util.Map;

public class TIMPushNotificationClickNotify {
    public static final String EVENT_KEY = "TIMPushNotifyEvent";
    public static final String EXT_KEY = "ext";

    private static String lastShownExt;

    /** Keeps the payload of the notification just posted, for a tap whose intent does not carry one. */
    public static synchronized void remember(String ext) {
        lastShownExt = ext;
    }

    public void notifyClick(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        String ext = extras == null ? null : extras.getString(EXT_KEY);
        if (ext == null) {
            synchronized (TIMPushNotificationClickNotify.class) {
                ext = lastShownExt;
            }
        }
        TIMPushLog.d("TIMPushNotificationClickNotify", "notifyClick ext = " + ext);
        Map<String, Object> param = new HashMap<>();
        param.put(EXT_KEY, ext);
        TUICore.notifyEvent(EVENT_KEY, EVENT_KEY, param);
    }
}
