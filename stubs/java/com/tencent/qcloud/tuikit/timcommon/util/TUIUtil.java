/* Stand-in for TUIKit (not served here): process helpers. */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.app.Application;

public class TUIUtil {

    private TUIUtil() {
    }

    /** The name of the process this code runs in. */
    public static String getProcessName() {
        return Application.getProcessName();
    }
}
