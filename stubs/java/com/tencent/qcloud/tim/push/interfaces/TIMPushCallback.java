/* Stand-in for the TIM push component (not served here): result callback of push operations. */
package com.tencent.qcloud.tim.push.interfaces;

public abstract class TIMPushCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }

    /** Calls callback.onSuccess(data) when callback is not null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void callbackOnSuccess(TIMPushCallback callback, Object data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    /** Calls callback.onError(...) when callback is not null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void callbackOnError(TIMPushCallback callback, int errCode, String errMsg, Object data) {
        if (callback != null) {
            callback.onError(errCode, errMsg, data);
        }
    }
}
