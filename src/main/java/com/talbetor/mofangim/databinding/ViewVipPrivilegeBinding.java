/*
 * Gives typed access to the view_vip_privilege layout, a ConstraintLayout root holding an
 * ImageView and a RecyclerView. Both inflate paths end in bind. bind finds the two children by id
 * and either returns a fully populated instance or throws, naming the first id not found.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ViewVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipPrivilege;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewVipPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVipPrivilege, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivVipPrivilege = ivVipPrivilege;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // If iv_vip_privilege is absent, the break skips the recycler_view lookup entirely, and the
    // message names iv_vip_privilege even when both are missing.
    missingId: {
      id = R.id.iv_vip_privilege;
      ImageView ivVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPrivilege == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewVipPrivilegeBinding((ConstraintLayout) rootView, ivVipPrivilege, recyclerView);
    }
    // Converts the failing int id to its resource name so the exception identifies the view by its
    // layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
