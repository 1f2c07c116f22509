package com.talbetor.mofangim;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talbetor.commonhttp.event.EventUpdateFriendCircleUnread;
import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.event.EventUpdateNoticeReadNews;
import com.talbetor.mofangim.fragment.ContactsFragment;
import com.talbetor.mofangim.fragment.FindFragment;
import com.talbetor.mofangim.fragment.MineFragment;
import com.talbetor.mofangim.mvp.contract.MainContract;
import com.talbetor.mofangim.mvp.model.NewFriendNotificationUnreadNumBean;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.UnreadNumBean;
import com.talbetor.mofangim.mvp.model.VersionResult;
import com.talbetor.mofangim.mvp.presenter.MainPresenter;
import com.talbetor.mofangim.utils.AppUtils;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.view.dialog.TipDialog;
import com.talbetor.mofangim.view.dialog.UpdateDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.interfaces.TotalUnreadCountListener;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import butterknife.BindView;

/**
 * The main screen: the news, contacts, find and mine tabs over one fragment container. A tab's
 * fragment is made the first time the tab is chosen and kept while another tab shows. On opening
 * it checks for a newer version, the VIP expiry tip and the saved faces; on each resume, the
 * badges' counts.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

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
        presenter.getVersion();
        presenter.getVipDeadLineRemind();
        presenter.getCustomFaceList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getUnreadNum();
        presenter.getCircleNum();
    }

    private static void showCount(UnreadCountTextView badge, long count) {
        if (badge == null) {
            return;
        }
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count >= 100 ? "99+" : String.valueOf(count));
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /** The profile is the mine tab's to fetch and store. */
    @Override
    public void getData(PersonalDataResult result) {
    }

    /** The mine tab's badge and its notice row's badge show the unread notices. */
    @Override
    public void getUnreadNumSuccess(UnreadNumBean result) {
        showCount(mineTotalUnread, result.getNotice_num());
        EventBus.getDefault().postSticky(new EventUpdateNoticeReadNews(result.getNotice_num()));
    }

    @Override
    public void getNewFriendNotificationUnreadNumSuccess(NewFriendNotificationUnreadNumBean result) {
        showCount(newFriendTotalUnread, result.getNum());
    }

    /** Offers the update as the about screen does, when the server's version is newer than this build. */
    @Override
    public void getVersion(VersionResult data) {
        if (data.isAuditMode() || !isNewer(data.getAndroid_version(), AppUtils.getVersionName(mContext)) || isFinishing()) {
            return;
        }
        new UpdateDialog.Builder(this)
                .setVersionName(data.getAndroid_version())
                .setUpDateTime(CommonUtils.getSystemTime2())
                .setUpdateLog("1、修复bug，提升流畅度，\n2、优化页面，提升用户体验。")
                .setDownloadUrl(data.getAndroid_url())
                .setForceUpdate("1".equals(data.getAndroid_switch()))
                .show();
    }

    /** Compares dotted version names part by part as numbers: "3.18.26" is newer than "3.18.25". */
    private static boolean isNewer(String server, String build) {
        if (server == null) {
            return false;
        }
        String[] a = server.trim().split("\\.");
        String[] b = build.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The main screen shows no list of groups. */
    @Override
    public void getMyGroup(List<MyGroupBean> list) {
    }

    @Override
    public void showVipDeadLineTip(String message) {
        if (isFinishing()) {
            return;
        }
        TipDialog dialog = new TipDialog(this, R.style.DialogStyle, message);
        dialog.setClicklistener(Dialog::dismiss);
        dialog.show();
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
