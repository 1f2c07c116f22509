/*
 * Connects MainActivity's tab bar views to its fields and sends taps on the four tab buttons to
 * target.onClick, then undoes all of it in unbind. The two-argument constructor looks up each view
 * in source by id. It also keeps the four clickable views in fields of its own, so unbind can
 * still detach their listeners after the activity's fields are cleared. unbind may run only once;
 * a second call throws.
 */
package com.talbetor.mofangim;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Holds the same view as target.newsBtn, because unbind nulls that field before it removes the
   * listener.
   */
  private View newsBtnView;

  private View contactsBtnView;

  private View findBtnView;

  private View myselfBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so any id in the activity's layout can be found; the
    // content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not the given class, so a layout rename fails here at bind time and not later.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.tabNewsIcon = Utils.findRequiredViewAsType(source, R.id.tab_news_icon, "field 'tabNewsIcon'", ImageView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.msgTotalUnread = Utils.findRequiredViewAsType(source, R.id.msg_total_unread, "field 'msgTotalUnread'", UnreadCountTextView.class);
    target.findTotalUnread = Utils.findRequiredViewAsType(source, R.id.find_total_unread, "field 'findTotalUnread'", UnreadCountTextView.class);
    target.mineTotalUnread = Utils.findRequiredViewAsType(source, R.id.mine_total_unread, "field 'mineTotalUnread'", UnreadCountTextView.class);
    // Each clickable tab is looked up once as a plain View, then cast, so the stored field and the
    // view that gets the listener are the same object.
    view = Utils.findRequiredView(source, R.id.news_btn, "field 'newsBtn' and method 'onClick'");
    target.newsBtn = Utils.castView(view, R.id.news_btn, "field 'newsBtn'", RelativeLayout.class);
    (newsBtnView = view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs call the same target.onClick, so that method must tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    target.tabContacts = Utils.findRequiredViewAsType(source, R.id.tab_contacts, "field 'tabContacts'", ImageView.class);
    target.contactsTv = Utils.findRequiredViewAsType(source, R.id.contacts_tv, "field 'contactsTv'", TextView.class);
    target.newFriendTotalUnread = Utils.findRequiredViewAsType(source, R.id.new_friend_total_unread, "field 'newFriendTotalUnread'", UnreadCountTextView.class);
    view = Utils.findRequiredView(source, R.id.contacts_btn, "field 'contactsBtn' and method 'onClick'");
    target.contactsBtn = Utils.castView(view, R.id.contacts_btn, "field 'contactsBtn'", RelativeLayout.class);
    (contactsBtnView = view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind'", ImageView.class);
    target.findTv = Utils.findRequiredViewAsType(source, R.id.find_tv, "field 'findTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onClick'");
    target.findBtn = Utils.castView(view, R.id.find_btn, "field 'findBtn'", RelativeLayout.class);
    (findBtnView = view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabMy = Utils.findRequiredViewAsType(source, R.id.tab_my, "field 'tabMy'", ImageView.class);
    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myself_btn, "field 'myselfBtn' and method 'onClick'");
    target.myselfBtn = Utils.castView(view, R.id.myself_btn, "field 'myselfBtn'", RelativeLayout.class);
    (myselfBtnView = view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice, which would otherwise hit null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above.
    this.target = null;

    target.frameLayout = null;
    target.tabNewsIcon = null;
    target.messageTv = null;
    target.msgTotalUnread = null;
    target.findTotalUnread = null;
    target.mineTotalUnread = null;
    target.newsBtn = null;
    target.tabContacts = null;
    target.contactsTv = null;
    target.newFriendTotalUnread = null;
    target.contactsBtn = null;
    target.tabFind = null;
    target.findTv = null;
    target.findBtn = null;
    target.tabMy = null;
    target.mine = null;
    target.myselfBtn = null;

    // Listeners are removed through the saved views because the target's fields are already null;
    // this drops the anonymous listeners' reference to the activity.
    newsBtnView.setOnClickListener(null);
    newsBtnView = null;
    contactsBtnView.setOnClickListener(null);
    contactsBtnView = null;
    findBtnView.setOnClickListener(null);
    findBtnView = null;
    myselfBtnView.setOnClickListener(null);
    myselfBtnView = null;
  }
}
