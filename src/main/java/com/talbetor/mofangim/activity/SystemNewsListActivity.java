/*
 * Paged list of system notices, covering friend, community and group requests, where each item can
 * be accepted or rejected. A single page counter connects the flow. Load-more increments it, while
 * refresh, retry, a successful accept or reject, and an OK result from the review screen reset it
 * to 1 and reload. getNewsList reads the same counter to decide whether the reply replaces the
 * list or is appended. Type 4 notices are not answered here; they open CommunityJoinReviewActivity
 * through a result launcher.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.SystemNewsListAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.manager.SimpleListener;
import com.talbetor.mofangim.mvp.contract.SystemNewsListContract;
import com.talbetor.mofangim.mvp.model.SystemNewsList;
import com.talbetor.mofangim.mvp.presenter.SystemNewsListPresenter;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.interfaces.TotalUnreadCountListener;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;

import java.util.ArrayList;
import java.util.List;

public class SystemNewsListActivity extends BaseMvpActivity<SystemNewsListPresenter> implements SystemNewsListContract.View {

    @BindView(R.id.titlebar)
    TitleBarLayout mTitleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    /**
     * 1-based page number of the request in flight. getNewsList relies on it to choose between
     * replacing and appending.
     */
    private int page = 1;
    private SystemNewsListAdapter mAdapter;
    /**
     * Cleared and refilled with the data on every page-1 load.
     */
    private List<SystemNewsList.DataDTO> mList = new ArrayList<>();
    private ChatProvider provider;
    private TotalUnreadCountListener unreadCountListener;
    /**
     * Opens the community join review screen, and reloads page 1 when that screen returns
     * RESULT_OK.
     */
    private ActivityResultLauncher<Intent> communityJoinReviewActivityResultLauncher;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_system_news_list;
    }

    @Override
    protected void initData() {
        // The launcher is registered during setup because registerForActivityResult must be called
        // before the activity starts. Only RESULT_OK reloads from page 1.
        communityJoinReviewActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                page = 1;
                getNoticeData();
            }
        });

        // Shows the loading state before the first request. getNewsList or onFail later switches
        // it to content, empty or error.
        MultiStateUtils.toLoading(multiStateView);

        getNoticeData();
    }

    private void getNoticeData() {
        presenter.getNewsList(page);
    }

    @Override
    protected void initView() {
        provider = new ChatProvider();
        mTitleBar.setTitle(getResources().getString(R.string.system_message_assistant), ITitleBarLayout.Position.MIDDLE);
        // 标题栏点击事件
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.getRightIcon().setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        mAdapter = new SystemNewsListAdapter(R.layout.system_news_list_item, mList);
        recyclerView.setAdapter(mAdapter);

        // For example, after page 2 has loaded, load-more sets page to 3 and the reply is
        // appended.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getNoticeData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNoticeData();
        });
        // Retrying from the empty or error view goes back to loading and starts again from page 1.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                page = 1;
                getNoticeData();
            }
        });


        // The item is looked up by position, and a null item ignores the click.
        mAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            SystemNewsList.DataDTO dto = mAdapter.getItem(position);
            if (dto == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_avatar:
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dto.getUser_id() + "");
                    startActivity(UserDataActivity.class, bundle);

                    break;
                case R.id.tv_agree:
                    // Agree by notice type: 0 and 5 go to getApplyFriends with 1, 1 goes to
                    // getCommunityApply with 1, and 2 and 3 go to applyGroup with "1". Type 4
                    // opens the review screen instead of answering here.
                    if (dto.getType() == 0) {
                        presenter.getApplyFriends(dto.getId() + "", 1);
                    } else if (dto.getType() == 1) {
                        presenter.getCommunityApply(dto.getId() + "", 1);
                    } else if (dto.getType() == 2 || dto.getType() == 3) {
                        //同意群邀请
                        presenter.applyGroup(dto.getId() + "", "1");
                    } else if (dto.getType() == 4) {
                        Intent i = getCommunityJoinReviewActivityIntent(dto);
                        communityJoinReviewActivityResultLauncher.launch(i);
                    } else if (dto.getType() == 5) {
                        presenter.getApplyFriends(dto.getId() + "", 1);

                    }
                    break;
                case R.id.tv_reject:
                    // Reject mirrors agree with code 2 (or "2"). There is no type 4 branch, so
                    // rejecting a type 4 notice does nothing.
                    if (dto.getType() == 0) {
                        presenter.getApplyFriends(dto.getId() + "", 2);
                    } else if (dto.getType() == 1) {
                        //申请社群的消息拒绝
                        presenter.getCommunityApply(dto.getId() + "", 2);
                    } else if (dto.getType() == 2 || dto.getType() == 3) {
                        //拒绝群邀请
                        presenter.applyGroup(dto.getId() + "", "2");
                    } else if (dto.getType() == 5) {
                        presenter.getApplyFriends(dto.getId() + "", 2);
                    }
                    break;
                default:
            }
        });

        // Reports the one-to-one conversation named by the "chatId" extra as read.
        provider.c2cReadReport(getIntent().getStringExtra("chatId"));
    }

    /**
     * Passes the notice's community id and name, the applicant's user id as a string, and the
     * notice id as extras.
     */
    private Intent getCommunityJoinReviewActivityIntent(SystemNewsList.DataDTO dto) {
        Intent intent = new Intent(this, CommunityJoinReviewActivity.class);
        intent.putExtra("communityId", dto.getQuen_id());
        intent.putExtra("communityName", dto.getQuen_name());
        intent.putExtra("userId",dto.getUser_id() + "");
        intent.putExtra("messageId", dto.getId());
        return intent;
    }

    /**
     * Starts from 0 unless the conversation service returns a Long. It then registers a listener
     * so that later changes in the total update the same badge.
     */
    private void setTotalUnread() {
        UnreadCountTextView unreadCountTextView = mTitleBar.getUnreadCountTextView();
        long unreadCount = 0;
        Object result = TUICore.callService("TUIConversationService", "getTotalUnreadCount", null);
        if (result != null && result instanceof Long) {
            unreadCount = (long) TUICore.callService("TUIConversationService", "getTotalUnreadCount", null);
        }
        updateUnreadCount(unreadCountTextView, unreadCount);

        unreadCountListener = new TotalUnreadCountListener() {
            @Override
            public void onTotalUnreadCountChanged(long totalCount) {
                updateUnreadCount(unreadCountTextView, totalCount);
            }
        };
        TUIChatService.getInstance().addUnreadCountListener(unreadCountListener);
    }

    private void updateUnreadCount(UnreadCountTextView unreadCountTextView, long totalCount) {
        // For example, 0 or less hides the badge, 42 shows "42", and 150 shows "99+".
        if (totalCount <= 0) {
            unreadCountTextView.setVisibility(View.GONE);
        } else {
            unreadCountTextView.setVisibility(View.VISIBLE);
            String unreadStr = String.valueOf(totalCount);
            if (totalCount > 99) {
                unreadStr = "99+";
            }
            unreadCountTextView.setText(unreadStr);
        }
    }

    @Override
    public SystemNewsListPresenter createPresenter() {
        return new SystemNewsListPresenter();
    }

    /**
     * Ends both the refresh and the load-more animations, because either could be in progress. It
     * then shows the error state whatever page failed.
     */
    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public void getNewsList(SystemNewsList bean) {
        smartRefreshLayout.finishRefresh();
        // The reply's data list must be non-null.
        if (bean.getData().size() > 0) {
            MultiStateUtils.toContent(multiStateView);
            // Page 1 replaces the list; later pages are appended and end the load-more animation.
            if (page == 1) {
                mList.clear();
                mList.addAll(bean.getData());
                mAdapter.setNewData(bean.getData());
            } else {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(bean.getData());
            }
        } else {
            // The empty view appears only for an empty first page. Any empty page marks the footer
            // as having no more data.
            if (page == 1) {
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * After an accept or reject succeeds, the list reloads from page 1 to show the notice's new
     * state.
     */
    @Override
    public void getApplyFriends(Object bean) {
        page = 1;
        getNoticeData();
    }

    @Override
    public void getCommunityApply(Object bean) {
        page = 1;
        getNoticeData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
