/*
 * Keeps one shared location client behind a lazily created singleton and passes each fix to
 * whichever callback is set when the fix arrives. initLocation builds the client on its first
 * successful call. Every call then applies new options and restarts locating. setLocationCallBack
 * can be called before or after initLocation, because onLocation reads the field only when it
 * delivers a fix.
 */
package com.talbetor.commonhttp.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * @Description: 高德定位工具类。结果交给当前设置的回调；回调为 null 时结果被丢弃。
 */
public class MapUtils {

    /**
     * Set by the first initLocation whose constructor succeeds; it stays null after a failure, so
     * a later call tries again.
     */
    private AMapLocationClient locationClient;
    private LocationCallBack locationCallBack;

    private MapUtils() {
    }

    public static MapUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setLocationCallBack(LocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }

    /**
     * 开始定位（需要先获得定位权限）。isOnce 为 true 时只定位一次，否则按默认间隔持续定位。
     * 结果带地址信息（省、市、城市编码）。定位客户端创建失败时回调一个 null 结果。
     */
    public void initLocation(boolean isOnce) {
        Context context = AppConfig.getContext();
        if (locationClient == null) {
            // The privacy flags are set before the client is built; the agree flag follows the
            // app's stored consent.
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, AppConfig.isAgreeAppPrivacyProtocol(context));
            try {
                locationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                // Goes through the same path as a real fix, so the callback receives null here and
                // must handle it.
                onLocation(null);
                return;
            }
            locationClient.setLocationListener(this::onLocation);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(isOnce);
        locationClient.setLocationOption(option);
        // Stopping before starting lets a repeated call, for example a switch from continuous to
        // once, begin again under the option just set.
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    private void onLocation(AMapLocation location) {
        // Read once into a local, so a callback cleared between the check and the call is not
        // invoked as null.
        LocationCallBack callBack = locationCallBack;
        if (callBack != null) {
            callBack.getLocationInfoSuccess(location);
        }
    }

    public interface LocationCallBack {
        void getLocationInfoSuccess(AMapLocation location);
    }

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and class
     * initialization makes that happen only once.
     */
    private static final class InstanceHolder {
        static final MapUtils INSTANCE = new MapUtils();
    }
}
