/*
 * Binds the item_album_notification layout: a ConstraintLayout root holding an avatar, a Group,
 * and seven TextViews for name, message, time, status, visit message and the agree and reject
 * actions. inflate creates the tree and delegates to bind. bind resolves all nine children by id
 * in a fixed order and builds the binding only after every lookup has succeeded, so callers either
 * get fully populated fields or an exception naming the first view that could not be found.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAlbumNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the visibility
   * of the views it references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group groupAction;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVisitMessage;

  private ItemAlbumNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAction, @NonNull CircleImageView ivAvatar, @NonNull TextView tvAgree,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvReject,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvVisitMessage) {
    this.rootView = rootView;
    this.groupAction = groupAction;
    this.ivAvatar = ivAvatar;
    this.tvAgree = tvAgree;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVisitMessage = tvVisitMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the view is then added by hand when asked.
    // Passing a null parent together with attachToParent true therefore throws at addView.
    View root = inflater.inflate(R.layout.item_album_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order group_action, iv_avatar, tv_agree, tv_message, tv_name,
    // tv_reject, tv_status, tv_time, tv_visit_message, and the first null stops the search with id
    // left on that view. If both tv_status and tv_time were absent, only tv_status would be
    // reported, because tv_time is never looked up.
    missingId: {
      id = R.id.group_action;
      Group groupAction = ViewBindings.findChildViewById(rootView, id);
      if (groupAction == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_message;
      TextView tvVisitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitMessage == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views. The root cast throws ClassCastException
      // if bind was given something other than a ConstraintLayout.
      return new ItemAlbumNotificationBinding((ConstraintLayout) rootView, groupAction, ivAvatar,
          tvAgree, tvMessage, tvName, tvReject, tvStatus, tvTime, tvVisitMessage);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message is
    // readable. It relies on the id still being left from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
