/*
 * Gives typed access to the nice-account detail screen: its buy, follow, rent and back buttons,
 * the price, agreement, privilege and toolbar containers, the scroll and list views, and the text
 * fields for ids, titles and prices. Either inflate overload inflates the layout and passes its
 * root to bind, which resolves all 26 child views by id in a fixed order. The binding is built
 * only when every lookup succeeds. The first failure ends the search and raises an exception
 * carrying that view's resource name, and callers otherwise read the public final fields instead
 * of searching the view tree again.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityNiceAccountDetailBinding implements ViewBinding {
      /**
       * Root of the inflated layout, returned by getRoot; held privately so callers reach it only
       * through the ViewBinding contract.
       */
      private final ConstraintLayout rootView;

      /**
       * Like every public view field here, this is set once in the constructor and is never null,
       * because bind refuses to build the binding when any lookup returns null.
       */
      public final Button btnBuy;

      public final Button btnFollow;

      public final Button btnRent;

      public final AppCompatImageButton btnToolbarBack;

      /**
       * The six ConstraintLayout fields are containers inside this layout; like the other views
       * they are required, so a layout change that drops any of them makes bind throw.
       */
      public final ConstraintLayout clAgreement;

      public final ConstraintLayout clBuyPrice;

      public final ConstraintLayout clNiceAccount;

      public final ConstraintLayout clPrivilege;

      public final ConstraintLayout clRentPrice;

      public final ConstraintLayout clToolbar;

      public final ImageView ivAgreement;

      /**
       * Both the scroll container and the RecyclerView are required; bind checks
       * nested_scroll_view first, so if both are gone only that id is named.
       */
      public final NestedScrollView nestedScrollView;

      public final RecyclerView recyclerView;

      public final TextView tvAgreement;

      /**
       * The buy-price group is four separate TextViews bound to tv_buy_price and its _prefix,
       * _suffix and _tag ids; the rent-price group mirrors it with the tv_rent_price ids.
       */
      public final TextView tvBuyPrice;

      public final TextView tvBuyPricePrefix;

      public final TextView tvBuyPriceSuffix;

      public final TextView tvBuyPriceTag;

      public final TextView tvId;

      public final TextView tvIdTitle;

      public final TextView tvPrivilegeTitle;

      public final TextView tvRentPrice;

      public final TextView tvRentPricePrefix;

      public final TextView tvRentPriceSuffix;

      public final TextView tvRentPriceTag;

      public final TextView tvToolbarTitle;

      /**
       * Private, so bind is the only way to obtain an instance. Arguments follow the same order as
       * the lookups there. Since many arguments share a type (three Buttons, six
       * ConstraintLayouts, thirteen TextViews), reordering one side without the other would still
       * compile but put views in the wrong fields.
       */
      private ActivityNiceAccountDetailBinding(ConstraintLayout rootView, Button btnBuy,
                  Button btnFollow, Button btnRent, AppCompatImageButton btnToolbarBack,
                  ConstraintLayout clAgreement, ConstraintLayout clBuyPrice,
                  ConstraintLayout clNiceAccount, ConstraintLayout clPrivilege,
                  ConstraintLayout clRentPrice, ConstraintLayout clToolbar, ImageView ivAgreement,
                  NestedScrollView nestedScrollView, RecyclerView recyclerView, TextView tvAgreement,
                  TextView tvBuyPrice, TextView tvBuyPricePrefix, TextView tvBuyPriceSuffix,
                  TextView tvBuyPriceTag, TextView tvId, TextView tvIdTitle,
                  TextView tvPrivilegeTitle, TextView tvRentPrice, TextView tvRentPricePrefix,
                  TextView tvRentPriceSuffix, TextView tvRentPriceTag, TextView tvToolbarTitle) {
            this.rootView = rootView;
            this.btnBuy = btnBuy;
            this.btnFollow = btnFollow;
            this.btnRent = btnRent;
            this.btnToolbarBack = btnToolbarBack;
            this.clAgreement = clAgreement;
            this.clBuyPrice = clBuyPrice;
            this.clNiceAccount = clNiceAccount;
            this.clPrivilege = clPrivilege;
            this.clRentPrice = clRentPrice;
            this.clToolbar = clToolbar;
            this.ivAgreement = ivAgreement;
            this.nestedScrollView = nestedScrollView;
            this.recyclerView = recyclerView;
            this.tvAgreement = tvAgreement;
            this.tvBuyPrice = tvBuyPrice;
            this.tvBuyPricePrefix = tvBuyPricePrefix;
            this.tvBuyPriceSuffix = tvBuyPriceSuffix;
            this.tvBuyPriceTag = tvBuyPriceTag;
            this.tvId = tvId;
            this.tvIdTitle = tvIdTitle;
            this.tvPrivilegeTitle = tvPrivilegeTitle;
            this.tvRentPrice = tvRentPrice;
            this.tvRentPricePrefix = tvRentPricePrefix;
            this.tvRentPriceSuffix = tvRentPriceSuffix;
            this.tvRentPriceTag = tvRentPriceTag;
            this.tvToolbarTitle = tvToolbarTitle;
      }

      /**
       * Returns the ConstraintLayout that was passed to bind, so it is the same object on every
       * call.
       */
      @Override
      public ConstraintLayout getRoot() {
            return rootView;
      }

      /**
       * Shorthand for the three-argument form with a null parent and no attaching; the returned
       * root is detached until the caller adds it somewhere.
       */
      public static ActivityNiceAccountDetailBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
      }

      public static ActivityNiceAccountDetailBinding inflate(LayoutInflater inflater,
                  ViewGroup parent, boolean attachToParent) {
            // Inflating with attach false makes the inflater return the new root rather than
            // parent, which is what bind expects, while parent, if given, still supplies matching
            // layout params. The root is then added by hand, so parent must be non-null whenever
            // attachToParent is true.
            View root = inflater.inflate(R.layout.activity_nice_account_detail, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      /**
       * Also usable on a view already inflated from this layout elsewhere; it does no inflation
       * itself and creates a new binding object on each successful call.
       */
      public static ActivityNiceAccountDetailBinding bind(View rootView) {
            // Each lookup records its id first so a missing view can be named in the error.
            int id;
            missingId: {
                  // Lookups run in the constructor's argument order, and only the first missing id
                  // is ever reported. For example, with btn_buy and btn_follow both absent, the
                  // message names btn_buy alone.
                  id = R.id.btn_buy;
                  Button btnBuy = ViewBindings.findChildViewById(rootView, id);
                  if (btnBuy == null) {
                        break missingId;
                  }

                  id = R.id.btn_follow;
                  Button btnFollow = ViewBindings.findChildViewById(rootView, id);
                  if (btnFollow == null) {
                        break missingId;
                  }

                  id = R.id.btn_rent;
                  Button btnRent = ViewBindings.findChildViewById(rootView, id);
                  if (btnRent == null) {
                        break missingId;
                  }

                  id = R.id.btn_toolbar_back;
                  AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
                  if (btnToolbarBack == null) {
                        break missingId;
                  }

                  id = R.id.cl_agreement;
                  ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
                  if (clAgreement == null) {
                        break missingId;
                  }

                  id = R.id.cl_buy_price;
                  ConstraintLayout clBuyPrice = ViewBindings.findChildViewById(rootView, id);
                  if (clBuyPrice == null) {
                        break missingId;
                  }

                  id = R.id.cl_nice_account;
                  ConstraintLayout clNiceAccount = ViewBindings.findChildViewById(rootView, id);
                  if (clNiceAccount == null) {
                        break missingId;
                  }

                  id = R.id.cl_privilege;
                  ConstraintLayout clPrivilege = ViewBindings.findChildViewById(rootView, id);
                  if (clPrivilege == null) {
                        break missingId;
                  }

                  id = R.id.cl_rent_price;
                  ConstraintLayout clRentPrice = ViewBindings.findChildViewById(rootView, id);
                  if (clRentPrice == null) {
                        break missingId;
                  }

                  id = R.id.cl_toolbar;
                  ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
                  if (clToolbar == null) {
                        break missingId;
                  }

                  id = R.id.iv_agreement;
                  ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
                  if (ivAgreement == null) {
                        break missingId;
                  }

                  id = R.id.nested_scroll_view;
                  NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                  if (nestedScrollView == null) {
                        break missingId;
                  }

                  id = R.id.recycler_view;
                  RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                  if (recyclerView == null) {
                        break missingId;
                  }

                  id = R.id.tv_agreement;
                  TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
                  if (tvAgreement == null) {
                        break missingId;
                  }

                  id = R.id.tv_buy_price;
                  TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
                  if (tvBuyPrice == null) {
                        break missingId;
                  }

                  id = R.id.tv_buy_price_prefix;
                  TextView tvBuyPricePrefix = ViewBindings.findChildViewById(rootView, id);
                  if (tvBuyPricePrefix == null) {
                        break missingId;
                  }

                  id = R.id.tv_buy_price_suffix;
                  TextView tvBuyPriceSuffix = ViewBindings.findChildViewById(rootView, id);
                  if (tvBuyPriceSuffix == null) {
                        break missingId;
                  }

                  id = R.id.tv_buy_price_tag;
                  TextView tvBuyPriceTag = ViewBindings.findChildViewById(rootView, id);
                  if (tvBuyPriceTag == null) {
                        break missingId;
                  }

                  id = R.id.tv_id;
                  TextView tvId = ViewBindings.findChildViewById(rootView, id);
                  if (tvId == null) {
                        break missingId;
                  }

                  id = R.id.tv_id_title;
                  TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
                  if (tvIdTitle == null) {
                        break missingId;
                  }

                  id = R.id.tv_privilege_title;
                  TextView tvPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
                  if (tvPrivilegeTitle == null) {
                        break missingId;
                  }

                  id = R.id.tv_rent_price;
                  TextView tvRentPrice = ViewBindings.findChildViewById(rootView, id);
                  if (tvRentPrice == null) {
                        break missingId;
                  }

                  id = R.id.tv_rent_price_prefix;
                  TextView tvRentPricePrefix = ViewBindings.findChildViewById(rootView, id);
                  if (tvRentPricePrefix == null) {
                        break missingId;
                  }

                  id = R.id.tv_rent_price_suffix;
                  TextView tvRentPriceSuffix = ViewBindings.findChildViewById(rootView, id);
                  if (tvRentPriceSuffix == null) {
                        break missingId;
                  }

                  id = R.id.tv_rent_price_tag;
                  TextView tvRentPriceTag = ViewBindings.findChildViewById(rootView, id);
                  if (tvRentPriceTag == null) {
                        break missingId;
                  }

                  id = R.id.tv_toolbar_title;
                  TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
                  if (tvToolbarTitle == null) {
                        break missingId;
                  }

                  // Every local here has passed its null check; the cast assumes the layout root
                  // is a ConstraintLayout and throws ClassCastException otherwise.
                  return new ActivityNiceAccountDetailBinding((ConstraintLayout) rootView, btnBuy,
                          btnFollow, btnRent, btnToolbarBack, clAgreement, clBuyPrice, clNiceAccount,
                          clPrivilege, clRentPrice, clToolbar, ivAgreement, nestedScrollView,
                          recyclerView, tvAgreement, tvBuyPrice, tvBuyPricePrefix, tvBuyPriceSuffix,
                          tvBuyPriceTag, tvId, tvIdTitle, tvPrivilegeTitle, tvRentPrice,
                          tvRentPricePrefix, tvRentPriceSuffix, tvRentPriceTag, tvToolbarTitle);
            }
            // Reached only by breaking out of the block, so id still holds the view that failed.
            // If the first 25 lookups succeed and tv_toolbar_title is absent, the message ends
            // with that id's full resource name, resolved through the root's Resources.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
