/*
 * Binds the item_community_homepage layout: a ConstraintLayout root with ten children, namely
 * three action TextViews, a divider, an arrow image, a shapeable avatar image and TextViews for
 * id, manager, notice and title. inflate creates the tree and calls bind. bind looks up all ten
 * children by id in declaration order and constructs the binding only once every lookup has
 * returned a view; otherwise it throws with the name of the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talbetor.mofangim.R;

public final class ItemCommunityHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView btnInviteCode;

  @NonNull
  public final TextView btnShare;

  /**
   * Typed as a plain View because only its presence and layout matter to the binding. No
   * widget-specific methods are exposed through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Material's ShapeableImageView, whose corner and clipping shape is set through a shape
   * appearance model rather than by a separate avatar widget.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  private ItemCommunityHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnInvite, @NonNull TextView btnInviteCode, @NonNull TextView btnShare,
      @NonNull View divider, @NonNull ImageView ivArrow, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvId, @NonNull TextView tvManager, @NonNull TextView tvNotice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnInviteCode = btnInviteCode;
    this.btnShare = btnShare;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.tvId = tvId;
    this.tvManager = tvManager;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce fitting layout params. When attachToParent is true the
    // view is added below, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_community_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHomepageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten sequential lookups share one id variable. Whichever lookup first returns null breaks out
    // with id naming it; for example, a missing divider is reported even if iv_arrow or later
    // views are also missing, because those are never tried.
    missingId: {
      id = R.id.btn_invite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_invite_code;
      TextView btnInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteCode == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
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

      // Every argument here has passed its null check. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemCommunityHomepageBinding((ConstraintLayout) rootView, btnInvite, btnInviteCode,
          btnShare, divider, ivArrow, ivAvatar, tvId, tvManager, tvNotice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
