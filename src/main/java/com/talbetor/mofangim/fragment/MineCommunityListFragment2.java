/*
 * Shows a paged, pull-to-refresh list of communities where the user is a member, using the same
 * presenter and contract as the admin list but with MyCommunityListAdapter2. loadData,
 * pull-to-refresh, load-more and the quit callback each set page and call presenter.getData.
 * Results return through getData or onFail, which finish the refresh layout and pick the state
 * view. The loadingMore flag is shared between the load-more listener, onFail and getData so that
 * a failed load-more keeps rows on screen instead of switching to the error view.
 */
package com.talbetor.mofangim.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.AddLabelMemberActivity;
import com.talbetor.mofangim.activity.CommunityAdministratorsActivity;
import com.talbetor.mofangim.activity.CommunityDataActivity;
import com.talbetor.mofangim.activity.CreateCommunityActivity;
import com.talbetor.mofangim.activity.ReleaseCommunityInformationActivity;
import com.talbetor.mofangim.adapter.MyCommunityListAdapter2;
import com.talbetor.mofangim.base.BaseLazyFragment;
import com.talbetor.mofangim.mvp.contract.MyCommunityListContract;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;
import com.talbetor.mofangim.mvp.presenter.MyCommunityListPresenter;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面--我的社区--我是成员
 */
public class MineCommunityListFragment2 extends BaseLazyFragment<MyCommunityListPresenter> implements MyCommunityListContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    @BindView(R.id.add_tv)
    TextView addTv;
    private List<MyCommunityListBean> list = new ArrayList<>();
    private MyCommunityListAdapter2 adapter;
    /**
     * This is the 1-based page of the latest request; getData replaces rows when it is 1 and
     * appends otherwise.
     */
    private int page = 1;
    /**
     * This value comes from the arguments in initView, defaulting to 0, and is also handed to the
     * adapter and to every getData request.
     */
    private int type;
    private ConfirmDialog confirmDialog;
    // Set by load-more and cleared when a page arrives, so a failed load-more keeps the list even
    // when onFail runs twice for it.
    private boolean loadingMore;

    /**
     * The type is kept in the arguments bundle so that it survives fragment re-creation; initView
     * reads it back under the "type" key.
     */
    public static MineCommunityListFragment2 newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MineCommunityListFragment2 fragment = new MineCommunityListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_community_list;
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(multiStateView);
        // The page is reset so the first response replaces rows rather than appending to earlier
        // ones.
        page = 1;
        //获取数据
        presenter.getData(type, page);
    }

    @Override
    protected MyCommunityListPresenter createPresenter() {
        return new MyCommunityListPresenter();
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the value type holds at this moment, because ints are passed by
        // value.
        adapter = new MyCommunityListAdapter2(R.layout.item_my_community_list, list, type);
        View emptyView = View.inflate(getActivity(), R.layout.item_emptyview_one, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", this.adapter.getItem(position).getId() + "");
            // creator is false for member rows, whereas the admin list passes true for the same
            // detail screen.
            bundle.putBoolean("creator",false);
            mContext.startActivity(CommunityDataActivity.class, bundle);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.tv_quit://退出
                    // A fresh dialog is built on each tap and kept in the field so the anonymous
                    // listener can dismiss it.
                    confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定要退出吗？");
                    confirmDialog.show();
                    confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            confirmDialog.dismiss();
                            // This loading dialog is closed by getQuitCommunity on success or by
                            // onFail on error.
                            ProgressDialogUtils.createLoadingDialog(mContext);
                            // The row id is looked up at confirm time, using the position captured
                            // when the button was tapped.
                            presenter.getQuitCommunity(MineCommunityListFragment2.this.adapter.getItem(position).getId());
                        }

                        @Override
                        public void doCancel() {
                            confirmDialog.dismiss();
                        }
                    });
                    break;
                case R.id.tv_invite://邀请成员
                    bundle.putString("title", "邀请成员");
                    bundle.putSerializable("bean", this.adapter.getItem(position));
                    bundle.putString("tag", Constants.ADD_COMMUNITY);
                    mContext.startActivity(AddLabelMemberActivity.class, bundle);

                    break;
                case R.id.tv_administrators://管理员
                    // Unlike the admin list, this opens the administrators screen for every row,
                    // with no status check.
                    bundle.putInt("shenfen", this.adapter.getItem(position).getShenfen());
                    bundle.putString("id", this.adapter.getItem(position).getId() + "");
                    mContext.startActivity(CommunityAdministratorsActivity.class,bundle);
                    break;

            }
        });

    }


    @Override
    protected void initView(View view) {
        type = getArguments().getInt("type", 0);

        if (type == 0) {
            addTv.setText("创建社区");
        }else {
            addTv.setText("发布社区信息");
        }

        // Pull-to-refresh restarts at page 1 without showing the loading state.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData(type, page);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            // The flag is set before the request so that onFail can tell a load-more failure apart
            // from a refresh or initial-load failure.
            loadingMore = true;
            presenter.getData(type, page);
        });
    }




    @OnClick({R.id.add_tv})
    public void onClick() {
        Bundle bundle1 = new Bundle();
        // Type 0 opens the create screen with no extras; any other type opens the publish screen
        // with tag 1.
        if (type == 0) {
            mContext.goToActivity(CreateCommunityActivity.class);
        }else {
            bundle1.putInt("tag", 1);
            mContext.startActivity(ReleaseCommunityInformationActivity.class, bundle1);
        }
    }


    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
        // This rolls back a failed load-more. For example, a failed page 3 leaves page at 2 so a
        // retry asks for 3 again, and the rows already shown stay visible.
        if (refreshLayout.isLoading() && page > 1) {
            page -= 1;
        } else if (!loadingMore) {
            MultiStateUtils.toError(multiStateView);
        }
        // Both gestures are finished so that neither the header nor the footer keeps spinning
        // after the error.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getData(List<MyCommunityListBean> list) {
        // The flag is cleared on any successful page, including a refresh, so a later
        // non-load-more failure can again show the error view.
        loadingMore = false;
        refreshLayout.finishRefresh();
        MultiStateUtils.toContent(multiStateView);
        if (list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
                // A first page under 10 rows is treated as complete. For example, 6 rows turns off
                // load-more, while 10 leaves it on.
                if (list.size() <10){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMore();
                adapter.addData(list);
            }
        }else {
            // An empty later page ends load-more and keeps the existing rows; an empty first page
            // empties the adapter so its empty view appears.
            if (page > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();

            }else {
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void getDelMember(Object obj) {

    }

    @Override
    public void getQuitCommunity(Object obj) {
        ProgressDialogUtils.cancelLoadingDialog();
        // After quitting, the list is reloaded from page 1 so it matches the server's current
        // membership.
        page=1;
        presenter.getData(type,page);
    }


}
