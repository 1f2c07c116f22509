/*
 * Binds the activity_remind_words_set layout to typed fields, including two nested
 * ConstraintLayout containers, a ConstraintLayout Group, a GroupIconView, and a toolbar held as
 * its own binding. Both inflate overloads produce the view tree and pass its root to bind. bind
 * looks up each of the seventeen required ids in order and throws a NullPointerException naming
 * the first one it cannot find. When every lookup succeeds, bind passes the views to the private
 * constructor, which only stores them.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.GroupIconView;

public final class ActivityRemindWordsSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, as is clGroupSelect. Both are
   * found by id like any other child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clGroupSelect;

  /**
   * Typed as a plain View, so the lookup in bind accepts any widget type for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etRemindWords;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references rather than
   * drawing anything. Changing its visibility affects those views together.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as GroupIconView. The widget under iv_group_avatar must be that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final GroupIconView ivGroupAvatar;

  /**
   * Nested BaseToolbarIncludeBinding, built inside bind from the view found under the toolbar id.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupSelect;

  @NonNull
  public final TextView tvGroupSelectHint;

  @NonNull
  public final TextView tvGroupTag;

  @NonNull
  public final TextView tvRemindWordsTag;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleTag;

  /**
   * Private, so the only route in is bind, which guarantees every argument is non-null.
   */
  private ActivityRemindWordsSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clGroupSelect, @NonNull View divider,
      @NonNull EditText etRemindWords, @NonNull Group groupContent, @NonNull ImageView ivArrow,
      @NonNull GroupIconView ivGroupAvatar, @NonNull BaseToolbarIncludeBinding toolbar,
      @NonNull TextView tvGroupCount, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupSelect, @NonNull TextView tvGroupSelectHint,
      @NonNull TextView tvGroupTag, @NonNull TextView tvRemindWordsTag, @NonNull TextView tvRule,
      @NonNull TextView tvRuleTag) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContainer = clContainer;
    this.clGroupSelect = clGroupSelect;
    this.divider = divider;
    this.etRemindWords = etRemindWords;
    this.groupContent = groupContent;
    this.ivArrow = ivArrow;
    this.ivGroupAvatar = ivGroupAvatar;
    this.toolbar = toolbar;
    this.tvGroupCount = tvGroupCount;
    this.tvGroupName = tvGroupName;
    this.tvGroupSelect = tvGroupSelect;
    this.tvGroupSelectHint = tvGroupSelectHint;
    this.tvGroupTag = tvGroupTag;
    this.tvRemindWordsTag = tvRemindWordsTag;
    this.tvRule = tvRule;
    this.tvRuleTag = tvRuleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout_ attributes get no container
   * to build LayoutParams from.
   */
  @NonNull
  public static ActivityRemindWordsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is this layout's root, then calls
   * addView only when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityRemindWordsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remind_words_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, and id keeps the last one attempted. Example: if
   * et_remind_words is absent, btn_confirm, cl_container, cl_group_select and divider resolve,
   * then id becomes R.id.et_remind_words. The break skips the return, and the message ends with
   * that id's full resource name.
   */
  @NonNull
  public static ActivityRemindWordsSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_group_select;
      ConstraintLayout clGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (clGroupSelect == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_remind_words;
      EditText etRemindWords = ViewBindings.findChildViewById(rootView, id);
      if (etRemindWords == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      GroupIconView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar before id moves on to tv_group_count, so any exception from this wrap
      // surfaces before the remaining text views are checked.
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.tv_group_count;
      TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_select;
      TextView tvGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSelect == null) {
        break missingId;
      }

      id = R.id.tv_group_select_hint;
      TextView tvGroupSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSelectHint == null) {
        break missingId;
      }

      id = R.id.tv_group_tag;
      TextView tvGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTag == null) {
        break missingId;
      }

      id = R.id.tv_remind_words_tag;
      TextView tvRemindWordsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindWordsTag == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_tag;
      TextView tvRuleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTag == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null views. The cast requires the root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityRemindWordsSetBinding((ConstraintLayout) rootView, btnConfirm, clContainer,
          clGroupSelect, divider, etRemindWords, groupContent, ivArrow, ivGroupAvatar,
          binding_toolbar, tvGroupCount, tvGroupName, tvGroupSelect, tvGroupSelectHint, tvGroupTag,
          tvRemindWordsTag, tvRule, tvRuleTag);
    }
    // Resolves the failed id to its resource name for the message. The unchecked exception also
    // escapes from both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
