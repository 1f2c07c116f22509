/*
 * Binds the group message reminder settings layout, a ConstraintLayout root with sixteen required
 * entries that include a Group helper, a GroupIconView and an included toolbar. Both inflate
 * overloads end in bind. bind looks the entries up one by one and builds the binding only when all
 * are present. The toolbar entry becomes a nested BaseToolbarIncludeBinding partway through the
 * sequence. If a lookup fails, a NullPointerException is thrown that names the resource of the
 * first missing id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityGroupMessageRemindSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clRemindWordsSelect;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group is a helper rather than visible content. Setting its visibility
   * applies to every view it references, so changing groupContent shows or hides those views
   * together.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final GroupIconView ivGroupAvatar;

  /**
   * A nested binding for the included toolbar. Its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvRemindWordsCount;

  @NonNull
  public final TextView tvRemindWordsName;

  @NonNull
  public final TextView tvRemindWordsSelect;

  @NonNull
  public final TextView tvRemindWordsSelectHint;

  @NonNull
  public final TextView tvRemindWordsTag;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleTag;

  /**
   * Private, so only bind can create an instance, and only after every one of the sixteen values
   * has been found non-null.
   */
  private ActivityGroupMessageRemindSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clRemindWordsSelect, @NonNull View divider,
      @NonNull Group groupContent, @NonNull ImageView ivArrow, @NonNull GroupIconView ivGroupAvatar,
      @NonNull BaseToolbarIncludeBinding toolbar, @NonNull TextView tvGroupName,
      @NonNull TextView tvRemindWordsCount, @NonNull TextView tvRemindWordsName,
      @NonNull TextView tvRemindWordsSelect, @NonNull TextView tvRemindWordsSelectHint,
      @NonNull TextView tvRemindWordsTag, @NonNull TextView tvRule, @NonNull TextView tvRuleTag) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContainer = clContainer;
    this.clRemindWordsSelect = clRemindWordsSelect;
    this.divider = divider;
    this.groupContent = groupContent;
    this.ivArrow = ivArrow;
    this.ivGroupAvatar = ivGroupAvatar;
    this.toolbar = toolbar;
    this.tvGroupName = tvGroupName;
    this.tvRemindWordsCount = tvRemindWordsCount;
    this.tvRemindWordsName = tvRemindWordsName;
    this.tvRemindWordsSelect = tvRemindWordsSelect;
    this.tvRemindWordsSelectHint = tvRemindWordsSelectHint;
    this.tvRemindWordsTag = tvRemindWordsTag;
    this.tvRule = tvRule;
    this.tvRuleTag = tvRuleTag;
  }

  /**
   * Returns the view given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root's XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityGroupMessageRemindSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by this method rather than by the inflater. A true attachToParent with a
   * null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityGroupMessageRemindSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_message_remind_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow declaration order, and the first null ends the search. Views after the missing
   * one are never looked up and never reported.
   */
  @NonNull
  public static ActivityGroupMessageRemindSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      id = R.id.cl_remind_words_select;
      ConstraintLayout clRemindWordsSelect = ViewBindings.findChildViewById(rootView, id);
      if (clRemindWordsSelect == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_content;
      // Declaring the variable as Group makes the inferred cast check the class, so a non-Group
      // view with this id fails with a ClassCastException.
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
      // The include is found as a plain View. Its nested binding is built right here, before
      // tv_group_name and the later views are checked, so that inner binding can be created even
      // when a later lookup then fails and the whole bind throws.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_remind_words_count;
      TextView tvRemindWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindWordsCount == null) {
        break missingId;
      }

      id = R.id.tv_remind_words_name;
      TextView tvRemindWordsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindWordsName == null) {
        break missingId;
      }

      id = R.id.tv_remind_words_select;
      TextView tvRemindWordsSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindWordsSelect == null) {
        break missingId;
      }

      id = R.id.tv_remind_words_select_hint;
      TextView tvRemindWordsSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindWordsSelectHint == null) {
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

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException after
      // all sixteen lookups have passed.
      return new ActivityGroupMessageRemindSetBinding((ConstraintLayout) rootView, btnConfirm,
          clContainer, clRemindWordsSelect, divider, groupContent, ivArrow, ivGroupAvatar,
          binding_toolbar, tvGroupName, tvRemindWordsCount, tvRemindWordsName, tvRemindWordsSelect,
          tvRemindWordsSelectHint, tvRemindWordsTag, tvRule, tvRuleTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_confirm is found but cl_container is absent, id holds R.id.cl_container
    // and the message ends with "id/cl_container", even if later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
