/*
 * Each method builds a route-planning uri in one map app's own scheme and hands it to open, which
 * limits the intent to that app's package and starts it. Names and the package name go through
 * encode, so a null name becomes an empty parameter. Coordinates are appended in Java's default
 * text form for doubles.
 */
package com.talbetor.commonhttp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.commonhttp.R;
import com.talbetor.commonhttp.base.ToastUtils;

/**
 * @Description: 调起第三方地图 App 导航（高德、百度、腾讯），起点和终点都是 GCJ-02 坐标
 */
public class DaohangUtils {

    /**
     * 高德地图驾车路线
     */
    public static void openGaoDeNavi(Context context, double startLat, double startLng, String startName,
                                     double endLat, double endLng, String endName) {
        String uri = "amapuri://route/plan/?sourceApplication=" + encode(context.getPackageName())
                + "&slat=" + startLat + "&slon=" + startLng + "&sname=" + encode(startName)
                + "&dlat=" + endLat + "&dlon=" + endLng + "&dname=" + encode(endName)
                + "&dev=0&t=0";
        open(context, uri, "com.autonavi.minimap", R.string.utils_navi_no_amap);
    }

    /**
     * 百度地图驾车路线
     */
    public static void openBaiDuNavi(Context context, double startLat, double startLng, String startName,
                                     double endLat, double endLng, String endName) {
        // Baidu takes position and name in one parameter, latlng:lat,lng|name:..., which is
        // encoded whole so its colons and bar are escaped; coord_type=gcj02 declares the
        // coordinates' system.
        String uri = "baidumap://map/direction?origin=" + encode("latlng:" + startLat + "," + startLng + "|name:" + nonNull(startName))
                + "&destination=" + encode("latlng:" + endLat + "," + endLng + "|name:" + nonNull(endName))
                + "&coord_type=gcj02&mode=driving&src=" + encode(context.getPackageName());
        open(context, uri, "com.baidu.BaiduMap", R.string.utils_navi_no_baidu);
    }

    /**
     * 腾讯地图驾车路线
     */
    public static void openTencentMap(Context context, double startLat, double startLng, String startName,
                                      double endLat, double endLng, String endName) {
        String uri = "qqmap://map/routeplan?type=drive&from=" + encode(startName)
                + "&fromcoord=" + startLat + "," + startLng
                + "&to=" + encode(endName)
                + "&tocoord=" + endLat + "," + endLng
                + "&referer=" + encode(context.getPackageName());
        open(context, uri, "com.tencent.map", R.string.utils_navi_no_tencent);
    }

    /**
     * 没有安装对应的地图 App 时提示。
     */
    private static void open(Context context, String uri, String packageName, int notInstalledRes) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Without a package, any app handling the scheme could answer. With it, a missing map app
        // makes startActivity throw ActivityNotFoundException, which leads to the toast.
        intent.setPackage(packageName);
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, context.getString(notInstalledRes));
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * Uri.encode escapes all but unreserved characters, e.g. "Main St" becomes "Main%20St".
     */
    private static String encode(String text) {
        return Uri.encode(nonNull(text));
    }
}
