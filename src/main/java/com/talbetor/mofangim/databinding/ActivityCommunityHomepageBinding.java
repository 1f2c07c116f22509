/*
 * Connects the activity_community_homepage layout to typed references for six descendant views and
 * its ConstraintLayout root. inflate builds the view tree from the layout resource and passes the
 * root to bind. bind finds each id in turn and constructs the instance only when all six are
 * present; otherwise it throws a NullPointerException naming the first id not found. Fields are
 * final and set once by the private constructor, so a binding always reflects the tree it was
 * built from.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talbetor.mofangim.R;

public final class ActivityCommunityHomepageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnToolbarBack;

    /**
     * Shares the ConstraintLayout type with the root but is a different view: this one is found
     * under cl_toolbar inside the tree, while the root is the view bind was given.
     */
    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvCommunityList;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityCommunityHomepageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clToolbar,
            @NonNull TabLayout tabLayout, @NonNull TextView tvCommunityList, @NonNull TextView tvToolbarTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnToolbarBack = btnToolbarBack;
        this.clToolbar = clToolbar;
        this.tabLayout = tabLayout;
        this.tvCommunityList = tvCommunityList;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attachToParent is false lets the inflater build the root's layout
     * params for parent; addView then attaches it only on request, which needs a non-null parent.
     */
    @NonNull
    public static ActivityCommunityHomepageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_community_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityHomepageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, which is reported below.
        int id;
        // Search order fixes which id is reported: if tab_layout and view_pager are both absent,
        // the break at tab_layout leaves id there and view_pager is never looked up.
        missingId: {
            id = R.id.btn_toolbar_back;
            AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (btnToolbarBack == null) {
                break missingId;
            }

            id = R.id.cl_toolbar;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_community_list;
            TextView tvCommunityList = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityList == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type cannot make bind throw before all six
            // ids have been checked.
            return new ActivityCommunityHomepageBinding((ConstraintLayout) rootView, btnToolbarBack, clToolbar,
                    tabLayout, tvCommunityList, tvToolbarTitle, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
