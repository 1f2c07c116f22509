package com.talbetor.mofangim.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App 信息
 */
public class AppUtils {

    /**
     * 当前安装包的版本名，如 "3.18.25"；取不到时返回 ""。
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
