/*
 * Wraps the inflated activity_friend_permission view tree and hands out typed references to its
 * views, so callers need no findViewById. Either inflate overload creates the tree and passes it
 * to bind, which looks up the included head and the two rows once and throws if any is absent. A
 * view already inflated from this layout can be passed to bind directly. getRoot returns the
 * LinearLayout that bind cast the root to.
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

/**
 * Binding for activity_friend_permission: a LinearLayout root with the included head and the two
 * entry rows.
 */
public final class ActivityFriendPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final LinearLayout llAddMeType;

  @NonNull
  public final LinearLayout llBlackList;

  private ActivityFriendPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBinding head, @NonNull LinearLayout llAddMeType,
      @NonNull LinearLayout llBlackList) {
    this.rootView = rootView;
    this.head = head;
    this.llAddMeType = llAddMeType;
    this.llBlackList = llBlackList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, since bind only constructs this
    // class from a root it has cast to that type.
    return rootView;
  }

  @NonNull
  public static ActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the addView below, so with attachToParent true the root is added exactly
    // once.
    View root = inflater.inflate(R.layout.activity_friend_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.ll_add_me_type;
      LinearLayout llAddMeType = ViewBindings.findChildViewById(rootView, id);
      if (llAddMeType == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      LinearLayout llBlackList = ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      return new ActivityFriendPermissionBinding((LinearLayout) rootView, binding_head,
          llAddMeType, llBlackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
