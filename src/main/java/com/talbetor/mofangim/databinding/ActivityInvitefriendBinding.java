/*
 * Binds the invite-friend layout, a RelativeLayout root with eight required child views, into
 * typed public fields. The inflate overloads inflate the layout and delegate to bind. bind finds
 * each child by id in a fixed order. When all eight are present it builds the binding. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInvitefriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final CircleImageView ivHeadImage;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTouxiang;

  /**
   * The androidx Toolbar widget itself, found directly rather than through a nested include
   * binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScanText;

  /**
   * Private, so instances exist only through bind, which calls this only when every lookup has
   * returned non-null.
   */
  private ActivityInvitefriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCode,
      @NonNull CircleImageView ivHeadImage, @NonNull LinearLayout rlTouxiang,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvName,
      @NonNull TextView tvSave, @NonNull TextView tvScanText) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivHeadImage = ivHeadImage;
    this.rlTouxiang = rlTouxiang;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvScanText = tvScanText;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container and
   * the view is left unattached.
   */
  @NonNull
  public static ActivityInvitefriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view. This method adds it to parent only when attachToParent
   * is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityInvitefriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitefriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in order, and the first miss stops them, so only that id reaches the
   * exception message.
   */
  @NonNull
  public static ActivityInvitefriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.rl_touxiang;
      LinearLayout rlTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (rlTouxiang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_scan_text;
      TextView tvScanText = ViewBindings.findChildViewById(rootView, id);
      if (tvScanText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException instead
      // of the missing-view error.
      return new ActivityInvitefriendBinding((RelativeLayout) rootView, ivCode, ivHeadImage,
          rlTouxiang, toolbar, toolbarTitle, tvName, tvSave, tvScanText);
    }
    // For example, if iv_code is found but iv_head_image is absent, id still holds
    // R.id.iv_head_image and the message ends with "id/iv_head_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
