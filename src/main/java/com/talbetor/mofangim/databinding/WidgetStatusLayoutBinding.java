/*
 * Wraps the widget_status_layout layout, whose root is a NestedLinearLayout holding an icon
 * animation, a retry button and a text view. inflate builds the tree and hands its root to bind.
 * bind resolves the three children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeButton;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.layout.NestedLinearLayout;

public final class WidgetStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedLinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivStatusIcon;

  @NonNull
  public final ShapeButton ivStatusRetry;

  @NonNull
  public final AppCompatTextView ivStatusText;

  /**
   * Private, so instances exist only after bind has found all three children and every public
   * field is non-null.
   */
  private WidgetStatusLayoutBinding(@NonNull NestedLinearLayout rootView,
      @NonNull LottieAnimationView ivStatusIcon, @NonNull ShapeButton ivStatusRetry,
      @NonNull AppCompatTextView ivStatusText) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusRetry = ivStatusRetry;
    this.ivStatusText = ivStatusText;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so with attachToParent true the parent must not be null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // id is updated before each lookup, so on a break it names the first missing child in the
    // order icon, retry, text.
    missingId: {
      id = R.id.iv_status_icon;
      LottieAnimationView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton ivStatusRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      AppCompatTextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      // The root must be a NestedLinearLayout, otherwise the cast throws ClassCastException after
      // the lookups succeed.
      return new WidgetStatusLayoutBinding((NestedLinearLayout) rootView, ivStatusIcon, ivStatusRetry,
          ivStatusText);
    }
    // The resource name makes the message readable rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
