/* Stand-in for TUIKit (not served here): screen size and unit helpers. */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    private ScreenUtil() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dpValue * density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Scales width x height to fit inside containerWidth x containerHeight, keeping the aspect
     * ratio. Returns {width, height}; a 200 x 100 picture in a 1080 x 1920 box gives 1080 x 540.
     */
    public static int[] scaledSize(int containerWidth, int containerHeight, int realWidth, int realHeight) {
        if (realWidth <= 0 || realHeight <= 0) {
            return new int[] {containerWidth, containerHeight};
        }
        float ratio = Math.min(containerWidth / (float) realWidth, containerHeight / (float) realHeight);
        return new int[] {Math.round(realWidth * ratio), Math.round(realHeight * ratio)};
    }
}
