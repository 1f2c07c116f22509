/* Stand-in for TUICore (not served here): shared configuration: the application context and the default avatars. */
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static Context appContext;
    private static int defaultAvatarImage;
    private static int defaultGroupAvatarImage;

    /**
     * The running application (in one process it is the context initialisation or login gave;
     * a test JVM runs a new application per test); else the context given.
     */
    public static Context getAppContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            // no running application: the context given
        }
        return appContext;
    }

    public static void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Drawable resource shown for users without an avatar; 0 for none. */
    public static int getDefaultAvatarImage() {
        return defaultAvatarImage;
    }

    public static void setDefaultAvatarImage(int resId) {
        defaultAvatarImage = resId;
    }

    public static int getDefaultGroupAvatarImage() {
        return defaultGroupAvatarImage;
    }

    public static void setDefaultGroupAvatarImage(int resId) {
        defaultGroupAvatarImage = resId;
    }
}
