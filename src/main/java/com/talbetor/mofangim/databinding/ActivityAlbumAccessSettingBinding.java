/*
 * Gives typed access to the activity_album_access_setting layout, which has a ConstraintLayout
 * root. Its ConstraintLayout, ImageView and TextView fields are named for password, question, user
 * and web access types, alongside tip texts and an included toolbar. bind looks up eighteen ids in
 * order, wraps the toolbar include in BaseToolbarIncludeBinding from the com.example.commonhttp
 * package, and constructs the binding only when every view exists. Both inflate overloads end in
 * bind, so they share the same checks and the same NullPointerException naming the first missing
 * id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;

public final class ActivityAlbumAccessSettingBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, which returns the same ConstraintLayout that
   * bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccessTip;

  @NonNull
  public final ConstraintLayout clAccessTypePassword;

  @NonNull
  public final ConstraintLayout clAccessTypeQuestion;

  @NonNull
  public final ConstraintLayout clAccessTypeUser;

  @NonNull
  public final ConstraintLayout clAccessTypeWeb;

  @NonNull
  public final ImageView ivAccessTypePassword;

  @NonNull
  public final ImageView ivAccessTypeQuestion;

  @NonNull
  public final ImageView ivAccessTypeUser;

  @NonNull
  public final ImageView ivAccessTypeWeb;

  /**
   * Typed as the include's own binding rather than a view, so the toolbar's children are reached
   * through this object; bind creates it from the view with id toolbar.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvAccessPs;

  @NonNull
  public final TextView tvAccessTip;

  @NonNull
  public final TextView tvAccessTypePassword;

  @NonNull
  public final TextView tvAccessTypeQuestion;

  @NonNull
  public final TextView tvAccessTypeUser;

  @NonNull
  public final TextView tvAccessTypeWeb;

  @NonNull
  public final TextView tvAccessTypeWebTag;

  @NonNull
  public final TextView tvWebAccessTip;

  private ActivityAlbumAccessSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccessTip, @NonNull ConstraintLayout clAccessTypePassword,
      @NonNull ConstraintLayout clAccessTypeQuestion, @NonNull ConstraintLayout clAccessTypeUser,
      @NonNull ConstraintLayout clAccessTypeWeb, @NonNull ImageView ivAccessTypePassword,
      @NonNull ImageView ivAccessTypeQuestion, @NonNull ImageView ivAccessTypeUser,
      @NonNull ImageView ivAccessTypeWeb, @NonNull BaseToolbarIncludeBinding toolbar,
      @NonNull TextView tvAccessPs, @NonNull TextView tvAccessTip,
      @NonNull TextView tvAccessTypePassword, @NonNull TextView tvAccessTypeQuestion,
      @NonNull TextView tvAccessTypeUser, @NonNull TextView tvAccessTypeWeb,
      @NonNull TextView tvAccessTypeWebTag, @NonNull TextView tvWebAccessTip) {
    this.rootView = rootView;
    this.clAccessTip = clAccessTip;
    this.clAccessTypePassword = clAccessTypePassword;
    this.clAccessTypeQuestion = clAccessTypeQuestion;
    this.clAccessTypeUser = clAccessTypeUser;
    this.clAccessTypeWeb = clAccessTypeWeb;
    this.ivAccessTypePassword = ivAccessTypePassword;
    this.ivAccessTypeQuestion = ivAccessTypeQuestion;
    this.ivAccessTypeUser = ivAccessTypeUser;
    this.ivAccessTypeWeb = ivAccessTypeWeb;
    this.toolbar = toolbar;
    this.tvAccessPs = tvAccessPs;
    this.tvAccessTip = tvAccessTip;
    this.tvAccessTypePassword = tvAccessTypePassword;
    this.tvAccessTypeQuestion = tvAccessTypeQuestion;
    this.tvAccessTypeUser = tvAccessTypeUser;
    this.tvAccessTypeWeb = tvAccessTypeWeb;
    this.tvAccessTypeWebTag = tvAccessTypeWebTag;
    this.tvWebAccessTip = tvWebAccessTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumAccessSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumAccessSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout's own root for bind, while the parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_album_access_setting, parent, false);
    // Attaching is done by hand; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumAccessSettingBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so that after a break the throw below can name the missing view.
    int id;
    // A null lookup breaks out of this block, skipping the rest of the lookups and the
    // constructor; the code after the block runs only in that case, because a full success returns
    // from inside.
    missingId: {
      id = R.id.cl_access_tip;
      // findChildViewById searches below rootView and returns null when the id is absent; its
      // generic result is cast at assignment, so a different view type under this id throws
      // ClassCastException instead.
      ConstraintLayout clAccessTip = ViewBindings.findChildViewById(rootView, id);
      if (clAccessTip == null) {
        break missingId;
      }

      id = R.id.cl_access_type_password;
      ConstraintLayout clAccessTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (clAccessTypePassword == null) {
        break missingId;
      }

      id = R.id.cl_access_type_question;
      ConstraintLayout clAccessTypeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clAccessTypeQuestion == null) {
        break missingId;
      }

      id = R.id.cl_access_type_user;
      ConstraintLayout clAccessTypeUser = ViewBindings.findChildViewById(rootView, id);
      if (clAccessTypeUser == null) {
        break missingId;
      }

      id = R.id.cl_access_type_web;
      ConstraintLayout clAccessTypeWeb = ViewBindings.findChildViewById(rootView, id);
      if (clAccessTypeWeb == null) {
        break missingId;
      }

      id = R.id.iv_access_type_password;
      ImageView ivAccessTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessTypePassword == null) {
        break missingId;
      }

      id = R.id.iv_access_type_question;
      ImageView ivAccessTypeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessTypeQuestion == null) {
        break missingId;
      }

      id = R.id.iv_access_type_user;
      ImageView ivAccessTypeUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessTypeUser == null) {
        break missingId;
      }

      id = R.id.iv_access_type_web;
      ImageView ivAccessTypeWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessTypeWeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as View since only the include's root is needed here;
      // BaseToolbarIncludeBinding.bind on the next line builds the nested binding before the
      // lookups continue with tv_access_ps.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.tv_access_ps;
      TextView tvAccessPs = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessPs == null) {
        break missingId;
      }

      id = R.id.tv_access_tip;
      TextView tvAccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTip == null) {
        break missingId;
      }

      id = R.id.tv_access_type_password;
      TextView tvAccessTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTypePassword == null) {
        break missingId;
      }

      id = R.id.tv_access_type_question;
      TextView tvAccessTypeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTypeQuestion == null) {
        break missingId;
      }

      id = R.id.tv_access_type_user;
      TextView tvAccessTypeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTypeUser == null) {
        break missingId;
      }

      id = R.id.tv_access_type_web;
      TextView tvAccessTypeWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTypeWeb == null) {
        break missingId;
      }

      id = R.id.tv_access_type_web_tag;
      TextView tvAccessTypeWebTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTypeWebTag == null) {
        break missingId;
      }

      id = R.id.tv_web_access_tip;
      TextView tvWebAccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWebAccessTip == null) {
        break missingId;
      }

      // Every argument here is non-null because each failed lookup left the block earlier; the
      // cast requires a ConstraintLayout root or throws ClassCastException.
      return new ActivityAlbumAccessSettingBinding((ConstraintLayout) rootView, clAccessTip,
          clAccessTypePassword, clAccessTypeQuestion, clAccessTypeUser, clAccessTypeWeb,
          ivAccessTypePassword, ivAccessTypeQuestion, ivAccessTypeUser, ivAccessTypeWeb,
          binding_toolbar, tvAccessPs, tvAccessTip, tvAccessTypePassword, tvAccessTypeQuestion,
          tvAccessTypeUser, tvAccessTypeWeb, tvAccessTypeWebTag, tvWebAccessTip);
    }
    // Example: with every id up to tv_access_type_web present and tv_access_type_web_tag absent,
    // the message ends with the resource name of tv_access_type_web_tag. It does not name
    // tv_web_access_tip even if that view is also missing, since the lookups stop at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
