/*
 * Gives typed access to the nice-account square screen: toolbar, a search field, follow and
 * my-account images, a customer-service button with its container and label, and a list inside a
 * refresh layout and a state view. The inflate overloads produce the layout's root and pass it to
 * bind, which looks up the twelve required children by id in a fixed order. Only if all twelve are
 * found does it call the private constructor. The first lookup that returns null ends the search
 * and raises an exception naming that id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNiceAccountSquareBinding implements ViewBinding {
      private final ConstraintLayout rootView;

      /**
       * Every public view field is assigned once in the constructor and is non-null, since bind
       * never constructs the binding after a failed lookup.
       */
      public final Button btnCustomerService;

      public final AppCompatImageButton btnToolbarBack;

      public final ConstraintLayout clCustomerService;

      public final ConstraintLayout clToolbar;

      public final EditText etSearch;

      public final ImageView ivFollow;

      public final ImageView ivMyNiceAccount;

      public final RecyclerView recyclerView;

      public final SmartRefreshLayout refreshLayout;

      public final MultiStateView stateView;

      public final TextView tvCustomerService;

      public final TextView tvToolbarTitle;

      /**
       * Private, so bind is the sole creator, and the argument list mirrors bind's lookup order.
       * Several arguments share a type (two ImageViews, two TextViews, two ConstraintLayouts), so
       * swapping positions would compile but bind the wrong views.
       */
      private ActivityNiceAccountSquareBinding(ConstraintLayout rootView, Button btnCustomerService,
                  AppCompatImageButton btnToolbarBack, ConstraintLayout clCustomerService,
                  ConstraintLayout clToolbar, EditText etSearch, ImageView ivFollow,
                  ImageView ivMyNiceAccount, RecyclerView recyclerView,
                  SmartRefreshLayout refreshLayout, MultiStateView stateView,
                  TextView tvCustomerService, TextView tvToolbarTitle) {
            this.rootView = rootView;
            this.btnCustomerService = btnCustomerService;
            this.btnToolbarBack = btnToolbarBack;
            this.clCustomerService = clCustomerService;
            this.clToolbar = clToolbar;
            this.etSearch = etSearch;
            this.ivFollow = ivFollow;
            this.ivMyNiceAccount = ivMyNiceAccount;
            this.recyclerView = recyclerView;
            this.refreshLayout = refreshLayout;
            this.stateView = stateView;
            this.tvCustomerService = tvCustomerService;
            this.tvToolbarTitle = tvToolbarTitle;
      }

      /**
       * Returns the same ConstraintLayout on every call, the one bind received.
       */
      @Override
      public ConstraintLayout getRoot() {
            return rootView;
      }

      /**
       * Inflates with no parent and no attachment, the same as calling the three-argument form
       * with null and false.
       */
      public static ActivityNiceAccountSquareBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
      }

      public static ActivityNiceAccountSquareBinding inflate(LayoutInflater inflater,
                  ViewGroup parent, boolean attachToParent) {
            // Attach is forced false so the inflater returns the new root rather than parent,
            // which is what bind needs. parent, when given, still shapes the root's layout params,
            // and addView does the attaching. A true flag with a null parent fails at addView.
            View root = inflater.inflate(R.layout.activity_nice_account_square, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      /**
       * Works on any root inflated from this layout and does no inflation itself; a new binding is
       * returned on each successful call.
       */
      public static ActivityNiceAccountSquareBinding bind(View rootView) {
            // Each lookup records its id first so a missing view can be named in the error.
            int id;
            missingId: {
                  // Order matters only for the error: if both et_search and iv_follow are missing,
                  // et_search is reported because the first break skips the rest.
                  id = R.id.btn_customer_service;
                  Button btnCustomerService = ViewBindings.findChildViewById(rootView, id);
                  if (btnCustomerService == null) {
                        break missingId;
                  }

                  id = R.id.btn_toolbar_back;
                  AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
                  if (btnToolbarBack == null) {
                        break missingId;
                  }

                  id = R.id.cl_customer_service;
                  ConstraintLayout clCustomerService = ViewBindings.findChildViewById(rootView, id);
                  if (clCustomerService == null) {
                        break missingId;
                  }

                  id = R.id.cl_toolbar;
                  ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
                  if (clToolbar == null) {
                        break missingId;
                  }

                  id = R.id.et_search;
                  EditText etSearch = ViewBindings.findChildViewById(rootView, id);
                  if (etSearch == null) {
                        break missingId;
                  }

                  id = R.id.iv_follow;
                  ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
                  if (ivFollow == null) {
                        break missingId;
                  }

                  id = R.id.iv_my_nice_account;
                  ImageView ivMyNiceAccount = ViewBindings.findChildViewById(rootView, id);
                  if (ivMyNiceAccount == null) {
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

                  id = R.id.tv_customer_service;
                  TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
                  if (tvCustomerService == null) {
                        break missingId;
                  }

                  id = R.id.tv_toolbar_title;
                  TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
                  if (tvToolbarTitle == null) {
                        break missingId;
                  }

                  // All twelve locals are non-null at this point; the root must be a
                  // ConstraintLayout or the cast throws ClassCastException.
                  return new ActivityNiceAccountSquareBinding((ConstraintLayout) rootView,
                          btnCustomerService, btnToolbarBack, clCustomerService, clToolbar, etSearch,
                          ivFollow, ivMyNiceAccount, recyclerView, refreshLayout, stateView,
                          tvCustomerService, tvToolbarTitle);
            }
            // Reached only via break, so id still names the failed view. With the first eleven
            // found and tv_toolbar_title missing, the message ends with that id's full resource
            // name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
