/*
 * Holds the two image views of one custom face cell under a FrameLayout root. Both inflate methods
 * end in bind, which either finds both views or throws a NullPointerException naming the first one
 * missing.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Binding for item_custom_face_manage: one custom face (or the add button) with its selection mark.
 */
public final class ItemCustomFaceManageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivSelect;

  private ItemCustomFaceManageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFace,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is this layout's root; the parent only lends layout params,
    // and the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_face_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFaceManageBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // id holds the lookup in progress, so a break leaves it naming the missing view; iv_face is
    // checked before iv_select, so when both are absent only iv_face is reported.
    missingId: {
      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemCustomFaceManageBinding((FrameLayout) rootView, ivFace, ivSelect);
    }
    // getResourceName turns the int id into a full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
