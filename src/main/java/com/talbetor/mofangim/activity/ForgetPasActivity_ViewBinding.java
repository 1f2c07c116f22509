/*
 * Connects ForgetPasActivity's annotated fields to views found by id under a root view, and throws
 * if a required view is missing or of the wrong type. The obtain-code and confirm views get
 * debouncing click listeners that both forward to onViewClicked, where the view id selects the
 * action. Those two views are also kept in fields so unbind can detach their listeners. unbind
 * clears every bound field and may run only once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class ForgetPasActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ForgetPasActivity target;

    private View tvObtainCodeView;
    private View tvSureView;

    /**
     * Searches from the window's decor view, so the activity's content must already be inflated.
     */
    public ForgetPasActivity_ViewBinding(ForgetPasActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasActivity_ViewBinding(final ForgetPasActivity target, View source) {
        this.target = target;

        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        View view;
        // One lookup serves both the tvObtainCode field and the click wiring; castView checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
        target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
        tvObtainCodeView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ForgetPasActivity target = this.target;
        // Fails on a repeat call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.tvCode = null;
        target.etAccount = null;
        target.etVerificationCode = null;
        target.tvObtainCode = null;
        target.etPassword = null;
        target.llPhone = null;
        target.tvSure = null;
        target.llConfirm = null;

        // Removes both listeners so the retained views stop referring to the activity.
        tvObtainCodeView.setOnClickListener(null);
        tvObtainCodeView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
