/*
 * Gives typed access to the views of the activity_user_data_more layout: a header, three row
 * containers and five text views under a LinearLayout root. Both inflate overloads end in bind.
 * bind looks up each child by id and builds an instance only when every one is found, so a caller
 * holding an instance can use any field without a null check. Every field is final and is set once
 * in the private constructor.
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

public final class ActivityUserDataMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final LinearLayout llAutograph;

  @NonNull
  public final LinearLayout llCommonCommunityCount;

  @NonNull
  public final LinearLayout llCommonGroupCount;

  @NonNull
  public final TextView tvAutograph;

  @NonNull
  public final TextView tvCommonCommunityCount;

  @NonNull
  public final TextView tvCommonGroupCount;

  @NonNull
  public final TextView tvFriendSource;

  @NonNull
  public final TextView tvMyGroupNum;

  /**
   * Private, so bind is the only way to get an instance, and every argument comes from the same
   * view tree as rootView.
   */
  private ActivityUserDataMoreBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeadBinding head,
      @NonNull LinearLayout llAutograph, @NonNull LinearLayout llCommonCommunityCount,
      @NonNull LinearLayout llCommonGroupCount, @NonNull TextView tvAutograph,
      @NonNull TextView tvCommonCommunityCount, @NonNull TextView tvCommonGroupCount,
      @NonNull TextView tvFriendSource, @NonNull TextView tvMyGroupNum) {
    this.rootView = rootView;
    this.head = head;
    this.llAutograph = llAutograph;
    this.llCommonCommunityCount = llCommonCommunityCount;
    this.llCommonGroupCount = llCommonGroupCount;
    this.tvAutograph = tvAutograph;
    this.tvCommonCommunityCount = tvCommonCommunityCount;
    this.tvCommonGroupCount = tvCommonGroupCount;
    this.tvFriendSource = tvFriendSource;
    this.tvMyGroupNum = tvMyGroupNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDataMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDataMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if one is given, still supplies the
    // root's layout params, and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_user_data_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDataMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Built as soon as the header view is found, so the header binding's own lookups run before
      // the checks for ll_autograph and the views after it.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.ll_autograph;
      LinearLayout llAutograph = ViewBindings.findChildViewById(rootView, id);
      if (llAutograph == null) {
        break missingId;
      }

      id = R.id.ll_common_community_count;
      LinearLayout llCommonCommunityCount = ViewBindings.findChildViewById(rootView, id);
      if (llCommonCommunityCount == null) {
        break missingId;
      }

      id = R.id.ll_common_group_count;
      LinearLayout llCommonGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (llCommonGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_autograph;
      TextView tvAutograph = ViewBindings.findChildViewById(rootView, id);
      if (tvAutograph == null) {
        break missingId;
      }

      id = R.id.tv_common_community_count;
      TextView tvCommonCommunityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCommunityCount == null) {
        break missingId;
      }

      id = R.id.tv_common_group_count;
      TextView tvCommonGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_friend_source;
      TextView tvFriendSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendSource == null) {
        break missingId;
      }

      id = R.id.tv_my_group_num;
      TextView tvMyGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroupNum == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityUserDataMoreBinding((LinearLayout) rootView, binding_head, llAutograph,
          llCommonCommunityCount, llCommonGroupCount, tvAutograph, tvCommonCommunityCount,
          tvCommonGroupCount, tvFriendSource, tvMyGroupNum);
    }
    // Only a break reaches this line, so id still holds the last id assigned. For example, if head
    // is present but ll_autograph is missing, id equals R.id.ll_autograph and the name has the
    // form package:id/ll_autograph.
    String missingId = rootView.getResources().getResourceName(id);
    // The checks run in field order, so when several views are missing only the first is named. If
    // tv_autograph and tv_my_group_num are both absent, the message names tv_autograph.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
