/*
 * Binds the activity_custom_face_manager layout, whose root is a ConstraintLayout, to six typed
 * child fields: a ConstraintLayout, a RecyclerView, an AppCompat Toolbar and three TextViews.
 * inflate produces the tree and defers to bind. bind resolves the six ids in order and either
 * builds the holder or throws on the first absent one. getRoot returns that ConstraintLayout root
 * itself.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityCustomFaceManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout like the root, but found by its own id cl_toolbar and held
   * separately from rootView.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the AppCompat Toolbar class, so a platform android.widget.Toolbar under this id would
   * not satisfy the field's type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  private ActivityCustomFaceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvDelete,
      @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomFaceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the ConstraintLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.activity_custom_face_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomFaceManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run from cl_toolbar through tv_modify. If both tv_delete and tv_modify are
    // absent, id stops at tv_delete and only that name is reported.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this holder to the layout's root type, so any other root
      // type fails here.
      return new ActivityCustomFaceManagerBinding((ConstraintLayout) rootView, clToolbar,
          recyclerView, toolbar, toolbarTitle, tvDelete, tvModify);
    }
    // The id is turned back into its resource name so the exception says which view is missing,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
