/*
 * Wires FindFragment's views into its fields and routes clicks from four views to the fragment's
 * single onClick method, holding references until unbind undoes both. The constructor must run on
 * the UI thread with a view tree that already contains every listed id. unbind may be called once;
 * a second call throws.
 */
package com.talbetor.mofangim.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private FindFragment target;

  /**
   * Held, like the three View fields after it, so unbind can detach the listener installed on this
   * view.
   */
  private View friendsCircleView;

  private View communityView;

  private View communityAlbumView;

  private View communityScanView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted text names the field in that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_friends_circle, "field 'llFriendsCircle' and method 'onClick'");
    target.llFriendsCircle = Utils.castView(view, R.id.ll_friends_circle, "field 'llFriendsCircle'", LinearLayout.class);
    friendsCircleView = view;
    // Each listener calls target.onClick with the clicked view, so the fragment tells the four
    // sources apart by view id. The debouncing base ignores a click that arrives before its posted
    // re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onClick'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCommunityAlbumContainer = Utils.findRequiredViewAsType(source, R.id.ll_community_album_container, "field 'llCommunityAlbumContainer'", LinearLayout.class);
    target.friendCircleUnread = Utils.findRequiredViewAsType(source, R.id.friends_circle_unread, "field 'friendCircleUnread'", UnreadCountTextView.class);
    target.albumUnread = Utils.findRequiredViewAsType(source, R.id.album_unread, "field 'albumUnread'", UnreadCountTextView.class);
    // ll_community_album and ll_community_sacn get only a listener and no field, so the fragment
    // reaches them only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_community_album, "method 'onClick'");
    communityAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community_sacn, "method 'onClick'");
    communityScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Clearing target before anything else makes a repeated call fail here, before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.llFriendsCircle = null;
    target.llCommunity = null;
    target.llCommunityAlbumContainer = null;
    target.friendCircleUnread = null;
    target.albumUnread = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable after unbind.
    friendsCircleView.setOnClickListener(null);
    friendsCircleView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    communityAlbumView.setOnClickListener(null);
    communityAlbumView = null;
    communityScanView.setOnClickListener(null);
    communityScanView = null;
  }
}
