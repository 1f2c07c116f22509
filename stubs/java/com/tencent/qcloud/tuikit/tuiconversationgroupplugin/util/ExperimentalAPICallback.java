/* Stand-in for TUIKit (not served here): the result callback of an experimental IM API call,
   handed on to an AbilityResultCallback. */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util;

import com.tencent.imsdk.v2.V2TIMValueCallback;

public class ExperimentalAPICallback implements V2TIMValueCallback<Object> {
    private final AbilityResultCallback callback;

    public ExperimentalAPICallback(AbilityResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onResult(result);
    }

    @Override
    public void onError(int code, String desc) {
        callback.onError(code, desc);
    }
}
