/*
 * Shows the platform notice list with pull-to-refresh and paged loading, plus loading, empty and
 * error states. Every request goes through getNoticeData with the current page. Refresh and the
 * state view's retry reset to page 1, while load-more moves to the next page unless the last one
 * failed. getNoticeList replaces the list for page 1 and appends later pages, and onFail marks a
 * failed later page so it is requested again. Tapping a notice opens it in WebViewActivity and
 * asks the presenter to mark it read, and the row updates when that is confirmed.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.NoticeListAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.manager.SimpleListener;
import com.talbetor.mofangim.mvp.contract.NoticeListContract;
import com.talbetor.mofangim.mvp.model.NoticeListResult;
import com.talbetor.mofangim.mvp.presenter.NoticeListPresenter;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseMvpActivity<NoticeListPresenter> implements NoticeListContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;

    /**
     * 1-based page index. Refresh resets it to 1, and load-more increments it before requesting,
     * unless the last load-more failed and that page is asked for again.
     */
    private int page = 1;
    /**
     * Set by onFail for a failed later page and cleared on each request; while it is set,
     * load-more asks for the same page again. For example, if page 3 fails, the next load-more
     * requests 3, not 4.
     */
    private boolean pageFailed;
    private NoticeListAdapter mAdapter;
    private List<NoticeListResult.DataDTO> mList = new ArrayList<>();

    @Override
    protected void initData() {
        MultiStateUtils.toLoading(multiStateView);
        getNoticeData();
    }

    /**
     * Clearing the flag here means only the latest request's outcome decides whether the next
     * load-more advances.
     */
    private void getNoticeData() {
        pageFailed = false;
        presenter.getNoticeList(page);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("平台公告");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener((view) -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new NoticeListAdapter(R.layout.item_notice_list, mList);
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            if (!pageFailed) {
                page++;
            }
            getNoticeData();
        });
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            getNoticeData();
        });
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                page = 1;
                getNoticeData();
            }
        });


        // The read request and the detail screen start together. The row is marked read later, in
        // getNoticeInfoSuccess, for the same position.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            NoticeListResult.DataDTO item = mAdapter.getItem(i);
            if (item != null) {
                presenter.getNoticeInfo(i, item.getId());
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", item.getTitle())
                        .putExtra("content", item.getContent()));
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_list;
    }

    @Override
    public NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }

    /**
     * A non-empty page shows the content. Page 1 replaces the list, and later pages are appended
     * and end the load-more. An empty page shows the empty view only on page 1, and in both cases
     * stops further load-more.
     */
    @Override
    public void getNoticeList(NoticeListResult result) {
        smartRefreshLayout.finishRefresh();
       if (result.getData().size()>0){
            MultiStateUtils.toContent(multiStateView);
            if (page==1) {
                mList.clear();
                mList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            }else {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(result.getData());
            }
        }else {
           if (page==1){
               MultiStateUtils.toEmpty1(multiStateView);
           }
           smartRefreshLayout.finishLoadMoreWithNoMoreData();
       }
    }

    /**
     * Sets is_read to 1 on the item at the reported position and rebinds that row; a position with
     * no item is ignored.
     */
    @Override
    public void getNoticeInfoSuccess(int position) {
        NoticeListResult.DataDTO item = mAdapter.getItem(position);
        if (item != null) {
            item.setIs_read(1);
            mAdapter.setData(position,item);
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page keeps the list. A failed first page switches to the error view,
        // whose click reloads page 1.
        if (page > 1) {
            pageFailed = true;
        } else {
            MultiStateUtils.toError(multiStateView);
        }
    }

}
