/*
 * Runs AMap POI keyword searches inside the city given by the "cityCode" extra and shows the
 * results ten per page in a list. Tapping a row returns that place to the caller. Every trigger
 * (refresh, load-more, search icon, keyboard search) sets the shared page field and then calls
 * getData, which builds a fresh query from the current text. The async onPoiSearched callback
 * reads page to decide whether to replace the list or append to it. The click handler reads rows
 * from mList by position, so mList must match what the adapter shows.
 */
package com.talbetor.commonhttp.map;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.commonhttp.R;
import com.talbetor.commonhttp.base.BaseMvpActivity;
import com.talbetor.commonhttp.base.IPresenter;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.commonhttp.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchActivity extends BaseMvpActivity implements PoiSearch.OnPoiSearchListener {
    ImageView icSearch;
    EditText etName;
    ImageView icDelete;
    TextView tvCancel;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    private LocationSearchAdapter mAdapter;
    /**
     * Page of the latest request. onPoiSearched reads it to choose between replacing and
     * appending, so it must be set before getData runs.
     */
    private int page = 1;
    private List<PoiItem> mList = new ArrayList<>();
    /**
     * Replaced on every getData call.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private String tag = "";

    @Override
    public IPresenter createPresenter() {
        // No presenter is created; the search goes straight to the AMap SDK.
        return null;
    }

    @Override
    protected void initData() {
        getData(page);
    }


    @Override
    protected void initView() {
        icSearch = findViewById(R.id.ic_search);
        etName = findViewById(R.id.et_name);
        icDelete = findViewById(R.id.ic_delete);
        tvCancel = findViewById(R.id.tv_cancel);
        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout = findViewById(R.id.refreshLayout);

        LinearItemDecoration linear = new LinearItemDecoration(mContext).height(1)
                .color(mContext.getResources().getColor(R.color.gray1));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(linear);
        // The adapter gets the province and city code extras so it can shorten displayed
        // addresses. The list starts empty.
        mAdapter = new LocationSearchAdapter(R.layout.item_location_search, mList, getIntent().getStringExtra("province"), getIntent().getStringExtra("cityCode"));
        recyclerView.setAdapter(mAdapter);
        // -1 matches no adapter position, so no row shows the check mark at first.
        mAdapter.setSelectedPosition(-1);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the callback replace the list rather than append.
            page = 1;
            getData(page);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment advances page before the request, e.g. 1 becomes 2, so the callback
            // sees 2 and appends.
            getData(++page);
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so whitespace-only input also hides the clear icon. INVISIBLE keeps its
                // layout space.
                if (editable.toString().trim().equals("")) {
                    icDelete.setVisibility(View.INVISIBLE);
                } else {
                    icDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With empty input this shows a toast and returns false, leaving the keyboard's
                // default handling.
                if (etName.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(mContext, "请输入搜索地址");
                } else {
                    SoftInputUtils.hideSoftInput((FragmentActivity) mContext);
                    // The keyboard is hidden for any action on non-empty text, but only the search
                    // action starts a request and consumes the event.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        page = 1;
                        getData(1);
                        return true;
                    }
                }
                return false;
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectedPosition(position);
            Intent intent = new Intent();
            // Latitude and longitude are sent as strings, and the address is the POI title.
            intent.putExtra("city_code",mList.get(position).getCityCode());
            intent.putExtra("lat",String.valueOf(mList.get(position).getLatLonPoint().getLatitude()));
            intent.putExtra("lng",String.valueOf(mList.get(position).getLatLonPoint().getLongitude()));
            intent.putExtra("address", String.valueOf(mList.get(position).getTitle()));
            setResult(RESULT_OK, intent);
            finish();
        });

        initLisenter();
    }

    private void initLisenter() {
        // Same check as the keyboard search, but it does not depend on an action id.
        icSearch.setOnClickListener(view -> {
            if (etName.getText().toString().trim().equals("")) {
                ToastUtils.showToast(mContext, "输入搜索的地址");
            } else {
                SoftInputUtils.hideSoftInput((FragmentActivity) mContext);
                page = 1;
                getData(page);
            }
        });
        // Clearing the text fires afterTextChanged, which hides this icon again.
        icDelete.setOnClickListener(view -> etName.setText(""));
        tvCancel.setOnClickListener(view -> {
            finish();
        });
    }

    private void getData(int pageNum) {
        // The keyword is the untrimmed text, the type is empty, and the city comes from the
        // cityCode extra.
        query = new PoiSearch.Query(etName.getText().toString(), "", getIntent().getStringExtra("cityCode"));
        query.setPageSize(10);
        query.setPageNum(pageNum);
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Returns at once; results arrive in onPoiSearched.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }


    /**
     * 返回此Activity中所用到的布局layout文件Id。
     *
     * @return 主布局文件id。
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_location_search;
    }

    @Override
    public void onFail() {
        // Stops both indicators so neither spinner stays running after a failure.
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The refresh indicator is stopped first, whatever the outcome.
        smartRefreshLayout.finishRefresh();
        // An error code, a null result or a null list stops load-more and leaves the current rows
        // unchanged.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            smartRefreshLayout.finishLoadMore();
            return;
        }

        if (poiResult.getPois().size() > 0) {
            if (page == 1) {
                mList.clear();
                // The adapter constructor does not store its province argument, so this call is
                // what sets it before rows bind.
                mAdapter.setProvince(getIntent().getStringExtra("province"));
                mList.addAll(poiResult.getPois());

                mAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore();
                // addData appends the new page after the rows already shown.
                mAdapter.addData(poiResult.getPois());
            }

        } else {
            // An empty first page clears stale rows. Any empty page, e.g. page 3 with 0 items,
            // marks load-more as having no more data.
            if (page == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * POI详情查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
