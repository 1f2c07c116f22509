/*
 * Binds AccountLoginActivity's seven ButterKnife fields to views found by id and sends taps on
 * four of them to target.onViewClicked. The constructor keeps each clickable view in a field of
 * its own, and unbind uses those fields to remove the listeners after the activity's fields are
 * set to null. unbind may run only once; a second call throws.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class AccountLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  private AccountLoginActivity target;

  /**
   * Saved separately from target.tvCancel so unbind can reach the view after that field is
   * cleared.
   */
  private View tvCancelView;

  private View loginTvView;

  private View tvPhoneLoginView;

  private View llRegisterView;

  @UiThread
  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    // Looks up ids in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; if the view is missing, the
    // error message names both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    (tvCancelView = view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLogin gets a field but no click listener, because its id is not in the @OnClick list.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPas = Utils.findRequiredViewAsType(source, R.id.et_pas, "field 'etPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    (loginTvView = view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    (tvPhoneLoginView = view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onViewClicked'");
    target.llRegister = Utils.castView(view, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    (llRegisterView = view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginActivity target = this.target;
    // A second unbind throws here instead of failing on the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvLogin = null;
    target.etAccount = null;
    target.etPas = null;
    target.loginTv = null;
    target.tvPhoneLogin = null;
    target.llRegister = null;

    // Removing the listeners drops their reference to the activity; the saved views are used
    // because the target's fields were nulled above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
  }
}
