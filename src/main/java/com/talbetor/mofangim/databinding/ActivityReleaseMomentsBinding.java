/*
 * Gives callers every widget of the activity_release_moments layout as a typed final field, so
 * nothing has to be looked up by id later. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves each required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when all lookups succeed does bind
 * call the private constructor. The binding only stores view references and has no other state.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Every public field is non-null once an instance exists, because bind is the only caller of the
 * private constructor and it stops on any null lookup.
 */
public final class ActivityReleaseMomentsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is returned by getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Typed as RelativeLayout despite the ll prefix, as is llPartiallyVisible. Each declared field
   * type must match the widget in the layout, or the generic lookup in bind throws
   * ClassCastException when it assigns the result.
   */
  @NonNull
  public final RelativeLayout llNotSee;

  @NonNull
  public final RelativeLayout llPartiallyVisible;

  @NonNull
  public final LinearLayout llWarn;

  /**
   * A RelativeLayout, while the similarly prefixed rlImage and rlSelect below are RecyclerView
   * instances.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rlImage;

  @NonNull
  public final RecyclerView rlSelect;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvFriendOne;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNotSee;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvWarn;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It only stores the
   * references and checks nothing itself.
   */
  private ActivityReleaseMomentsBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout frameVideo, @NonNull ImageView ivBack, @NonNull ImageView ivOne,
      @NonNull ImageView ivPlay, @NonNull ImageView ivTwo, @NonNull ImageView ivVideoBg,
      @NonNull LinearLayout llLocation, @NonNull RelativeLayout llNotSee,
      @NonNull RelativeLayout llPartiallyVisible, @NonNull LinearLayout llWarn,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rlImage, @NonNull RecyclerView rlSelect,
      @NonNull TextView tvFriend, @NonNull TextView tvFriendOne, @NonNull TextView tvLabel,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLocation, @NonNull TextView tvNotSee,
      @NonNull TextView tvRelease, @NonNull TextView tvSee, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.frameVideo = frameVideo;
    this.ivBack = ivBack;
    this.ivOne = ivOne;
    this.ivPlay = ivPlay;
    this.ivTwo = ivTwo;
    this.ivVideoBg = ivVideoBg;
    this.llLocation = llLocation;
    this.llNotSee = llNotSee;
    this.llPartiallyVisible = llPartiallyVisible;
    this.llWarn = llWarn;
    this.rl = rl;
    this.rlImage = rlImage;
    this.rlSelect = rlSelect;
    this.tvFriend = tvFriend;
    this.tvFriendOne = tvFriendOne;
    this.tvLabel = tvLabel;
    this.tvLabelOne = tvLabelOne;
    this.tvLocation = tvLocation;
    this.tvNotSee = tvNotSee;
    this.tvRelease = tvRelease;
    this.tvSee = tvSee;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no container, the root's layout_ attributes have
   * nothing to build LayoutParams from, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityReleaseMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the inflater
   * returns this layout's own root rather than parent, and bind needs that root. Parent still
   * supplies LayoutParams. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static ActivityReleaseMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_release_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The variable id always holds the id of the most recent lookup, so a break still knows which
   * view failed. Example: if the layout lacks iv_play, the four lookups from et_content to iv_one
   * succeed, then id becomes R.id.iv_play and the null check breaks out. The message is then
   * "Missing required view with ID: " followed by a full resource name such as
   * <package>:id/iv_play.
   */
  @NonNull
  public static ActivityReleaseMomentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Leaving this block by break skips the return, so the code after the block runs only when
    // some lookup came back null.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.frame_video;
      FrameLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_not_see;
      RelativeLayout llNotSee = ViewBindings.findChildViewById(rootView, id);
      if (llNotSee == null) {
        break missingId;
      }

      id = R.id.ll_partially_visible;
      RelativeLayout llPartiallyVisible = ViewBindings.findChildViewById(rootView, id);
      if (llPartiallyVisible == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout llWarn = ViewBindings.findChildViewById(rootView, id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RecyclerView rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RecyclerView rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend_one;
      TextView tvFriendOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOne == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_one;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_not_see;
      TextView tvNotSee = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSee == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views. The cast assumes rootView is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new ActivityReleaseMomentsBinding((LinearLayout) rootView, etContent, frameVideo,
          ivBack, ivOne, ivPlay, ivTwo, ivVideoBg, llLocation, llNotSee, llPartiallyVisible, llWarn,
          rl, rlImage, rlSelect, tvFriend, tvFriendOne, tvLabel, tvLabelOne, tvLocation, tvNotSee,
          tvRelease, tvSee, tvWarn);
    }
    // Turns the numeric id back into its resource name for the message. The unchecked exception
    // propagates out of both inflate overloads as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
