/*
 * Gives typed access to the nine named children of one item_community_invite_code row: the title
 * and create views, the code container with its code text, copy icon and delete view, and the
 * status and countdown labels. Both inflate overloads end in bind, which checks every child in
 * order and calls the private constructor only after all nine are found, so no field of a returned
 * binding is null. Passing a parent with attachToParent false gives the row that parent's layout
 * params without adding it, leaving the add to the caller.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Binding for item_community_invite_code: one row of the invite code list, used both for the header
 * (title and create) and for a code (code, status, countdown and delete).
 */
public final class ItemCommunityInviteCodeBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ConstraintLayout clInviteCode;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvCountdownTimeLabel;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ItemCommunityInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreate, @NonNull TextView btnDelete,
      @NonNull ConstraintLayout clInviteCode, @NonNull ImageView ivCopy,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvCountdownTimeLabel,
      @NonNull TextView tvInviteCode, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnDelete = btnDelete;
    this.clInviteCode = clInviteCode;
    this.ivCopy = ivCopy;
    this.tvCountdownTime = tvCountdownTime;
    this.tvCountdownTimeLabel = tvCountdownTimeLabel;
    this.tvInviteCode = tvInviteCode;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root joins parent only through the addView below; a null parent with attachToParent true
   * throws a NullPointerException there.
   */
  @NonNull
  public static ItemCommunityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityInviteCodeBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // The checks run in this order: btn_create, btn_delete, cl_invite_code, iv_copy, the two
    // countdown views, tv_invite_code, tv_status, tv_title. For example, a layout lacking both
    // iv_copy and tv_title fails naming iv_copy.
    missingId: {
      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_invite_code;
      ConstraintLayout clInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (clInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time_label;
      TextView tvCountdownTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine views exist at this point; the cast throws ClassCastException when the layout's
      // root is not a LinearLayout.
      return new ItemCommunityInviteCodeBinding((LinearLayout) rootView, btnCreate, btnDelete,
          clInviteCode, ivCopy, tvCountdownTime, tvCountdownTimeLabel, tvInviteCode, tvStatus,
          tvTitle);
    }
    // id still holds the missing view's id, because each break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
