/*
 * Stand-in for AMap's location client (it needs the device's radios and AMap's servers): reads the
 * device position from Android's LocationManager (GPS, then network) and fills in the address of
 * the nearest place StandInPlaces holds. No known position answers error code 12 (no fix / no
 * permission), as AMap does. Results go to the listener on the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            }
            if (listener != null) {
                listener.onLocationChanged(getLastKnownLocation());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    /** The running application (the device's location service is one for the process), else the given context. */
    private Context device() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : context;
        } catch (ReflectiveOperationException e) {
            return context;
        }
    }

    public AMapLocation getLastKnownLocation() {
        Location fix = null;
        try {
            LocationManager lm = (LocationManager) device().getSystemService(Context.LOCATION_SERVICE);
            fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            fix = null;
        }
        if (fix == null) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(12);
            failed.setErrorInfo("定位失败，请检查定位权限");
            return failed;
        }
        AMapLocation location = new AMapLocation(fix);
        StandInPlaces.Place p = StandInPlaces.nearest(fix.getLatitude(), fix.getLongitude());
        location.setErrorCode(0);
        location.setProvince(p.province);
        location.setCity(p.city);
        location.setCityCode(p.cityCode);
        location.setDistrict(p.district);
        location.setAdCode(p.adCode);
        location.setPoiName(p.title);
        location.setAddress(p.province + p.district + p.address);
        return location;
    }
}
