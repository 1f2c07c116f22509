/*
 * Lets the user pick a place near their current position and returns it as lat, lng and address in
 * a result intent. Each resume starts a one-shot location request. Its first good fix stores the
 * coordinates, city code and province, then starts a paged POI search within 1000 m; the results
 * fill a list that supports refresh and load-more. The page number and the refresh state are
 * shared between the search callback and its error paths. A header row returns a fixed address
 * with empty coordinates; the search icon opens a city-wide search screen whose result is passed
 * back with an added city field.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.map.LocationSearchActivity;
import com.talbetor.commonhttp.map.LocationSearchAdapter;
import com.talbetor.commonhttp.utils.MapUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.base.IPresenter;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.talbetor.commonhttp.view.LinearItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLocationActivity extends BaseMvpActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;

    /**
     * Built in initView with the still-empty cityCode and province; setProvince updates the
     * province when page 1 arrives.
     */
    private LocationSearchAdapter mAdapter;
    private List<PoiItem> mList = new ArrayList<>();
    private PoiSearch.Query query;
    /**
     * The page most recently requested: refresh resets it to 1, load-more raises it first, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private PoiSearch poiSearch;
    /**
     * Holds province, city and country joined with no separator; it is returned as "city" only on
     * the search-screen path.
     */
    private String address = "";
    /**
     * Empty until a location fix arrives; refresh, load-more and the search icon all do nothing
     * while it is empty.
     */
    private String cityCode = "";
    private String province = "";
    /**
     * Center of the nearby search, kept so refresh and load-more reuse the last fix.
     */
    private double lat = 0;
    private double lng = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_location;
    }

    @Override
    protected void initData() {
        // The loading state stays until onPoiSearched or an error path shows content, empty or
        // error.
        MultiStateUtils.toLoading(stateView);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            if (TextUtils.isEmpty(cityCode)) {
                refreshLayout.finishRefresh();
                return;
            }
            getPoiData(lat, lng, page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (TextUtils.isEmpty(cityCode)) {
                refreshLayout.finishLoadMore();
                return;
            }
            // The page is raised before the request, so onPoiSearched sees the new number and can
            // step it back on failure.
            page++;
            getPoiData(lat, lng, page);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback removes itself first, so one onResume leads to one search at most; a failed
        // or null fix does nothing further.
        MapUtils.getInstance().setLocationCallBack(aMapLocation -> {
            MapUtils.getInstance().setLocationCallBack(null);
            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                getPoiData(aMapLocation.getLatitude(), aMapLocation.getLongitude(), page);
                cityCode = aMapLocation.getCityCode();
                province = aMapLocation.getProvince();
                address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getCountry();
            }
        });
        // Each resume starts a fresh location request, so returning to the screen can reload the
        // list.
        MapUtils.getInstance().initLocation(true);
    }

    /**
     * Searches with an empty keyword and type inside the city code, 30 results per page, within a
     * 1000 m circle around the point; results arrive in onPoiSearched on this activity.
     */
    private void getPoiData(double latitude, double longitude, int page) {
        query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(30);
        query.setPageNum(page);
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // No search callback follows, so the spinners are ended here. A failed load-more steps
            // the page back and keeps the list; any other failure shows the error state.
            e.printStackTrace();
            if (refreshLayout.isLoading()) {
                this.page--;
            } else {
                MultiStateUtils.toError(stateView);
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("所在位置");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        //分割线
        LinearItemDecoration decoration = new LinearItemDecoration(mContext)
                .height(1f)
                .color(mContext.getResources().getColor(R.color.gray1));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(decoration);
        // The header sits above the data rows, so selection 0 marks the header as chosen at first.
        mAdapter = new LocationSearchAdapter(R.layout.item_location_search, mList, cityCode, province);
        mAdapter.addHeaderView(headView());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setSelectedPosition(0);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The selection is offset by one for the header, while getItem takes the unshifted
            // data position.
            mAdapter.setSelectedPosition(position + 1);
            Intent intent = new Intent();
            // Coordinates are sent as strings, matching the string extras read in
            // onActivityResult.
            intent.putExtra("lat", mAdapter.getItem(position).getLatLonPoint().getLatitude() + "");
            intent.putExtra("lng", mAdapter.getItem(position).getLatLonPoint().getLongitude() + "");
            intent.putExtra("address", mAdapter.getItem(position).getTitle() + "");
            setResult(Constants.RESULT_CODE, intent);
            finish();
        });
    }

    /**
     * Choosing the header returns empty lat and lng with the fixed address label, so the caller
     * receives no coordinates.
     */
    private View headView () {
        View headView = getLayoutInflater().inflate(R.layout.layout_location_head, null);
        headView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("lat", "");
            intent.putExtra("lng", "");
            intent.putExtra("address", "位置");
            setResult(Constants.RESULT_CODE, intent);
            finish();
        });
        return headView;
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * After the base failure handling, both spinners are ended and the error state replaces the
     * list.
     */
    @Override
    public void onFail() {
        super.onFail();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        MultiStateUtils.toError(stateView);
    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        // Searching needs a city code, so taps before the first location fix are ignored.
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        // Request code 2 is the one onActivityResult answers.
        startActivityForResult(new Intent(mContext, LocationSearchActivity.class)
                .putExtra("cityCode", cityCode)
                .putExtra("province", province), 2);
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // The refresh is always finished here. The load-more is finished only for pages after the
        // first, or when the search failed; a failed load-more steps the page back and keeps the
        // list.
        refreshLayout.finishRefresh();
        if (i != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPois() == null) {
            if (refreshLayout.isLoading()) {
                page--;
            } else {
                MultiStateUtils.toError(stateView);
            }
            refreshLayout.finishLoadMore();
            return;
        }
        // Page 1 replaces the list, so a refresh drops old rows; later pages append and end the
        // load-more spinner.
        if (result.getPois().size() > 0) {
            if (page == 1) {
                mAdapter.setProvince(province);
                mAdapter.setNewData(result.getPois());
            } else {
                refreshLayout.finishLoadMore();
                mAdapter.addData(result.getPois());
            }
            MultiStateUtils.toContent(stateView);
        } else {
            // An empty page ends paging either way; only an empty page 1 swaps in the empty state.
            // For example, an empty page 3 keeps the rows already shown and its page number.
            if (page == 1)
                MultiStateUtils.toEmpty1(stateView);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Only request 2 with data is handled; the picked place is passed straight through, plus this
     * screen's own address string as "city".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            if (requestCode == 2) {
                Bundle bundle = data.getExtras();
                String lat = bundle.getString("lat");
                String lng = bundle.getString("lng");
                String address = bundle.getString("address");

                Intent intent = new Intent();
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("address", address);
                intent.putExtra("city", this.address);
                setResult(Constants.RESULT_CODE, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops a location fix that arrives after destruction from reaching
        // this activity.
        MapUtils.getInstance().setLocationCallBack(null);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
