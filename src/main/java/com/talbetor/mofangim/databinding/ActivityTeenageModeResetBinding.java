/*
 * Binds activity_teenage_mode_reset to typed fields for its mobile and verification code inputs,
 * the get-code view and the submit view. The inflate overloads inflate without attaching, attach
 * on request, then hand the root to bind. bind looks up all four children and only then calls the
 * private constructor, so a returned binding never has a null field.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Binding for activity_teenage_mode_reset: the toolbar content, mobile and verify code inputs, the
 * get-code button and the submit button.
 */
public final class ActivityTeenageModeResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVerifyCode;

  private ActivityTeenageModeResetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMobile, @NonNull EditText etVerifyCode, @NonNull TextView tvSubmit,
      @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etVerifyCode = etVerifyCode;
    this.tvSubmit = tvSubmit;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenageModeResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenageModeResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the addView below is the one place the root
    // joins parent; passing parent still gives the root that parent's layout params.
    View root = inflater.inflate(R.layout.activity_teenage_mode_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenageModeResetBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // There are four lookups in a fixed order: et_mobile, et_verify_code, tv_submit,
    // tv_verify_code. Only the first missing view is reported, so with both code views absent the
    // message names et_verify_code.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityTeenageModeResetBinding((LinearLayout) rootView, etMobile, etVerifyCode,
          tvSubmit, tvVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
