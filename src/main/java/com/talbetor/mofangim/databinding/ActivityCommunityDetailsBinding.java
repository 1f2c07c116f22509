/*
 * Connects the activity_community_details layout to typed references for nine descendant views and
 * its RelativeLayout root. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up each required id in a fixed order and builds the instance
 * only when all nine are found. The constructor is private and the public fields are final and
 * assigned once, so callers read views directly with no further lookups. A missing id ends bind
 * with a NullPointerException naming that resource, so it never returns null.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 社群详情
 */
public final class ActivityCommunityDetailsBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; bind fills it by casting the view it was given,
     * so it is the same object the caller passed in or inflated.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addTv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDisturb;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Typed as plain View, so bind accepts any view class found under tv_line.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvScreen;

    private ActivityCommunityDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTv,
            @NonNull ImageView ivBack, @NonNull ImageView ivDisturb, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rl, @NonNull TextView toolbarTitle,
            @NonNull View tvLine, @NonNull TextView tvScreen) {
        this.rootView = rootView;
        this.addTv = addTv;
        this.ivBack = ivBack;
        this.ivDisturb = ivDisturb;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rl = rl;
        this.toolbarTitle = toolbarTitle;
        this.tvLine = tvLine;
        this.tvScreen = tvScreen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root gets layout params suited to parent,
     * then attaches by hand only when asked; attachToParent true therefore needs a non-null
     * parent. The one-argument overload passes null and false, so the root's layout attributes get
     * no parent to build params from.
     */
    @NonNull
    public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_community_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, which is reported below.
        int id;
        // Lookups run in this order and only the first absent id is reported: with both iv_back
        // and tv_screen missing, id stops at R.id.iv_back and the message names that resource.
        missingId: {
            id = R.id.add_tv;
            TextView addTv = ViewBindings.findChildViewById(rootView, id);
            if (addTv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_disturb;
            ImageView ivDisturb = ViewBindings.findChildViewById(rootView, id);
            if (ivDisturb == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_screen;
            TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvScreen == null) {
                break missingId;
            }

            // The cast assumes the given view is a RelativeLayout; it runs only after every lookup
            // succeeded, so a wrong root type surfaces as a ClassCastException, not as the
            // missing-id message.
            return new ActivityCommunityDetailsBinding((RelativeLayout) rootView, addTv, ivBack, ivDisturb,
                    recyclerView, refreshLayout, rl, toolbarTitle, tvLine, tvScreen);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null;
        // getResourceName gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
