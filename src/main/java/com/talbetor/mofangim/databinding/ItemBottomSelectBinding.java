/*
 * Wraps the item_bottom_select layout, whose root is an AppCompatTextView that also serves as
 * itemSelectTitle. inflate builds that one view and passes it to bind, which rejects null and
 * casts without any id lookup.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talbetor.mofangim.R;

public final class ItemBottomSelectBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView itemSelectTitle;

  private ItemBottomSelectBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemSelectTitle) {
    this.rootView = rootView;
    this.itemSelectTitle = itemSelectTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the same object is returned and bound. It is then added
    // to the parent only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. rootView and itemSelectTitle end up
    // as the same reference, so text set through either one changes the same view.
    AppCompatTextView itemSelectTitle = (AppCompatTextView) rootView;

    return new ItemBottomSelectBinding((AppCompatTextView) rootView, itemSelectTitle);
  }
}
