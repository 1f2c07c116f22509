/*
 * Connects the activity_community_join layout to its ConstraintLayout root, eight descendant views
 * and an included toolbar wrapped in its own BaseToolbarIncludeBinding. inflate creates the view
 * tree and hands its root to bind. bind checks each id in a fixed order, builds the nested toolbar
 * binding as soon as that view is found, and constructs the instance only after the last id
 * succeeds. The first id that cannot be found ends bind with a NullPointerException naming it, so
 * no partial binding is ever returned.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.talbetor.mofangim.R;

public final class ActivityCommunityJoinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView svContainer;

    /**
     * Unlike the other fields this is a binding, not a view; the toolbar's children are reached
     * through it.
     */
    @NonNull
    public final BaseToolbarIncludeBinding toolbar;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvInviteCodeCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private ActivityCommunityJoinBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHeader,
            @NonNull ShapeableImageView ivAvatar, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView svContainer, @NonNull BaseToolbarIncludeBinding toolbar, @NonNull TextView tvId,
            @NonNull TextView tvInviteCodeCount, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.ivAvatar = ivAvatar;
        this.recyclerView = recyclerView;
        this.svContainer = svContainer;
        this.toolbar = toolbar;
        this.tvId = tvId;
        this.tvInviteCodeCount = tvInviteCodeCount;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching so the root's layout params match parent, and
     * attaches by hand only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ActivityCommunityJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_community_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityJoinBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, which is reported below.
        int id;
        // Lookup order is the order of the ids below; with both sv_container and tv_title absent,
        // the exception names sv_container because the block is left there.
        missingId: {
            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sv_container;
            NestedScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
            if (svContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is built mid-sequence, before tv_id is checked; if a later id is
            // missing this work is dropped with everything else. Any exception from it leaves bind
            // directly, without the missing-id message.
            BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_invite_code_count;
            TextView tvInviteCodeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCodeCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after all nine lookups, so a root of another type
            // fails with ClassCastException only once every id was found.
            return new ActivityCommunityJoinBinding((ConstraintLayout) rootView, clHeader, ivAvatar, recyclerView,
                    svContainer, binding_toolbar, tvId, tvInviteCodeCount, tvTitle, tvType);
        }
        // id still holds the id of the failed lookup, since each step sets it before searching;
        // getResourceName turns it into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
