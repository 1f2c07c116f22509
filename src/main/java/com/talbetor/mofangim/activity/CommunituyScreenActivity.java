/*
 * Lets the user pick cities and one or more communities as a filter, then submits the pair through
 * CommunityDetailsPresenter. initData pre-fills city_id, community_id and the labels from SPUtils.
 * With the intent extra flag at 1 it reads the keys ending in 1, otherwise the plain keys. The two
 * rows open SelectCityActivity (request 1) and SelectCommunityActivity (request 2), and
 * onActivityResult turns their serialized picks into comma-joined id strings. Confirming needs
 * both ids: with flag 1 it calls saveAlbumFilter, otherwise getSwitch, whose callback saves the
 * plain keys, returns the ids with Constants.RESULT_CODE and finishes.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.CommunityDetailsContract;
import com.talbetor.mofangim.mvp.model.CityBeanResult;
import com.talbetor.mofangim.mvp.model.CommunityDetailsBean;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;
import com.talbetor.mofangim.mvp.presenter.CommunityDetailsPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区页面筛选
 */
public class CommunituyScreenActivity extends BaseMvpActivity<CommunityDetailsPresenter> implements CommunityDetailsContract.View {


    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;

    @BindView(R.id.tv_city)
    TextView tvCity;


    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.ll_select_community)
    LinearLayout llSelectCommunity;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_line)
    View tvLine;

    /**
     * Comma-joined city ids such as "4,9"; an empty value means nothing is chosen yet, and the
     * confirm button rejects it.
     */
    private String city_id = "";
    /**
     * Holds one id from a single pick or a comma-joined list from a multi pick; it must be
     * non-empty before submitting.
     */
    private String community_id = "";

    /**
     * This is filled by a single-choice or multi-choice pick, and getSwitch persists it.
     */
    private String community_name ="";
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_screen;
    }

    @Override
    protected void initData() {
        // Flag 1 uses its own stored keys ("community_id1", "city_id1") and leaves the community
        // label untouched; the city values are read only when a community id is stored.
        // SPUtils.get returns an Object, so each value is appended to "" to get a String.
        if(getIntent().getIntExtra("flag",0)==1){
            if(!TextUtils.isEmpty(SPUtils.get(mContext, "community_id1", "")+"")){
                community_id=SPUtils.get(mContext, "community_id1", "")+"";
                if(!TextUtils.isEmpty(SPUtils.get(mContext, "city_id1", "")+"")) {
                    // The label shows how many city ids are stored: "3,7,12" splits into 3 parts
                    // and reads 已选(3).
                    String[] split = (SPUtils.get(mContext, "city_id1", "") + "").split(",");
                    tvCity.setText("已选(" + (split.length + "") + ")");
                    city_id= SPUtils.get(mContext, "city_id1", "")+"";
                }
            }
        }else{
            // Outside flag 1 the three plain keys are restored together, but only when a community
            // id is stored; getSwitch writes these keys on each successful submit.
            if(!TextUtils.isEmpty(SPUtils.get(mContext, "community_id", "")+"")){
                tvCommunity.setText((SPUtils.get(mContext, "community_name", "")+""));
                community_name=(SPUtils.get(mContext, "community_name", "")+"");
                community_id=(SPUtils.get(mContext, "community_id", "")+"");
                String[] split = (SPUtils.get(mContext, "city_id", "")+"").split(",");
                tvCity.setText("已选("+(split.length+"")+")");
                city_id=SPUtils.get(mContext, "city_id", "")+"";
            }
        }

    }


    @Override
    protected void initView() {
        toolbarTitle.setText("筛选");
        // The back arrow closes the screen without calling setResult.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onFail() {
        super.onFail();
        // Dismisses any loading dialog once the base class has handled the failure.
        ProgressDialogUtils.cancelLoadingDialog();
    }


    @Override
    public CommunityDetailsPresenter createPresenter() {
        return new CommunityDetailsPresenter();
    }

    @Override
    public void getList(CommunityDetailsBean bean) {

    }

    @Override
    public void getDelNews(Object o) {

    }

    @Override
    public void getReadNews(Object o) {

    }

    /**
     * Success callback for the submit made outside flag 1. It saves the three values under the
     * plain keys that initData reads, then returns the ids to the caller with
     * Constants.RESULT_CODE before closing.
     */
    @Override
    public void getSwitch(Object o) {
        SPUtils.put(mContext, "city_id", city_id);
        SPUtils.put(mContext, "community_id", community_id);
        SPUtils.put(mContext, "community_name", community_name);
        setResult(Constants.RESULT_CODE, new Intent()
                .putExtra("city_id", city_id)
                .putExtra("community_id", community_id));
        finish();
    }

    @OnClick({R.id.ll_select_city, R.id.ll_select_community, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_city: //选择范围
                // City cap: 1 with flag 1; otherwise 9999 when the stored "statuslh" is "1", else
                // 3. For example, flag 0 with statuslh "0" lets SelectCityActivity accept up to 3
                // cities.
                int maxCount = 9999;
                if(getIntent().getIntExtra("flag",0)==1){
                    maxCount=1;
                }else{
                    if(SPUtils.get(mContext, "statuslh", "").equals("1")){
                        maxCount=9999;
                    }else{
                        maxCount=3;
                    }
                }

                startActivityForResult(new Intent(mContext, SelectCityActivity.class)
                        .putExtra("flag",getIntent().getIntExtra("flag",0))
                        .putExtra("tag","details")
                        .putExtra("maxCount",maxCount)
                        .putExtra("isSingle",false),1);
                break;
            case R.id.ll_select_community: //选择社区
                //flag为1时只能单选
                boolean isSingle = getIntent().getIntExtra("type", 0) != 99;
                // Multi-select is possible only when the intent type is 99 and flag is not 1.
                // onActivityResult uses the same test to decide how to read the "bean" extra, so
                // the two must change together.
                if(getIntent().getIntExtra("flag",0)==1){
                    isSingle=true;
                }
                startActivityForResult(new Intent(mContext, SelectCommunityActivity.class)
                        .putExtra("flag",getIntent().getIntExtra("flag",0))
                        .putExtra("isSingle", isSingle)
                        .putExtra("tag",2),2);
                break;
            case R.id.tv_sure:
                // Both ids must be present; a missing one shows a toast and returns without
                // calling the presenter.
                if(TextUtils.isEmpty(city_id)){
                    ToastUtils.showToast(mContext,"请选择城市");
                    return;
                }
                if(TextUtils.isEmpty(community_id)){
                    ToastUtils.showToast(mContext,"请选择社区");
                    return;
                }
                // getSwitch gets 1 when the stored "is_maindarao" is "miandarao" and 0 otherwise,
                // including when nothing is stored and the default "" comes back.
                String is_maindarao = (String) SPUtils.get(mContext, "is_maindarao", "");
                if(getIntent().getIntExtra("flag",0)==1){
                    // With flag 1 the filter goes to saveAlbumFilter instead of getSwitch.
                    presenter.saveAlbumFilter(community_id,city_id);
                }else{
                    presenter.getSwitch(community_id,city_id, is_maindarao.equals("miandarao") ? 1 : 0);
                }

                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without result data delivers null here, which leaves the current
        // selection as it was.
        if (null == data)
            return;
        Bundle bundle;
        switch (requestCode) {

            case 1:
                bundle = data.getExtras();
                List<CityBeanResult> select=new ArrayList<>();
                select =(List<CityBeanResult>) bundle.getSerializable("city");

                // Ids are joined with a trailing comma that the substring drops: ids 4 and 9 give
                // "4,9," and then "4,9". city_id is replaced only for a non-empty list, while the
                // label always shows the returned count.
                if (select.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < select.size(); i++) {
                        stringBuffer.append(select.get(i).getId() + ",");
                    }
                    city_id = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                tvCity.setText("已选(" + select.size() + ")");
                break;

            case 2:
                bundle = data.getExtras();

                // This must mirror the isSingle test in onClick: the multi picker returns a List
                // under "bean", and the single picker returns one MyCommunityListBean.
                if (getIntent().getIntExtra("type", 0) == 99&& getIntent().getIntExtra("flag",0)!=1) {//多选
                    List<MyCommunityListBean> lists = new ArrayList<>();
                    lists = (List<MyCommunityListBean>) bundle.getSerializable("bean");
                    StringBuffer lh = new StringBuffer();
                    StringBuffer style_id = new StringBuffer();

                    for (int i = 0; i < lists.size(); i++) {
                        lh.append(lists.get(i).getName() + ",");
                        style_id.append(lists.get(i).getId() + ",");
                    }
                    tvCommunity.setText(lh.substring(0, lh.lastIndexOf(",")));
                    // This cuts at the last comma, turning "3,7," into "3,7". community_name holds
                    // the joined names on this path.
                    community_id = style_id.substring(0, style_id.lastIndexOf(","));
                    community_name = lh.substring(0, lh.lastIndexOf(","));
                    tvCommunity.setSelected(true);

                } else {//单选

                    // Single pick: the id is turned into a String so community_id has the same
                    // type as in the joined form.
                    MyCommunityListBean bean = (MyCommunityListBean) bundle.getSerializable("bean");
                    tvCommunity.setText(bean.getName());
                    community_id = bean.getId()+"";
                    community_name = bean.getName();
                }
                break;


        }
    }


}
