/*
 * Holds typed references to the LinearLayout root and 13 required child views of the
 * fragment_message layout. Either inflate overload builds the tree and passes it to bind. bind
 * looks up each child by id in a fixed order and throws naming the first absent one. Each lookup
 * is limited to the given root, so ids that also appear in other layouts, such as toolbar_title or
 * v_line, resolve to this layout's views. The result never changes after construction.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ConstraintLayout fields are cast at their lookups in bind. A view of another class
   * under one of those ids fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ConstraintLayout clMessageBox;

  @NonNull
  public final ConstraintLayout clMessageBoxContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivMessageBox;

  @NonNull
  public final TextView msgTotalUnread;

  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final RelativeLayout rlCommunity;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvMessageBox;

  @NonNull
  public final TextView tvMessageBoxUnread;

  /**
   * Typed as plain View, so whatever class the layout uses for this id is accepted.
   */
  @NonNull
  public final View vLine;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMessageBox, @NonNull ConstraintLayout clMessageBoxContent,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivChat, @NonNull ImageView ivMessageBox,
      @NonNull TextView msgTotalUnread, @NonNull ConstraintLayout rl,
      @NonNull RelativeLayout rlCommunity, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCommunity, @NonNull TextView tvMessageBox,
      @NonNull TextView tvMessageBoxUnread, @NonNull View vLine) {
    this.rootView = rootView;
    this.clMessageBox = clMessageBox;
    this.clMessageBoxContent = clMessageBoxContent;
    this.frameLayout = frameLayout;
    this.ivChat = ivChat;
    this.ivMessageBox = ivMessageBox;
    this.msgTotalUnread = msgTotalUnread;
    this.rl = rl;
    this.rlCommunity = rlCommunity;
    this.toolbarTitle = toolbarTitle;
    this.tvCommunity = tvCommunity;
    this.tvMessageBox = tvMessageBox;
    this.tvMessageBoxUnread = tvMessageBoxUnread;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not part of any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root itself. The parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Thirteen lookups in the written order, with id reassigned before each. On a break, id holds
    // the first id not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.cl_message_box;
      ConstraintLayout clMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (clMessageBox == null) {
        break missingId;
      }

      id = R.id.cl_message_box_content;
      ConstraintLayout clMessageBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageBoxContent == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of rootView, so a matching id on the root
      // itself would not be found here.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_message_box;
      ImageView ivMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageBox == null) {
        break missingId;
      }

      id = R.id.msg_total_unread;
      TextView msgTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (msgTotalUnread == null) {
        break missingId;
      }

      id = R.id.rl;
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_community;
      RelativeLayout rlCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rlCommunity == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_message_box;
      TextView tvMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBox == null) {
        break missingId;
      }

      id = R.id.tv_message_box_unread;
      TextView tvMessageBoxUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoxUnread == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Built only when all 13 views exist. The root is cast to LinearLayout, and any other root
      // type throws ClassCastException at this point.
      return new FragmentMessageBinding((LinearLayout) rootView, clMessageBox, clMessageBoxContent,
          frameLayout, ivChat, ivMessageBox, msgTotalUnread, rl, rlCommunity, toolbarTitle,
          tvCommunity, tvMessageBox, tvMessageBoxUnread, vLine);
    }
    // Example: with cl_message_box through iv_chat found and iv_message_box absent, id holds
    // R.id.iv_message_box. The message ends in id/iv_message_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
