/*
 * Binds the activity_forget_pas layout, which has ten required children under a LinearLayout root:
 * three EditTexts, an ImageView, two LinearLayouts, three TextViews and one plain View. inflate
 * builds the tree and calls bind. bind resolves the ten ids one after another and constructs the
 * holder only when every one is found. Any absence ends the lookups early with a
 * NullPointerException naming that id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Private constructor. The eleven-argument call in bind is the only place instances are made,
 * which keeps every field non-null.
 */
public final class ActivityForgetPasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvCode;

  /**
   * Declared as a plain View, so any view class under tv_line satisfies the lookup. No
   * widget-specific methods are available through this field.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvObtainCode;

  @NonNull
  public final TextView tvSure;

  private ActivityForgetPasBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPassword, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llConfirm, @NonNull LinearLayout llPhone,
      @NonNull TextView tvCode, @NonNull View tvLine, @NonNull TextView tvObtainCode,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etVerificationCode = etVerificationCode;
    this.ivCancel = ivCancel;
    this.llConfirm = llConfirm;
    this.llPhone = llPhone;
    this.tvCode = tvCode;
    this.tvLine = tvLine;
    this.tvObtainCode = tvObtainCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent, which bind
    // requires. parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_forget_pas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order from et_account to tv_sure. If both iv_cancel and tv_code are
    // absent, the three EditTexts resolve, iv_cancel breaks out, and tv_code is never examined.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_line;
      // Typed View, so this check fails only if nothing with id tv_line exists, never because of
      // its class.
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_obtain_code;
      TextView tvObtainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after all ten lookups have passed.
      return new ActivityForgetPasBinding((LinearLayout) rootView, etAccount, etPassword,
          etVerificationCode, ivCancel, llConfirm, llPhone, tvCode, tvLine, tvObtainCode, tvSure);
    }
    // Converts the int id back to its resource name so the message identifies the view, for
    // example com.talbetor.mofangim:id/iv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
