/* Stand-in for TUIKit (not served here): time formatting helpers. */
package com.tencent.qcloud.tuikit.timcommon.util;

import java.util.Locale;

public class DateTimeUtil {

    private DateTimeUtil() {
    }

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on: 65 gives "01:05", 3725 gives "01:02:05".
     * Negative values count as 0.
     */
    public static String formatSecondsTo00(int timeSeconds) {
        int seconds = Math.max(0, timeSeconds);
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
