/*
 * Stand-in for AMap's 2D MapView (its tiles and key check come from AMap's servers, which can't
 * be had here): a plain view whose map keeps the camera (centre and zoom), the markers and the
 * listeners the app sets. Camera moves report onCameraChangeFinish on the main thread as the real
 * map does; with "my location" on, the location source is activated and each location it hands
 * over (LOCATION_TYPE_LOCATE) moves the camera there. Nothing is drawn.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.interfaces.IAMap;
import com.amap.api.interfaces.IUiSettings;
import com.amap.api.interfaces.MapCameraMessage;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout {
    private AMap map;
    private final MapState state = new MapState();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap((IAMap) Proxy.newProxyInstance(IAMap.class.getClassLoader(),
                    new Class<?>[]{IAMap.class}, (proxy, method, args) -> state.call(method.getName(), args,
                            method.getReturnType())));
        }
        return map;
    }

    /**
     * Empty in this stub; the real MapView needs onCreate(bundle) to build its map before it can
     * draw.
     */
    public final void onCreate(Bundle bundle) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
        state.locationSource(null);
    }

    public final void onLowMemory() {
    }

    public final void onSaveInstanceState(Bundle bundle) {
    }

    /** What the map keeps: camera, markers, listeners, my-location source. */
    private static final class MapState {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Map<String, Boolean> uiFlags = new HashMap<>();
        private final List<MarkerOptions> markers = new ArrayList<>();
        private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
        private AMap.OnCameraChangeListener cameraListener;
        private LocationSource source;
        private boolean myLocationEnabled;
        private UiSettings uiSettings;

        Object call(String name, Object[] args, Class<?> returnType) {
            switch (name) {
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move(((CameraUpdate) args[0]).getCameraUpdateFactoryDelegate());
                    if (args.length > 1 && args[args.length - 1] instanceof AMap.CancelableCallback) {
                        AMap.CancelableCallback cb = (AMap.CancelableCallback) args[args.length - 1];
                        main.post(cb::onFinish);
                    }
                    return null;
                case "getCameraPosition":
                    return camera;
                case "getZoomLevel":
                    return camera.zoom;
                case "getMaxZoomLevel":
                    return 19f;
                case "getMinZoomLevel":
                    return 3f;
                case "addMarker":
                    markers.add((MarkerOptions) args[0]);
                    return new Marker((MarkerOptions) args[0]);
                case "clear":
                    markers.clear();
                    return null;
                case "getMapScreenMarkers":
                    // Every added marker comes back here, wherever it lies, while the real map
                    // returns only the markers shown on screen.
                    List<Marker> out = new ArrayList<>();
                    markers.forEach(m -> out.add(new Marker(m)));
                    return out;
                case "setOnCameraChangeListener":
                    cameraListener = (AMap.OnCameraChangeListener) args[0];
                    return null;
                case "getOnCameraChangeListener":
                    return cameraListener;
                case "setLocationSource":
                    locationSource((LocationSource) args[0]);
                    return null;
                case "setMyLocationEnabled":
                    myLocationEnabled = (Boolean) args[0];
                    locationSource(source);
                    return null;
                case "isMyLocationEnabled":
                    return myLocationEnabled;
                case "getAMapUiSettings":
                    if (uiSettings == null) {
                        uiSettings = new UiSettings((IUiSettings) Proxy.newProxyInstance(IUiSettings.class.getClassLoader(),
                                new Class<?>[]{IUiSettings.class}, (p, m, a) -> ui(m.getName(), a, m.getReturnType())));
                    }
                    return uiSettings;
                default:
                    // Any other IAMap call does nothing here and answers false, zero or null,
                    // where the real map would act on it.
                    return defaultValue(returnType);
            }
        }

        private Object ui(String name, Object[] args, Class<?> returnType) {
            if (name.startsWith("set") && args != null && args.length == 1 && args[0] instanceof Boolean) {
                uiFlags.put(name.substring(3), (Boolean) args[0]);
                return null;
            }
            if (name.startsWith("is")) {
                // An is* flag that was never set reads true in this stub, while the real
                // UiSettings starts some of its controls switched off.
                return uiFlags.getOrDefault(name.substring(2), true);
            }
            return defaultValue(returnType);
        }

        /** Activates a new source while my-location is on, deactivating the one before. */
        void locationSource(LocationSource newSource) {
            if (source != null && (source != newSource || !myLocationEnabled)) {
                source.deactivate();
            }
            source = newSource;
            if (source != null && myLocationEnabled) {
                source.activate(this::onLocation);
            }
        }

        private void onLocation(Location location) {
            if (location != null) {
                setCamera(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom);
            }
        }

        private void move(MapCameraMessage msg) {
            if (msg.cameraPosition != null) {
                LatLng target = msg.cameraPosition.target != null ? msg.cameraPosition.target : camera.target;
                setCamera(target, msg.cameraPosition.zoom);
            } else if (msg.nowType == MapCameraMessage.Type.zoomTo) {
                setCamera(camera.target, msg.zoom);
            } else if (msg.nowType == MapCameraMessage.Type.zoomBy) {
                setCamera(camera.target, camera.zoom + msg.amount);
            }
        }

        private void setCamera(LatLng target, float zoom) {
            camera = new CameraPosition(target, zoom, 0, 0);
            CameraPosition now = camera;
            main.post(() -> {
                if (cameraListener != null && now == camera) {
                    cameraListener.onCameraChangeFinish(now);
                }
            });
        }

        private static Object defaultValue(Class<?> type) {
            if (type == boolean.class) {
                return false;
            }
            if (type == int.class) {
                return 0;
            }
            if (type == float.class) {
                return 0f;
            }
            if (type == long.class) {
                return 0L;
            }
            return null;
        }
    }
}
