/*
 * Wires the find tab's entries to their screens and shows unread badges for moments and album
 * notifications. The toolbar title and two entries are set up in initView, the other four entries
 * go through onClick by view id, and two sticky EventBus handlers update the badges through
 * showCount.
 */
package com.talbetor.mofangim.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talbetor.commonhttp.event.EventUpdateAlbumNotificationUnread;
import com.talbetor.commonhttp.event.EventUpdateFriendCircleUnread;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.AlbumActivity;
import com.talbetor.mofangim.activity.CommunituyScreenActivity;
import com.talbetor.mofangim.activity.CommunityAlbumActivity;
import com.talbetor.mofangim.activity.CommunityHomepageActivity;
import com.talbetor.mofangim.activity.NiceAccountSquareActivity;
import com.talbetor.mofangim.activity.WechatMomentsActivity;
import com.talbetor.mofangim.base.BaseMvpFragment;
import com.talbetor.mofangim.base.IPresenter;
import com.talbetor.mofangim.databinding.FragmentFindBinding;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The find tab: moments, communities, community albums and the community filter (bound by
 * FindFragment_ViewBinding), and the nice-account square and personal albums (through
 * FragmentFindBinding), with unread badges for moments and album notifications.
 */
public class FindFragment extends BaseMvpFragment<IPresenter> {

    /**
     * Read in initView, so toolbarTitle and toolbar must be bound before it runs; the two badges
     * must be bound before either event arrives.
     */
    TextView toolbarTitle;
    Toolbar toolbar;
    LinearLayout llFriendsCircle;
    LinearLayout llCommunity;
    LinearLayout llCommunityAlbumContainer;
    UnreadCountTextView friendCircleUnread;
    UnreadCountTextView albumUnread;

    /**
     * Set in getViewBinding, which must run before initView reads its two entry rows.
     */
    private FragmentFindBinding binding;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = FragmentFindBinding.inflate(layoutInflater, viewGroup, false);
        return binding;
    }

    @Override
    protected IPresenter createPresenter() {
        // The tab loads nothing, so it has no presenter.
        return null;
    }

    @Override
    protected void initView(View view) {
        toolbarTitle.setText(R.string.tab_find);
        // Removes the navigation icon, so the toolbar shows no back button on this tab.
        toolbar.setNavigationIcon(null);
        binding.llNiceAccountSquare.setOnClickListener(v -> mContext.goToActivity(NiceAccountSquareActivity.class));
        binding.llPersonalAlbum.setOnClickListener(v -> mContext.goToActivity(AlbumActivity.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed for the two onEvent handlers to be called.
        return true;
    }

    /**
     * A view whose id matches none of the four entries is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_friends_circle) {
            mContext.goToActivity(WechatMomentsActivity.class);
        } else if (id == R.id.ll_community) {
            mContext.goToActivity(CommunityHomepageActivity.class);
        } else if (id == R.id.ll_community_album) {
            mContext.goToActivity(CommunityAlbumActivity.class);
        } else if (id == R.id.ll_community_sacn) {
            mContext.goToActivity(CommunituyScreenActivity.class);
        }
    }

    /**
     * Hidden for zero or negative counts, and from 100 up the text is capped, e.g. 7 shows "7", 99
     * shows "99", 150 shows "99+".
     */
    private static void showCount(UnreadCountTextView badge, int count) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count >= 100 ? "99+" : String.valueOf(count));
    }

    /**
     * Sticky, so a count posted before this fragment registered is still delivered on
     * registration; MAIN keeps the view change on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventUpdateFriendCircleUnread event) {
        showCount(friendCircleUnread, event.num);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventUpdateAlbumNotificationUnread event) {
        showCount(albumUnread, event.getCount());
    }
}
