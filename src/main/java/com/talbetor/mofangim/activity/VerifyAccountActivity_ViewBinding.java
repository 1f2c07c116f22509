/*
 * Connects VerifyAccountActivity's annotated fields to views in a root view by id, failing as soon
 * as a required view is missing or has the wrong type. Clicks on the obtain-code and confirm
 * buttons go through debounced listeners to onViewClicked. unbind undoes all of this and may be
 * called once; a second call throws.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class VerifyAccountActivity_ViewBinding implements Unbinder {
  private VerifyAccountActivity target;

  private View tvObtainCodeView;

  private View tvSureView;

  public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target) {
    // When only the activity is given, its window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", TextView.class);
    target.et_new_account = Utils.findRequiredViewAsType(source, R.id.et_new_account, "field 'et_new_account'", EditText.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    // tv_obtain_code is both a field and a click target, so it is found once, cast for the field
    // and kept in tvObtainCodeView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
    tvObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // tv_sure has no field; only the view is kept so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyAccountActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.phone_num = null;
    target.et_account = null;
    target.et_new_account = null;
    target.ll_password = null;
    target.tvObtainCode = null;
    target.et_verification_code = null;
    target.et_password = null;

    // Removing the listeners drops the views' references back to the activity.
    tvObtainCodeView.setOnClickListener(null);
    tvObtainCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
