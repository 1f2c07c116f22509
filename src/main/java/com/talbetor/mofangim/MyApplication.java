package com.talbetor.mofangim;

import android.app.Activity;

import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.mofangim.activity.LoginActivity;

/**
 * The app's Application: the base module's setup, plus what only the app knows about its own
 * screens.
 */
public class MyApplication extends BaseApplication {

    /** True while a MainActivity or a LoginActivity is alive, so the app is past its splash. */
    public static boolean hasMainOrLoginActivity() {
        for (Activity activity : getActivities()) {
            if (activity instanceof MainActivity || activity instanceof LoginActivity) {
                return true;
            }
        }
        return false;
    }
}
