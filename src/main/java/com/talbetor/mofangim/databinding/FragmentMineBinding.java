/*
 * Gives typed access to the views of the fragment_mine layout, so callers skip repeated
 * findViewById calls. inflate builds the view tree and hands its root to bind, and bind can also
 * be called on a tree that already exists. bind finds all eleven required children and wraps the
 * two included subtrees in their own bindings. Only then does it call the private constructor, so
 * a FragmentMineBinding exists only when every child was found.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout, not the View at R.id.head; reach its children
   * through this object.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llFriendCircle;

  @NonNull
  public final LinearLayout llMyCollection;

  @NonNull
  public final LinearLayout llMyPoint;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llVipCenter;

  /**
   * Typed as UnreadCountTextView, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final UnreadCountTextView tvNoticeTotalUnread;

  /**
   * Like head, this stores the included layout's LayoutPersondataHeaderBinding rather than the raw
   * View.
   */
  @NonNull
  public final LayoutPersondataHeaderBinding userHead;

  /**
   * Only bind calls this, after every lookup returned non-null, so each public field stays
   * non-null for the life of the binding.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeadBinding head,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llFeedBack,
      @NonNull LinearLayout llFriendCircle, @NonNull LinearLayout llMyCollection,
      @NonNull LinearLayout llMyPoint, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llVipCenter,
      @NonNull UnreadCountTextView tvNoticeTotalUnread,
      @NonNull LayoutPersondataHeaderBinding userHead) {
    this.rootView = rootView;
    this.head = head;
    this.llCustomerService = llCustomerService;
    this.llFeedBack = llFeedBack;
    this.llFriendCircle = llFriendCircle;
    this.llMyCollection = llMyCollection;
    this.llMyPoint = llMyPoint;
    this.llNotice = llNotice;
    this.llSetting = llSetting;
    this.llVipCenter = llVipCenter;
    this.tvNoticeTotalUnread = tvNoticeTotalUnread;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against and are not
   * applied; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and inflate returns the
    // layout's own root, which bind needs; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true flag with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.head;
      // findChildViewById searches only the descendants of rootView, so a view with the same id
      // elsewhere on screen is never picked up.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_feed_back;
      LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.ll_friend_circle;
      LinearLayout llFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (llFriendCircle == null) {
        break missingId;
      }

      id = R.id.ll_my_collection;
      LinearLayout llMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (llMyCollection == null) {
        break missingId;
      }

      id = R.id.ll_my_point;
      LinearLayout llMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (llMyPoint == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_vip_center;
      LinearLayout llVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (llVipCenter == null) {
        break missingId;
      }

      id = R.id.tv_notice_total_unread;
      UnreadCountTextView tvNoticeTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTotalUnread == null) {
        break missingId;
      }

      id = R.id.user_head;
      // Found as a plain View because it is the root of an included layout; only the binding built
      // from it is kept.
      View userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }
      LayoutPersondataHeaderBinding binding_userHead = LayoutPersondataHeaderBinding.bind(userHead);

      // The cast comes last, so a root that is not a LinearLayout passes every lookup and then
      // fails with ClassCastException instead of the missing-view error.
      return new FragmentMineBinding((LinearLayout) rootView, binding_head, llCustomerService,
          llFeedBack, llFriendCircle, llMyCollection, llMyPoint, llNotice, llSetting, llVipCenter,
          tvNoticeTotalUnread, binding_userHead);
    }
    // id still holds the lookup that failed, so the message names it, e.g.
    // "com.talbetor.mofangim:id/ll_notice" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which id is reported: if ll_notice and ll_setting are both missing,
    // only ll_notice is named, because the block exits at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
