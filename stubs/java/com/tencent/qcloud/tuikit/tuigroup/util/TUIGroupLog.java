/* Stand-in for TUIKit (not served here): group module logging. */
package com.tencent.qcloud.tuikit.tuigroup.util;

import android.util.Log;

public class TUIGroupLog {
    private static final String PREFIX = "TUIGroup-";

    private TUIGroupLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
