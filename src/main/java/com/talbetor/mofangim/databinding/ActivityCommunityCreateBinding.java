/*
 * Exposes the views of the activity_community_create layout, including name and notice EditTexts,
 * an avatar RecyclerView, a type row, labels, a create button and an included toolbar. The toolbar
 * is held as a nested BaseToolbarIncludeBinding. Both inflate variants inflate the layout and pass
 * the root to bind. bind walks thirteen ids in a fixed order and builds the binding only if all
 * are found; otherwise it throws with the name of the first missing one. Nothing here reacts to
 * input: listeners and text length handling belong to the code that uses these fields.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;

public final class ActivityCommunityCreateBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout, so the layout must have that type at its
   * top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  /**
   * A ConstraintLayout found under id cl_type, kept as a field so callers can work with the whole
   * row rather than only its text.
   */
  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvAvatar;

  /**
   * Nested binding for the included toolbar, built in bind from the view found under id toolbar.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvAvatarLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNoticeLabel;

  /**
   * A plain TextView. Nothing in this class links it to etNotice, so any count shown in it must be
   * set by the caller.
   */
  @NonNull
  public final TextView tvNoticeLength;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Private and called only at the end of bind, after every lookup has succeeded, so all fourteen
   * references are non-null.
   */
  private ActivityCommunityCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull ConstraintLayout clType, @NonNull EditText etName,
      @NonNull EditText etNotice, @NonNull ImageView ivArrow, @NonNull RecyclerView rvAvatar,
      @NonNull BaseToolbarIncludeBinding toolbar, @NonNull TextView tvAvatarLabel,
      @NonNull TextView tvNameLabel, @NonNull TextView tvNoticeLabel,
      @NonNull TextView tvNoticeLength, @NonNull TextView tvType, @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.clType = clType;
    this.etName = etName;
    this.etNotice = etNotice;
    this.ivArrow = ivArrow;
    this.rvAvatar = rvAvatar;
    this.toolbar = toolbar;
    this.tvAvatarLabel = tvAvatarLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvNoticeLabel = tvNoticeLabel;
    this.tvNoticeLength = tvNoticeLength;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Adding to the parent is done separately so bind always receives
    // this layout's own root.
    View root = inflater.inflate(R.layout.activity_community_create, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // All lookups sit inside this labeled block. A break skips the constructor call and goes to
    // the error path with id still set to the failed lookup.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_notice;
      EditText etNotice = ViewBindings.findChildViewById(rootView, id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created in the middle of the lookup chain, before tv_avatar_label
      // and the later ids are checked.
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.tv_avatar_label;
      TextView tvAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_notice_label;
      TextView tvNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeLabel == null) {
        break missingId;
      }

      id = R.id.tv_notice_length;
      TextView tvNoticeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeLength == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityCommunityCreateBinding((ConstraintLayout) rootView, btnCreate, clType,
          etName, etNotice, ivArrow, rvAvatar, binding_toolbar, tvAvatarLabel, tvNameLabel,
          tvNoticeLabel, tvNoticeLength, tvType, tvTypeLabel);
    }
    // Example: if every id up to tv_type exists but tv_type_label does not, id holds
    // R.id.tv_type_label here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
