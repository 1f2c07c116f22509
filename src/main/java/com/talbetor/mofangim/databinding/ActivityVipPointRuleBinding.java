/*
 * Holds typed references to the four child views of the activity_vip_point_rule layout. inflate
 * inflates that layout, adds it to a parent if asked, and passes the root to bind. bind looks up
 * each view by ID and throws a NullPointerException naming the first one absent. The root must be
 * a ConstraintLayout.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityVipPointRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityVipPointRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clToolbar,
      @NonNull TextView tvRule, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.clToolbar = clToolbar;
    this.tvRule = tvRule;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPointRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPointRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so the returned root is the layout's own view;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_point_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPointRuleBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A root that is not a ViewGroup makes findChildViewById return null, so it fails here and
      // is reported as btn_toolbar_back.
      id = R.id.btn_toolbar_back;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // If the layout root is another ViewGroup, this cast throws ClassCastException even when all
      // four views were found.
      return new ActivityVipPointRuleBinding((ConstraintLayout) rootView, btnToolbarBack,
          clToolbar, tvRule, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the first ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
