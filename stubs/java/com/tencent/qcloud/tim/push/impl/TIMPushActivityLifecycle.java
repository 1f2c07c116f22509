/* Stand-in for the TIM push component (not served here): watches the app's activities; an activity opened from a
 * tapped push (its intent carries the "ext" payload) reports the click once. While push is registered
 * and no activity is started, a new message is posted through the app's TIMPushCreateNotification,
 * and its payload kept for the tap (TIMPushNotificationClickNotify.remember). */
package com.tencent.qcloud.tim.push.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.push.model.TIMPushProvider;
import com.tencent.qcloud.tim.push.notification.TIMPushCreateNotification;
import com.tencent.qcloud.tim.push.notification.TIMPushNotificationInfo;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tim.push.notification.TIMPushNotificationClickNotify;

public class TIMPushActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final Context context;
    private final TIMPushProvider provider;
    private int startedCount;

    public TIMPushActivityLifecycle(Context context, TIMPushProvider provider) {
        this.context = context;
        this.provider = provider;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (!isForeground() && TIMPushProvider.getPushToken() != null) {
                    notifyInBackground(msg);
                }
            }
        });
    }

    private void notifyInBackground(V2TIMMessage msg) {
        boolean group = msg.getGroupID() != null && !msg.getGroupID().isEmpty();
        String title = msg.getNickName() == null || msg.getNickName().isEmpty() ? msg.getSender() : msg.getNickName();
        String content;
        if (msg.getTextElem() != null) {
            content = msg.getTextElem().getText();
        } else if (msg.getCustomElem() != null && msg.getCustomElem().getDescription() != null) {
            content = msg.getCustomElem().getDescription();
        } else {
            content = "[新消息]";
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("action", 1);
        entity.addProperty("chatType", group ? 2 : 1);
        entity.addProperty("sender", group ? msg.getGroupID() : msg.getSender());
        entity.addProperty("nickname", title);
        JsonObject ext = new JsonObject();
        ext.add("entity", entity);
        TIMPushNotificationClickNotify.remember(ext.toString());
        new TIMPushCreateNotification(TUIConfig.getAppContext()).showNotification(new TIMPushNotificationInfo(title, content));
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
