/*
 * Gives typed access to the nice-account follow-list screen: a toolbar with back button and title,
 * and a list wrapped in a SmartRefreshLayout and a MultiStateView. Both inflate overloads pass the
 * inflated root to bind, which resolves the six required children by id. The binding is built only
 * when all six are found; otherwise bind throws with the first missing id's resource name.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNiceAccountFollowListBinding implements ViewBinding {
      private final ConstraintLayout rootView;

      public final AppCompatImageButton btnToolbarBack;

      public final ConstraintLayout clToolbar;

      public final RecyclerView recyclerView;

      /**
       * refreshLayout and stateView are library views from SmartRefreshLayout and MultiStateView;
       * bind fetches them by id like any other child, so each is required.
       */
      public final SmartRefreshLayout refreshLayout;

      public final MultiStateView stateView;

      public final TextView tvToolbarTitle;

      /**
       * Private, so every instance comes from bind; the argument order must match the lookup order
       * there.
       */
      private ActivityNiceAccountFollowListBinding(ConstraintLayout rootView,
                  AppCompatImageButton btnToolbarBack, ConstraintLayout clToolbar,
                  RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MultiStateView stateView,
                  TextView tvToolbarTitle) {
            this.rootView = rootView;
            this.btnToolbarBack = btnToolbarBack;
            this.clToolbar = clToolbar;
            this.recyclerView = recyclerView;
            this.refreshLayout = refreshLayout;
            this.stateView = stateView;
            this.tvToolbarTitle = tvToolbarTitle;
      }

      @Override
      public ConstraintLayout getRoot() {
            return rootView;
      }

      public static ActivityNiceAccountFollowListBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
      }

      public static ActivityNiceAccountFollowListBinding inflate(LayoutInflater inflater,
                  ViewGroup parent, boolean attachToParent) {
            // Inflates unattached so the call returns the new root rather than parent, then
            // attaches it by hand if asked; parent must be non-null in that case.
            View root = inflater.inflate(R.layout.activity_nice_account_follow_list, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      public static ActivityNiceAccountFollowListBinding bind(View rootView) {
            // Each lookup records its id first so a missing view can be named in the error.
            int id;
            missingId: {
                  // Lookup order decides which id is reported: if both refresh_layout and
                  // state_view are missing, only refresh_layout is named, because the first break
                  // ends the block.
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

                  id = R.id.recycler_view;
                  RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                  if (recyclerView == null) {
                        break missingId;
                  }

                  id = R.id.refresh_layout;
                  SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                  if (refreshLayout == null) {
                        break missingId;
                  }

                  id = R.id.state_view;
                  MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
                  if (stateView == null) {
                        break missingId;
                  }

                  id = R.id.tv_toolbar_title;
                  TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
                  if (tvToolbarTitle == null) {
                        break missingId;
                  }

                  // The cast requires the layout root to be a ConstraintLayout; otherwise it fails
                  // with ClassCastException before any binding exists.
                  return new ActivityNiceAccountFollowListBinding((ConstraintLayout) rootView,
                          btnToolbarBack, clToolbar, recyclerView, refreshLayout, stateView,
                          tvToolbarTitle);
            }
            // Only reachable via break, so id is the failed lookup. For example, a layout with
            // every view but tv_toolbar_title yields a message ending in that id's resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
