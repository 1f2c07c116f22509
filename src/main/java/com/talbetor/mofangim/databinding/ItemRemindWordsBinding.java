/*
 * Binds the item_remind_words layout: a ConstraintLayout root with a TextView btn_renew, two
 * ImageViews iv_delete and iv_modify, and three TextViews tv_name, tv_tag and tv_vip_tag. bind
 * looks those six up by id and also exposes the root a second time as the field item, so item and
 * getRoot refer to one object. inflate builds the tree and defers to bind, which returns a binding
 * only when all six children are present.
 */
package com.talbetor.mofangim.databinding;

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

import com.talbetor.mofangim.R;

public final class ItemRemindWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRenew;

  /**
   * item is not looked up as a child: bind stores the root cast to ConstraintLayout here, so it is
   * the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvVipTag;

  private ItemRemindWordsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRenew,
      @NonNull ConstraintLayout item, @NonNull ImageView ivDelete, @NonNull ImageView ivModify,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvVipTag) {
    this.rootView = rootView;
    this.btnRenew = btnRenew;
    this.item = item;
    this.ivDelete = ivDelete;
    this.ivModify = ivModify;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvVipTag = tvVipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the new root for bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_remind_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindWordsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first child not found.
    int id;
    missingId: {
      id = R.id.btn_renew;
      TextView btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      // This step does no lookup and cannot break out, so id still holds R.id.btn_renew. A
      // ClassCastException here comes from a root that is not a ConstraintLayout, not from a
      // missing view.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // tv_vip_tag is checked last, so it is reported only when every earlier lookup has
      // succeeded.
      id = R.id.tv_vip_tag;
      TextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      return new ItemRemindWordsBinding((ConstraintLayout) rootView, btnRenew, item, ivDelete,
          ivModify, tvName, tvTag, tvVipTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
