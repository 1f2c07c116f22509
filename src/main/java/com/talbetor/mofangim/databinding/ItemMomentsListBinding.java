/*
 * Holds typed references to the views of the item_moments_list layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up twenty children by id,
 * including NineGridTestLayout, ExpandableTextView and CircleImageView views. Bind hands them,
 * with the root, to the private constructor. Each lookup's result type is taken from the variable
 * it is assigned to, so the layout must declare each id with a matching view class. Any absent id
 * stops bind with an exception naming that id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.ExpandableTextView;
import com.talbetor.mofangim.view.NineGridTestLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMomentsListBinding implements ViewBinding {
  /**
   * The inflated root; rl below refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final ImageView ivDel;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout's iv_image must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPinglun;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llZan;

  /**
   * A view class from the app's own view package; bind requires the nine_grid id to resolve to it.
   */
  @NonNull
  public final NineGridTestLayout nineGrid;

  /**
   * Same object as the root view, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvComment;

  /**
   * Declared as ExpandableTextView, so code using tvDes gets that class's methods without a cast.
   */
  @NonNull
  public final ExpandableTextView tvDes;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransferNum;

  @NonNull
  public final TextView tvZan;

  /**
   * Private; bind calls it only after all twenty lookups returned non-null views, so every child
   * field starts non-null.
   */
  private ItemMomentsListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameVideo, @NonNull ImageView ivDel, @NonNull CircleImageView ivImage,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVideoBg, @NonNull ImageView ivZan,
      @NonNull LinearLayout ll, @NonNull LinearLayout llLocation, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPinglun, @NonNull LinearLayout llTransfer,
      @NonNull LinearLayout llZan, @NonNull NineGridTestLayout nineGrid, @NonNull RelativeLayout rl,
      @NonNull TextView tvComment, @NonNull ExpandableTextView tvDes, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTransferNum,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.frameVideo = frameVideo;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivVideoBg = ivVideoBg;
    this.ivZan = ivZan;
    this.ll = ll;
    this.llLocation = llLocation;
    this.llName = llName;
    this.llPinglun = llPinglun;
    this.llTransfer = llTransfer;
    this.llZan = llZan;
    this.nineGrid = nineGrid;
    this.rl = rl;
    this.tvComment = tvComment;
    this.tvDes = tvDes;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTransferNum = tvTransferNum;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is inflated detached and, when
    // asked, added with parent.addView, which needs a non-null parent. Bind then runs on the root
    // either way.
    View root = inflater.inflate(R.layout.item_moments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before the lookup so that, on a null result, the break leaves id pointing
    // at the missing view. If iv_play and tv_zan are both absent, only iv_play, the earlier one in
    // this order, appears in the message.
    missingId: {
      id = R.id.frame_video;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment rather than a missing-view error.
      FrameLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_pinglun;
      LinearLayout llPinglun = ViewBindings.findChildViewById(rootView, id);
      if (llPinglun == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.nine_grid;
      NineGridTestLayout nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout fails only after the
      // first thirteen lookups have succeeded.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_des;
      ExpandableTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transfer_num;
      TextView tvTransferNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNum == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      return new ItemMomentsListBinding((RelativeLayout) rootView, frameVideo, ivDel, ivImage,
          ivPlay, ivVideoBg, ivZan, ll, llLocation, llName, llPinglun, llTransfer, llZan, nineGrid,
          rl, tvComment, tvDes, tvLocation, tvName, tvTime, tvTransferNum, tvZan);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message ends in something like id/tv_zan rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
