/* Stand-in for TUIKit (not served here): turns the answer of an "is this ability enabled" call
   into a Boolean for the wrapped callback. */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

public class AbilityResultCallback {
    private static final String MODULE = "TUIConversationGroup";
    private final IUIKitCallback callback;

    public AbilityResultCallback(IUIKitCallback callback) {
        this.callback = callback;
    }

    /**
     * A Boolean is passed on as it is; a number counts as enabled when it is not 0; anything else
     * as not enabled.
     */
    @SuppressWarnings("unchecked")
    public void onResult(Object result) {
        boolean enabled;
        if (result instanceof Boolean) {
            enabled = (Boolean) result;
        } else if (result instanceof Number) {
            enabled = ((Number) result).longValue() != 0;
        } else {
            enabled = false;
        }
        if (callback != null) {
            callback.onSuccess(enabled);
        }
    }

    public void onError(int code, String desc) {
        if (callback != null) {
            callback.onError(MODULE, code, desc);
        }
    }
}
