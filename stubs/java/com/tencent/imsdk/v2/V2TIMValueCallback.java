/* Stand-in for the IM SDK (not served here): result callback of an operation that yields a value. */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
