/*
 * Holds the root and the five views found under it for one public community card. Both inflate
 * methods end in bind, the only path to a binding, and bind throws rather than return a partial
 * one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talbetor.mofangim.R;

/**
 * Binding for item_community_public: one community card with avatar, name, id, notice and the join
 * button. The root is also exposed as item.
 */
public final class ItemCommunityPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJoin;

  /**
   * Same object as rootView; it is taken straight from the root because the child lookup in bind
   * never matches the root itself.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every binding comes from bind after all five lookups have succeeded.
   */
  private ItemCommunityPublicBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoin,
      @NonNull LinearLayout item, @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvId,
      @NonNull TextView tvNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.item = item;
    this.ivAvatar = ivAvatar;
    this.tvId = tvId;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; parent, when given, only
    // supplies layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_community_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_join, iv_avatar, tv_id, tv_notice, tv_title, and id holds the one
   * being tried, so after a break it names the first missing view.
   */
  @NonNull
  public static ItemCommunityPublicBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      LinearLayout item = (LinearLayout) rootView;

      // The root is cast to LinearLayout only here, after every lookup, so a missing view is
      // reported before a wrong root type.
      return new ItemCommunityPublicBinding((LinearLayout) rootView, btnJoin, item, ivAvatar, tvId,
          tvNotice, tvTitle);
    }
    // For example, with btn_join and iv_avatar present but tv_id absent, id is R.id.tv_id and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
