/*
 * Fills CommunityApplyActivity's view fields from a root view and hands clicks on the two buttons
 * to the activity. The constructor looks up each id and fails if a view is missing or has the
 * wrong type. It keeps the two clickable views so that unbind can remove their listeners. unbind
 * may run only once: it clears every field it set, and a second call throws.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

/**
 * Binds CommunityApplyActivity's view fields and routes tv_refuse, tv_agree clicks to onClick.
 */
public class CommunityApplyActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is how a second unbind is detected.
     */
    private CommunityApplyActivity target;

    /**
     * Kept only so unbind can detach the click listeners after clearing the target's own fields.
     */
    private View tvRefuseView;
    private View tvAgreeView;

    public CommunityApplyActivity_ViewBinding(CommunityApplyActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public CommunityApplyActivity_ViewBinding(final CommunityApplyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the string
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvInviter = Utils.findRequiredViewAsType(source, R.id.tv_inviter, "field 'tvInviter'", TextView.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
        target.tvCommunityType = Utils.findRequiredViewAsType(source, R.id.tv_community_type, "field 'tvCommunityType'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        View view;
        // Looked up first as a plain View, so the same view gets both the field assignment and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
        target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        tvRefuseView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same method, which tells them apart by the view it
                // receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        tvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityApplyActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.tvInviter = null;
        target.ivUserAvatar = null;
        target.tvName = null;
        target.sourceTv = null;
        target.ivHead = null;
        target.tvCommunityName = null;
        target.tvCommunityType = null;
        target.tvDes = null;
        target.tvRefuse = null;
        target.tvAgree = null;

        // Removing the listeners drops the anonymous classes' reference to the activity.
        tvRefuseView.setOnClickListener(null);
        tvRefuseView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
    }
}
