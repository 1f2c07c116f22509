/* Stand-in for TUIKit (not served here): the conversation component's service. It keeps the
   total unread message count and answers the TUICore call "getTotalUnreadCount" with it (a
   Long). As a ServiceInitializer it is created at application start when the manifest declares
   it (or a subclass) as a provider. */
package com.tencent.qcloud.tuikit.tuiconversation;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationLog;

import java.util.Map;

public class TUIConversationService extends ServiceInitializer implements ITUIService, ITUINotification {
    private static final String TAG = "TUIConversationService";
    public static final String SERVICE_NAME = "TUIConversationService";
    public static final String METHOD_GET_TOTAL_UNREAD_COUNT = "getTotalUnreadCount";

    private volatile long totalUnreadCount;

    @Override
    public void init(Context context) {
        TUICore.registerService(SERVICE_NAME, this);
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long count) {
                totalUnreadCount = count;
            }
        });
        // Kept apart from onNotifyEvent, which subclasses take over for their own events.
        ITUINotification loginWatcher = (key, subKey, param) -> {
            if (TUILogin.EVENT_SUB_KEY_USER_LOGIN_SUCCESS.equals(subKey)) {
                refreshTotalUnreadCount();
            } else {
                totalUnreadCount = 0;
            }
        };
        TUICore.registerEvent(TUILogin.EVENT_LOGIN_STATE_CHANGED, TUILogin.EVENT_SUB_KEY_USER_LOGIN_SUCCESS, loginWatcher);
        TUICore.registerEvent(TUILogin.EVENT_LOGIN_STATE_CHANGED, TUILogin.EVENT_SUB_KEY_USER_LOGOUT_SUCCESS, loginWatcher);
        TUICore.registerEvent(TUILogin.EVENT_LOGIN_STATE_CHANGED, TUILogin.EVENT_SUB_KEY_USER_KICKED_OFFLINE, loginWatcher);
        if (TUILogin.isUserLogined()) {
            refreshTotalUnreadCount();
        }
    }

    private void refreshTotalUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                totalUnreadCount = count == null ? 0 : count;
            }

            @Override
            public void onError(int code, String desc) {
                TUIConversationLog.e(TAG, "getTotalUnreadMessageCount error " + code + " " + desc);
            }
        });
    }

    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if (METHOD_GET_TOTAL_UNREAD_COUNT.equals(method)) {
            return totalUnreadCount;
        }
        return null;
    }

    /** Events the service registers for itself are handled apart; others are not its concern. */
    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
    }
}
