/*
 * Wraps the views of the activity_user_data layout in one object whose public fields hold each
 * required child, so callers reach views without their own lookups. Both inflate overloads create
 * the layout and hand its root to bind. bind looks up every child id in a fixed order and either
 * builds the instance or throws, naming the first id it could not find. The root must be a
 * LinearLayout, because bind casts it to one before storing it. Instances hold only final
 * references and no other state.
 */
package com.example.commonhttp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view a caller places on screen, and every child field below
   * lies inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final ImageView ivLh;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAlbum;

  /**
   * Held as a RelativeLayout, the type bind looks it up as, so code using it gets RelativeLayout
   * methods, not LinearLayout ones.
   */
  @NonNull
  public final RelativeLayout llFriendCircle;

  @NonNull
  public final LinearLayout llGroupInfo;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llMoreData;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rl;

  /**
   * A RecyclerView, which shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rlFriendCircle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelText;

  /**
   * Typed as plain View, so bind accepts any view class under this id; TextView methods would need
   * a cast by the caller.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to build an instance, and every field then refers to a view
   * found in the layout.
   */
  private ActivityUserDataBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHeadImage, @NonNull ImageView ivLh, @NonNull ImageView ivMore,
      @NonNull LinearLayout llAlbum, @NonNull RelativeLayout llFriendCircle,
      @NonNull LinearLayout llGroupInfo, @NonNull LinearLayout llHead, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llMoreData, @NonNull LinearLayout llShare, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rlFriendCircle, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCopy, @NonNull TextView tvId,
      @NonNull TextView tvLabel, @NonNull TextView tvLabelText, @NonNull View tvLine,
      @NonNull TextView tvNickName, @NonNull TextView tvRemarks, @NonNull TextView tvSend,
      @NonNull TextView tvText, @NonNull TextView tvVideoCall, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.ivLh = ivLh;
    this.ivMore = ivMore;
    this.llAlbum = llAlbum;
    this.llFriendCircle = llFriendCircle;
    this.llGroupInfo = llGroupInfo;
    this.llHead = llHead;
    this.llLabel = llLabel;
    this.llMoreData = llMoreData;
    this.llShare = llShare;
    this.rl = rl;
    this.rlFriendCircle = rlFriendCircle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvLabel = tvLabel;
    this.tvLabelText = tvLabelText;
    this.tvLine = tvLine;
    this.tvNickName = tvNickName;
    this.tvRemarks = tvRemarks;
    this.tvSend = tvSend;
    this.tvText = tvText;
    this.tvVideoCall = tvVideoCall;
    this.vLine = vLine;
  }

  /**
   * Returns the same root on every call, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to resolve
   * against and the root stays detached.
   */
  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // stays false so it can be done explicitly below.
    View root = inflater.inflate(R.layout.activity_user_data, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root, not on parent, so lookups stay inside this layout even after
    // it is attached.
    return bind(root);
  }

  /**
   * Can also wrap a root inflated elsewhere; that root must contain every id below and be a
   * LinearLayout, otherwise this throws.
   */
  @NonNull
  public static ActivityUserDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      id = R.id.iv_head_image;
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_lh;
      ImageView ivLh = ViewBindings.findChildViewById(rootView, id);
      if (ivLh == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_friend_circle;
      RelativeLayout llFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (llFriendCircle == null) {
        break missingId;
      }

      id = R.id.ll_group_info;
      LinearLayout llGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGroupInfo == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_more_data;
      LinearLayout llMoreData = ViewBindings.findChildViewById(rootView, id);
      if (llMoreData == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_friend_circle;
      // findChildViewById takes its type from the variable, so a view of another class under this
      // id fails with ClassCastException here instead of being reported missing.
      RecyclerView rlFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendCircle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_text;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported, for example iv_head_image ahead of tv_nickName.
      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_video_call;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout, even though all children were found.
      return new ActivityUserDataBinding((LinearLayout) rootView, ivHeadImage, ivLh, ivMore,
          llAlbum, llFriendCircle, llGroupInfo, llHead, llLabel, llMoreData, llShare, rl,
          rlFriendCircle, toolbar, toolbarTitle, tvCopy, tvId, tvLabel, tvLabelText, tvLine,
          tvNickName, tvRemarks, tvSend, tvText, tvVideoCall, vLine);
    }
    // Turns the failing id into its full resource name in package:id/name form, so a missing
    // tv_copy shows up as text ending in id/tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking a required id fails when the screen is built rather
    // than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
