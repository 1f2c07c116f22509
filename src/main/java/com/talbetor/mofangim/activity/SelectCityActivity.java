/*
 * Lets the user pick a city by choosing a province first and then one of its cities, and also
 * offers a grid of hot cities read from saved preferences. When the strip rlSelect is shown (tag
 * "details" or flag 1), it lists the picked cities in mStrList, capped at maxCount, and the finish
 * button returns that list. Otherwise finishing returns one province and one city with their ids.
 * initView builds the adapters before initData wires their listeners and asks the presenter for
 * provinces, which arrive in getProvince, and cities follow in getCity after a province tap.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.SelectCityAdapter;
import com.talbetor.mofangim.adapter.SelectCityListAdapter;
import com.talbetor.mofangim.adapter.SelectHotCityAdapter;
import com.talbetor.mofangim.adapter.SelectProvinceAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.ProvinceAndCityContract;
import com.talbetor.mofangim.mvp.model.CityBeanResult;
import com.talbetor.mofangim.mvp.presenter.ProvinceAndCityPresenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市Activity
 */
public class SelectCityActivity extends BaseMvpActivity<ProvinceAndCityPresenter> implements ProvinceAndCityContract.View {
    @BindView(R.id.rl_select)
    RecyclerView rlSelect;
    @BindView(R.id.rl_hot_city)
    RecyclerView rlHotCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.rl)
    RelativeLayout rl;	
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    private SelectCityAdapter selectCityAdapter;	
    private SelectCityListAdapter selectCityListAdapter;	
    private SelectProvinceAdapter selectProvinceAdapter;	
    private SelectHotCityAdapter selectHotCityAdapter;	
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;	
    @BindView(R.id.toolbar)
    Toolbar toolbar;	
    private List<CityBeanResult> provinceBeanList = new ArrayList<>();
    private List<CityBeanResult> cityBeanList = new ArrayList<>();
    /**
     * Name of the chosen province; empty until a province row is tapped.
     */
    private String province = "";
    /**
     * Name of the last city tapped; the province tab clears it, so single-select finishing then
     * prompts again.
     */
    private String city = "";
    private boolean flag = true;
    /**
     * Read from the intent in initData; the city and hot-city handlers refuse to add once mStrList
     * reaches this size.
     */
    private int maxCount = 1; //最大可选择的城市
    /**
     * Cities picked so far; the strip adapter is built on this same list.
     */
    private List<CityBeanResult> mStrList = new ArrayList<>();
    /**
     * Starts empty and is replaced in initView by the list parsed from the hotCity preference.
     */
    private List<CityBeanResult> mHotList = new ArrayList<>();
    private int province_id;
    private int city_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_city;
    }
    @Override
    protected void initData() {
        maxCount = getIntent().getIntExtra("maxCount", 1); //最大可选择的城市
        selectProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the province already selected does nothing, so its cities are not requested
            // again.
            if (selectProvinceAdapter.getSelectPos() == position) return;
            selectProvinceAdapter.setSelectPos(position);
            selectProvinceAdapter.notifyDataSetChanged();
            // Picking a province switches to the city tab, clears the city highlight and requests
            // that province's cities; getCity fills the list when they arrive.
            province = selectProvinceAdapter.getItem(position).getName();
            province_id = selectProvinceAdapter.getItem(position).getId();
            tvProvince.setSelected(false);
            tvLine1.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            recyclerView1.setVisibility(View.VISIBLE);
            llCity.setVisibility(View.VISIBLE);
            tvCity.setSelected(true);
            // -1 leaves no city row highlighted while the list is about to be replaced.
            selectCityAdapter.setSelectPos(-1);
            presenter.getCity(selectProvinceAdapter.getItem(position).getId());

        });
        // Checks run in this order: limit reached, same row again, same name already checked among
        // hot cities. With the strip shown, once mStrList holds maxCount entries, no city can be
        // added here until one is removed from the strip. With it hidden, a new pick replaces the old.
        selectCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (rlSelect.getVisibility() != View.VISIBLE) {
                mStrList.clear();
            } else if (mStrList.size() == maxCount) {
                ToastUtils.showToast(mContext, "最多选择" + maxCount + "个城市");
                return;
            }
            if (selectCityAdapter.getSelectPos() == position) return;
            for (int i = 0; i < selectHotCityAdapter.getData().size(); i++) {
                if (selectHotCityAdapter.getItem(i).isCheck() && selectHotCityAdapter.getItem(i).getName().equals(selectCityAdapter.getItem(position).getName())) {
                    ToastUtils.showToast(mContext, "不能选择相同城市");
                    return;
                }
            }
            selectCityAdapter.setSelectPos(position);
            selectCityAdapter.notifyDataSetChanged();
            city = selectCityAdapter.getItem(position).getName();
            city_id = selectCityAdapter.getItem(position).getId();
            // An entry with the same name is dropped before the new one is appended, so a city
            // picked again moves to the end of the strip instead of appearing twice.
            if (mStrList.size() > 0) {
                for (int i = 0; i < mStrList.size(); i++) {
                    if (city.equals(mStrList.get(i).getName())) {
                        mStrList.remove(i);
                    }
                }
            }
            // A new object with only id and name is stored, not the adapter's item.
            CityBeanResult cityBeanResult = new CityBeanResult();
            cityBeanResult.setId(selectCityAdapter.getItem(position).getId());
            cityBeanResult.setName(selectCityAdapter.getItem(position).getName());
            mStrList.add(cityBeanResult);
            // The strip adapter shares mStrList, so notifying it is enough to show the change.
            selectCityListAdapter.notifyDataSetChanged();
        });
        // A child click on a strip entry removes it. Matching hot-city and city rows are unchecked
        // by name first, and the entry is removed only afterwards, because those lookups read
        // mStrList.get(position).
        selectCityListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mStrList.size() > 0) {
                for (int i = 0; i < selectHotCityAdapter.getData().size(); i++) {
                    if (selectHotCityAdapter.getItem(i).isCheck() && selectHotCityAdapter.getItem(i).getName().equals(mStrList.get(position).getName())) {
                        selectHotCityAdapter.getItem(i).setCheck(false);
                    }
                }
                selectHotCityAdapter.notifyDataSetChanged();
                for (int i = 0; i < selectCityAdapter.getData().size(); i++) {
                    if (selectCityAdapter.getItem(i).isCheck() && selectCityAdapter.getItem(i).getName().equals(mStrList.get(position).getName())) {
                        selectCityAdapter.getItem(i).setCheck(false);
                        // The city row highlight is also cleared when the removed city was the
                        // checked row.
                        selectCityAdapter.setSelectPos(-1);
                    }
                }
                selectCityAdapter.notifyDataSetChanged();
                mStrList.remove(position);
                selectCityListAdapter.notifyDataSetChanged();
            }
        });
        // Provinces are requested only after every listener is set; the reply arrives in
        // getProvince.
        presenter.getProvince();
    }

    @Override
    protected void initView() {
       // The strip is shown for the "details" caller and for flag 1; any other caller keeps the
       // layout's own visibility.
       if(getIntent().getStringExtra("tag").equals("details")){
           rlSelect.setVisibility(View.VISIBLE);
       }
        if(getIntent().getIntExtra("flag",0)==1){
            rlSelect.setVisibility(View.VISIBLE);
        }
        // For flag 1 the strip is pre-filled from the saved city_id1 and city_name1 preferences,
        // split on commas and paired by index; for example "3,7" with "A,B" gives entries (3, A)
        // and (7, B).
        if(getIntent().getIntExtra("flag",0)==1&&!SPUtils.get(mContext,"city_id1","").equals("")){
            String city_id1=SPUtils.get(mContext,"city_id1","")+"";
            String city_name=SPUtils.get(mContext,"city_name1","")+"";
            String[] city_id=city_id1.split(",");
            String[] city_name1=city_name.split(",");
            for(int i=0;i<city_name1.length;i++){
                CityBeanResult cityBeanResult=new CityBeanResult();
                cityBeanResult.setId(Integer.parseInt(city_id[i]));
                cityBeanResult.setName(city_name1[i]);
                mStrList.add(cityBeanResult);
            }
        }

        setSupportActionBar(toolbar);
        toolbarTitle.setText("选择城市");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//返回键
        getSupportActionBar().setDisplayShowTitleEnabled(false);//隐藏自带Title
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvProvince.setSelected(true);
        // Hot cities are laid out five per row.
        rlHotCity.setLayoutManager(new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false));
        selectHotCityAdapter = new SelectHotCityAdapter(R.layout.item_select_hot_city, mHotList, getIntent().getBooleanExtra("isSingle", false));
        rlHotCity.setAdapter(selectHotCityAdapter);
        // The saved hotCity preference holds a JSON array of CityBeanResult. When present, it
        // replaces mHotList, and each hot city whose id matches a pre-filled strip entry is
        // checked.
        String hotCity = SPUtils.get(mContext, "hotCity", "") + "";
        if (!TextUtils.isEmpty(hotCity)) {
            mHotList = new Gson().fromJson(hotCity, new TypeToken<List<CityBeanResult>>() {
            }.getType());
            if (mStrList.size() > 0) {
                for (CityBeanResult hotBean : mHotList) {
                    for (CityBeanResult strBean : mStrList) {
                        if (hotBean.getId() == strBean.getId()) {
                            hotBean.setCheck(true);
                        }
                    }
                }
            }

            // setNewData is needed because the adapter still holds the empty list it was
            // constructed with.
            selectHotCityAdapter.setNewData(mHotList);
        }
        selectHotCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An unchecked hot city is added unless its name equals the current city or the strip
            // is full. A checked one is unchecked and removed from the strip by name.
            if (!selectHotCityAdapter.getItem(position).isCheck()) {
                if (selectHotCityAdapter.getItem(position).getName().equals(city)) {
                    ToastUtils.showToast(mContext, "不能选择相同城市");
                    return;
                }
                if (mStrList.size() == maxCount) {
                    ToastUtils.showToast(mContext, "最多选择" + maxCount + "个城市");
                    return;
                }
                selectHotCityAdapter.getItem(position).setCheck(true);
                CityBeanResult cityBeanResult = new CityBeanResult();
                cityBeanResult.setId(selectHotCityAdapter.getItem(position).getId());
                cityBeanResult.setName(selectHotCityAdapter.getItem(position).getName());
                mStrList.add(cityBeanResult);
            } else {
                selectHotCityAdapter.getItem(position).setCheck(false);
                if (mStrList.size() > 0) {
                    for (int i = 0; i < mStrList.size(); i++) {
                        if (selectHotCityAdapter.getItem(position).getName().equals(mStrList.get(i).getName())) {
                            mStrList.remove(i);
                        }
                    }
                }
            }
            selectHotCityAdapter.notifyDataSetChanged();
            // The same mStrList is passed in, which redraws the strip with the change.
            selectCityListAdapter.setNewData(mStrList);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        RecyclerSpacingItemDecoration decoration = new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtil.dp2px(mContext, 0.7f), DensityUtil.dp2px(mContext, 15), DensityUtil.dp2px(mContext, 15), mContext.getResources().getColor(R.color.gray3));
        recyclerView.addItemDecoration(decoration);
        // Province rows go in recyclerView and city rows in recyclerView1; the tab handlers in
        // onClick switch which one is visible.
        selectProvinceAdapter = new SelectProvinceAdapter(R.layout.item_select_city, provinceBeanList);
        recyclerView.setAdapter(selectProvinceAdapter);

        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView1.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtil.dp2px(mContext, 0.7f), DensityUtil.dp2px(mContext, 15), DensityUtil.dp2px(mContext, 15), mContext.getResources().getColor(R.color.gray3)));
        selectCityAdapter = new SelectCityAdapter(R.layout.item_select_city, cityBeanList);
        recyclerView1.setAdapter(selectCityAdapter);

        rlSelect.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The strip adapter is built on mStrList itself, so the city and strip handlers only need
        // to notify it after changing the list.
        selectCityListAdapter = new SelectCityListAdapter(R.layout.item_select_city_list, mStrList);
        rlSelect.setAdapter(selectCityListAdapter);

    }

    @Override
    public ProvinceAndCityPresenter createPresenter() {
        return new ProvinceAndCityPresenter();
    }

    @OnClick({R.id.ll_province, R.id.ll_city, R.id.tv_all, R.id.ll_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city:  //城市
                recyclerView.setVisibility(View.GONE);
                recyclerView1.setVisibility(View.VISIBLE);
                llCity.setVisibility(View.VISIBLE);
                tvLine1.setVisibility(View.INVISIBLE);
                tvProvince.setSelected(false);
                tvCity.setSelected(true);
                break;
            case R.id.ll_province: //省份
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView1.setVisibility(View.GONE);
                llCity.setVisibility(View.GONE);
                tvLine1.setVisibility(View.VISIBLE);
                tvProvince.setSelected(true);
                tvCity.setSelected(false);
                // Returning to the province tab forgets the city name, so single-select finishing
                // needs a new city pick.
                city = "";
                break;
            case R.id.tv_all:

                Bundle bundle = new Bundle();
                // For "details" the strip's list is returned under "city" and must hold at least
                // one entry. Otherwise a city name is required, and the province, the city and
                // both ids are returned as separate extras.
                if (getIntent().getStringExtra("tag").equals("details")) {
                    if (selectCityListAdapter.getData().size() == 0) {
                        ToastUtils.showToast(mContext, "请选择省市");
                        return;
                    }
                    bundle.putSerializable("city", (Serializable) selectCityListAdapter.getData());
                } else {
                    if (TextUtils.isEmpty(city)) {
                        ToastUtils.showToast(mContext, "请选择省市");
                        return;
                    }
                    bundle.putString("province", province);
                    bundle.putString("city", city);
                    bundle.putInt("province_id", province_id);
                    bundle.putInt("city_id", city_id);
                }
                setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                finish();
                break;
        }

    }

    @Override
    public void getProvince(List<CityBeanResult> list) {
        selectProvinceAdapter.setNewData(list);
    }

    @Override
    public void getCity(List<CityBeanResult> list) {
        // Arrives after the presenter.getCity call made by a province tap; the new rows replace
        // the old while the highlight is already reset to -1.
        selectCityAdapter.setNewData(list);
    }
}
