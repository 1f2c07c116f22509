/*
 * Binds the activity_register layout, whose root is a RelativeLayout, exposing its inputs, labels
 * and containers as typed final fields. inflate builds the view tree and hands the root to bind.
 * bind resolves all fourteen children by id in a fixed order and passes them to the private
 * constructor. If any lookup comes back empty, no binding is created and an exception names the
 * first id that was not found. The fields are never reassigned, so the references always belong to
 * the tree passed to bind.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ck;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Declared as ImageView, not TextView. The element with id tv_cancel must be an ImageView or
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoLogin;

  /**
   * Declared as plain View, so the element with this id may be of any view class.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvObtainCode;

  @NonNull
  public final TextView tvRegister;

  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ck,
      @NonNull EditText etConfirmPassword, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etVerificationCode, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llPhoneNum, @NonNull TextView tvAgreement, @NonNull ImageView tvCancel,
      @NonNull TextView tvCode, @NonNull TextView tvGoLogin, @NonNull View tvLine,
      @NonNull TextView tvObtainCode, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.ck = ck;
    this.etConfirmPassword = etConfirmPassword;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etVerificationCode = etVerificationCode;
    this.llLogin = llLogin;
    this.llPhoneNum = llPhoneNum;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvGoLogin = tvGoLogin;
    this.tvLine = tvLine;
    this.tvObtainCode = tvObtainCode;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params here; attaching happens in the
    // separate step below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true with a null parent cannot work, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any null lookup jump straight to the throw. id keeps the value
    // assigned just before the failing lookup.
    missingId: {
      id = R.id.ck;
      CheckBox ck = ViewBindings.findChildViewById(rootView, id);
      if (ck == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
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

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      // The resource name mixes snake and camel case, and the lookup must use it exactly as
      // declared.
      id = R.id.ll_phoneNum;
      LinearLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The lookup result is cast to ImageView, so a differently typed element here throws instead
      // of returning null.
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_obtain_code;
      TextView tvObtainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Only reachable once all fourteen lookups succeeded, so the constructor never receives
      // null.
      return new ActivityRegisterBinding((RelativeLayout) rootView, ck, etConfirmPassword, etMobile,
          etPassword, etVerificationCode, llLogin, llPhoneNum, tvAgreement, tvCancel, tvCode,
          tvGoLogin, tvLine, tvObtainCode, tvRegister);
    }
    // If, say, tv_obtain_code is the first absent view, the message ends with the package, then
    // :id/tv_obtain_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
