/*
 * Lets the user pick one city, either from a province's city list or from a grid of saved hot
 * cities, and hands the choice back to the caller as an activity result. initView builds the
 * adapters and the hot-city grid. initData then attaches the list listeners and asks the presenter
 * for provinces. The presenter answers through getProvince and getCity, which replace the adapter
 * data. Choosing in the city list clears a checked hot city and the reverse, and picking the same
 * name in both is refused. When the launching intent carries tag "details", the choice is also
 * shown in a horizontal list and returned as that list.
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
 * @Description: 选择城市
 */

public class SelectCitySingleActivity extends BaseMvpActivity<ProvinceAndCityPresenter> implements ProvinceAndCityContract.View {


  @BindView(R.id.ll_area)
  LinearLayout llArea;
  @BindView(R.id.ll_city)
  LinearLayout llCity;
  @BindView(R.id.ll_province)
  LinearLayout llProvince;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.recyclerView1)
  RecyclerView recyclerView1;
  @BindView(R.id.rl)
  RelativeLayout rl;
  @BindView(R.id.rl_select)
  RecyclerView rlSelect;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.tv_all)
  TextView tvAll;
  @BindView(R.id.tv_area)
  TextView tvArea;
  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.tv_line1)
  TextView tvLine1;
  @BindView(R.id.tv_line2)
  TextView tvLine2;
  @BindView(R.id.tv_line3)
  TextView tvLine3;
  @BindView(R.id.tv_province)
  TextView tvProvince;
  @BindView(R.id.v_line)
  View vLine;
  @BindView(R.id.rl_hot_city)
  RecyclerView rlHotCity;
  private SelectProvinceAdapter selectProvinceAdapter;
  private SelectCityAdapter selectCityAdapter;
  /**
   * Initial backing lists for the province and city adapters; later data arrives through
   * setNewData.
   */
  private List<CityBeanResult> provinceBeanList = new ArrayList<>();
  private List<CityBeanResult> cityBeanList = new ArrayList<>();
  /**
   * Name of the current choice. An empty city means nothing is chosen, and confirming outside
   * details mode is refused.
   */
  private String province = "";
  private String city = "";
  private String hotcity = "";
  private boolean flag = true;
  private SelectCityListAdapter selectCityListAdapter;        //已选城市
  /**
   * Backs the selected-city strip in details mode; it is cleared before each add, so it holds at
   * most one city.
   */
  private List<CityBeanResult> mStrList = new ArrayList<>();
  private SelectHotCityAdapter selectHotCityAdapter;
  private List<CityBeanResult> mHotList = new ArrayList<>();
  /**
   * Ids of the current choice, 0 until set. province_id is reset to 0 when a hot city replaces a
   * checked city-list item.
   */
  private int province_id;
  private int city_id;

  /**
   * Uses adapters that initView creates, so initView has to run first; the province request at the
   * end is answered through getProvince.
   */
  @Override
  protected void initData() {
    selectProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Tapping the province that is already selected does nothing, so its cities are not fetched
      // again.
      if (selectProvinceAdapter.getSelectPos() == position) {
        return;
      }
      selectProvinceAdapter.setSelectPos(position);
      selectProvinceAdapter.notifyDataSetChanged();
      province = selectProvinceAdapter.getItem(position).getName();
      province_id = selectProvinceAdapter.getItem(position).getId();
      // Moves to the city tab before the new data arrives; the previous cities stay on screen
      // until getCity replaces them.
      tvProvince.setSelected(false);
      tvLine1.setVisibility(View.INVISIBLE);
      recyclerView.setVisibility(View.GONE);
      recyclerView1.setVisibility(View.VISIBLE);
      llCity.setVisibility(View.VISIBLE);
      tvCity.setSelected(true);
      // Resets the city selection because the old positions refer to the previous province's
      // cities.
      selectCityAdapter.setSelectPos(-1);
      presenter.getCity(selectProvinceAdapter.getItem(position).getId());
    });
    selectCityAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (selectCityAdapter.getSelectPos() == position) {
        return;
      }
      //取消热门城市中的选中项

      for (int i = 0; i < selectHotCityAdapter.getData().size(); i++) {
        if (selectHotCityAdapter.getItem(i).isCheck()) {
          if (selectHotCityAdapter.getItem(i).getName().equals(selectCityAdapter.getItem(position).getName())) {
            ToastUtils.showToast(mContext, "不能选择相同城市");
            return;
          }
          selectHotCityAdapter.getItem(i).setCheck(false);
          selectHotCityAdapter.setSelectPos(-1);
          selectHotCityAdapter.notifyDataSetChanged();
        }
      }

      // Every check flag is cleared before the tapped one is set, so exactly one city-list item is
      // checked afterwards.
      for (CityBeanResult item : selectCityAdapter.getData()) {
        item.setCheck(false);
      }
      selectCityAdapter.getItem(position).setCheck(true);
      selectCityAdapter.setSelectPos(position);
      selectCityAdapter.notifyDataSetChanged();

      city = selectCityAdapter.getItem(position).getName();
      city_id = selectCityAdapter.getItem(position).getId();
      // In details mode the strip is refilled with only the latest city.
      if ("details".equals(getIntent().getStringExtra("tag"))) {
        mStrList.clear();
        mStrList.add(selectCityAdapter.getItem(position));
        selectCityListAdapter.notifyDataSetChanged();
      }
    });

    presenter.getProvince();
  }

  @Override
  protected void initView() {
    //从详情进入时显示已选城市列表
    if ("details".equals(getIntent().getStringExtra("tag"))) {
      rlSelect.setVisibility(View.VISIBLE);
    }


    setSupportActionBar(toolbar);
    toolbarTitle.setText("选择城市");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // The province tab starts as the selected tab.
    tvProvince.setSelected(true);

    rlHotCity.setLayoutManager(new GridLayoutManager(mContext, 5));
    // Five-column grid; the isSingle extra, false if absent, goes to the hot-city adapter.
    rlHotCity.setAdapter(selectHotCityAdapter = new SelectHotCityAdapter(R.layout.item_select_hot_city, mHotList, getIntent().getBooleanExtra("isSingle", false)));
    // Concatenating with "" makes a String of the stored value; an empty result leaves the grid on
    // its empty list.
    String hotCity = "" + SPUtils.get(mContext, "hotCity", "");
    if (!TextUtils.isEmpty(hotCity)) {
      // The stored value is parsed as a JSON array of CityBeanResult; malformed JSON makes Gson
      // throw here.
      List<CityBeanResult> strings = new Gson().fromJson(hotCity, new TypeToken<List<CityBeanResult>>() {
      }.getType());
      mHotList = strings;
      selectHotCityAdapter.setNewData(strings);
    }

    selectHotCityAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Mirrors the city-list listener with the same guard and name check, then moves the choice
      // into the grid.
      if (selectHotCityAdapter.getSelectPos() == position) {
        return;
      }
      //取消城市列表中的选中项
      for (int i = 0; i < selectCityAdapter.getData().size(); i++) {
        if (selectCityAdapter.getItem(i).isCheck()) {

          if (selectCityAdapter.getItem(i).getName().equals(selectHotCityAdapter.getItem(position).getName())) {
            ToastUtils.showToast(mContext, "不能选择相同城市");
            return;
          }

          selectCityAdapter.getItem(i).setCheck(false);
          selectCityAdapter.setSelectPos(-1);
          selectCityAdapter.notifyDataSetChanged();

          // A hot city does not belong to the chosen province, so the province is cleared.
          province = "";
          province_id = 0;
        }
      }


      // city and city_id take the hot city's values; province and province_id keep their old
      // values unless a city-list item was checked above.
      selectHotCityAdapter.getItem(position).setCheck(true);
      selectHotCityAdapter.setSelectPos(position);
      selectHotCityAdapter.notifyDataSetChanged();
      city = selectHotCityAdapter.getItem(position).getName();
      city_id = selectHotCityAdapter.getItem(position).getId();
      if ("details".equals(getIntent().getStringExtra("tag"))) {
        mStrList.clear();
        mStrList.add(selectHotCityAdapter.getItem(position));
        selectCityListAdapter.notifyDataSetChanged();
      }
    });


    // The province and city lists use the same vertical layout and divider.
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtil.dp2px(mContext, 0.7f), DensityUtil.dp2px(mContext, 15), DensityUtil.dp2px(mContext, 15), mContext.getResources().getColor(R.color.gray3)));
    recyclerView.setAdapter(selectProvinceAdapter = new SelectProvinceAdapter(R.layout.item_select_city, provinceBeanList));

    recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    recyclerView1.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtil.dp2px(mContext, 0.7f), DensityUtil.dp2px(mContext, 15), DensityUtil.dp2px(mContext, 15), mContext.getResources().getColor(R.color.gray3)));
    recyclerView1.setAdapter(selectCityAdapter = new SelectCityAdapter(R.layout.item_select_city, cityBeanList));
    // Horizontal strip that shows the chosen city in details mode, backed by mStrList.
    rlSelect.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    rlSelect.setAdapter(selectCityListAdapter = new SelectCityListAdapter(R.layout.item_select_city_list, mStrList));
  }

  @Override
  public ProvinceAndCityPresenter createPresenter() {
    return new ProvinceAndCityPresenter();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_select_city;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler, so it needs the content view to exist
    // already.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.tv_all, R.id.ll_province, R.id.ll_city, R.id.ll_area})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_all:
        Bundle bundle = new Bundle();
        //从详情进入时返回已选城市列表，否则返回单个城市
        if ("details".equals(getIntent().getStringExtra("tag"))) {
          // In details mode the "city" extra is the strip's list, and an empty strip is refused.
          if (selectCityListAdapter.getData().size() == 0) {
            ToastUtils.showToast(mContext, "请选择省市");
            return;
          }
          // The cast requires the adapter's data list to be Serializable, or a ClassCastException
          // is thrown.
          bundle.putSerializable("city", (Serializable) selectCityListAdapter.getData());
        } else {
          if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast(mContext, "请选择省市");
            return;
          }
          bundle.putString("city", city);
          // Example: pick province P and city C, then hot city H; the result carries H's name and
          // id with province_id 0.
          bundle.putInt("province_id", province_id);
          bundle.putInt("city_id", city_id);
          // subscribeId is passed through from the launching intent, 0 if absent.
          bundle.putLong("subscribeId", getIntent().getLongExtra("subscribeId", 0));
        }
        setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
        finish();
        break;
      // The area header reaches this handler but has no action.
      case R.id.ll_area:


        break;
      case R.id.ll_city:
        // Shows the city panel again without fetching; it lists whatever cities were last loaded.
        recyclerView.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.VISIBLE);
        llCity.setVisibility(View.VISIBLE);
        tvLine1.setVisibility(View.INVISIBLE);
        tvProvince.setSelected(false);
        tvCity.setSelected(true);

        break;
      case R.id.ll_province:
        // Going back to provinces clears city and both selection indexes, so confirming outside
        // details mode is refused until a new city is picked.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView1.setVisibility(View.GONE);
        llCity.setVisibility(View.GONE);
        tvLine1.setVisibility(View.VISIBLE);
        tvProvince.setSelected(true);
        tvCity.setSelected(false);
        //重新选择省份时清空已选城市
        city = "";
        selectCityAdapter.setSelectPos(-1);
        selectCityAdapter.notifyDataSetChanged();
        for (CityBeanResult item : selectHotCityAdapter.getData()) {
          item.setCheck(false);
        }
        selectHotCityAdapter.setSelectPos(-1);
        selectHotCityAdapter.notifyDataSetChanged();

        break;
    }
  }

  @Override
  public void getProvince(List<CityBeanResult> provinceBeans) {
    // Presenter callback; replaces the whole province list.
    selectProvinceAdapter.setNewData(provinceBeans);
  }

  @Override
  public void getCity(List<CityBeanResult> cityBeans) {
    // Presenter callback for the id sent from the province listener; the selection index was
    // already reset there.
    selectCityAdapter.setNewData(cityBeans);
  }
}
