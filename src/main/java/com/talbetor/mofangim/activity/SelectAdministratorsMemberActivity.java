/*
 * Shows a contact list with an index bar and sticky group headers so the user can pick one member,
 * then returns that member to the caller. initData attaches a click listener to the adapter that
 * initView creates, so initView must run first. The presenter loads the list on every onResume and
 * on pull-to-refresh, and answers through getData or onFail. getData hands the same list to the
 * adapter, the index bar and the header decoration. Tapping tv_all returns the last tapped member
 * under "bean" with Constants.RESULT_CODE.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.ContactsListAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.ContactsListContract;
import com.talbetor.mofangim.mvp.model.ContactListBean;
import com.talbetor.mofangim.mvp.presenter.ContactsListPresenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.widget.IndexBar;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择管理员Activity
 */
public class SelectAdministratorsMemberActivity extends BaseMvpActivity<ContactsListPresenter> implements ContactsListContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contact_member_list)
    RecyclerView recyclerView;
    @BindView(R.id.contact_indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.contact_tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    private ContactsListAdapter contactAdapter;
    /**
     * Initial empty data for the adapter; getData replaces the adapter's data with setNewData
     * rather than filling this list.
     */
    private List<ContactListBean.DataBean> mList = new ArrayList<>();
    /**
     * Last member tapped; stays null until a row is tapped, and onClick returns no result while it
     * is null.
     */
    private ContactListBean.DataBean contactListBean;
    private SuspensionDecoration mDecoration; //分组悬停Decoration
    private CustomLinearLayoutManager mManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_administrator_member;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first show, so the list is reloaded
        // each time.
        presenter.getData();
    }

    @Override
    protected void initData() {
        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is handed to the adapter and every row is redrawn, so rows that depend
            // on that position update, not only the tapped one.
            contactAdapter.setPos(position);
            contactAdapter.notifyDataSetChanged();
            // Read from the adapter rather than mList, because getData replaces the adapter's
            // data.
            contactListBean = contactAdapter.getItem(position);
        });
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("添加管理员");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only pull-to-refresh is used; the whole list arrives in one getData call.
        smartRefreshLayout.setEnableLoadMore(false);
        mManager = new CustomLinearLayoutManager(mContext);

        recyclerView.setLayoutManager(mManager);
        RecyclerSpacingItemDecoration decoration = new RecyclerSpacingItemDecoration(mContext,  RecyclerView.VERTICAL, DensityUtil.dp2px(mContext, 0.7f),0, 0,mContext.getResources().getColor(R.color.gray3));
        recyclerView.addItemDecoration(decoration);
        contactAdapter = new ContactsListAdapter(R.layout.item_contact_label_member, mList, true);
        // Shown while the adapter's data is empty, for example before the first load or after an
        // empty result.
        contactAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview,null));
        recyclerView.setAdapter(contactAdapter);
        // The decoration gets the adapter's current list here and the new list again in getData,
        // since setNewData replaces it.
        recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, contactAdapter.getData()));

        // The index bar is given the list's layout manager so it can position the list; the
        // pressed letter is shown in mTvSideBarHint.
        mIndexBar.setPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置不需要真实的索引
                .setLayoutManager(mManager);//设置RecyclerView的LayoutManager

        List<String> alreadySelected = new ArrayList<>();
        // The caller passes the contacts already chosen as a serializable list under
        // "alreadySelected"; it replaces the empty list made above.
        alreadySelected = (List<String>) getIntent().getSerializableExtra("alreadySelected"); //已选择的联系人
        contactAdapter.setAlreadySelectedList(alreadySelected);

        smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                presenter.getData()
        );
    }

    @Override
    public ContactsListPresenter createPresenter() {
        return new ContactsListPresenter();
    }

    @Override
    public void onFail() {
        // Ends the refresh spinner and closes any loading dialog so the screen is not left waiting
        // after a failed load.
        super.onFail();
        smartRefreshLayout.finishRefresh();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(ContactListBean data) {
        smartRefreshLayout.finishRefresh();
        // The same list goes to the adapter, the index bar and the header decoration so rows,
        // letters and headers stay in step.
        contactAdapter.setNewData(data.getList());
        mIndexBar.setSourceDatas(data.getList())//设置数据
                .invalidate();
        mDecoration.setDatas(data.getList());
    }

    @OnClick(R.id.tv_all)
    public void onClick() {
        if (contactListBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", contactListBean);
        setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
        finish();
    }
}
