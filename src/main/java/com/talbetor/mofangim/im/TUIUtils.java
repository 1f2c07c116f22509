package com.talbetor.mofangim.im;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;

/**
 * Opens screens by name through TUICore, so callers need not know the activity classes.
 */
public class TUIUtils {

    private TUIUtils() {
    }

    /**
     * activityName is a simple name from the manifest (e.g. "AddMoreActivity") or a full class
     * name; param becomes the intent's extras and may be null.
     */
    public static void startActivity(String activityName, Bundle param) {
        TUICore.startActivity(activityName, param);
    }
}
