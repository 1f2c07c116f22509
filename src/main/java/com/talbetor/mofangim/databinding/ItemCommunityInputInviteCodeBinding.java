/*
 * Binds the item_community_input_invite_code layout: a ConstraintLayout root holding an ImageView
 * that marks the invite code as valid and TextViews for the code, a hint and a label. inflate
 * builds the tree and passes it to bind. bind resolves the four children by id and returns a fully
 * populated binding, or throws with the resource name of the first child it cannot find.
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

public final class ItemCommunityInputInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInviteCodeValid;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCodeHint;

  @NonNull
  public final TextView tvInviteCodeLabel;

  private ItemCommunityInputInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInviteCodeValid, @NonNull TextView tvInviteCode,
      @NonNull TextView tvInviteCodeHint, @NonNull TextView tvInviteCodeLabel) {
    this.rootView = rootView;
    this.ivInviteCodeValid = ivInviteCodeValid;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeHint = tvInviteCodeHint;
    this.tvInviteCodeLabel = tvInviteCodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does that when attachToParent is true.
    // A null parent in that case throws.
    View root = inflater.inflate(R.layout.item_community_input_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityInputInviteCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is iv_invite_code_valid, tv_invite_code, tv_invite_code_hint,
    // tv_invite_code_label. id is reassigned before each lookup, so after a break it identifies
    // exactly the view that was null. If the hint view is absent, the message names
    // tv_invite_code_hint and the label is not looked up.
    missingId: {
      id = R.id.iv_invite_code_valid;
      ImageView ivInviteCodeValid = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCodeValid == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_hint;
      TextView tvInviteCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_label;
      TextView tvInviteCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeLabel == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemCommunityInputInviteCodeBinding((ConstraintLayout) rootView,
          ivInviteCodeValid, tvInviteCode, tvInviteCodeHint, tvInviteCodeLabel);
    }
    // The numeric id left by the failed lookup is turned into its resource name, so the exception
    // names the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
