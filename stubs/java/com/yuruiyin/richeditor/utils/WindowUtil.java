/* Stand-in for RichEditor (not served here): screen size lookup. */
package com.yuruiyin.richeditor.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class WindowUtil {
    private WindowUtil() {
    }

    /** Returns {width, height} of the screen in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
