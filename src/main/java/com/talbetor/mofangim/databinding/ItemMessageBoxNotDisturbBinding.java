/*
 * Holds the avatar, name and remove button of one entry in the not-disturb list, under a
 * LinearLayout root. Both inflate methods end in bind, which builds a binding only when all three
 * views are found.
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
 * Binding for item_message_box_not_disturb: a user kept out of the message box and the remove
 * button.
 */
public final class ItemMessageBoxNotDisturbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared a TextView, so the view under btn_remove must be a TextView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ItemMessageBoxNotDisturbBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRemove, @NonNull CircleImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBoxNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBoxNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is this layout's root; when attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_box_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBoxNotDisturbBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // Lookups run btn_remove, iv_avatar, tv_name with id set before each, so a break leaves id
    // naming the first view that is absent.
    missingId: {
      id = R.id.btn_remove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three lookups have succeeded.
      return new ItemMessageBoxNotDisturbBinding((LinearLayout) rootView, btnRemove, ivAvatar,
          tvName);
    }
    // For example, if only tv_name is absent, the message ends with the full resource name of
    // R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
