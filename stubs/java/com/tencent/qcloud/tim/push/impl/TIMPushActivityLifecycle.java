/* Stand-in for the TIM push component (not served here): watches the app's activities; an activity opened from a
 * tapped push (its intent carries the "ext" payload) reports the click once. */
package com.tencent.qcloud.tim.push.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tim.push.model.TIMPushProvider;
import com.tencent.qcloud.tim.push.notification.TIMPushNotificationClickNotify;

public class TIMPushActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final Context context;
    private final TIMPushProvider provider;
    private int startedCount;

    public TIMPushActivityLifecycle(Context context, TIMPushProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    /** Whether any of the app's activities is started. */
    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(TIMPushNotificationClickNotify.EXT_KEY)) {
            new TIMPushNotificationClickNotify().notifyClick(new Intent(intent));
            intent.removeExtra(TIMPushNotificationClickNotify.EXT_KEY);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
