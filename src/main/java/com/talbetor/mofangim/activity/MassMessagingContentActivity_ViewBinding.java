/*
 * Connects the mass-messaging activity's annotated fields to the views in its layout and sends
 * clicks on tv_sure to onViewClicked. The constructor fills every field, and unbind() clears them
 * again and removes the click listener.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class MassMessagingContentActivity_ViewBinding implements Unbinder {
    private MassMessagingContentActivity target;

    private View tvSureView;

    public MassMessagingContentActivity_ViewBinding(MassMessagingContentActivity target) {
        // With no source view given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MassMessagingContentActivity_ViewBinding(final MassMessagingContentActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception that names the field if the id is missing
        // or the view has the wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
        target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
        View view;
        // tv_sure is kept both as a typed field and as a plain View, so unbind can detach its
        // listener later.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        // ButterKnife's debouncing listener filters repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MassMessagingContentActivity target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rbOne = null;
        target.rbTwo = null;
        target.radioGroup1 = null;
        target.etContent = null;
        target.rlImage = null;
        target.llImage = null;
        target.tvNum = null;
        target.tvFriend = null;
        target.tvSure = null;
        target.llConfirm = null;

        // Removes the click listener so the view no longer holds a reference to this binding or
        // the activity.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
