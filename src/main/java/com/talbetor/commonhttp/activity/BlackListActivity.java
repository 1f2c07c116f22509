/*
 * Shows a refreshable, pageable list of blacklist entries and removes an entry when a child view
 * in its row is tapped. initData depends on initView having set refreshLayout and the adapter.
 * initData then requests page 1 and installs the refresh and load-more listeners. The presenter
 * answers through getBlackList, delBlackFriends or onFail. When page is 1 the results replace the
 * adapter's data; otherwise they are appended. A first page shorter than 10 items, or an empty
 * later page, turns off further loading.
 */
package com.talbetor.commonhttp.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonhttp.R;
import com.talbetor.commonhttp.adapter.BlackListAdapter;
import com.talbetor.commonhttp.base.BaseMvpActivity;
import com.talbetor.commonhttp.contract.BlackListContract;
import com.talbetor.commonhttp.model.BlackFriendsBean;
import com.talbetor.commonhttp.presenter.BlackListPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of blacklisted entries. page is the last page requested: refresh resets it to 1,
 * load-more increments it, and a failed load-more steps it back.
 */
public class BlackListActivity extends BaseMvpActivity<BlackListPresenter> implements BlackListContract.View {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private TextView toolbar_title;
    /**
     * Empty list given to the adapter when it is built; later pages reach the adapter through
     * setNewData and addData.
     */
    private List<BlackFriendsBean> mList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private String ablumImage = "";
    private BlackListAdapter blackListAdapter;
    private int page = 1;

    @Override
    protected void initData() {

        // First load, made before the listeners exist, so it does not go through the refresh path.
        presenter.getBlackList(page);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getBlackList(page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getBlackList(page);
        });

    }


    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rl_image);
        toolbar_title = findViewById(R.id.toolbar_title);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        setSupportActionBar(toolbar);
        toolbar_title.setText("黑名单");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        blackListAdapter = new BlackListAdapter(R.layout.item_black_list, mList);
        // Inflated without a parent; the adapter shows it while its data is empty, for example
        // after an empty first page.
        blackListAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(blackListAdapter);
        blackListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
            // Sends the row's id as a string together with its position, so delBlackFriends can
            // remove that same row once the presenter replies.
            presenter.delBlackFriends(blackListAdapter.getItem(i).getId() + "", i);
        });


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_black_list;
    }

    @Override
    public BlackListPresenter createPresenter() {
        return new BlackListPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
        // Only a failed load-more past page 1 steps back, so the next load-more asks for the same
        // page again. For example, failing on page 3 leaves page at 2, and the retry increments it
        // back to 3.
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        // Both are finished whichever one was running, so no spinner stays shown after a failure.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getBlackList(List<BlackFriendsBean> s) {
        refreshLayout.finishRefresh();
        if (s.size() > 0) {
            if (page == 1) {
                blackListAdapter.setNewData(s);
                // A first page of 10 or more items leaves load-more on. For example, 7 items on
                // refresh mark the list as having no more data.
                if (s.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMore();
                blackListAdapter.addData(s);
            }
        } else {
            // An empty later page ends loading, and page keeps that empty page's number. An empty
            // first page clears the list so the empty view appears.
            if (page > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                blackListAdapter.setNewData(s);
            }
        }
    }

    @Override
    public void delBlackFriends(Object o, int i) {
        ProgressDialogUtils.cancelLoadingDialog();
        // Removes the item at the position captured when it was clicked; notifyItemRemoved updates
        // only that row rather than rebinding the whole list.
        blackListAdapter.getData().remove(i);
        blackListAdapter.notifyItemRemoved(i);
    }
}
