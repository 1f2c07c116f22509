/*
 * Lets the user pick one community or several from a paged list and hands the choice back to the
 * caller as an activity result. Pull-to-refresh and load-more both call presenter.getData with the
 * current type and page, and the presenter answers through getData or onFail. Single mode reads
 * the chosen state of the adapter rows. Multi mode reads mSelectList, which checkChild and the
 * saved-selection restore in getData keep up to date. Tapping tv_all checks that something is
 * selected, sets Constants.RESULT_CODE with a "bean" extra and finishes.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.SelectCommunityAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.mofangim.mvp.contract.MyCommunityListContract;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;
import com.talbetor.mofangim.mvp.presenter.MyCommunityListPresenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择社区
 **/
public class SelectCommunityActivity extends BaseMvpActivity<MyCommunityListPresenter> implements MyCommunityListContract.View, CheckChildListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SelectCommunityAdapter selectCommunityAdapter;
    /**
     * Given to the adapter as its first backing list; later pages go through setNewData and
     * addData, and the code reads rows through selectCommunityAdapter.getData().
     */
    private List<MyCommunityListBean> mList = new ArrayList<>();
    /**
     * Multi-select result made of new beans holding only name, id and shenfen; the restore in
     * getData adds an id only if it is not already here.
     */
    private List<MyCommunityListBean> mSelectList = new ArrayList<>();
    /**
     * Single-select result: set by the last row tap, and overwritten on confirm by the last row
     * whose chosen flag is set.
     */
    private MyCommunityListBean bean;
    private boolean isSingle = false;
    /**
     * One-based page of the current request: refresh resets it to 1, load-more increments it, and
     * onFail steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Request category passed to the presenter; initView replaces the default 1 with the "tag"
     * extra, or 0 when that extra is absent.
     */
    private int type = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_community;
    }

    @Override
    protected void initData() {
        presenter.getData(type, page);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("tag", 0);
        tvAll.setVisibility(View.VISIBLE);
        refreshLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbarTitle.setText("选择社区");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtil.dp2px(mContext, 0.7f), 0, 0, mContext.getResources().getColor(R.color.gray3)));
        selectCommunityAdapter = new SelectCommunityAdapter(R.layout.item_select_community, mList, true, isSingle);
        View emptyView = View.inflate(mContext, R.layout.item_emptyview, null);
        selectCommunityAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(selectCommunityAdapter);
        selectCommunityAdapter.setCheckChildListener(this);
        // A tap stores the position in the adapter and keeps the row as bean, then redraws every
        // row.
        selectCommunityAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectCommunityAdapter.setPos(position);
            bean = selectCommunityAdapter.getItem(position);
            selectCommunityAdapter.notifyDataSetChanged();
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData(type, page);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getData(type, page);
        });
    }

    @Override
    public MyCommunityListPresenter createPresenter() {
        return new MyCommunityListPresenter();
    }

    /**
     * A check appends a new bean copying the row's name, id and shenfen. An uncheck removes every
     * entry with the row's id, walking backwards so a removal never shifts an index still to be
     * visited.
     */
    @Override
    public void checkChild(int position, boolean isChecked) {
        if (isChecked) {
            MyCommunityListBean myCommunityListBean = new MyCommunityListBean();
            myCommunityListBean.setName(selectCommunityAdapter.getItem(position).getName());
            myCommunityListBean.setId(selectCommunityAdapter.getItem(position).getId());
            myCommunityListBean.setShenfen(selectCommunityAdapter.getItem(position).getShenfen());
            mSelectList.add(myCommunityListBean);
        } else {
            for (int i = mSelectList.size() - 1; i >= 0; i--) {
                if (mSelectList.get(i).getId() == selectCommunityAdapter.getItem(position).getId()) {
                    mSelectList.remove(i);
                }
            }
        }
    }

    @OnClick(R.id.tv_all)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Single mode returns the last chosen row in list order. If no row is chosen, the
                // row last tapped is still in bean. The toast appears only when neither exists.
                if (isSingle) {
                    for (int i = 0; i < selectCommunityAdapter.getData().size(); i++) {
                        if (selectCommunityAdapter.getData().get(i).isChoosed()) {
                            bean = selectCommunityAdapter.getData().get(i);
                        }
                    }
                    if (bean == null) {
                        ToastUtils.showToast(mContext, "请选择社区");
                        return;
                    }
                    // 保存Bean对象
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                    finish();
                } else {
                    if (mSelectList.size() == 0) {
                        ToastUtils.showToast(mContext, "请选择社区");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    // Multi mode sends the whole list under the same "bean" key, so the receiver
                    // reads a list here and a single bean in single mode.
                    bundle.putSerializable("bean", (Serializable) mSelectList);
                    // 保存Bean对象
                    setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops both spinners. A failed load-more steps the page back so the next load-more asks for
     * the same page: page 3 failing leaves page 2, and the retry requests 3 again.
     */
    @Override
    public void onFail() {
        super.onFail();
        refreshLayout.finishRefresh();
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * Page 1 replaces the rows, and a first page of fewer than 10 rows, say 7, also marks
     * load-more as exhausted. Later pages are appended with no size check.
     */
    @Override
    public void getData(List<MyCommunityListBean> list) {
        refreshLayout.finishRefresh();
        if (list.size() > 0) {
            if (page == 1) {
                selectCommunityAdapter.setNewData(list);
                if (list.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMore();
                selectCommunityAdapter.addData(list);
            }
            // flag为1时回选已保存的社区
            if (getIntent().getIntExtra("flag", 0) == 1) {
                if (!SPUtils.get(mContext, "community_id1", "").equals("")) {
                    // The value is a comma-separated list of ids; Integer.parseInt throws
                    // NumberFormatException on any token that is not a whole number.
                    String charitable_ids[] = (SPUtils.get(mContext, "community_id1", "") + "").split(",");
                    for (int j = 0; j < charitable_ids.length; j++) {
                        // Each saved id is checked against every loaded row, earlier pages
                        // included, because this runs after each non-empty page. With saved "3,8",
                        // id 3 is added when page 1 arrives; when page 2 brings id 8 it is added,
                        // and isInSelectList skips id 3.
                        for (MyCommunityListBean myCommunityListBean : selectCommunityAdapter.getData()) {
                            if (myCommunityListBean.getId() == Integer.parseInt(charitable_ids[j])) {
                                MyCommunityListBean myCommunityListBean1 = new MyCommunityListBean();
                                myCommunityListBean1.setName(myCommunityListBean.getName());
                                myCommunityListBean1.setId(Integer.parseInt(charitable_ids[j]));
                                myCommunityListBean1.setShenfen(myCommunityListBean.getShenfen());
                                if (!isInSelectList(myCommunityListBean1.getId())) {
                                    mSelectList.add(myCommunityListBean1);
                                }
                                // Setting the chosen flag also lets a single-mode confirm pick
                                // this row up.
                                myCommunityListBean.setChoosed(true);
                            }
                        }
                    }
                }
            }
        } else {
            // An empty later page ends load-more. An empty first page clears the current rows and
            // leaves the load-more state as it was.
            if (page > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                selectCommunityAdapter.setNewData(list);
            }
        }
    }

    /**
     * Linear scan of mSelectList by id, called only from the restore loop.
     */
    private boolean isInSelectList(int id) {
        for (MyCommunityListBean selected : mSelectList) {
            if (selected.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * No-op; this screen reacts only to getData and onFail.
     */
    @Override
    public void getDelMember(Object obj) {

    }

    @Override
    public void getQuitCommunity(Object obj) {

    }

}
