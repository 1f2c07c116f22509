/* Stand-in for the TIM push component (not served here): screen a tapped notification opens: it reports the
 * click and closes. */
package com.tencent.qcloud.tim.push;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qcloud.tim.push.notification.TIMPushNotificationClickNotify;

public class TIMPushOpenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TIMPushNotificationClickNotify().notifyClick(getIntent());
        finish();
    }
}
