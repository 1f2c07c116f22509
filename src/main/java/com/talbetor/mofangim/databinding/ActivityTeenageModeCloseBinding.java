/*
 * Wraps an inflated activity_teenage_mode_close view tree so callers reach its password input,
 * find-password link and submit view as typed fields instead of calling findViewById. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so every instance
 * holds three non-null children plus the LinearLayout root. The one-argument inflate passes no
 * parent, so the root gets no parent-derived layout params.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.commonhttp.view.widget.PasswordInputView;
import com.talbetor.mofangim.R;

/**
 * Binding for activity_teenage_mode_close: the toolbar content, the password input, the find
 * password link and the submit button.
 */
public final class ActivityTeenageModeCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final PasswordInputView viewPassword;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityTeenageModeCloseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFindPassword, @NonNull TextView tvSubmit,
      @NonNull PasswordInputView viewPassword) {
    this.rootView = rootView;
    this.tvFindPassword = tvFindPassword;
    this.tvSubmit = tvSubmit;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenageModeCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params. Attaching is done here with addView
   * before bind runs, so if bind then throws, the root has already been added to the parent.
   */
  @NonNull
  public static ActivityTeenageModeCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teenage_mode_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenageModeCloseBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.tv_find_password;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_password;
      PasswordInputView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityTeenageModeCloseBinding((LinearLayout) rootView, tvFindPassword, tvSubmit,
          viewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
