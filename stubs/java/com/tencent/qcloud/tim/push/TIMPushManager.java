/* Stand-in for the TIM push component (not served here): public entry of push registration. It drives the push
 * service implementation com.tencent.qcloud.tim.push.impl.TIMPushServiceImpl (the app ships its
 * own version of that class, so it is reached by name), initialising it on first use. */
package com.tencent.qcloud.tim.push;

import android.content.Context;

import com.tencent.qcloud.tim.push.interfaces.TIMPushCallback;
import com.tencent.qcloud.tim.push.utils.TIMPushLog;
import com.tencent.qcloud.tuicore.TUIConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TIMPushManager {
    private static final String TAG = "TIMPushManager";
    private static final String SERVICE_CLASS = "com.tencent.qcloud.tim.push.impl.TIMPushServiceImpl";
    private static final TIMPushManager INSTANCE = new TIMPushManager();
    private static final int ERROR_NO_SERVICE = -1;

    private boolean serviceInitialized;

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    /** Registers for push; the callback gets the push token. */
    public void registerPush(Context context, TIMPushCallback callback) {
        Object service = service(context);
        if (service == null) {
            TIMPushCallback.callbackOnError(callback, ERROR_NO_SERVICE, "push service unavailable", null);
            return;
        }
        invoke(service, "registerPush", new Class<?>[]{Context.class, String.class, TIMPushCallback.class},
                new Object[]{context, "", callback}, callback);
    }

    public void unRegisterPush(TIMPushCallback callback) {
        Object service = service(null);
        if (service == null) {
            TIMPushCallback.callbackOnError(callback, ERROR_NO_SERVICE, "push service unavailable", null);
            return;
        }
        invoke(service, "unregisterPush", new Class<?>[]{TIMPushCallback.class}, new Object[]{callback}, callback);
    }

    /** The service instance, initialised with the application context on first use; null when missing. */
    private synchronized Object service(Context context) {
        try {
            Class<?> clazz = Class.forName(SERVICE_CLASS);
            Object service = clazz.getMethod("getInstance").invoke(null);
            if (!serviceInitialized) {
                Context app = context != null ? context.getApplicationContext() : TIMPushConfig.getInstance().getContext();
                if (app == null) {
                    app = TUIConfig.getAppContext();
                }
                if (app == null) {
                    return null;
                }
                clazz.getMethod("init", Context.class).invoke(service, app);
                serviceInitialized = true;
            }
            return service;
        } catch (ReflectiveOperationException e) {
            TIMPushLog.e(TAG, "push service: " + e);
            return null;
        }
    }

    private static void invoke(Object service, String name, Class<?>[] types, Object[] args, TIMPushCallback callback) {
        try {
            Method method = service.getClass().getMethod(name, types);
            method.invoke(service, args);
        } catch (InvocationTargetException e) {
            TIMPushLog.e(TAG, name + " failed: " + e.getCause());
            TIMPushCallback.callbackOnError(callback, ERROR_NO_SERVICE, String.valueOf(e.getCause()), null);
        } catch (ReflectiveOperationException e) {
            TIMPushLog.e(TAG, name + ": " + e);
            TIMPushCallback.callbackOnError(callback, ERROR_NO_SERVICE, "push service unavailable", null);
        }
    }
}
