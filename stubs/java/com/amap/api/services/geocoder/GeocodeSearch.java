/*
 * Stand-in for AMap's geocoder (it asks AMap's servers, which can't be had here): turns a point
 * into the address of the nearest place StandInPlaces holds, answering on the main thread with
 * AMap's success code 1000.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StandInPlaces;

public final class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        StandInPlaces.Place p = StandInPlaces.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude());
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(p.province);
        address.setCity(p.city);
        address.setCityCode(p.cityCode);
        address.setDistrict(p.district);
        address.setAdCode(p.adCode);
        address.setFormatAddress(p.province + p.district + p.address + p.title);
        return address;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onRegeocodeSearched(result, 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
