/*
 * Shows the user's point records in a paged pull-to-refresh list, with a header of point total,
 * link text and code text, and a two-column grid of redemption items. Refresh and load-more set
 * `page` and call getData, which asks the presenter for that page. The presenter answers through
 * getPointList or one of the onFail methods, and these switch the MultiStateView between loading,
 * content, empty and error. Tapping a grid item opens a ConfirmDialog, and confirming sends that
 * item's id to presenter.redemptionVip. redemptionVipSuccess then shows the returned message.
 */
package com.talbetor.mofangim.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.PointAdapter;
import com.talbetor.mofangim.adapter.PointMemberAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.manager.SimpleListener;
import com.talbetor.mofangim.mvp.contract.PointContract;
import com.talbetor.mofangim.mvp.model.PointBean;
import com.talbetor.mofangim.mvp.presenter.PointPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.RecycleGridDivider;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.talbetor.mofangim.view.dialog.TipDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointActivity extends BaseMvpActivity<PointPresenter> implements PointContract.View {

    @BindView(R.id.point_record)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Holds the record rows. A first-page response replaces its data and later pages are appended
     * to it.
     */
    private PointAdapter pointAdapter;

    //积分
    private TextView my_point_tv, down_url_tv, yqm_tv;
    private RecyclerView pointMemberRv;
    private PointMemberAdapter pointMemberAdapter;

    /**
     * 1-based page sent with every request. Load-more raises it and pull-to-refresh puts it back
     * to 1. For example, after two load-mores it is 3, and a refresh sets it to 1 again.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point;
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initData() {
        // The loading state shows until the first response, when getPointList or onFail picks
        // content, empty or error.
        MultiStateUtils.toLoading(multiStateView);
        getData();
    }

    @Override
    protected void initView() {

        setSupportActionBar(toolbar);
        toolbarTitle.setText("我的积分");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        ImmersionBar.with(this).
                transparentStatusBar().
                init();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        pointAdapter = new PointAdapter();
        recyclerView.setAdapter(pointAdapter);

        // Load-more asks for the next page and leaves the rows already shown in place;
        // getPointList appends the result.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        // Tapping the empty or error state shows loading again and re-requests the current value
        // of `page`.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getData();
            }
        });

        // These header views are filled only from responses whose score list reports current page
        // 1, and the copy buttons read their text.
        my_point_tv = findViewById(R.id.my_point_tv);
        down_url_tv = findViewById(R.id.down_url_tv);
        yqm_tv = findViewById(R.id.yqm_tv);

        //积分兑换VIP
        pointMemberRv = findViewById(R.id.member_rv);
        // Two columns of redemption items, refilled from getNianka_list on each first-page
        // response.
        pointMemberRv.setLayoutManager(new GridLayoutManager(this, 2));
        pointMemberRv.addItemDecoration(new RecycleGridDivider(30));
        pointMemberAdapter = new PointMemberAdapter();
        pointMemberRv.setAdapter(pointMemberAdapter);
        pointMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The score is wrapped in a colored font tag, and the getTian value follows it in the
            // same string. For example, score 100 and tian 30 give a message with 100 colored and
            // 30 before the closing text.
            String message = "是否确认消耗<font color='#4396F6'>"
                    + pointMemberAdapter.getData().get(position).getScore() + "</font>兑换"
                    + pointMemberAdapter.getData().get(position).getTian() + "天VIP";
            ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.DialogStyle, message, true);
            dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    dialog.dismiss();
                    // The item is read again by position when the user confirms. If getItem
                    // returns null, no request is sent.
                    PointBean.PointMember pointMember = pointMemberAdapter.getItem(position);
                    if (pointMember != null) {
                        presenter.redemptionVip(pointMember.getId());
                    }
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
    }

    @Override
    protected void initViewEvents() {
        // Each copy button copies the trimmed text currently shown, so before the first response
        // it copies whatever the layout started with.
        findViewById(R.id.down_url_copy_click).setOnClickListener(v -> {
            CommonUtils.getCopyText(PointActivity.this, down_url_tv.getText().toString().trim());
        });

        findViewById(R.id.yqm_copy_click).setOnClickListener(v -> {
            CommonUtils.getCopyText(PointActivity.this, yqm_tv.getText().toString().trim());
        });
    }

    /**
     * Every request goes through here with the current `page`, so callers set `page` first.
     */
    private void getData() {
        presenter.getData(page);
    }

    @Override
    public PointPresenter createPresenter() {
        return new PointPresenter();
    }

    @Override
    public void getPointList(PointBean bean) {

        // Only a first-page response updates the header and the grid, so load-more responses leave
        // them as they were.
        if (bean.getScore_list().getCurrent_page() == 1) {
            down_url_tv.setText(bean.getUrl());
            yqm_tv.setText(bean.getInvite_code());
            //我的积分
            my_point_tv.setText(bean.getScore());

            pointMemberAdapter.setNewData(bean.getNianka_list());
        }

        // Called on every response, whichever gesture started the request.
        smartRefreshLayout.finishRefresh();
        if (bean.getScore_list().getData().size() > 0) {
            MultiStateUtils.toContent(multiStateView);
            // Page 1 replaces the list and any other page is appended. For example, a page 2 of 10
            // rows after a page 1 of 10 rows leaves 20 rows and ends the load-more indicator.
            if (bean.getScore_list().getPage() == 1) {
                pointAdapter.setNewData(bean.getScore_list().getData());
            } else {
                smartRefreshLayout.finishLoadMore();
                pointAdapter.addData(bean.getScore_list().getData());
                pointAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty page 1 shows the empty state. Any empty page marks that there is no more
            // data, so load-more stops asking.
            if (bean.getScore_list().getPage() == 1) {
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void redemptionVipSuccess(String message) {
        // The server's message is shown in a TipDialog that its own click closes.
        TipDialog dialog = new TipDialog(this, R.style.DialogStyle, message);
        dialog.setClicklistener((dialog1) -> {
            dialog1.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public void onFail(String message) {
        // Only adds a toast with the message. The state view and the indicators are left to super
        // and to the no-argument onFail.
        super.onFail(message);
        ToastUtils.showToast(this, message);
    }
}
