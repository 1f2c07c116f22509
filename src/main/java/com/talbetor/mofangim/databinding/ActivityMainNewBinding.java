/*
 * Gives typed, non-null references to the seventeen views of the activity_main_new layout: a
 * FrameLayout plus, per the field types, clickable RelativeLayouts, labels, icons and unread-count
 * views. The inflate overloads inflate the layout and delegate to bind. bind resolves every id in
 * turn and builds the instance only when all are present. Missing views are reported one at a
 * time, so after one is fixed the next missing id, if any, appears on the following run.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactsBtn;

  @NonNull
  public final TextView contactsTv;

  @NonNull
  public final RelativeLayout findBtn;

  /**
   * UnreadCountTextView comes from the imported timcommon component package. Four fields use this
   * type, and each must match the type of its element in the layout or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final UnreadCountTextView findTotalUnread;

  @NonNull
  public final TextView findTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView messageTv;

  /**
   * Typed TextView despite its short name, so the element with id mine must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView mine;

  @NonNull
  public final UnreadCountTextView mineTotalUnread;

  @NonNull
  public final UnreadCountTextView msgTotalUnread;

  @NonNull
  public final RelativeLayout myselfBtn;

  @NonNull
  public final UnreadCountTextView newFriendTotalUnread;

  @NonNull
  public final RelativeLayout newsBtn;

  @NonNull
  public final ImageView tabContacts;

  @NonNull
  public final ImageView tabFind;

  @NonNull
  public final ImageView tabMy;

  @NonNull
  public final ImageView tabNewsIcon;

  /**
   * Arguments are positional and grouped by type: four RelativeLayout, four UnreadCountTextView,
   * four ImageView and five TextView. A reorder that swaps two of the same type compiles but binds
   * the wrong views. This signature must therefore change only in step with the call at the end of
   * bind.
   */
  private ActivityMainNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactsBtn, @NonNull TextView contactsTv,
      @NonNull RelativeLayout findBtn, @NonNull UnreadCountTextView findTotalUnread,
      @NonNull TextView findTv, @NonNull FrameLayout frameLayout, @NonNull TextView messageTv,
      @NonNull TextView mine, @NonNull UnreadCountTextView mineTotalUnread,
      @NonNull UnreadCountTextView msgTotalUnread, @NonNull RelativeLayout myselfBtn,
      @NonNull UnreadCountTextView newFriendTotalUnread, @NonNull RelativeLayout newsBtn,
      @NonNull ImageView tabContacts, @NonNull ImageView tabFind, @NonNull ImageView tabMy,
      @NonNull ImageView tabNewsIcon) {
    this.rootView = rootView;
    this.contactsBtn = contactsBtn;
    this.contactsTv = contactsTv;
    this.findBtn = findBtn;
    this.findTotalUnread = findTotalUnread;
    this.findTv = findTv;
    this.frameLayout = frameLayout;
    this.messageTv = messageTv;
    this.mine = mine;
    this.mineTotalUnread = mineTotalUnread;
    this.msgTotalUnread = msgTotalUnread;
    this.myselfBtn = myselfBtn;
    this.newFriendTotalUnread = newFriendTotalUnread;
    this.newsBtn = newsBtn;
    this.tabContacts = tabContacts;
    this.tabFind = tabFind;
    this.tabMy = tabMy;
    this.tabNewsIcon = tabNewsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment happens by hand so that bind
    // sees the layout root. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by its resource name.
    int id;
    // Ids are checked in the order of their names. If both find_btn and tab_my are missing, only
    // find_btn is reported.
    missingId: {
      id = R.id.contacts_btn;
      RelativeLayout contactsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactsBtn == null) {
        break missingId;
      }

      id = R.id.contacts_tv;
      TextView contactsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsTv == null) {
        break missingId;
      }

      id = R.id.find_btn;
      RelativeLayout findBtn = ViewBindings.findChildViewById(rootView, id);
      if (findBtn == null) {
        break missingId;
      }

      id = R.id.find_total_unread;
      UnreadCountTextView findTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (findTotalUnread == null) {
        break missingId;
      }

      id = R.id.find_tv;
      TextView findTv = ViewBindings.findChildViewById(rootView, id);
      if (findTv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.mine;
      TextView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.mine_total_unread;
      UnreadCountTextView mineTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (mineTotalUnread == null) {
        break missingId;
      }

      id = R.id.msg_total_unread;
      UnreadCountTextView msgTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (msgTotalUnread == null) {
        break missingId;
      }

      id = R.id.myself_btn;
      RelativeLayout myselfBtn = ViewBindings.findChildViewById(rootView, id);
      if (myselfBtn == null) {
        break missingId;
      }

      id = R.id.new_friend_total_unread;
      UnreadCountTextView newFriendTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (newFriendTotalUnread == null) {
        break missingId;
      }

      id = R.id.news_btn;
      RelativeLayout newsBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsBtn == null) {
        break missingId;
      }

      id = R.id.tab_contacts;
      ImageView tabContacts = ViewBindings.findChildViewById(rootView, id);
      if (tabContacts == null) {
        break missingId;
      }

      id = R.id.tab_find;
      ImageView tabFind = ViewBindings.findChildViewById(rootView, id);
      if (tabFind == null) {
        break missingId;
      }

      id = R.id.tab_my;
      ImageView tabMy = ViewBindings.findChildViewById(rootView, id);
      if (tabMy == null) {
        break missingId;
      }

      id = R.id.tab_news_icon;
      ImageView tabNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabNewsIcon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding any other root throws ClassCastException.
      return new ActivityMainNewBinding((LinearLayout) rootView, contactsBtn, contactsTv, findBtn,
          findTotalUnread, findTv, frameLayout, messageTv, mine, mineTotalUnread, msgTotalUnread,
          myselfBtn, newFriendTotalUnread, newsBtn, tabContacts, tabFind, tabMy, tabNewsIcon);
    }
    // id was set just before the failed lookup, so the message names exactly that view in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
