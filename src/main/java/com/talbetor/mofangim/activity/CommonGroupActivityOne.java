/*
 * Shows the groups the current user shares with another user. The list comes entirely from the
 * UserDataBean passed in the intent under "bean". initView reads that bean and hands its
 * common-group list to the adapter, and tapping a row opens that group's chat by its id and name.
 * A presenter is created, but its callbacks here are empty and initData makes no request.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MyCommonGroupAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.MyGroupContract;
import com.talbetor.mofangim.mvp.presenter.MyGroupPresenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我和他的共同群聊
 */
public class CommonGroupActivityOne extends BaseMvpActivity<MyGroupPresenter> implements MyGroupContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts empty and is replaced by setNewData in initView. While the list is empty, the
     * inflated empty view is shown.
     */
    private List<UserDataBean.CommonGroupDTO> mList = new ArrayList<>();
    private MyCommonGroupAdapter myGroupAdapter;
    private UserDataBean userDataBean;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_group;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("我和他的共同群聊");
        // The toolbar is installed as the action bar to show the up arrow. The built-in title is
        // hidden, and toolbarTitle shows the heading instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // userDataBean must be present in the intent, because its common-group list is read a few
        // lines below.
        userDataBean = (UserDataBean) getIntent().getSerializableExtra("bean");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Draws a 0.7dp divider in gray3 between rows, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtil.dp2px(mContext, 0.7f), 0, 0, mContext.getResources().getColor(R.color.gray3)));
        myGroupAdapter = new MyCommonGroupAdapter(R.layout.item_my_group, mList, false);
        myGroupAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(myGroupAdapter);
        myGroupAdapter.setNewData(userDataBean.getCommon_group());
        // 2: group chat type
        myGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Both the group id and the name come from the tapped item, and "Public" is passed as
            // the last argument.
            ContactStartChatUtils.startChatActivity(myGroupAdapter.getItem(position).getTx_groupid(), 2, myGroupAdapter.getItem(position).getGroup_name(), "Public");
        });

    }

    @Override
    public MyGroupPresenter createPresenter() {
        return new MyGroupPresenter();
    }

    @Override
    public void getData(List<MyGroupBean> list) {

    }

    @Override
    public void searchMemberSuccess(List<GroupMemberInfo> intersectionGroupMemberInfoList) {

    }
}
