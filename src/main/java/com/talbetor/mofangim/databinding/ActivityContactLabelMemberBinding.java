/*
 * Binds the activity_contact_label_member layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by id and wraps them, with the root, in
 * an immutable holder. bind throws unless all five children are present and the root is a
 * LinearLayout.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.widget.IndexBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Exposes the five child views below plus the root, and every field is final for the holder's
 * life.
 */
public final class ActivityContactLabelMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final IndexBar contactIndexBar;

  @NonNull
  public final SwipeRecyclerView contactMemberList;

  @NonNull
  public final TextView contactTvSideBarHint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityContactLabelMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTv, @NonNull IndexBar contactIndexBar,
      @NonNull SwipeRecyclerView contactMemberList, @NonNull TextView contactTvSideBarHint,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.contactIndexBar = contactIndexBar;
    this.contactMemberList = contactMemberList;
    this.contactTvSideBarHint = contactTvSideBarHint;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have no container to resolve
   * against, and nothing is attached.
   */
  @NonNull
  public static ActivityContactLabelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactLabelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's own root rather than parent.
    // bind needs that root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_contact_label_member, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactLabelMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order and id is set before each search. So when several children are
    // absent, the message names only the first, for example add_tv before contact_indexBar.
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.contact_indexBar;
      IndexBar contactIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (contactIndexBar == null) {
        break missingId;
      }

      id = R.id.contact_member_list;
      SwipeRecyclerView contactMemberList = ViewBindings.findChildViewById(rootView, id);
      if (contactMemberList == null) {
        break missingId;
      }

      id = R.id.contact_tvSideBarHint;
      TextView contactTvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (contactTvSideBarHint == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view message.
      return new ActivityContactLabelMemberBinding((LinearLayout) rootView, addTv, contactIndexBar,
          contactMemberList, contactTvSideBarHint, refreshLayout);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.talbetor.mofangim:id/add_tv, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
