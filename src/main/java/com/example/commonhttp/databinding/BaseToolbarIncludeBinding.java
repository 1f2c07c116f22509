/*
 * Wraps the base_toolbar_include layout, whose root must be a ConstraintLayout, without looking up
 * any child views; inflate builds the layout and bind only checks and casts the root.
 */
package com.example.commonhttp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.commonhttp.R;

public final class BaseToolbarIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BaseToolbarIncludeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_toolbar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarIncludeBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only checks; a root that
    // is not a ConstraintLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseToolbarIncludeBinding((ConstraintLayout) rootView);
  }
}
