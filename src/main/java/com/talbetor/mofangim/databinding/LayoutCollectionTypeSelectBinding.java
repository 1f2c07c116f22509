/*
 * Gives typed access to a list and an extra text view inside the collection type selection layout,
 * whose root must be a LinearLayout. inflate creates the tree, and bind resolves rl_one before
 * tv_ext, storing both with the root in final fields.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class LayoutCollectionTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView child; this class only locates it and sets neither adapter nor layout
   * manager.
   */
  @NonNull
  public final RecyclerView rlOne;

  @NonNull
  public final TextView tvExt;

  private LayoutCollectionTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlOne, @NonNull TextView tvExt) {
    this.rootView = rootView;
    this.rlOne = rlOne;
    this.tvExt = tvExt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays detached
   * until a caller adds it.
   */
  @NonNull
  public static LayoutCollectionTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collection_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionTypeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // If rl_one is missing, tv_ext is never looked up and the error names rl_one.
    missingId: {
      RecyclerView rlOne = ViewBindings.findChildViewById(rootView, R.id.rl_one);
      if (rlOne == null) {
        id = R.id.rl_one;
        break missingId;
      }

      TextView tvExt = ViewBindings.findChildViewById(rootView, R.id.tv_ext);
      if (tvExt == null) {
        id = R.id.tv_ext;
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new LayoutCollectionTypeSelectBinding((LinearLayout) rootView, rlOne, tvExt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
