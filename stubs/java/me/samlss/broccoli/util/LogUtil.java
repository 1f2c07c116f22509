/* Stand-in for Broccoli (not served here): its error-log helper. */
package me.samlss.broccoli.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "Broccoli";

    private LogUtil() {
    }

    public static void logE(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
