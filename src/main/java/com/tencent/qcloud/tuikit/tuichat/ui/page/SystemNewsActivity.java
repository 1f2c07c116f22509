/*
 * Shows a system-message screen built on the contact module's new-friend layout. onCreate inflates
 * the layout and wires the title bar, the presenter and the unread badge. onResume asks the
 * presenter to load the friend application list each time the screen comes back to the foreground.
 * The presenter reports results through onDataSourceChanged, which rebuilds the list adapter and
 * toggles an empty-state tip. The badge starts from a TUICore service call and is then kept
 * current by a listener registered with TUIChatService.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.interfaces.TotalUnreadCountListener;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.NewFriendListAdapter;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.INewFriendActivity;
import com.tencent.qcloud.tuikit.tuicontact.presenter.NewFriendPresenter;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;

import java.util.List;

/**
 * 系统新闻
 */
public class SystemNewsActivity extends BaseLightActivity implements INewFriendActivity {
    private static final String TAG = "SystemNewsActivity";
    private TitleBarLayout mTitleBar;
    private ListView mNewFriendLv;
    private NewFriendListAdapter mAdapter;
    private NewFriendPresenter presenter;
    private TextView notFoundTip;
    /**
     * Created and registered in setTotalUnread; it updates the title bar badge on each change of
     * the total count.
     */
    private TotalUnreadCountListener unreadCountListener;
    private ChatProvider provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_new_friend_activity);
        // init must run after setContentView because every findViewById inside it depends on the
        // inflated layout.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list whenever the user returns from
        // another screen.
        initPendency();
    }

    private void init() {
        provider = new ChatProvider();
        mTitleBar = findViewById(R.id.new_friend_titlebar);
        mTitleBar.setTitle(getResources().getString(R.string.system_message_assistant), ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.getRightIcon().setVisibility(View.GONE);

        presenter = new NewFriendPresenter();
        // The presenter must know this activity before any load, since results come back through
        // onDataSourceChanged.
        presenter.setFriendActivity(this);
        // Marks every friend application as read; both callbacks are empty, so success or failure
        // changes nothing on screen.
        presenter.setFriendApplicationListAllRead(new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        mNewFriendLv = findViewById(R.id.new_friend_list);
        notFoundTip = findViewById(R.id.not_found_tip);
        // Must come after mTitleBar is found, because it reads the badge view from the title bar.
        setTotalUnread();
    }

    private void setTotalUnread() {
        UnreadCountTextView unreadCountTextView = mTitleBar.getUnreadCountTextView();
        Object o = TUICore.callService("TUIConversationService", "getTotalUnreadCount", null);
        // The result is used only when it is a non-null Long, and the service is called again to
        // get the value. Any other result shows as 0, which hides the badge.
        updateUnreadCount(unreadCountTextView, (o != null && o instanceof Long) ? (long) TUICore.callService("TUIConversationService", "getTotalUnreadCount", null) : 0);
        unreadCountListener = new TotalUnreadCountListener() {
            @Override
            public void onTotalUnreadCountChanged(long totalUnreadCount) {
                updateUnreadCount(unreadCountTextView, totalUnreadCount);
            }
        };
        // Registered after the initial value is shown, so later pushes overwrite it.
        TUIChatService.getInstance().addUnreadCountListener(unreadCountListener);
        // 系统消息会话默认设置为已读
        provider.c2cReadReport(getIntent().getStringExtra("chatId"));
    }

    /**
     * Hides the badge for zero or negative counts. A count from 1 to 99 shows the number itself,
     * and anything larger is capped, e.g. 150 shows "99+".
     */
    private void updateUnreadCount(UnreadCountTextView unreadCountTextView, long totalUnreadCount) {
        if (totalUnreadCount <= 0) {
            unreadCountTextView.setVisibility(View.GONE);
        } else {
            unreadCountTextView.setVisibility(View.VISIBLE);
            unreadCountTextView.setText(totalUnreadCount + "");
            if (totalUnreadCount > 99) {
                unreadCountTextView.setText("99+");
            }
        }
    }

    private void initPendency() {
        presenter.loadFriendApplicationList();
    }

    @Override
    public void onDataSourceChanged(List<FriendApplicationBean> dataSource) {
        TUIContactLog.i(TAG, "getFriendApplicationList success");
        // A null or empty list shows the empty tip. The list view is still made visible and given
        // an adapter in both cases.
        if (dataSource == null || dataSource.isEmpty()) {
            notFoundTip.setVisibility(View.VISIBLE);
            notFoundTip.setText("暂无新的系统消息");
        } else {
            notFoundTip.setVisibility(View.GONE);
        }
        mNewFriendLv.setVisibility(View.VISIBLE);
        // A new adapter is built on every callback instead of updating the old one, and it is
        // handed the same presenter this screen uses.
        mAdapter = new NewFriendListAdapter(SystemNewsActivity.this, R.layout.contact_new_friend_item, dataSource);
        mAdapter.setPresenter(presenter);
        mNewFriendLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void finish() {
        super.finish();
    }
}
