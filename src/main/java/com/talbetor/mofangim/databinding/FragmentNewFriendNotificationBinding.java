/*
 * Gives typed access to the fragment_new_friend_notification layout, whose root is a
 * ConstraintLayout. The root holds two ConstraintLayouts, ivSelectAll, tvSelectAll, tvDelete, a
 * MultiStateView and an included layout bound as LayoutRecycBinding. inflate creates the tree and
 * passes it to bind, which finds the seven children in field order and wraps the included one in
 * its own binding. Only then does bind build the object through the private constructor. If a
 * child is missing, it throws a NullPointerException naming the first absent id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;

public final class FragmentNewFriendNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clSelectAll;

  /**
   * Holds the nested binding of the included layout rather than the View at R.id.container; its
   * children are reached through it.
   */
  @NonNull
  public final LayoutRecycBinding container;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * Looked up by R.id.state_view, not the R.id.stateView used by the list layouts, so renaming the
   * id in XML means changing the lookup in bind too.
   */
  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private FragmentNewFriendNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull ConstraintLayout clSelectAll,
      @NonNull LayoutRecycBinding container, @NonNull ImageView ivSelectAll,
      @NonNull MultiStateView stateView, @NonNull TextView tvDelete, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.clSelectAll = clSelectAll;
    this.container = container;
    this.ivSelectAll = ivSelectAll;
    this.stateView = stateView;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFriendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFriendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // is done below.
    View root = inflater.inflate(R.layout.fragment_new_friend_notification, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFriendNotificationBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_select_all;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.container;
      // Looked up as a plain View because it is the root of an included layout, then handed to
      // LayoutRecycBinding.bind.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      LayoutRecycBinding binding_container = LayoutRecycBinding.bind(container);

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.state_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found, so a wrong root type
      // gives ClassCastException, not the missing-view error.
      return new FragmentNewFriendNotificationBinding((ConstraintLayout) rootView, clEdit,
          clSelectAll, binding_container, ivSelectAll, stateView, tvDelete, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
