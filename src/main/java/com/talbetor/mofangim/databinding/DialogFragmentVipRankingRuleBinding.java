/*
 * Binds R.layout.dialog_fragment_vip_ranking_rule, exposing a container ConstraintLayout, three
 * images and a rule TextView as typed final fields. Both inflate overloads end in bind. bind
 * resolves the five children in field order and constructs the instance only if all exist;
 * otherwise it throws with the first absent id. getRoot returns the outer ConstraintLayout, which
 * is a different view from the clContainer child field.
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

import com.talbetor.mofangim.R;

public final class DialogFragmentVipRankingRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child section looked up by R.id.cl_container. It is separate from the private root even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContainer;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvRule;

  private DialogFragmentVipRankingRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivContainer, @NonNull ImageView ivTitle, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.ivContainer = ivContainer;
    this.ivTitle = ivTitle;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVipRankingRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVipRankingRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_vip_ranking_rule, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here. The root is added before
      // bind runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVipRankingRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The five checks run as cl_container, iv_close, iv_container, iv_title, tv_rule. With
      // iv_close and tv_rule both absent, the message names iv_close.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_container;
      ImageView ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new DialogFragmentVipRankingRuleBinding((ConstraintLayout) rootView, clContainer,
          ivClose, ivContainer, ivTitle, tvRule);
    }
    // getResourceName yields the full resource name, including its package and the id/ prefix, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
