/*
 * Holds typed references to the views of the activity_add_friend layout, so callers can use them
 * without their own findViewById calls. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up eighteen required ids in a fixed order and wraps the included head view in
 * its own LayoutHeadBinding. It builds the object only if every lookup succeeds. Otherwise the
 * first missing id stops the lookups and is reported by its resource name in a
 * NullPointerException, and all fields are final and set once by the private constructor.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddFriendBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; every child below was searched for under this
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addEdit;

  @NonNull
  public final LinearLayout addFriendVerifyArea;

  @NonNull
  public final LineControllerView blackList;

  /**
   * Not a raw view but the binding of the included layout found under id head, so that layout's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final LinearLayout llCommonCommunityCount;

  @NonNull
  public final LinearLayout llCommonGroupCount;

  @NonNull
  public final LinearLayout llGroupInfo;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvAddFriends;

  @NonNull
  public final TextView tvCommonCommunityCount;

  @NonNull
  public final TextView tvCommonGroupCount;

  @NonNull
  public final TextView tvFriendSource;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelText;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemarks;

  private ActivityAddFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText addEdit,
      @NonNull LinearLayout addFriendVerifyArea, @NonNull LineControllerView blackList,
      @NonNull LayoutHeadBinding head, @NonNull CircleImageView ivHeadImage,
      @NonNull LinearLayout llCommonCommunityCount, @NonNull LinearLayout llCommonGroupCount,
      @NonNull LinearLayout llGroupInfo, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llLabel, @NonNull TextView tvAddFriends,
      @NonNull TextView tvCommonCommunityCount, @NonNull TextView tvCommonGroupCount,
      @NonNull TextView tvFriendSource, @NonNull TextView tvLabel, @NonNull TextView tvLabelText,
      @NonNull TextView tvNickName, @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.addEdit = addEdit;
    this.addFriendVerifyArea = addFriendVerifyArea;
    this.blackList = blackList;
    this.head = head;
    this.ivHeadImage = ivHeadImage;
    this.llCommonCommunityCount = llCommonCommunityCount;
    this.llCommonGroupCount = llCommonGroupCount;
    this.llGroupInfo = llGroupInfo;
    this.llHead = llHead;
    this.llLabel = llLabel;
    this.tvAddFriends = tvAddFriends;
    this.tvCommonCommunityCount = tvCommonCommunityCount;
    this.tvCommonGroupCount = tvCommonGroupCount;
    this.tvFriendSource = tvFriendSource;
    this.tvLabel = tvLabel;
    this.tvLabelText = tvLabelText;
    this.tvNickName = tvNickName;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, already typed as LinearLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below. Passing parent still lets the
    // inflater build layout params for the root from the parent's type. The returned view is this
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw after it. Because the lookups run in this fixed order, only the first
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.add_edit;
      // findChildViewById searches below rootView and returns null instead of throwing when
      // nothing has this id; the result is cast to EditText at assignment, so a view of another
      // type under this id fails with ClassCastException.
      EditText addEdit = ViewBindings.findChildViewById(rootView, id);
      if (addEdit == null) {
        break missingId;
      }

      id = R.id.add_friend_verify_area;
      LinearLayout addFriendVerifyArea = ViewBindings.findChildViewById(rootView, id);
      if (addFriendVerifyArea == null) {
        break missingId;
      }

      id = R.id.blackList;
      LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.head;
      // Found as a plain View because only the include's root is needed here;
      // LayoutHeadBinding.bind on the next line builds the nested binding before the lookups
      // continue with iv_head_image.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_head_image;
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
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

      id = R.id.ll_group_info;
      LinearLayout llGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGroupInfo == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_friends;
      TextView tvAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriends == null) {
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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_text;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAddFriendBinding((LinearLayout) rootView, addEdit, addFriendVerifyArea,
          blackList, binding_head, ivHeadImage, llCommonCommunityCount, llCommonGroupCount,
          llGroupInfo, llHead, llLabel, tvAddFriends, tvCommonCommunityCount, tvCommonGroupCount,
          tvFriendSource, tvLabel, tvLabelText, tvNickName, tvRemarks);
    }
    // Example: if add_edit is found but add_friend_verify_area is not, id still holds
    // R.id.add_friend_verify_area, and the message ends with that entry's full resource name in
    // the package:id/add_friend_verify_area form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
