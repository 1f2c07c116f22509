/*
 * Gives typed access to the activity_user_group_info layout, whose root is a ConstraintLayout. It
 * holds two ConstraintLayout containers, a nested header binding, and four text views that pair a
 * value with a label. Callers inflate a fresh tree or bind an existing one; both paths end in
 * bind, which resolves every id and throws on the first missing one.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityUserGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clJoinTime;

  @NonNull
  public final ConstraintLayout clJoinType;

  /**
   * The header's own binding, created in bind from the view under R.id.head, rather than a bare
   * view.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final TextView tvJoinTime;

  /**
   * The label views are bound like any other, so a layout without tv_join_time_label cannot be
   * bound at all.
   */
  @NonNull
  public final TextView tvJoinTimeLabel;

  @NonNull
  public final TextView tvJoinType;

  @NonNull
  public final TextView tvJoinTypeLabel;

  /**
   * Private. Its argument order differs from the lookup order in bind, where head is checked
   * third.
   */
  private ActivityUserGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJoinTime, @NonNull ConstraintLayout clJoinType,
      @NonNull LayoutHeadBinding head, @NonNull TextView tvJoinTime,
      @NonNull TextView tvJoinTimeLabel, @NonNull TextView tvJoinType,
      @NonNull TextView tvJoinTypeLabel) {
    this.rootView = rootView;
    this.clJoinTime = clJoinTime;
    this.clJoinType = clJoinType;
    this.head = head;
    this.tvJoinTime = tvJoinTime;
    this.tvJoinTimeLabel = tvJoinTimeLabel;
    this.tvJoinType = tvJoinType;
    this.tvJoinTypeLabel = tvJoinTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent is used only for layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_user_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGroupInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_join_time;
      ConstraintLayout clJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (clJoinTime == null) {
        break missingId;
      }

      id = R.id.cl_join_type;
      ConstraintLayout clJoinType = ViewBindings.findChildViewById(rootView, id);
      if (clJoinType == null) {
        break missingId;
      }

      // Head is checked after cl_join_time and cl_join_type, so a missing container is reported
      // even when the header is also missing.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested binding's lookups run here, before tv_join_time is looked up.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.tv_join_time;
      TextView tvJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTime == null) {
        break missingId;
      }

      id = R.id.tv_join_time_label;
      TextView tvJoinTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_join_type;
      TextView tvJoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinType == null) {
        break missingId;
      }

      id = R.id.tv_join_type_label;
      TextView tvJoinTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTypeLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new ActivityUserGroupInfoBinding((ConstraintLayout) rootView, clJoinTime, clJoinType,
          binding_head, tvJoinTime, tvJoinTimeLabel, tvJoinType, tvJoinTypeLabel);
    }
    // id is the one that failed. If tv_join_type is missing but tv_join_time_label is present, the
    // message names tv_join_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
