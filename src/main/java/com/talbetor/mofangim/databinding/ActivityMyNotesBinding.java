/*
 * Gives typed access to the RelativeLayout root and twelve child views of the activity_my_notes
 * layout, among them a RichEditText. Either inflate overload inflates the layout detached and
 * passes the root to bind, which can also be called on a view inflated elsewhere. bind resolves
 * each id under the root in a fixed order and builds the binding only after all twelve child
 * lookups succeed, otherwise throwing with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.yuruiyin.richeditor.RichEditText;

public final class ActivityMyNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivAddLocation;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RichEditText richEditText;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * tvLine and vLine are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vLine;

  /**
   * Arguments arrive in the order bind passes them; three ImageView and several TextView
   * parameters sit side by side, so reordering them would still compile but mismatch the fields.
   */
  private ActivityMyNotesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddImage,
      @NonNull ImageView ivAddLocation, @NonNull ImageView ivAddVideo,
      @NonNull LinearLayout llAdd, @NonNull RecyclerView recyclerView,
      @NonNull RichEditText richEditText, @NonNull RelativeLayout rl, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View tvLine, @NonNull TextView tvSure,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
    this.ivAddLocation = ivAddLocation;
    this.ivAddVideo = ivAddVideo;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.richEditText = richEditText;
    this.rl = rl;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLine = tvLine;
    this.tvSure = tvSure;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the root element are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the caller must supply
    // a non-null parent, which receives the root through addView.
    View root = inflater.inflate(R.layout.activity_my_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // Checks follow the order of the id names, so if both iv_add_video and tv_sure are absent the
    // exception names iv_add_video.
    missingId: {
      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_add_location;
      ImageView ivAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLocation == null) {
        break missingId;
      }

      id = R.id.iv_add_video;
      ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The looked-up view is assigned straight to a RichEditText variable; a view with this id
      // but of another class throws a ClassCastException here instead of the missing-view error.
      id = R.id.richEditText;
      RichEditText richEditText = ViewBindings.findChildViewById(rootView, id);
      if (richEditText == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type is reported after
      // the lookups, not before them.
      return new ActivityMyNotesBinding((RelativeLayout) rootView, ivAddImage, ivAddLocation,
          ivAddVideo, llAdd, recyclerView, richEditText, rl, toolbar, toolbarTitle, tvLine, tvSure,
          vLine);
    }
    // Builds a message such as "Missing required view with ID: ...:id/tv_sure" from the id left by
    // the last lookup before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
