/*
 * Gives typed access to the views of the activity_complain layout, whose root is a LinearLayout: a
 * ShapeButton, an AppCompatEditText and a RecyclerView. The inflate overloads inflate the layout
 * and hand the root to bind, which can also be used on an existing root. bind finds the three
 * children by id and throws a NullPointerException naming the first missing one, so a returned
 * binding has all three set.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.talbetor.mofangim.R;

public final class ActivityComplainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton commit;

  @NonNull
  public final AppCompatEditText desc;

  @NonNull
  public final RecyclerView rlImage;

  private ActivityComplainBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton commit,
      @NonNull AppCompatEditText desc, @NonNull RecyclerView rlImage) {
    this.rootView = rootView;
    this.commit = commit;
    this.desc = desc;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout parameters; attaching happens through
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run commit, desc, rl_image; the first null exits with id naming that view. Example:
    // if only desc is missing, commit is found, id becomes R.id.desc, and rl_image is never
    // searched for.
    missingId: {
      id = R.id.commit;
      ShapeButton commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RecyclerView rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      return new ActivityComplainBinding((LinearLayout) rootView, commit, desc, rlImage);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
