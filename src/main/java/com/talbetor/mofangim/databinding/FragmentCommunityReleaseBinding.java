/*
 * Holds typed references to the root and 14 required child views of the fragment_community_release
 * layout, so callers can reach them without their own lookups. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. bind builds the object only if every view is
 * present, and otherwise throws naming the first missing id. All references are final and set once
 * by the private constructor, so an instance never changes after bind returns.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

/**
 * Immutable holder: one instance matches one inflated or bound view tree, and it stays tied to
 * that tree.
 */
public final class FragmentCommunityReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final LinearLayout llAllLocation;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llVideoDel;

  @NonNull
  public final RecyclerView rlImage;

  /**
   * findChildViewById is generic, so the cast to SwitchButton happens at this assignment in bind.
   * If the view with this id is of another class, bind fails with ClassCastException rather than
   * the missing-view message.
   */
  @NonNull
  public final SwitchButton sbAllLocation;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRelease;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentCommunityReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull FrameLayout frameVideo, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVideoBg, @NonNull ImageView ivVideoDel,
      @NonNull LinearLayout llAllLocation, @NonNull LinearLayout llCommunity,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llVideoDel,
      @NonNull RecyclerView rlImage, @NonNull SwitchButton sbAllLocation,
      @NonNull TextView tvCommunity, @NonNull TextView tvLocation, @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.frameVideo = frameVideo;
    this.ivPlay = ivPlay;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoDel = ivVideoDel;
    this.llAllLocation = llAllLocation;
    this.llCommunity = llCommunity;
    this.llLocation = llLocation;
    this.llVideoDel = llVideoDel;
    this.rlImage = rlImage;
    this.sbAllLocation = sbAllLocation;
    this.tvCommunity = tvCommunity;
    this.tvLocation = tvLocation;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout's own root and not the
    // parent. The parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_community_release, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityReleaseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned just before each lookup, so at any break it holds the id that failed.
    // Lookups run in the order written, and later ones are skipped.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the id.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.frame_video;
      FrameLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.iv_video_del;
      ImageView ivVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = R.id.ll_all_location;
      LinearLayout llAllLocation = ViewBindings.findChildViewById(rootView, id);
      if (llAllLocation == null) {
        break missingId;
      }

      id = R.id.ll_community;
      LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_video_del;
      LinearLayout llVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDel == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RecyclerView rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.sb_all_location;
      SwitchButton sbAllLocation = ViewBindings.findChildViewById(rootView, id);
      if (sbAllLocation == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, after the searches.
      return new FragmentCommunityReleaseBinding((LinearLayout) rootView, etContent, frameVideo,
          ivPlay, ivVideoBg, ivVideoDel, llAllLocation, llCommunity, llLocation, llVideoDel,
          rlImage, sbAllLocation, tvCommunity, tvLocation, tvRelease);
    }
    // Example: if et_content through ll_location are found but ll_video_del is not, id still holds
    // R.id.ll_video_del. The message then ends in id/ll_video_del, and rl_image onward are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
