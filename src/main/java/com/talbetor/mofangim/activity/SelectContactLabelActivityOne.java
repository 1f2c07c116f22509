/*
 * Shows contact labels as a multi-select list and returns the checked ones to the caller. The
 * presenter's getData fills the adapter, which is built with single mode off. checkChild keeps
 * mSelectList in step with the check boxes. A tap on tv_all sends that list back under "labels"
 * with Constants.RESULT_CODE and finishes.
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
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人标签，选中的标签作为结果返回
 */
public class SelectContactLabelActivityOne extends BaseMvpActivity<ContactLabelPresenter> implements ContactLabelContract.View, CheckChildListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ContactLabelAdapter contactLabelAdapter;
    private List<ContactLabelBean> mList = new ArrayList<>();
    /**
     * Holds the adapter's own bean objects, not copies, in the order they were checked.
     */
    private List<ContactLabelBean> mSelectList = new ArrayList<>();
    private boolean flag = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_contact_label_one;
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
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtil.dp2px(mContext, 0.7f), 0, 0, mContext.getResources().getColor(R.color.gray3)));
        contactLabelAdapter = new ContactLabelAdapter(R.layout.item_contact_label, mList, true, false);
        View emptyView = View.inflate(mContext, R.layout.item_emptyview, null);
        contactLabelAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(contactLabelAdapter);
        contactLabelAdapter.setCheckChildListener(this);

    }

    @Override
    public ContactLabelPresenter createPresenter() {
        return new ContactLabelPresenter();
    }

    /**
     * An uncheck removes every entry whose name matches the row, walking backwards so removals do
     * not skip the next index; labels that share a name are removed together.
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
    }


    @OnClick({R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:

                // The list is returned even when empty, so the caller gets an empty selection
                // rather than no extra.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("labels", (Serializable) mSelectList);
                setResult(Constants.RESULT_CODE, intent.putExtras(bundle));
                finish();

                break;

        }
    }

    @Override
    public void getData(List<ContactLabelBean> list) {
        // Replaces the adapter rows with each reply; mSelectList is not reset here.
        contactLabelAdapter.setNewData(list);
    }

    /**
     * No-op; only getData is used by this screen.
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
