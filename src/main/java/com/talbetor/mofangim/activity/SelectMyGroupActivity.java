/*
 * Lets the user pick one group and returns it to the calling screen. initData asks
 * MyGroupPresenter for the user's groups, and the presenter answers through getData, which fills
 * the adapter. Tapping a row finishes the screen at once, with result code 102 and the group's
 * name, avatar and uid as string extras. The search row opens the screen registered under the name
 * SearchSelectMyGroupActivityOne with request code 1. onActivityResult then forwards the group
 * that search returns in the same result shape, so the caller handles both paths alike.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.commonhttp.base.BaseMvpActivity;
import com.talbetor.commonhttp.contract.MyGroupContract;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.commonhttp.presenter.MyGroupPresenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.commonhttp.utils.TUICore;
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MyGroupAdapterTwo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectMyGroupActivity extends BaseMvpActivity<MyGroupPresenter> implements MyGroupContract.View, CheckChildListener {
    private Toolbar toolbar;
    private TextView toolbar_title;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter when it is built, so the list starts empty and the adapter's empty
     * view is shown until the presenter delivers data.
     */
    private List<MyGroupBean> mList = new ArrayList<>();
    private MyGroupAdapterTwo myGroupAdapterTwo;
    private TextView tvAll;
    private TextView confirmButton;
    private List<MyGroupBean> mSelectList = new ArrayList<>();
    /**
     * Written by setAllCheckStatus: false when every item is chosen, true otherwise.
     */
    private boolean flag = true;
    private MyGroupBean myGroupBean;
    private LinearLayout llNext;
    private LinearLayout ll_search;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_my_group;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rl_image);
        toolbar_title = findViewById(R.id.toolbar_title);
        recyclerView = findViewById(R.id.recyclerView);
        tvAll = findViewById(R.id.tv_all);
        confirmButton = findViewById(R.id.confirm_button);
        // The select-all control is hidden, because a row tap returns a single group immediately.
        tvAll.setVisibility(View.GONE);
        ll_search = findViewById(R.id.ll_search);
        setSupportActionBar(toolbar);
        toolbar_title.setText("选择群组");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Adds a thin row divider whose 0.7dp size is converted to pixels for the device's screen
        // density.
        RecyclerSpacingItemDecoration itemDecoration = new RecyclerSpacingItemDecoration(mContext, 1, DensityUtil.dp2px(mContext, 0.7f), 0, 0, mContext.getResources().getColor(R.color.gray3));
        recyclerView.addItemDecoration(itemDecoration);
        myGroupAdapterTwo = new MyGroupAdapterTwo(R.layout.item_my_group, mList, false);
        myGroupAdapterTwo.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(myGroupAdapterTwo);
        myGroupAdapterTwo.setCheckChildListener(this);
        // Every extra is a string; uid is the group's tx_groupid, turned into text by
        // concatenating it with an empty string.
        myGroupAdapterTwo.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("name", myGroupAdapterTwo.getItem(position).getGroup_name());
            bundle.putString("avatar", myGroupAdapterTwo.getItem(position).getAvatar());
            bundle.putString("uid", myGroupAdapterTwo.getItem(position).getTx_groupid() + "");
            setResult(102, intent.putExtras(bundle));
            finish();
        });
        ll_search.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            List<String> list = new ArrayList<>();
            // The search screen receives an empty alreadySelected list and isChoice set to true.
            // Request code 1 is the value onActivityResult checks for.
            bundle.putSerializable("alreadySelected", (Serializable) list);
            bundle.putSerializable("isChoice", true);
            TUICore.startActivity(this, "SearchSelectMyGroupActivityOne", bundle, 1);
        });
    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    public MyGroupPresenter createPresenter() {
        return new MyGroupPresenter();
    }

    @Override
    public void checkChild(int position, boolean isChecked) {
    }

    /**
     * Scans mList and stops at the first item that is not chosen. An empty list keeps isAllCheck
     * true and counts as all chosen. Example: with items [chosen, not chosen], the loop breaks at
     * index 1, the select-all label is shown, flag becomes true, and the adapter redraws.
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
        myGroupAdapterTwo.notifyDataSetChanged();
    }

    @Override
    public void getData(List<MyGroupBean> list) {
        myGroupAdapterTwo.setNewData(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search screen that closes without setting a result delivers null data, and this picker
        // then stays open.
        if (data == null) {
            return;
        }
        // The returned extras must hold a MyGroupBean under selectedBean, or the getters below
        // fail on null.
        if (requestCode == 1) {
            Bundle bundle = data.getExtras();
            myGroupBean = (MyGroupBean) bundle.getSerializable("selectedBean");
            Intent intent = new Intent();
            Bundle bundle1 = new Bundle();
            bundle1.putString("name", myGroupBean.getGroup_name());
            bundle1.putString("avatar", myGroupBean.getAvatar());
            bundle1.putString("uid", myGroupBean.getTx_groupid()+"");
            setResult(102, intent.putExtras(bundle1));
            finish();
        }
    }
}
