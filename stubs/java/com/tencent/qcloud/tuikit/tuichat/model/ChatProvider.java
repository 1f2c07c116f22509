/* Stand-in for TUIKit (not served here): chat data access. */
package com.tencent.qcloud.tuikit.tuichat.model;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class ChatProvider {
    private static final String TAG = "ChatProvider";

    /** Marks every message of the one-to-one chat with the user as read. */
    public void c2cReadReport(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "c2cReadReport error " + code + " " + desc);
            }
        });
    }
}
