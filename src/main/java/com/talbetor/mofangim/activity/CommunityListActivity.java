package com.talbetor.mofangim.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.CommunityListAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.CommunityListContract;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.model.CommunityListBean;
import com.talbetor.mofangim.mvp.presenter.CommunityListPresenter;
import com.talbetor.mofangim.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区列表：全部公开社区，每行可申请加入。
 */
public class CommunityListActivity extends BaseMvpActivity<CommunityListPresenter> implements CommunityListContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * getCommunityList sends this as its "page" field; pages start at 1.
     */
    private int page = 1;
    private List<CommunityListBean.DataDTO> mList = new ArrayList<>();
    private CommunityListAdapter communityListAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_list;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText(R.string.community_list_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        communityListAdapter = new CommunityListAdapter(R.layout.item_community_list, mList);
        recyclerView.setAdapter(communityListAdapter);
        // The adapter makes tv_add clickable only while the row's status is -1 (not applied yet).
        communityListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_add) {
                // The list item carries no community id, so the name is what identifies it here.
                presenter.getAddCommunity(communityListAdapter.getItem(position).getName());
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getData(page);
    }

    @Override
    public CommunityListPresenter createPresenter() {
        return new CommunityListPresenter();
    }

    @Override
    public void getData(CommunityListBean bean) {
        mList.clear();
        if (bean != null && bean.getData() != null) {
            mList.addAll(bean.getData());
        }
        communityListAdapter.setNewData(mList);
    }

    /**
     * The application went through: reload so the row shows its new status.
     */
    @Override
    public void getAddCommunity(Object result) {
        ToastUtils.showToast(mContext, getString(R.string.community_list_apply_sent));
        presenter.getData(page);
    }

    @Override
    public void getCommunityData(CommunityDataBean bean) {
        // Community details are not shown on this screen.
    }

    @Override
    public void editSuccess(int state) {
        // Communities are not edited from this screen.
    }

    @Override
    public void editFailed(int state) {
        // Communities are not edited from this screen.
    }
}
