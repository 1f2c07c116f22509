/*
 * Holds typed references to the views of the item_new_friend_notification layout, a
 * ConstraintLayout root with ten required children. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when every one is present. Callers then read the public final fields
 * instead of repeating findViewById calls, and use getRoot to place the whole row.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;

public final class ItemNewFriendNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, yet bind requires it like any other child and fails if
   * its id is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  /**
   * bind assigns the iv_avatar lookup to this type, so that view must be a ShadeImageView or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ShadeImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSource;

  private ItemNewFriendNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull ShadeImageView ivAvatar,
      @NonNull ImageView ivSelect, @NonNull TextView tvAccept, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvRefuse, @NonNull TextView tvResult,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.tvAccept = tvAccept;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvResult = tvResult;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFriendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFriendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root itself. With true it would
    // return parent, and bind would search the wrong view. parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.item_new_friend_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFriendNotificationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first child not found.
    int id;
    missingId: {
      // The fixed order decides the message: if barrier and tv_desc were both missing, bind breaks
      // at barrier and reports only that id.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShadeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, even after all ten lookups succeed.
      return new ItemNewFriendNotificationBinding((ConstraintLayout) rootView, barrier, divider,
          ivAvatar, ivSelect, tvAccept, tvDesc, tvName, tvRefuse, tvResult, tvSource);
    }
    // getResourceName renders the numeric id as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
