/*
 * Gives typed access to the views of the activity_community_notice layout: a toolbar with a back
 * button and title, a notice text field, a length label and a confirm label. Callers either
 * inflate the layout through an inflate overload, which always ends in bind, or hand an already
 * inflated root straight to bind. bind looks up all six children by id and throws a
 * NullPointerException naming the first one it cannot find, so an instance only exists when every
 * view was present.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityCommunityNoticeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the given root to ConstraintLayout, so a
   * layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoticeLength;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityCommunityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clToolbar,
      @NonNull EditText etNotice, @NonNull TextView tvConfirm, @NonNull TextView tvNoticeLength,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.clToolbar = clToolbar;
    this.etNotice = etNotice;
    this.tvConfirm = tvConfirm;
    this.tvNoticeLength = tvNoticeLength;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so the parent only supplies
    // layout parameters and attaching happens through addView below. When attachToParent is true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_community_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed.
    // Example: if btn_toolbar_back and cl_toolbar are found but et_notice is not, the block exits
    // with id equal to R.id.et_notice and the last three views are never looked up.
    missingId: {
      id = R.id.btn_toolbar_back;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.et_notice;
      EditText etNotice = ViewBindings.findChildViewById(rootView, id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_notice_length;
      TextView tvNoticeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeLength == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, which is why every field can be marked
      // NonNull.
      return new ActivityCommunityNoticeBinding((ConstraintLayout) rootView, btnToolbarBack,
          clToolbar, etNotice, tvConfirm, tvNoticeLength, tvToolbarTitle);
    }
    // getResourceName turns the numeric id back into its resource name, so the message ends in
    // something like id/et_notice rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
