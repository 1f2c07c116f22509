/*
 * Gives typed access to the views of the activity_community_apply layout: two CircleImageView
 * avatars and eight TextViews. inflate builds the hierarchy and forwards it to bind. bind searches
 * beneath the root for each id in order and builds the binding only when all ten are present. On
 * the first missing id it throws a NullPointerException carrying that id's resource name. The
 * private constructor only stores what bind found.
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

import com.talbetor.mofangim.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommunityApplyBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout. A root of any other type makes bind throw
   * a ClassCastException once all the children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInviter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Private, so every instance comes from bind with all references non-null.
   */
  private ActivityCommunityApplyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivUserAvatar,
      @NonNull TextView sourceTv, @NonNull TextView tvAgree, @NonNull TextView tvCommunityName,
      @NonNull TextView tvCommunityType, @NonNull TextView tvDes, @NonNull TextView tvInviter,
      @NonNull TextView tvName, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivUserAvatar = ivUserAvatar;
    this.sourceTv = sourceTv;
    this.tvAgree = tvAgree;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityType = tvCommunityType;
    this.tvDes = tvDes;
    this.tvInviter = tvInviter;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root so the activity can pass it to setContentView or place it elsewhere.
    return rootView;
  }

  @NonNull
  public static ActivityCommunityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here and handled separately. That way the
    // value given to bind is always the layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_community_apply, parent, false);
    if (attachToParent) {
      // Calling this overload with attachToParent true and a null parent fails at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityApplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // Each failed lookup breaks out of this block. Because id was set just before that lookup, the
    // error path knows which child was absent.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.source_tv;
      TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_community_type;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_inviter;
      TextView tvInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvInviter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup in the chain. Example: a layout lacking only tv_refuse passes the nine earlier
      // checks and then breaks out here, so the message names tv_refuse.
      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      return new ActivityCommunityApplyBinding((LinearLayout) rootView, ivHead, ivUserAvatar,
          sourceTv, tvAgree, tvCommunityName, tvCommunityType, tvDes, tvInviter, tvName, tvRefuse);
    }
    // Turns the int id into its resource name so the error identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
