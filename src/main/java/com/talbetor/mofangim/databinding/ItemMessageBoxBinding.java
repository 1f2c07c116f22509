/*
 * Holds the avatar and five text views of one message box entry under a LinearLayout root. Both
 * inflate methods end in bind, which is the only path to a binding and throws a
 * NullPointerException naming the first missing view. The six view fields are final and set once
 * from that lookup.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_message_box: one message that matched a remind word, with its sender, source,
 * time and text.
 */
public final class ItemMessageBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind after all six lookups have returned views.
   */
  private ItemMessageBoxBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvExpand, @NonNull TextView tvName,
      @NonNull TextView tvSource, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root rather than the parent; the
    // parent only lends layout params, and the addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBoxBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // id is updated before each lookup, in the order iv_avatar, tv_content, tv_expand, tv_name,
    // tv_source, tv_time; for example, if tv_expand and tv_source are both missing, the break
    // after tv_expand leaves id there and tv_source is never searched.
    missingId: {
      id = R.id.iv_avatar;
      // The iv_avatar view must be a CircleImageView, or this assignment throws ClassCastException
      // instead of giving the missing view message.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMessageBoxBinding((LinearLayout) rootView, ivAvatar, tvContent, tvExpand,
          tvName, tvSource, tvTime);
    }
    // getResourceName gives the full package:id/entry name of the id left by the break, and that
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
