/*
 * Butter Knife binding for PrivacySettingsActivity. The constructor assigns each bound field from
 * the source view and attaches click listeners to the two row views, which forward clicks to the
 * activity's onClick. It also keeps references to those two views so that unbind can detach their
 * listeners after clearing the fields. unbind may run only once per binding.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
    private PrivacySettingsActivity target;

    /**
     * Kept only so unbind can remove the click listener, since the activity field is set to null
     * first.
     */
    private View llAddTypeView;
    private View llMobileSettingView;

    public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
        // With no source given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.oneSwitch = Utils.findRequiredViewAsType(source, R.id.one_switch, "field 'oneSwitch'", SwitchButton.class);
        target.twoSwitch = Utils.findRequiredViewAsType(source, R.id.two_switch, "field 'twoSwitch'", SwitchButton.class);
        target.threeSwitch = Utils.findRequiredViewAsType(source, R.id.three_switch, "field 'threeSwitch'", SwitchButton.class);
        // The same view is both assigned to its field and given the click handler. castView checks
        // that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_add_type, "field 'llAddType' and method 'onClick'");
        target.llAddType = Utils.castView(view, R.id.ll_add_type, "field 'llAddType'", LinearLayout.class);
        llAddTypeView = view;
        // The debouncing listener filters rapid repeat clicks before passing the clicked view on.
        // onClick then uses its id to choose the screen to open.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mobile_setting, "field 'llMobileSetting' and method 'onClick'");
        target.llMobileSetting = Utils.castView(view, R.id.ll_mobile_setting, "field 'llMobileSetting'", LinearLayout.class);
        llMobileSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacySettingsActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.oneSwitch = null;
        target.twoSwitch = null;
        target.threeSwitch = null;
        target.llAddType = null;
        target.tvMobile = null;
        target.llMobileSetting = null;

        // Removing the listeners stops the views from calling back into the activity after unbind.
        llAddTypeView.setOnClickListener(null);
        llAddTypeView = null;
        llMobileSettingView.setOnClickListener(null);
        llMobileSettingView = null;
    }
}
