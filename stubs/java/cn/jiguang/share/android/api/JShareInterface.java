/* Stand-in for JShare (not served here): no share platform is linked into this build, so nothing is ever shared. */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import java.util.HashMap;
import java.util.Map;

/**
 * Every share ends in PlatActionListener.onError on the main thread: NOT_CONFIGURED before init or
 * without keys for the platform, NOT_INSTALL_APP when the platform's app is missing, NOT_SUPPORTED
 * otherwise (an unknown platform, or an installed app this build cannot hand the content to).
 */
public final class JShareInterface {

    private static final String TAG = "JShare";
    private static final int ACTION_SHARE = 1;
    private static final Map<String, String> CLIENT_PACKAGES = new HashMap<>();

    static {
        CLIENT_PACKAGES.put(Wechat.Name, "com.tencent.mm");
        CLIENT_PACKAGES.put(WechatMoments.Name, "com.tencent.mm");
        CLIENT_PACKAGES.put(QQ.Name, "com.tencent.mobileqq");
        CLIENT_PACKAGES.put(QZone.Name, "com.tencent.mobileqq");
        CLIENT_PACKAGES.put(SinaWeibo.Name, "com.sina.weibo");
    }

    private static volatile boolean sDebug;
    private static volatile Context sContext;
    private static volatile PlatformConfig sConfig;

    private JShareInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context, PlatformConfig config) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sConfig = config;
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (params == null) {
            throw new IllegalArgumentException("share params == null");
        }
        Platform platform = new Platform(platformName);
        ErrorCodeEnum error;
        String message;
        String clientPackage = CLIENT_PACKAGES.get(platformName);
        Context context = sContext;
        PlatformConfig config = sConfig;
        if (clientPackage == null) {
            error = ErrorCodeEnum.NOT_SUPPORTED;
            message = "unknown share platform: " + platformName;
        } else if (context == null || config == null || !config.isConfigured(platformName)) {
            error = ErrorCodeEnum.NOT_CONFIGURED;
            message = "share is not initialised with keys for " + platformName;
        } else if (!isInstalled(context, clientPackage)) {
            error = ErrorCodeEnum.NOT_INSTALL_APP;
            message = platformName + " client is not installed";
        } else {
            // When the app is installed and keys are set, this stub still fails with
            // NOT_SUPPORTED; the real JShare passes the content to that platform's app and can
            // report onComplete.
            error = ErrorCodeEnum.NOT_SUPPORTED;
            message = "sharing to " + platformName + " is not available in this build";
        }
        if (sDebug) {
            Log.d(TAG, "share to " + platformName + " failed: " + message);
        }
        if (listener == null) {
            return;
        }
        Throwable cause = new IllegalStateException(message);
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(platform, ACTION_SHARE, error.getCode(), cause));
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
