/* Stand-in for the TIM push component (not served here): asks for a permission. With a settings action the
 * settings screen is opened and the callback's onGranted follows, for the caller to check the
 * state again; otherwise each permission is checked and onGranted or onDenied is called. */
package com.tencent.qcloud.tim.push.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.push.utils.TIMPushLog;
import com.tencent.qcloud.tuicore.TUIConfig;

public class PermissionRequester {
    private final String[] permissions;
    private String title;
    private String description;
    private String settingsTip;
    private String settingsAction;
    private PermissionCallback callback;

    private PermissionRequester(String[] permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    public static PermissionRequester create(String[] permissions) {
        return new PermissionRequester(permissions);
    }

    public PermissionRequester title(String title) {
        this.title = title;
        return this;
    }

    public PermissionRequester description(String description) {
        this.description = description;
        return this;
    }

    public PermissionRequester settingsTip(String settingsTip) {
        this.settingsTip = settingsTip;
        return this;
    }

    public PermissionRequester settingsAction(String settingsAction) {
        this.settingsAction = settingsAction;
        return this;
    }

    public PermissionRequester callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Context context = TUIConfig.getAppContext();
        Handler handler = new Handler(Looper.getMainLooper());
        if (context == null) {
            if (callback != null) {
                handler.post(callback::onDenied);
            }
            return;
        }
        TIMPushLog.d("PermissionRequester", "request " + title + " " + description + " " + settingsTip);
        if (settingsAction != null && !settingsAction.isEmpty()) {
            Intent intent = new Intent(settingsAction);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (RuntimeException e) {
                TIMPushLog.e("PermissionRequester", "cannot open settings: " + e);
            }
            if (callback != null) {
                handler.post(callback::onGranted);
            }
            return;
        }
        // Unlike the library's requester, which asks the user for permissions not yet granted,
        // this stub shows no system prompt: it only checks each permission's current state, so any
        // one not granted ends in onDenied.
        boolean granted = true;
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (callback != null) {
            handler.post(granted ? callback::onGranted : callback::onDenied);
        }
    }
}
