/* Stand-in for the TIM push component (not served here): obtains the device push token. There is no vendor push
 * service: a token is made locally (per brand) and kept until reset; results arrive on the main
 * looper. */
package com.tencent.qcloud.tim.push.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.push.TIMPushConfig;
import com.tencent.qcloud.tim.push.interfaces.TIMPushCallback;

import java.util.UUID;

public class TIMPushRequestToken {
    private static final TIMPushRequestToken INSTANCE = new TIMPushRequestToken();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String token;

    public static TIMPushRequestToken getInstance() {
        return INSTANCE;
    }

    /** The saved token, or a new local one; tag is only logged by vendors and unused here. */
    public void requestPushToken(Context context, String tag, TIMPushCallback<?> callback) {
        String result;
        synchronized (this) {
            if (token == null) {
                token = "local-" + TIMPushConfig.getInstance().getBrandId() + "-" + UUID.randomUUID();
            }
            result = token;
        }
        handler.post(() -> TIMPushCallback.callbackOnSuccess(callback, result));
    }

    /** Uses the given token when it is not empty, otherwise requests one. */
    public void requestToken(Context context, String token, TIMPushCallback<?> callback) {
        if (token != null && !token.isEmpty()) {
            saveToken(token);
        }
        requestPushToken(context, "", callback);
    }

    public synchronized void saveToken(String token) {
        this.token = token;
    }

    public synchronized void resetToken() {
        token = null;
    }

    public synchronized String getToken() {
        return token;
    }
}
