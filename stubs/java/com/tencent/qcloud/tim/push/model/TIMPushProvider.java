/* Stand-in for the TIM push component (not served here): hands the device push token to the IM side. There is no
 * push server here: the token is kept in the process and every call succeeds on the main looper. */
package com.tencent.qcloud.tim.push.model;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.push.interfaces.TIMPushCallback;

public class TIMPushProvider {
    private static String pushToken;
    private static long businessId;
    private static TIMPushCallback<?> registerCallback;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setRegisterCallback(TIMPushCallback<?> callback) {
        registerCallback = callback;
    }

    public TIMPushCallback<?> getRegisterCallback() {
        return registerCallback;
    }

    /** Keeps token and businessID as the registered offline push config. */
    public void setOfflinePushToken(String token, long businessID, TIMPushCallback<?> callback) {
        synchronized (TIMPushProvider.class) {
            pushToken = token;
            businessId = businessID;
        }
        handler.post(() -> TIMPushCallback.callbackOnSuccess(callback, null));
    }

    /** Drops the registered token. */
    public void unregisterOfflinePush(TIMPushCallback<?> callback) {
        synchronized (TIMPushProvider.class) {
            pushToken = null;
            businessId = 0;
        }
        handler.post(() -> TIMPushCallback.callbackOnSuccess(callback, null));
    }

    /** The registered token, or null when push is not registered. */
    public static synchronized String getPushToken() {
        return pushToken;
    }

    public static synchronized long getBusinessId() {
        return businessId;
    }
}
