/*
 * Lets the user pick contact labels, either one to return as a result or several to pass to the
 * mass-messaging screen. The presenter's getData fills the adapter and a copy in mList. The
 * adapter reports check-box changes through checkChild, which updates mSelectList, the count on
 * confirmButton and the select-all label. tv_all checks or clears every row. confirm_button either
 * returns the tapped label or opens MassMessagingContentActivity with the selected labels.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.ContactLabelAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.mofangim.mvp.contract.ContactLabelContract;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;
import com.talbetor.mofangim.mvp.model.ContactLabelDetailsBean;
import com.talbetor.mofangim.mvp.presenter.ContactLabelPresenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人标签
 **/
public class SelectContactLabelActivity extends BaseMvpActivity<ContactLabelPresenter> implements ContactLabelContract.View, CheckChildListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ic_search)
    ImageView icSearch;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    private ContactLabelAdapter contactLabelAdapter;
    private ContactLabelBean contactLabelBean;
    /**
     * Holds the same bean objects the adapter shows, so calling setChoosed here also changes the
     * adapter rows; getData refills it after each non-empty reply.
     */
    private List<ContactLabelBean> mList = new ArrayList<>();
    private List<ContactLabelBean> mSelectList = new ArrayList<>();
    /**
     * True while the next tv_all tap will check all rows; setAllCheckStatus recomputes it from the
     * rows and onClick flips it.
     */
    private boolean flag = true;

    private boolean isSingle = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_my_group;
    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    protected void initView() {

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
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
        contactLabelAdapter = new ContactLabelAdapter(R.layout.item_contact_label, mList, true, isSingle);
        View emptyView = View.inflate(mContext, R.layout.item_emptyview, null);
        contactLabelAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(contactLabelAdapter);
        contactLabelAdapter.setCheckChildListener(this);
        contactLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            contactLabelAdapter.setPos(position);
            contactLabelBean = contactLabelAdapter.getItem(position);
            contactLabelAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public ContactLabelPresenter createPresenter() {
        return new ContactLabelPresenter();
    }

    /**
     * A check appends the row's own bean. An uncheck removes every entry with the same name,
     * walking backwards so that removals skip nothing. The count and the select-all label are then
     * refreshed.
     */
    @Override
    public void checkChild(int position, boolean isChecked) {
        if (isChecked) {
            mSelectList.add(contactLabelAdapter.getItem(position));
        } else {
            for (int i = mSelectList.size() - 1; i >= 0; i--) {
                if (mSelectList.get(i).getName().equals(contactLabelAdapter.getItem(position).getName())) {
                    mSelectList.remove(i);
                }
            }
        }

        setSelectNum(mSelectList.size());
        // 判断全选按钮是否显示全选/取消全选
        setAllCheckStatus();
    }

    /**
     * If every row in mList is chosen, the button offers 取消 and the next tap clears; otherwise it
     * offers 全选. An empty mList counts as all chosen.
     */
    private void setAllCheckStatus() {
        boolean isAllCheck = true;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isChoosed()) {
                isAllCheck = false;
                break;
            }
        }
        if (isAllCheck) {
            tvAll.setText("取消");
            flag = false;
        } else {
            tvAll.setText("全选");
            flag = true;
        }
        contactLabelAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_all, R.id.ll_search, R.id.confirm_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // checkAll receives flag before it flips, so true selects every row and false
                // clears them.
                if (flag) {
                    checkAll(flag);
                    flag = false;
                } else {
                    checkAll(flag);
                    flag = true;
                }
                break;
            case R.id.confirm_button:// 下一步
                // Single mode returns the last tapped row and finishes; if no row was tapped, the
                // tap does nothing.
                if (isSingle) {
                    if (contactLabelBean != null) {
                        // 保存Bean对象
                        setResult(Constants.RESULT_CODE, new Intent().putExtra("bean", contactLabelBean));
                        finish();
                    }
                } else {
                    toCreateGroupChat();
                }
                break;

        }
    }

    /**
     * 全选/取消全选
     *
     * @param flag true为全选，false为取消全选
     */
    private void checkAll(boolean flag) {
        // The selection is rebuilt from nothing. Selecting adds every row in list order and
        // clearing leaves it empty, so 5 rows show 下一步(5) or 下一步(0).
        mSelectList.clear();
        for (ContactLabelBean list : mList) {
            if (flag) {
                list.setChoosed(true);
                tvAll.setText("取消");
                mSelectList.add(list);
                setSelectNum(mSelectList.size());
            } else {
                list.setChoosed(false);
                tvAll.setText("全选");
                setSelectNum(mSelectList.size());
            }
        }
        contactLabelAdapter.notifyDataSetChanged();
    }

    private void setSelectNum(int num) {
        confirmButton.setText("下一步(" + num + ")");
    }

    /**
     * 跳转去群发
     **/
    private void toCreateGroupChat() {
        // This screen does not finish here, so it stays on the back stack with its selection.
        if (mSelectList.size() == 0) {
            ToastUtils.showToast(mContext, "请选择标签");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("tag", Constants.LABEL_SEND);// 标签发送
        bundle.putSerializable("groupMemberIdList", (Serializable) mSelectList);
        startActivity(MassMessagingContentActivity.class, bundle);
    }

    @Override
    public void getData(List<ContactLabelBean> list) {
        // An empty reply hides the bottom bar that holds the confirm button and leaves any rows
        // already shown untouched.
        if (list.size() == 0) {
            llNext.setVisibility(View.GONE);
            return;
        }
        llNext.setVisibility(View.VISIBLE);
        contactLabelAdapter.setNewData(list);
        mList.clear();
        mList.addAll(list);
    }

    /**
     * No-op; this screen reacts only to getData.
     */
    @Override
    public void getDetails(ContactLabelDetailsBean bean) {

    }

    @Override
    public void getSetLabel(Object obj) {

    }

    @Override
    public void getDelLabel(Object obj) {

    }
}
