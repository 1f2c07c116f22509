/*
 * Binds the views of layout dialog_share_bottom_menu to typed, non-null fields, so callers reach
 * each child without their own lookups. inflate builds the view tree and passes it to bind. bind
 * looks up each required child id in a fixed order. On the first id it cannot find, it throws with
 * that id's resource name; otherwise it builds the binding. bind casts the root to
 * ConstraintLayout, so that must be the layout's top view. Every field is final and set once in
 * the private constructor, so a binding always refers to one inflated tree.
 */
package com.pelsanix.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsanix.share.R;

/**
 * Holds one reference per required child view. A view missing from the layout makes bind throw, so
 * no field is ever left null.
 */
public final class DialogShareBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clQqZone;

  @NonNull
  public final ConstraintLayout clSina;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ConstraintLayout clWechatCircle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQqZone;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatCircle;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqZone;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private DialogShareBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQq, @NonNull ConstraintLayout clQqZone,
      @NonNull ConstraintLayout clSina, @NonNull ConstraintLayout clWechat,
      @NonNull ConstraintLayout clWechatCircle, @NonNull ImageView ivClose, @NonNull ImageView ivQq,
      @NonNull ImageView ivQqZone, @NonNull ImageView ivSina, @NonNull ImageView ivWechat,
      @NonNull ImageView ivWechatCircle, @NonNull TextView tvCircle, @NonNull TextView tvQq,
      @NonNull TextView tvQqZone, @NonNull TextView tvSina, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.clQq = clQq;
    this.clQqZone = clQqZone;
    this.clSina = clSina;
    this.clWechat = clWechat;
    this.clWechatCircle = clWechatCircle;
    this.ivClose = ivClose;
    this.ivQq = ivQq;
    this.ivQqZone = ivQqZone;
    this.ivSina = ivSina;
    this.ivWechat = ivWechat;
    this.ivWechatCircle = ivWechatCircle;
    this.tvCircle = tvCircle;
    this.tvQq = tvQq;
    this.tvQqZone = tvQqZone;
    this.tvSina = tvSina;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. This way the
    // returned root is the layout's own top view; inflating with true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_share_bottom_menu, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBottomMenuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out, skipping the return and falling through to the
    // throw after the block.
    missingId: {
      id = R.id.cl_qq;
      ConstraintLayout clQq = ViewBindings.findChildViewById(rootView, id);
      if (clQq == null) {
        break missingId;
      }

      id = R.id.cl_qq_zone;
      ConstraintLayout clQqZone = ViewBindings.findChildViewById(rootView, id);
      if (clQqZone == null) {
        break missingId;
      }

      id = R.id.cl_sina;
      ConstraintLayout clSina = ViewBindings.findChildViewById(rootView, id);
      if (clSina == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.cl_wechat_circle;
      ConstraintLayout clWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (clWechatCircle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qq_zone;
      ImageView ivQqZone = ViewBindings.findChildViewById(rootView, id);
      if (ivQqZone == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_circle;
      ImageView ivWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCircle == null) {
        break missingId;
      }

      // The resource id has a doubled underscore, while the field it fills is tvCircle.
      id = R.id.tv__circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_zone;
      TextView tvQqZone = ViewBindings.findChildViewById(rootView, id);
      if (tvQqZone == null) {
        break missingId;
      }

      id = R.id.tv_sina;
      TextView tvSina = ViewBindings.findChildViewById(rootView, id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogShareBottomMenuBinding((ConstraintLayout) rootView, clQq, clQqZone, clSina,
          clWechat, clWechatCircle, ivClose, ivQq, ivQqZone, ivSina, ivWechat, ivWechatCircle,
          tvCircle, tvQq, tvQqZone, tvSina, tvTitle, tvWechat);
    }
    // getResourceName turns the numeric id into the form package:id/entry, for example ending in
    // id/cl_sina, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
