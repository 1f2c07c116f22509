/*
 * Shows the members of one contact label, whose id arrives as the intent extra "id", in a
 * swipe-menu list with an alphabetical index bar and floating section headers. Details are fetched
 * through the presenter on every onResume and on pull-to-refresh. The getDetails callback then
 * hands the same user list to the adapter, the index bar and the header decoration. A member is
 * removed through the right swipe menu, a confirm dialog and presenter.getSetLabel, and a
 * successful removal fetches the details again. The add button opens AddLabelMemberActivity with
 * the current member ids, and the fetch in onResume updates the list when the user comes back.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.ContactLabelMemberAdapter;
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
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.widget.IndexBar;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.SuspensionDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContactLabelMemberActivity extends BaseMvpActivity<ContactLabelPresenter> implements ContactLabelContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contact_member_list)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.contact_indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.contact_tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.add_tv)
    TextView addTv;

    private ContactLabelMemberAdapter contactLabelAdapter;
    private List<ContactLabelDetailsBean.UserDTO> mList = new ArrayList<>();
    /**
     * Kept as a field because it is built in initView from the adapter's data at that moment, and
     * getDetails must give it each new user list.
     */
    private SuspensionDecoration mDecoration;
    /**
     * One manager is shared by the RecyclerView and the index bar, so tapping an index letter
     * scrolls this same list.
     */
    private CustomLinearLayoutManager mManager;
    /**
     * Created on the first delete tap and reused after that; its click listener is replaced on
     * every tap, so confirming acts on the position of the latest tap.
     */
    private ConfirmDialog confirmDialog;

    //创建菜单：
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // no menu for the empty view item
            if (1365 == contactLabelAdapter.getItemViewType(position))
                return;
            int width = DensityUtil.dp2px(mContext, 80);
            //右侧添加菜单：
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.shape_red)
                        .setText("删除")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };


    /**
     * Only taps on right-side menu items, which is the delete item, start the confirm flow; other
     * directions are ignored.
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the swiped row before the dialog opens, so it does not stay open behind or
            // after it.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定删除该用户吗？");
                }
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        confirmDialog.dismiss();
                        // The item is looked up only when the user confirms; if nothing is found
                        // at the tapped position, no request is sent.
                        ContactLabelDetailsBean.UserDTO dto = contactLabelAdapter.getItem(position);
                        if (dto != null) {
                            // The loading dialog stays open until getSetLabel or onFail cancels
                            // it.
                            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                            // Sends the label id and the member id as strings, with the flag 1.
                            // The list is not edited here; it is reloaded after the request
                            // succeeds.
                            presenter.getSetLabel("" + getIntent().getStringExtra("id"), "" + dto.getId(), 1);
                        }
                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, which covers the first display and the return from
        // AddLabelMemberActivity.
        presenter.getDetails(getIntent().getStringExtra("id"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_label_member;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("设置标签");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setItemViewSwipeEnabled(false);//禁止侧滑功能
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        mManager = new CustomLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mManager);
        // Draws a 0.7dp gray divider between rows.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtil.dp2px(mContext, 0.7f), 0, 0, mContext.getResources().getColor(R.color.gray3)));
        contactLabelAdapter = new ContactLabelMemberAdapter(R.layout.item_contact_label_member, mList, false);
        contactLabelAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(contactLabelAdapter);
        // The decoration starts with the adapter's current data, which is still empty; getDetails
        // replaces it through setDatas.
        recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, contactLabelAdapter.getData()));
        mIndexBar.setPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)
                .setLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // A refresh only fetches the details again; getDetails or onFail ends the refresh
        // animation.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getDetails(getIntent().getStringExtra("id"));
        });

    }

    @Override
    public void getData(List<ContactLabelBean> listBeans) {

    }

    @Override
    public void getDetails(ContactLabelDetailsBean bean) {
        smartRefreshLayout.finishRefresh();
        // The same user list goes to the adapter, the index bar and the decoration, so the section
        // headers and index letters line up with the rows.
        contactLabelAdapter.setNewData(bean.getUser());
        mIndexBar.setSourceDatas(bean.getUser()).invalidate();
        mDecoration.setDatas(bean.getUser());
    }

    @Override
    public void getDelLabel(Object mod) {

    }

    @Override
    public void getSetLabel(Object mod) {
        // On success this only closes the loader and fetches the details again; the removed member
        // disappears when the new list arrives.
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void onFail() {
        // Both the refresh state and the loading dialog are cleared, because a failure can come
        // from a detail fetch or from a removal.
        super.onFail();
        smartRefreshLayout.finishRefresh();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public ContactLabelPresenter createPresenter() {
        return new ContactLabelPresenter();
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends the title, the tag Constants.SETTING_LABEL and the label id. "selectedList" is added
     * only when the label has members, so for an empty label that key is absent. For example,
     * members with ids 5 and 9 give ["5","9"].
     */
    @OnClick({R.id.add_tv})
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "添加成员");
        bundle.putString("tag", Constants.SETTING_LABEL);
        bundle.putString("id", getIntent().getStringExtra("id"));
        List<ContactLabelDetailsBean.UserDTO> listDTOS = contactLabelAdapter.getData();
        if (!listDTOS.isEmpty()) {
            ArrayList<String> selectedList = new ArrayList<>();
            for (ContactLabelDetailsBean.UserDTO dto : listDTOS) {
                selectedList.add(dto.getId() + "");
            }
            bundle.putStringArrayList("selectedList", selectedList);
        }
        startActivityForResult(AddLabelMemberActivity.class, bundle, 2);
    }
}
