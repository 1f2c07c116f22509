package com.talbetor.mofangim;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talbetor.commonhttp.event.EventUpdateFriendCircleUnread;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.base.IPresenter;
import com.talbetor.mofangim.fragment.ContactsFragment;
import com.talbetor.mofangim.fragment.FindFragment;
import com.talbetor.mofangim.fragment.MineFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.interfaces.TotalUnreadCountListener;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * The main screen: the news, contacts, find and mine tabs over one fragment container. A tab's
 * fragment is made the first time the tab is chosen and kept while another tab shows.
 */
public class MainActivity extends BaseMvpActivity<IPresenter> {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tab_news_icon)
    ImageView tabNewsIcon;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.msg_total_unread)
    UnreadCountTextView msgTotalUnread;
    @BindView(R.id.find_total_unread)
    UnreadCountTextView findTotalUnread;
    @BindView(R.id.mine_total_unread)
    UnreadCountTextView mineTotalUnread;
    @BindView(R.id.news_btn)
    RelativeLayout newsBtn;
    @BindView(R.id.tab_contacts)
    ImageView tabContacts;
    @BindView(R.id.contacts_tv)
    TextView contactsTv;
    @BindView(R.id.new_friend_total_unread)
    UnreadCountTextView newFriendTotalUnread;
    @BindView(R.id.contacts_btn)
    RelativeLayout contactsBtn;
    @BindView(R.id.tab_find)
    ImageView tabFind;
    @BindView(R.id.find_tv)
    TextView findTv;
    @BindView(R.id.find_btn)
    RelativeLayout findBtn;
    @BindView(R.id.tab_my)
    ImageView tabMy;
    @BindView(R.id.mine)
    TextView mine;
    @BindView(R.id.myself_btn)
    RelativeLayout myselfBtn;

    private final Fragment[] fragments = new Fragment[4];
    private int current = -1;
    /** Kept as a field: the chat service holds its listeners weakly. */
    private final TotalUnreadCountListener totalUnreadListener = count -> showCount(msgTotalUnread, count);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected void initView() {
        showTab(0);
    }

    /** The news tab's badge shows the IM's total unread count, now and as it changes. */
    @Override
    protected void initData() {
        TUIChatService.getInstance().addUnreadCountListener(totalUnreadListener);
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                showCount(msgTotalUnread, count);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private static void showCount(UnreadCountTextView badge, long count) {
        if (badge == null) {
            return;
        }
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count >= 100 ? "99+" : String.valueOf(count));
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.news_btn) {
            showTab(0);
        } else if (id == R.id.contacts_btn) {
            showTab(1);
        } else if (id == R.id.find_btn) {
            showTab(2);
        } else if (id == R.id.myself_btn) {
            showTab(3);
        }
    }

    private Fragment newFragment(int tab) {
        switch (tab) {
            case 0:
                return new TUIConversationFragment();
            case 1:
                return new ContactsFragment();
            case 2:
                return new FindFragment();
            default:
                return new MineFragment();
        }
    }

    private void showTab(int tab) {
        if (tab == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = newFragment(tab);
            transaction.add(R.id.frameLayout, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        transaction.commitAllowingStateLoss();
        current = tab;
        ImageView[] icons = {tabNewsIcon, tabContacts, tabFind, tabMy};
        TextView[] titles = {messageTv, contactsTv, findTv, mine};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            titles[i].setTextColor(ContextCompat.getColor(this, i == tab ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
    }

    /**
     * The find tab's badge shows the moments' unread count. The sticky event brings the latest
     * count even when it was posted before this screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventUpdateFriendCircleUnread event) {
        showCount(findTotalUnread, event.num);
    }
}
