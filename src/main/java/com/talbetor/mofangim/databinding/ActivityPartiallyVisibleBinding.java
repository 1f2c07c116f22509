/*
 * Binds the activity_partially_visible layout, giving typed access to two LinearLayout children
 * under a LinearLayout root. Both inflate overloads inflate without attaching, optionally add the
 * root to a parent, and end in bind. bind returns a binding only if both children are found.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityPartiallyVisibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectFriend;

  @NonNull
  public final LinearLayout llSelectLabel;

  private ActivityPartiallyVisibleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectFriend, @NonNull LinearLayout llSelectLabel) {
    this.rootView = rootView;
    this.llSelectFriend = llSelectFriend;
    this.llSelectLabel = llSelectLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartiallyVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartiallyVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. A non-null parent is required when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_partially_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartiallyVisibleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ll_select_friend is checked before ll_select_label, so if both are absent the exception
      // names ll_select_friend.
      id = R.id.ll_select_friend;
      LinearLayout llSelectFriend = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFriend == null) {
        break missingId;
      }

      id = R.id.ll_select_label;
      LinearLayout llSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityPartiallyVisibleBinding((LinearLayout) rootView, llSelectFriend,
          llSelectLabel);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
