/*
 * Wraps the inflated layout_persondata_header tree with typed references to six required children:
 * three ImageViews, the LinearLayout llHead, and the TextViews tvId and tvNickname. inflate
 * creates the tree and routes it through bind. bind resolves the children in the alphabetical
 * order of their ids and returns a binding only once all six are found; otherwise it throws before
 * any binding exists.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Binding for layout_persondata_header: a LinearLayout root holding the head row llHead with the
 * avatar, nickname, VIP and nice-account icons and the ID line.
 */
public final class LayoutPersondataHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivNiceAccountIcon;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickname;

  private LayoutPersondataHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImage, @NonNull ImageView ivNiceAccountIcon,
      @NonNull ImageView ivVipIcon, @NonNull LinearLayout llHead, @NonNull TextView tvId,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.ivNiceAccountIcon = ivNiceAccountIcon;
    this.ivVipIcon = ivVipIcon;
    this.llHead = llHead;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersondataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersondataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_persondata_header, parent, false);
    // When attaching, the root is added after the parent's existing children through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersondataHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labelled block is the single exit for all six null checks: each break skips the
    // constructor and lands on the throw, with id naming the lookup that failed. A tree lacking
    // both iv_vip_icon and tv_id reports only iv_vip_icon, because that lookup comes first.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_nice_account_icon;
      ImageView ivNiceAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNiceAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_head;
      // Nesting does not matter to these lookups: findChildViewById searches every descendant
      // below rootView, so llHead and the other views are found wherever they sit in the tree.
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new LayoutPersondataHeaderBinding((LinearLayout) rootView, ivHeadImage,
          ivNiceAccountIcon, ivVipIcon, llHead, tvId, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
