/*
 * Gives typed, non-null references to the views of the activity_login1 layout. Either inflate
 * overload inflates that layout and hands its root to bind. bind finds all eight required child
 * views by id and builds the instance through the private constructor. bind can also be called
 * directly on a root that was inflated elsewhere. After construction every field is final, so the
 * references never change for the life of the binding.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityLogin1Binding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPas;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as a plain View, so the element with id tv_line may be of any view type without
   * breaking the lookup in bind.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several arguments share the TextView type, so swapping two of them in the call would still
   * compile but bind the wrong views.
   */
  private ActivityLogin1Binding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPas, @NonNull LinearLayout llRegister, @NonNull TextView loginTv,
      @NonNull TextView tvCancel, @NonNull View tvLine, @NonNull TextView tvLogin,
      @NonNull TextView tvPhoneLogin) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPas = etPas;
    this.llRegister = llRegister;
    this.loginTv = loginTv;
    this.tvCancel = tvCancel;
    this.tvLine = tvLine;
    this.tvLogin = tvLogin;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot forced to false, so the inflater can build layout
    // params matching the parent without adding the view. Attaching by hand afterwards means bind
    // always receives the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin1Binding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pas;
      EditText etPas = ViewBindings.findChildViewById(rootView, id);
      if (etPas == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root passed to bind fails here with
      // ClassCastException.
      return new ActivityLogin1Binding((RelativeLayout) rootView, etAccount, etPas, llRegister,
          loginTv, tvCancel, tvLine, tvLogin, tvPhoneLogin);
    }
    // Reached only by a break, so id still holds the id of the lookup that failed. For example, if
    // et_account and et_pas are found but ll_register is not, the message ends with the full
    // resource name for ll_register in package:id/ll_register form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
