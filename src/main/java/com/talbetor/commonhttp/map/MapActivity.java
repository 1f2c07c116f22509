/*
 * Shows a map in one of two modes. When the intent carries an AMapLocation under "bean" it works
 * as a picker; otherwise it shows one saved point given by the lat, lng, title and subtitle
 * extras. In picker mode each finished camera move puts a marker at the centre and
 * reverse-geocodes it for a city code. Unless a list tap caused the move, it also reloads a paged
 * list of nearby POIs, and the first entry becomes the default choice. Confirming returns the
 * chosen POI's coordinates, texts and a static map image URL. In viewer mode the screen offers
 * navigation through an external map app, and with the "collectionMap" tag a menu to forward the
 * location or delete the collection entry.
 */
package com.talbetor.commonhttp.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.util.SPUtils;
import com.example.commonhttp.R;
import com.gyf.immersionbar.ImmersionBar;
import com.talbetor.commonhttp.base.BaseJson;
import com.talbetor.commonhttp.base.BaseMvpActivity;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.base.IPresenter;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.http.ExceptionHandler;
import com.talbetor.commonhttp.http.RetrofitClient;
import com.talbetor.commonhttp.utils.DaohangUtils;
import com.talbetor.commonhttp.utils.TUICore;
import com.talbetor.commonhttp.view.DaoHangDialog;
import com.talbetor.commonhttp.view.LinearItemDecoration;
import com.talbetor.mofangim.view.dialog.MyCollectionMoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Location picker and viewer, chosen by whether the intent carries a "bean" location. lat/lng
 * track the camera centre in picker mode and hold the shown point in viewer mode, lat1/lng1 the
 * first centre (the home point for ivImage), and lat2/lng2
 * the POI chosen in the list.
 */
public class MapActivity extends BaseMvpActivity implements LocationSource,
        AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    MapView mapView;
    ImageView ivImage, iv_more;
    TextView ivDH;
    LinearLayout ll_address;
    TextView tvAddress, tvAddressOne, tvSure;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView ivBack;
    private AMap aMap;
    private AMapLocation aMapLocation;
    private String address = "";
    private String cityCode = "";
    private String province = "";
    private String poi = "";
    /**
     * title and subtitle describe the POI currently offered for confirm; an empty title blocks
     * confirming, which is the case before any POI page arrives or after a first page comes back
     * empty.
     */
    private String title = "";
    private String subtitle = "";
    private double lat = 0, lng = 0;
    private double lat1 = 0, lng1 = 0;
    private double lat2 = 0, lng2 = 0;
    /**
     * True until the first finished camera move, whose centre is then kept in lat1/lng1.
     */
    private boolean isFirst = true;
    private List<PoiItem> mList = new ArrayList<>();
    private String tag = "";
    private LocationSearchAdapter mAdapter;
    /**
     * One-based page of the POI query; page 1 replaces the list and resets the default choice,
     * while higher pages append.
     */
    private int page = 1;
    private DaoHangDialog daoHangDialog;

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private OnLocationChangedListener mListener = null;
    GeocodeSearch geocoderSearch = null;
    /**
     * Cleared by a list tap so that the camera move it starts does not reload the list and undo
     * the selection; onCameraChangeFinish sets it back to true after every move.
     */
    private boolean isUpdate = true;

    private MyCollectionMoreDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView assigns mapView, so this line relies on super.onCreate having already called
        // it; the MapView needs the activity's lifecycle calls forwarded, starting with this one.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();
        mapView = findViewById(R.id.map);
        ivImage = findViewById(R.id.iv_image);
        ivDH = findViewById(R.id.iv_dh);
        ll_address = findViewById(R.id.ll_address);
        tvAddress = findViewById(R.id.tv_address);
        tvAddressOne = findViewById(R.id.tv_address_one);
        llSearch = findViewById(R.id.ll_search);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        ivBack = findViewById(R.id.iv_back);
        tvSure = findViewById(R.id.tv_sure);
        iv_more = findViewById(R.id.iv_more);
        // The "collectionMap" tag swaps the confirm button for the more menu; initMap runs
        // afterwards and sets tvSure's visibility again by mode.
        if ("collectionMap".equals(getIntent().getStringExtra("tag"))) {
            iv_more.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
        }
        LinearItemDecoration decoration = new LinearItemDecoration(mContext)
                .height(1)
                .color(mContext.getResources().getColor(R.color.gray1));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(decoration);
        // The adapter is built while province and cityCode are still empty; onPoiSearched later
        // passes the province in through setProvince.
        mAdapter = new LocationSearchAdapter(R.layout.item_location_search, mList, province, cityCode);
        recyclerView.setAdapter(mAdapter);

        // Refresh restarts at page 1 around the current lat/lng; without a city code there is
        // nothing to search, so the spinner is just stopped.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            if (TextUtils.isEmpty(cityCode)) {
                refreshLayout.finishRefresh();
                return;
            }
            getPoiData(lat, lng, page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            if (TextUtils.isEmpty(cityCode)) {
                refreshLayout.finishLoadMore();
                return;
            }
            getPoiData(lat, lng, page);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped POI becomes the confirm choice and the camera moves to it; isUpdate is
            // cleared first so onCameraChangeFinish skips reloading the list.
            isUpdate = false;
            mAdapter.setSelectedPosition(position);
            title = mAdapter.getItem(position).getTitle();
            // The subtitle drops parts shared with the current location. Same province and city
            // code gives district plus snippet, and same province in another city adds the city
            // name. Another province adds both province and city names. Example: a POI in another
            // city of the same province yields cityName + adName + snippet.
            if (province.equals(mAdapter.getItem(position).getProvinceName())) {
                if (cityCode.equals(mAdapter.getItem(position).getCityCode())) {
                    subtitle = mAdapter.getItem(position).getAdName() + mAdapter.getItem(position).getSnippet();
                } else {
                    subtitle = mAdapter.getItem(position).getCityName() + mAdapter.getItem(position).getAdName() + mAdapter.getItem(position).getSnippet();
                }
            } else {
                subtitle = mAdapter.getItem(position).getProvinceName() + mAdapter.getItem(position).getCityName() + mAdapter.getItem(position).getAdName() + mAdapter.getItem(position).getSnippet();
            }
            lat2 = mAdapter.getItem(position).getLatLonPoint().getLatitude();
            lng2 = mAdapter.getItem(position).getLatLonPoint().getLongitude();
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(mAdapter.getItem(position).getLatLonPoint().getLatitude(),
                            mAdapter.getItem(position).getLatLonPoint().getLongitude()), 16));
        });
        iv_more.setOnClickListener(c -> {
            // The dialog is created once and reused, but its click listener is set again on every
            // tap.
            if (dialog == null) {
                dialog = new MyCollectionMoreDialog(mContext, R.style.ActionSheetDialogStyle, 5);
            }
            dialog.show();
            dialog.setClicklistener(new MyCollectionMoreDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(int which) {
                    Bundle bundle = new Bundle();
                    // Choices 1 and 2 open the friend picker and the group picker. Both pass the
                    // shown point, the intent's title and subtitle, and a static map image for the
                    // forwarded location.
                    if (which == 1) {
                        bundle.putString("title", "选择好友");
                        bundle.putString("tag", "transferLocation");
                        bundle.putDouble("lat", lat);
                        bundle.putDouble("lng", lng);
                        bundle.putString("titleOne", getIntent().getStringExtra("title"));
                        bundle.putString("subtitle", getIntent().getStringExtra("subtitle"));
                        // The map image is built from the same lat/lng that are sent.
                        bundle.putString("mapUrl", getMapUrl(lat, lng));
                        TUICore.startActivity("MyMassMessagingMemberActivity", bundle);
                    } else if (which == 2) {
                        bundle.putString("title", "选择群聊");
                        bundle.putString("tag", "transferLocation");

                        bundle.putDouble("lat", lat);
                        bundle.putDouble("lng", lng);
                        bundle.putString("titleOne", getIntent().getStringExtra("title"));
                        bundle.putString("subtitle", getIntent().getStringExtra("subtitle"));
                        bundle.putString("mapUrl", getMapUrl(lat, lng));
                        TUICore.startActivity("SelectMyGroupActivityOne", bundle);
                    } else if (which == 3) {
                        // Choice 3 deletes the collection entry named by the intent's "id". Any
                        // HTTP response, error statuses included, posts "updateCollection" and
                        // closes the screen; only a transport failure reaches ExceptionHandler.
                        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                                .deleteMyCollection(getIntent().getStringExtra("id"))
                                .enqueue(new Callback<BaseJson<Object>>() {
                                    @Override
                                    public void onResponse(Call<BaseJson<Object>> call, Response<BaseJson<Object>> response) {
                                        EventBusHelper.post("updateCollection");
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(Call<BaseJson<Object>> call, Throwable t) {
                                        ExceptionHandler.handleException(t);
                                    }
                                });
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
        });
        // A non-null "bean" selects picker mode in initMap; null selects viewer mode.
        aMapLocation = getIntent().getParcelableExtra("bean");
        initMap();
    }

    private void initMap() {
        // Map setup runs once; camera moves are reported to this activity, and the location layer
        // takes positions from the listener passed to activate.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setOnCameraChangeListener(this);
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
        if (aMapLocation != null) {
            // Picker mode hands the starting location to the map's location layer through the
            // listener stored by activate. It also seeds address, city code and province for the
            // search and for subtitle formatting.
            mListener.onLocationChanged(aMapLocation);
            address = aMapLocation.getAddress();
            cityCode = aMapLocation.getCityCode();
            province = aMapLocation.getProvince();
            poi = aMapLocation.getPoiName();
            ll_address.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.VISIBLE);
        } else {
            // Viewer mode hides the search and list, shows the saved point's texts, centres on it
            // at zoom 16 and marks it.
            ll_address.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
            lat = getIntent().getDoubleExtra("lat", 0);
            lng = getIntent().getDoubleExtra("lng", 0);
            tvAddress.setText(getIntent().getStringExtra("title"));
            tvAddressOne.setText(getIntent().getStringExtra("subtitle"));
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(lat, lng), 16));
            addMarker(aMap, lat, lng);
            ivDH.setOnClickListener(c -> {
                // A latitude of 0, the default when no "lat" extra was passed, leaves navigation
                // disabled.
                if (lat ==0){
                    return;
                }
                daoHangDialog = new DaoHangDialog(mContext, R.style.ActionSheetDialogStyle);
                daoHangDialog.show();
                daoHangDialog.setClicklistener(new DaoHangDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(int which) {
                        daoHangDialog.dismiss();
                        try {
                            // The start point is the last location stored in preferences under
                            // "location", "lat" and "lng"; these locals shadow the fields
                            // lat1/lng1, and the destination is the shown lat/lng.
                            String name = "" + SPUtils.get(mContext, "location", "");
                            double lat1 = Double.parseDouble("" + SPUtils.get(mContext, "lat", "0"));
                            double lng1 = Double.parseDouble("" + SPUtils.get(mContext, "lng", "0"));
                            String title = getIntent().getStringExtra("title");
                            // The choice number picks which external navigation app DaohangUtils
                            // opens.
                            if (which == 1) {
                                DaohangUtils.openGaoDeNavi(MapActivity.this, lat1, lng1, name, lat, lng, title);
                            }
                            if (which == 2) {
                                DaohangUtils.openBaiDuNavi(MapActivity.this, lat1, lng1, name, lat, lng, title);
                            }
                            if (which == 3) {
                                DaohangUtils.openTencentMap(MapActivity.this, lat1, lng1, name, lat, lng, title);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void doCancel() {
                        daoHangDialog.dismiss();
                    }
                });
            });
        }
    }

    /**
     * Builds a static map image URL centred and marked at the point, with longitude written before
     * latitude in both the location and marker parameters, at zoom 17, scale 2 and size 150*100.
     */
    private String getMapUrl(double lat, double lng) {
        String url = "http://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat + "&zoom=17&scale=2&size=150*100&markers=mid,,A:" + lng + "," + lat + "&key=YOUR_AMAP_WEB_KEY";
        return url;
    }

    /**
     * Clearing first leaves exactly one marker on the map, so each call replaces the previous
     * marker along with any other overlay.
     */
    private void addMarker(AMap aMap, double lat, double lng) {
        aMap.clear();
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_loction))));
    }

    @Override
    protected void initData() {
        // The search screen needs a city code, which comes from the bean or from reverse
        // geocoding; its result comes back in onActivityResult under request code 1.
        llSearch.setOnClickListener(c -> {
            if (TextUtils.isEmpty(cityCode)) {
                return;
            }
            startActivityForResult(new Intent(mContext, LocationSearchActivity.class)
                    .putExtra("cityCode", cityCode).putExtra("province", province), 1);
        });
        ivBack.setOnClickListener(c -> finish());
        // Returns the camera to the first centre recorded in onCameraChangeFinish.
        ivImage.setOnClickListener(v -> aMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(lat1, lng1), 16)));
        tvSure.setOnClickListener(c -> {
            // Confirm returns the POI in lat2/lng2 with its texts and map image URL under
            // Constants.RESULT_CODE; an empty title means no POI is chosen, and nothing is
            // returned.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("lat", lat2);
            intent.putExtra("lng", lng2);
            intent.putExtra("title", title);
            intent.putExtra("subtitle", subtitle);
            intent.putExtra("mapUrl", getMapUrl(lat2, lng2));
            setResult(Constants.RESULT_CODE, intent);
            finish();
        });
    }

    private void getPoiData(double lat, double lng, int page) {
        // Queries POIs with an empty keyword and type inside cityCode, 20 per page, within a 5000
        // m radius of the given point; results arrive in onPoiSearched, which reads the page field
        // rather than this parameter.
        query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(20);
        query.setPageNum(page);
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 5000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * In picker mode the marker follows the centre of every finished camera move.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only picker mode follows the centre; viewer mode keeps its fixed marker and lat/lng.
        if (aMapLocation != null) {
            addMarker(aMap, cameraPosition.target.latitude, cameraPosition.target.longitude);
            lat = cameraPosition.target.latitude;
            lng = cameraPosition.target.longitude;
        }
        if (isFirst) {
            lat1 = cameraPosition.target.latitude;
            lng1 = cameraPosition.target.longitude;
            isFirst = false;
        }
        // The reverse geocode looks within 200 m of the centre, runs asynchronously and replaces
        // cityCode only on success. The POI search below starts right away with cityCode as it
        // stands, so it may still use the previous city.
        try {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                            || regeocodeResult.getRegeocodeAddress() == null) {
                        return;
                    }
                    cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // A move started by a list tap skips the reload, and the flag is then reset so later moves
        // reload again. Example: tapping item 3 clears isUpdate, the camera animates, this call
        // keeps the list and selection, and isUpdate becomes true.
        if (isUpdate) {
            page = 1;
            getPoiData(cameraPosition.target.latitude, cameraPosition.target.longitude, page);
        }
        isUpdate = true;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Stores the listener the map provides; initMap pushes the picker's starting location
        // through it.
        mListener = listener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state, which comes back through the savedInstanceState
        // handed to it in onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen returns lat and lng as strings, parsed here. isUpdate is set so the
        // camera move that follows reloads the POI list around the new point.
        if (data != null) {
            if (requestCode == 1) {
                Bundle b = data.getExtras();
                lat = Double.parseDouble(b.getString("lat"));
                lng = Double.parseDouble(b.getString("lng"));
                address = b.getString("address");
                cityCode = b.getString("city_code");
                isUpdate = true;
                aMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(lat, lng), 16));

                addMarker(aMap, lat, lng);
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A refresh is ended on every result; a failed search also ends a pending load-more.
        refreshLayout.finishRefresh();
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The first page replaces the list and makes item 0 the default choice, using the same
        // subtitle rules as a tap; later pages are appended.
        if (poiResult.getPois().size() > 0) {
            if (page == 1) {
                mAdapter.setProvince(province);
                mAdapter.setNewData(poiResult.getPois());
                title = mAdapter.getItem(0).getTitle();
                if (province.equals(mAdapter.getItem(0).getProvinceName())) {
                    if (cityCode.equals(mAdapter.getItem(0).getCityCode())) {
                        subtitle = mAdapter.getItem(0).getAdName() + mAdapter.getItem(0).getSnippet();
                    } else {
                        subtitle = mAdapter.getItem(0).getCityName() + mAdapter.getItem(0).getAdName() + mAdapter.getItem(0).getSnippet();
                    }
                } else {
                    subtitle = mAdapter.getItem(0).getProvinceName() + mAdapter.getItem(0).getCityName() + mAdapter.getItem(0).getAdName() + mAdapter.getItem(0).getSnippet();
                }
                lat2 = mAdapter.getItem(0).getLatLonPoint().getLatitude();
                lng2 = mAdapter.getItem(0).getLatLonPoint().getLongitude();
                if (isUpdate) {
                    mAdapter.setSelectedPosition(0);
                }
            } else {
                refreshLayout.finishLoadMore();
                mAdapter.addData(poiResult.getPois());
            }
        } else {

            // An empty page ends paging; on the first page it also clears the list and the choice,
            // so confirm does nothing.
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
                title = "";
                subtitle = "";
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onFail() {
        // Stops both the refresh and load-more spinners when the base class reports a failure.
        super.onFail();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
