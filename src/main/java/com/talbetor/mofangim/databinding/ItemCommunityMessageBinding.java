/*
 * Holds the root of a community message row and the eleven views found under it, so an adapter can
 * fill them without repeated lookups. Both inflate methods end in bind, which is the only place a
 * binding is built. bind throws an exception rather than return a partial binding. The references
 * are final and set once, so a binding stays tied to the one view tree it was made from.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.NineGridTestLayout;

/**
 * Binding for item_community_message: one community message with its sender, text, images or
 * video, location and community. The root is also exposed as item.
 */
public final class ItemCommunityMessageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameVideo;

  /**
   * Same object as rootView; it is taken from the root rather than looked up by id, because the
   * child search used in bind never matches the root itself.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final NineGridTestLayout ngImage;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so every instance goes through bind, which has already checked that none of the views
   * is null.
   */
  private ItemCommunityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameVideo, @NonNull LinearLayout item,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivDelete, @NonNull ImageView ivTop,
      @NonNull ImageView ivVideoBg, @NonNull NineGridTestLayout ngImage,
      @NonNull TextView tvCommunity, @NonNull TextView tvContent, @NonNull TextView tvLocation,
      @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.frameVideo = frameVideo;
    this.item = item;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivTop = ivTop;
    this.ivVideoBg = ivVideoBg;
    this.ngImage = ngImage;
    this.tvCommunity = tvCommunity;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static ItemCommunityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only when attachToParent is false; with true, the addView call on parent
   * throws.
   */
  @NonNull
  public static ItemCommunityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is this layout's own root rather than
    // parent; the parent only supplies layout params, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_community_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, an attached root is already inside the parent.
    return bind(root);
  }

  /**
   * Expects the root of item_community_message; if all lookups succeed but the root is not a
   * LinearLayout, the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemCommunityMessageBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was not found; control reaches the code after this block only through a break.
    missingId: {
      id = R.id.frame_video;
      // findChildViewById searches the root's descendants and returns null when none has the id; a
      // view of another type under that id throws ClassCastException here instead.
      FrameLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.ng_image;
      NineGridTestLayout ngImage = ViewBindings.findChildViewById(rootView, id);
      if (ngImage == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      LinearLayout item = (LinearLayout) rootView;

      return new ItemCommunityMessageBinding((LinearLayout) rootView, frameVideo, item, ivAvatar,
          ivDelete, ivTop, ivVideoBg, ngImage, tvCommunity, tvContent, tvLocation, tvTime,
          tvUsername);
    }
    // Turns the int id into its full resource name; for example, if frame_video and iv_avatar are
    // found but iv_delete is not, the message ends with the name of R.id.iv_delete in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the lookup order above is reported, even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
