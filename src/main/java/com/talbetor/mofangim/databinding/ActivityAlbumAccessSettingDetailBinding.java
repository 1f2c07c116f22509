/*
 * Inflates or wraps the album access setting detail layout and exposes its views as typed final
 * fields. Both inflate overloads end in bind, which looks up each required view by id under the
 * root in a fixed order. The toolbar include is wrapped in its own nested binding, and the private
 * constructor runs only once every lookup has succeeded. If any lookup fails, bind throws with
 * that view's resource name, so a caller gets either a binding with every field set or no binding
 * at all.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;

/**
 * The fields are filled once in bind and never looked up again, so a view later replaced in the
 * tree is not reflected here.
 */
public final class ActivityAlbumAccessSettingDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; getRoot returns this same object on
   * every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccessTypePassword;

  @NonNull
  public final ConstraintLayout clAccessTypeQuestion;

  @NonNull
  public final ConstraintLayout clAccessTypeQuestionAnswer;

  @NonNull
  public final ConstraintLayout clAccessTypeWeb;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText etAccessTypePassword;

  @NonNull
  public final EditText etAccessTypeQuestion;

  @NonNull
  public final EditText etAccessTypeQuestionAnswer;

  @NonNull
  public final EditText etAccessTypeWeb;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references all at once; which
   * views those are is set in the layout XML, not here.
   */
  @NonNull
  public final Group groupAccessTypeQuestion;

  /**
   * Unlike the other fields this is a nested binding, not a View: bind finds the include's root by
   * id and wraps it with BaseToolbarIncludeBinding.bind.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvAccessTypePassword;

  @NonNull
  public final TextView tvAccessTypeQuestion;

  @NonNull
  public final TextView tvAccessTypeQuestionAnswer;

  @NonNull
  public final TextView tvAccessTypeWeb;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * child view; the constructor only stores the references.
   */
  private ActivityAlbumAccessSettingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccessTypePassword,
      @NonNull ConstraintLayout clAccessTypeQuestion,
      @NonNull ConstraintLayout clAccessTypeQuestionAnswer,
      @NonNull ConstraintLayout clAccessTypeWeb, @NonNull ConstraintLayout clContainer,
      @NonNull EditText etAccessTypePassword, @NonNull EditText etAccessTypeQuestion,
      @NonNull EditText etAccessTypeQuestionAnswer, @NonNull EditText etAccessTypeWeb,
      @NonNull Group groupAccessTypeQuestion, @NonNull BaseToolbarIncludeBinding toolbar,
      @NonNull TextView tvAccessTypePassword, @NonNull TextView tvAccessTypeQuestion,
      @NonNull TextView tvAccessTypeQuestionAnswer, @NonNull TextView tvAccessTypeWeb,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clAccessTypePassword = clAccessTypePassword;
    this.clAccessTypeQuestion = clAccessTypeQuestion;
    this.clAccessTypeQuestionAnswer = clAccessTypeQuestionAnswer;
    this.clAccessTypeWeb = clAccessTypeWeb;
    this.clContainer = clContainer;
    this.etAccessTypePassword = etAccessTypePassword;
    this.etAccessTypeQuestion = etAccessTypeQuestion;
    this.etAccessTypeQuestionAnswer = etAccessTypeQuestionAnswer;
    this.etAccessTypeWeb = etAccessTypeWeb;
    this.groupAccessTypeQuestion = groupAccessTypeQuestion;
    this.toolbar = toolbar;
    this.tvAccessTypePassword = tvAccessTypePassword;
    this.tvAccessTypeQuestion = tvAccessTypeQuestion;
    this.tvAccessTypeQuestionAnswer = tvAccessTypeQuestionAnswer;
    this.tvAccessTypeWeb = tvAccessTypeWeb;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build LayoutParams from, so layout_
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityAlbumAccessSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumAccessSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false and attaches below. With true, inflate would return the parent
    // instead of the inflated root, and bind needs the root. A non-null parent still supplies the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_album_access_setting_detail, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumAccessSettingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so the order below decides which view is named when
    // several are missing; with both cl_container and tv_submit absent, cl_container is reported.
    missingId: {
      id = R.id.cl_access_type_password;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. Its generic result is cast at this assignment, so a
      // view with this id but another class throws ClassCastException.
      ConstraintLayout clAccessTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (clAccessTypePassword == null) {
        break missingId;
      }

      id = R.id.cl_access_type_question;
      ConstraintLayout clAccessTypeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clAccessTypeQuestion == null) {
        break missingId;
      }

      id = R.id.cl_access_type_question_answer;
      ConstraintLayout clAccessTypeQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clAccessTypeQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.cl_access_type_web;
      ConstraintLayout clAccessTypeWeb = ViewBindings.findChildViewById(rootView, id);
      if (clAccessTypeWeb == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.et_access_type_password;
      EditText etAccessTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (etAccessTypePassword == null) {
        break missingId;
      }

      id = R.id.et_access_type_question;
      EditText etAccessTypeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etAccessTypeQuestion == null) {
        break missingId;
      }

      id = R.id.et_access_type_question_answer;
      EditText etAccessTypeQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAccessTypeQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.et_access_type_web;
      EditText etAccessTypeWeb = ViewBindings.findChildViewById(rootView, id);
      if (etAccessTypeWeb == null) {
        break missingId;
      }

      id = R.id.group_access_type_question;
      Group groupAccessTypeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (groupAccessTypeQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is kept as a plain View because only the include's root id is checked here; its inner
      // views are resolved by the nested binding on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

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

      id = R.id.tv_access_type_question_answer;
      TextView tvAccessTypeQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTypeQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_access_type_web;
      TextView tvAccessTypeWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTypeWeb == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view message.
      return new ActivityAlbumAccessSettingDetailBinding((ConstraintLayout) rootView,
          clAccessTypePassword, clAccessTypeQuestion, clAccessTypeQuestionAnswer, clAccessTypeWeb,
          clContainer, etAccessTypePassword, etAccessTypeQuestion, etAccessTypeQuestionAnswer,
          etAccessTypeWeb, groupAccessTypeQuestion, binding_toolbar, tvAccessTypePassword,
          tvAccessTypeQuestion, tvAccessTypeQuestionAnswer, tvAccessTypeWeb, tvSubmit);
    }
    // getResourceName gives the full name, e.g. "com.talbetor.mofangim:id/tv_submit", so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no throws clause, so the inflate and bind signatures
    // stay free of checked exceptions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
