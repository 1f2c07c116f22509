/* Stand-in for the TIM push component (not served here): the device's push vendor, from the build's brand and manufacturer. */
package com.tencent.qcloud.tim.push.utils;

import android.os.Build;

import java.util.Locale;

public class TIMPushBrandUtil {
    public static final int BRAND_OTHERS = 0;
    public static final int BRAND_XIAOMI = 1;
    public static final int BRAND_HUAWEI = 2;
    public static final int BRAND_MEIZU = 3;
    public static final int BRAND_OPPO = 4;
    public static final int BRAND_VIVO = 5;
    public static final int BRAND_HONOR = 6;
    public static final int BRAND_GOOGLE_FCM = 7;

    public static int getCurrentBrandId() {
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        if (brand.contains("honor")) {
            return BRAND_HONOR;
        }
        if (brand.contains("huawei")) {
            return BRAND_HUAWEI;
        }
        if (brand.contains("xiaomi") || brand.contains("redmi")) {
            return BRAND_XIAOMI;
        }
        if (brand.contains("meizu")) {
            return BRAND_MEIZU;
        }
        if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")) {
            return BRAND_OPPO;
        }
        if (brand.contains("vivo")) {
            return BRAND_VIVO;
        }
        if (brand.contains("google")) {
            return BRAND_GOOGLE_FCM;
        }
        return BRAND_OTHERS;
    }
}
