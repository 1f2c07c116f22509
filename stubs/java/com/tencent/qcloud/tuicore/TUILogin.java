/* Stand-in for TUICore (not served here): login of the TUI components over V2TIMManager. A
 * successful login or logout is announced with TUICore.notifyEvent("eventLoginStateChanged",
 * "eventSubKeyUserLoginSuccess" / "eventSubKeyUserLogoutSuccess"); SDK state changes are passed
 * on as events and to the TUILoginListeners. */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILogin {
    public static final String EVENT_LOGIN_STATE_CHANGED = "eventLoginStateChanged";
    public static final String EVENT_SUB_KEY_USER_LOGIN_SUCCESS = "eventSubKeyUserLoginSuccess";
    public static final String EVENT_SUB_KEY_USER_LOGOUT_SUCCESS = "eventSubKeyUserLogoutSuccess";
    public static final String EVENT_SUB_KEY_USER_KICKED_OFFLINE = "eventSubKeyUserKickedOffline";
    public static final String EVENT_SUB_KEY_USER_SIG_EXPIRED = "eventSubKeyUserSigExpired";
    public static final String EVENT_SUB_KEY_USER_INFO_UPDATED = "eventSubKeyUserInfoUpdated";

    private static final List<TUILoginListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static int sdkAppId;
    private static String userSig;

    private static final V2TIMSDKListener SDK_LISTENER = new V2TIMSDKListener() {
        @Override
        public void onConnecting() {
            for (TUILoginListener l : LISTENERS) {
                l.onConnecting();
            }
        }

        @Override
        public void onConnectSuccess() {
            for (TUILoginListener l : LISTENERS) {
                l.onConnectSuccess();
            }
        }

        @Override
        public void onConnectFailed(int code, String error) {
            for (TUILoginListener l : LISTENERS) {
                l.onConnectFailed(code, error);
            }
        }

        @Override
        public void onKickedOffline() {
            for (TUILoginListener l : LISTENERS) {
                l.onKickedOffline();
            }
            TUICore.notifyEvent(EVENT_LOGIN_STATE_CHANGED, EVENT_SUB_KEY_USER_KICKED_OFFLINE, null);
        }

        @Override
        public void onUserSigExpired() {
            for (TUILoginListener l : LISTENERS) {
                l.onUserSigExpired();
            }
            TUICore.notifyEvent(EVENT_LOGIN_STATE_CHANGED, EVENT_SUB_KEY_USER_SIG_EXPIRED, null);
        }

        @Override
        public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
            Map<String, Object> param = new HashMap<>();
            param.put("selfId", info.getUserID());
            param.put("selfNickName", info.getNickName());
            param.put("selfFaceUrl", info.getFaceUrl());
            TUICore.notifyEvent(EVENT_LOGIN_STATE_CHANGED, EVENT_SUB_KEY_USER_INFO_UPDATED, param);
        }
    };

    /** Initialises the IM SDK for sdkAppId; login does this itself. */
    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config) {
        if (context == null) {
            return false;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TUIConfig.setAppContext(appContext);
        TUILogin.sdkAppId = sdkAppId;
        V2TIMManager.getInstance().addIMSDKListener(SDK_LISTENER);
        return V2TIMManager.getInstance().initSDK(appContext, sdkAppId, config == null ? new V2TIMSDKConfig() : config);
    }

    /** Initialises the SDK and logs userId in with userSig; the callback runs on the main thread. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (!init(context, sdkAppId, null)) {
            if (callback != null) {
                callback.onError(6017, "context is null");
            }
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUILogin.userSig = userSig;
                TUICore.notifyEvent(EVENT_LOGIN_STATE_CHANGED, EVENT_SUB_KEY_USER_LOGIN_SUCCESS, null);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, ErrorMessageConverter.convertIMError(code, desc));
                }
            }
        });
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                userSig = null;
                TUICore.notifyEvent(EVENT_LOGIN_STATE_CHANGED, EVENT_SUB_KEY_USER_LOGOUT_SUCCESS, null);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, ErrorMessageConverter.convertIMError(code, desc));
                }
            }
        });
    }

    public static void addLoginListener(TUILoginListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeLoginListener(TUILoginListener listener) {
        LISTENERS.remove(listener);
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    /** The logged-in user's id, or null. */
    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static String getUserId() {
        return getLoginUser();
    }

    public static String getUserSig() {
        return userSig;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static Context getAppContext() {
        return appContext != null ? appContext : TUIConfig.getAppContext();
    }
}
