/*
 * Shows the user's contact labels in a swipe-menu list and reloads them from the presenter on
 * every onResume and on pull-to-refresh. Tapping a label opens ContactLabelMemberActivity with its
 * id. The add button opens AddLabelMemberActivity with the CREATE_LABEL tag. A right swipe menu
 * offers delete: after confirmation it shows a loading dialog and calls getDelLabel, and that
 * callback reloads the list. onFail stops the refresh and the loading dialog.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.ContactLabelAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.ContactLabelContract;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;
import com.talbetor.mofangim.mvp.model.ContactLabelDetailsBean;
import com.talbetor.mofangim.mvp.presenter.ContactLabelPresenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContactLabelActivity extends BaseMvpActivity<ContactLabelPresenter> implements ContactLabelContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    private int page = 1;
    /**
     * Initial backing list for the adapter; setNewData in getData replaces the data.
     */
    private List<ContactLabelBean> mList = new ArrayList<>();
    private ContactLabelAdapter contactLabelAdapter;
    /**
     * Created on the first delete and reused afterwards.
     */
    private ConfirmDialog confirmDialog;


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows changes made in the screens this one starts, once the
        // user comes back.
        presenter.getData();
    }


    @Override
    protected void initView() {
        toolbarTitle.setText("标签");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // Only the swipe menu is used; rows cannot be swiped away.
        recyclerView.setItemViewSwipeEnabled(false);
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // 0.7dp divider between rows in the gray3 colour.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtil.dp2px(mContext, 0.7f), 0, 0, mContext.getResources().getColor(R.color.gray3)));
        contactLabelAdapter = new ContactLabelAdapter(R.layout.item_contact_label, mList, false, false);
        contactLabelAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));

        recyclerView.setAdapter(contactLabelAdapter);
        // The full list comes back in one call, so there is only pull-to-refresh and no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(it -> {
            presenter.getData();
        });


        contactLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "添加成员");
            // The label id is passed as a string in the "id" extra.
            bundle.putString("id", contactLabelAdapter.getItem(position).getId() + "");
            startActivity(ContactLabelMemberActivity.class, bundle);
        });

    }

    @Override
    public void getData(List<ContactLabelBean> bean) {
        // Stops the refresh indicator whichever path triggered the load.
        smartRefreshLayout.finishRefresh();
        contactLabelAdapter.setNewData(bean);
    }

    @Override
    public void getDetails(ContactLabelDetailsBean bean) {

    }

    @Override
    public void getSetLabel(Object o) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_label;
    }

    @Override
    protected void initData() {

    }

    @Override
    public ContactLabelPresenter createPresenter() {
        return new ContactLabelPresenter();
    }


    @OnClick(R.id.add_tv)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "添加成员");
        bundle.putString("tag", Constants.CREATE_LABEL);
        // Request code 2; on return the list is refreshed by onResume.
        startActivityForResult(AddLabelMemberActivity.class, bundle, 2);
    }

    @Override
    public void getDelLabel(Object o) {
        // After a delete, the loading dialog closes and the list is fetched again.
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getData();
    }

    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The delete button is 80dp wide.
            int width = DensityUtil.dp2px(mContext, 80);
            // Positions the adapter has no item for get no menu.
            if (contactLabelAdapter.getItem(position) == null) {
                return;
            }

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.shape_red)
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width)
                    .setHeight(-1);
            rightMenu.addMenuItem(deleteItem);

        }
    };

    int menuPosition;
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu closes before the confirm dialog appears.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();

            menuPosition = menuBridge.getPosition();
            // -1: menu on the right side of the item
            if (direction == -1) {
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定删除标签吗？");
                }

                confirmDialog.show();
                // The listener is set again on every swipe so confirm deletes the row tapped this
                // time, through the captured position.
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        confirmDialog.dismiss();
                        ProgressDialogUtils.createLoadingDialog(((Activity) mContext));
                        // The success callback getDelLabel closes the loading dialog and reloads
                        // the list.
                        presenter.getDelLabel(contactLabelAdapter.getItem(position).getId() + "");
                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });
            }
        }
    };


}
