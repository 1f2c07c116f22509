/*
 * Sets VoiceNotificationMobileActivity's view fields from views found by id under one root and
 * attaches click listeners to two of them. The constructor does all the wiring. unbind clears the
 * fields and listeners again and may run only once per binding.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

/**
 * Binds VoiceNotificationMobileActivity's view fields and routes tv_obtain_code, tv_sure clicks to onClick.
 */
public class VoiceNotificationMobileActivity_ViewBinding implements Unbinder {
    private VoiceNotificationMobileActivity target;

    private View tvObtainCodeView;
    private View tvSureView;

    public VoiceNotificationMobileActivity_ViewBinding(VoiceNotificationMobileActivity target) {
        // With no root given, the search starts at the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VoiceNotificationMobileActivity_ViewBinding(final VoiceNotificationMobileActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onClick'");
        target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
        // Kept so that unbind can detach the listener later.
        tvObtainCodeView = view;
        // DebouncingOnClickListener drops a click that arrives in the same burst as one it has
        // just handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        VoiceNotificationMobileActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etVerificationCode = null;
        target.tvObtainCode = null;
        target.tvSure = null;
        target.toolbarTitle = null;
        target.toolbar = null;

        // The listeners are removed so these views no longer hold a reference to the activity.
        tvObtainCodeView.setOnClickListener(null);
        tvObtainCodeView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
