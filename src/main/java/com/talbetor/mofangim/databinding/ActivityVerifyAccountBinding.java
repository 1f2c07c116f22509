/*
 * Gives typed access to the activity_verify_account layout: three EditText inputs, six TextViews
 * including etAccount, and two LinearLayout containers under a LinearLayout root. Inflating and
 * binding both end in bind, which checks each id in turn. An instance exists only when all ten
 * child views have been found.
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

public final class ActivityVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, unlike the three EditText fields below, so callers get only TextView
   * methods through it. The layout may declare any TextView subclass under et_account.
   */
  @NonNull
  public final TextView etAccount;

  /**
   * EditText fields need an EditText or a subclass in the layout. A plain TextView under these ids
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final EditText etNewAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvObtainCode;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, with all arguments drawn from one view tree.
   */
  private ActivityVerifyAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView etAccount,
      @NonNull EditText etNewAccount, @NonNull EditText etPassword,
      @NonNull EditText etVerificationCode, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llPassword, @NonNull TextView phoneNum, @NonNull TextView tvCode,
      @NonNull TextView tvObtainCode, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etNewAccount = etNewAccount;
    this.etPassword = etPassword;
    this.etVerificationCode = etVerificationCode;
    this.llConfirm = llConfirm;
    this.llPassword = llPassword;
    this.phoneNum = phoneNum;
    this.tvCode = tvCode;
    this.tvObtainCode = tvObtainCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added by the addView
    // below; with it false, the caller must add the root itself.
    View root = inflater.inflate(R.layout.activity_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The first check is et_account, so it is reported when missing even if later views are also
      // absent.
      id = R.id.et_account;
      TextView etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_new_account;
      EditText etNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (etNewAccount == null) {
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

      // For example, if the inputs are present but ll_confirm is missing, id equals
      // R.id.ll_confirm when the break leaves the block.
      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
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

      // The cast requires the layout's root to be a LinearLayout. It runs only after all ten
      // lookups have succeeded.
      return new ActivityVerifyAccountBinding((LinearLayout) rootView, etAccount, etNewAccount,
          etPassword, etVerificationCode, llConfirm, llPassword, phoneNum, tvCode, tvObtainCode,
          tvSure);
    }
    // Only a break reaches this line, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing id is reported through a NullPointerException whose message carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
