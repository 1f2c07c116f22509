/*
 * Stand-in for AMap's place data (served from AMap's servers, which can't be had here): the few
 * places the search and reverse-geocode stand-ins know, with their city and district.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class StandInPlaces {

    public static final class Place {
        public final String id, title, address, province, city, cityCode, district, adCode;
        public final double lat, lng;

        Place(String id, String title, String address, String province, String city, String cityCode,
              String district, String adCode, double lat, double lng) {
            this.id = id;
            this.title = title;
            this.address = address;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.adCode = adCode;
            this.lat = lat;
            this.lng = lng;
        }

        public PoiItem toPoiItem(LatLonPoint from) {
            PoiItem item = new PoiItem(id, new LatLonPoint(lat, lng), title, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setCityCode(cityCode);
            item.setAdName(district);
            item.setAdCode(adCode);
            if (from != null) {
                item.setDistance((int) distance(from.getLatitude(), from.getLongitude(), lat, lng));
            }
            return item;
        }
    }

    public static final List<Place> PLACES = Arrays.asList(
            new Place("B000A8UIN8", "天安门广场", "东长安街", "北京市", "北京市", "010", "东城区", "110101", 39.903182, 116.397755),
            new Place("B000A8UIN9", "故宫博物院", "景山前街4号", "北京市", "北京市", "010", "东城区", "110101", 39.916345, 116.397155),
            new Place("B000A83M61", "王府井步行街", "王府井大街", "北京市", "北京市", "010", "东城区", "110101", 39.914585, 116.410866),
            new Place("B000A7BM4H", "天坛公园", "天坛东里甲1号", "北京市", "北京市", "010", "东城区", "110101", 39.882205, 116.406568),
            new Place("B000A816R6", "北京站", "毛家湾胡同甲13号", "北京市", "北京市", "010", "东城区", "110101", 39.902778, 116.427039),
            new Place("B00155L3FL", "外滩", "中山东一路", "上海市", "上海市", "021", "黄浦区", "310101", 31.240018, 121.490317));

    private StandInPlaces() {
    }

    /** Metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /**
     * Places whose name or address holds the keyword (all when blank), in the city (code or name;
     * any when blank) and within radius metres of center when a center is given, nearest first.
     */
    public static List<Place> find(String keyword, String city, LatLonPoint center, int radius) {
        List<Place> out = new ArrayList<>();
        for (Place p : PLACES) {
            boolean word = keyword == null || keyword.trim().isEmpty()
                    || p.title.contains(keyword.trim()) || p.address.contains(keyword.trim());
            boolean inCity = city == null || city.isEmpty() || city.equals(p.cityCode) || city.equals(p.city)
                    || city.equals(p.adCode);
            boolean near = center == null || distance(center.getLatitude(), center.getLongitude(), p.lat, p.lng) <= radius;
            if (word && inCity && near) {
                out.add(p);
            }
        }
        if (center != null) {
            out.sort(Comparator.comparingDouble(p -> distance(center.getLatitude(), center.getLongitude(), p.lat, p.lng)));
        }
        return out;
    }

    /** The known place nearest to the point. */
    public static Place nearest(double lat, double lng) {
        return PLACES.stream().min(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng))).get();
    }
}
