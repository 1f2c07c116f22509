/*
 * Binds the item_my_community_list layout, a LinearLayout root with six TextViews, into one object
 * whose public final fields give direct access to each view. Callers get it either from an inflate
 * overload, which creates the view tree and then calls bind, or by calling bind on a tree they
 * already have. bind checks all six ids in sequence and throws on the first absent one, so a
 * returned instance never holds a null field.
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

public final class ItemMyCommunityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdministrators;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only from bind, which has already checked every argument for null.
   */
  private ItemMyCommunityListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdministrators, @NonNull TextView tvDes, @NonNull TextView tvInvite,
      @NonNull TextView tvName, @NonNull TextView tvQuit, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAdministrators = tvAdministrators;
    this.tvDes = tvDes;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvQuit = tvQuit;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns only the root; the six text views are reached through the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root takes no layout params from a container and is left unattached.
   */
  @NonNull
  public static ItemMyCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as a source of layout params here; attaching is done below so that the
    // row root, not parent, goes on to bind.
    View root = inflater.inflate(R.layout.item_my_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommunityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if tv_administrators, tv_des and tv_invite exist but tv_name does not, the
    // block is left with id equal to R.id.tv_name, and tv_quit and tv_status are never looked up.
    missingId: {
      id = R.id.tv_administrators;
      TextView tvAdministrators = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministrators == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemMyCommunityListBinding((LinearLayout) rootView, tvAdministrators, tvDes,
          tvInvite, tvName, tvQuit, tvStatus);
    }
    // Resolves the id to its resource name for the message; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
