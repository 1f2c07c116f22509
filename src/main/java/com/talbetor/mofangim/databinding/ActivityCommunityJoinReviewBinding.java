/*
 * Connects the activity_community_join_review layout to its ConstraintLayout root and fourteen
 * descendant views, among them a SwitchButton and a CircleImageView. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind checks the
 * fourteen ids one after another and calls the private constructor only when every lookup returned
 * a view. The first id not found stops the sequence and is reported in a NullPointerException, so
 * callers never receive a binding with a missing reference.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommunityJoinReviewBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout; getRoot is its only accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnToolbarBack;

    @NonNull
    public final ConstraintLayout clBlacklist;

    @NonNull
    public final ConstraintLayout clToolbar;

    /**
     * Plain View type, so whatever class sits under R.id.divider is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Typed as the app's own SwitchButton; the generic lookup result is checked on assignment, so
     * a view of another class under sb_blacklist fails with ClassCastException rather than the
     * missing-id error. The same holds for every typed field here.
     */
    @NonNull
    public final SwitchButton sbBlacklist;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvBlacklistLabel;

    @NonNull
    public final TextView tvCommunityLabel;

    @NonNull
    public final TextView tvCommunityName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReject;

    /**
     * tvToolbarTitle, tvName and tvCommunityName are all TextViews, so bind cannot tell if their
     * ids were swapped in the layout.
     */
    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Private, so instances come only from bind or inflate; it stores the references without
     * checking them and relies on bind having found each one.
     */
    private ActivityCommunityJoinReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clBlacklist,
            @NonNull ConstraintLayout clToolbar, @NonNull View divider, @NonNull CircleImageView ivAvatar,
            @NonNull LinearLayout llContainer, @NonNull SwitchButton sbBlacklist, @NonNull TextView tvAccept,
            @NonNull TextView tvBlacklistLabel, @NonNull TextView tvCommunityLabel, @NonNull TextView tvCommunityName,
            @NonNull TextView tvName, @NonNull TextView tvReject, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.btnToolbarBack = btnToolbarBack;
        this.clBlacklist = clBlacklist;
        this.clToolbar = clToolbar;
        this.divider = divider;
        this.ivAvatar = ivAvatar;
        this.llContainer = llContainer;
        this.sbBlacklist = sbBlacklist;
        this.tvAccept = tvAccept;
        this.tvBlacklistLabel = tvBlacklistLabel;
        this.tvCommunityLabel = tvCommunityLabel;
        this.tvCommunityName = tvCommunityName;
        this.tvName = tvName;
        this.tvReject = tvReject;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityJoinReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false gives the root layout params for parent's type; attaching
     * is a separate addView, done only when requested, and then parent must not be null.
     */
    @NonNull
    public static ActivityCommunityJoinReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_community_join_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityJoinReviewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, which is reported below.
        int id;
        // Fourteen lookups in the order below, and only the first miss is reported, so restoring
        // one missing view may reveal another further down, such as tv_reject after divider.
        missingId: {
            id = R.id.btn_toolbar_back;
            AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (btnToolbarBack == null) {
                break missingId;
            }

            id = R.id.cl_blacklist;
            ConstraintLayout clBlacklist = ViewBindings.findChildViewById(rootView, id);
            if (clBlacklist == null) {
                break missingId;
            }

            id = R.id.cl_toolbar;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.sb_blacklist;
            SwitchButton sbBlacklist = ViewBindings.findChildViewById(rootView, id);
            if (sbBlacklist == null) {
                break missingId;
            }

            id = R.id.tv_accept;
            TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tv_blacklist_label;
            TextView tvBlacklistLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBlacklistLabel == null) {
                break missingId;
            }

            id = R.id.tv_community_label;
            TextView tvCommunityLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityLabel == null) {
                break missingId;
            }

            id = R.id.tv_community_name;
            TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast assumes the root is a
            // ConstraintLayout.
            return new ActivityCommunityJoinReviewBinding((ConstraintLayout) rootView, btnToolbarBack, clBlacklist,
                    clToolbar, divider, ivAvatar, llContainer, sbBlacklist, tvAccept, tvBlacklistLabel,
                    tvCommunityLabel, tvCommunityName, tvName, tvReject, tvToolbarTitle);
        }
        // Only breaks reach here, and id was set just before the failed lookup, so the message
        // names exactly that resource in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
