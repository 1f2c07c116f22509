/*
 * Gives typed, non-null references to the fourteen views of the activity_login layout. The inflate
 * overloads inflate that layout and pass its root to bind, which resolves each child by id. Only
 * when all fourteen lookups succeed does bind call the private constructor, so a binding never
 * exists with a missing view. The first absent id stops the lookup and is reported by name.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ck;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPas;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView loginTv;

  /**
   * Typed as LinearLayout, so the layout element with id rl must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Unlike tvCancel in ActivityLogin1Binding, this one is an ImageView. If the layout element with
   * id tv_cancel were not an ImageView, the assignment in bind would throw ClassCastException
   * instead of reaching the missing-view path.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvForgetPas;

  /**
   * Plain View type, so any widget with id tv_line satisfies the lookup.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Arguments are positional, and many share a type: eight are TextView and two are LinearLayout.
   * Any reordering here must be matched exactly in bind's call, because the compiler cannot catch
   * a swap between fields of the same type.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ck,
      @NonNull EditText etAccount, @NonNull EditText etPas, @NonNull LinearLayout llRegister,
      @NonNull TextView loginTv, @NonNull LinearLayout rl, @NonNull TextView tvAccountLogin,
      @NonNull TextView tvAgreement, @NonNull ImageView tvCancel, @NonNull TextView tvCode,
      @NonNull TextView tvForgetPas, @NonNull View tvLine, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.ck = ck;
    this.etAccount = etAccount;
    this.etPas = etPas;
    this.llRegister = llRegister;
    this.loginTv = loginTv;
    this.rl = rl;
    this.tvAccountLogin = tvAccountLogin;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvForgetPas = tvForgetPas;
    this.tvLine = tvLine;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root itself. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order of the ids, and that order decides which id is reported when
    // several are missing. For example, with both ck and tv_register absent, only ck is named.
    missingId: {
      id = R.id.ck;
      CheckBox ck = ViewBindings.findChildViewById(rootView, id);
      if (ck == null) {
        break missingId;
      }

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

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_account_login;
      TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_pas;
      TextView tvForgetPas = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPas == null) {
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

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, ck, etAccount, etPas, llRegister,
          loginTv, rl, tvAccountLogin, tvAgreement, tvCancel, tvCode, tvForgetPas, tvLine, tvLogin,
          tvRegister);
    }
    // id holds the id of the failed lookup, because each step assigns it before searching.
    // getResourceName turns it into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
