/*
 * Connects the activity_community_invite_code_list layout to its ConstraintLayout root, a
 * RecyclerView, a PageRefreshLayout and an included toolbar. bind looks up the three ids in order
 * and wraps the toolbar view in its own BaseToolbarIncludeBinding, so callers reach the toolbar's
 * children through toolbar rather than directly. Any absent id ends in a NullPointerException
 * naming it. Otherwise the private constructor stores all four references.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;

public final class ActivityCommunityInviteCodeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PageRefreshLayout refreshLayout;

    /**
     * Holds a nested binding built from the view found under R.id.toolbar, not that view itself.
     */
    @NonNull
    public final BaseToolbarIncludeBinding toolbar;

    private ActivityCommunityInviteCodeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout,
            @NonNull BaseToolbarIncludeBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityInviteCodeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityInviteCodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_community_invite_code_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityInviteCodeListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            // These ids are recycler_view and refresh_layout, separate resources from the
            // recyclerView and refreshLayout ids that ActivityCommunityDetailsBinding looks up, so
            // this layout must use these exact names.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view was found, so it never receives null from here; any
            // exception it throws leaves bind as is, without the missing-id message below.
            BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

            return new ActivityCommunityInviteCodeListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
