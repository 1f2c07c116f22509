/*
 * Keeps direct references to the twenty-six child views of the activity_my_nice_account layout,
 * plus its ConstraintLayout root, so screen code can read and update them without its own id
 * lookups. An instance comes from bind, either called directly on an already inflated root or
 * reached through either inflate overload. bind checks the required views one by one in a fixed
 * order and constructs the binding only when every lookup succeeds; the first miss ends the search
 * and is reported by resource name in a NullPointerException. All fields are final and set once in
 * the private constructor.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityMyNiceAccountBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which returns the ConstraintLayout type so no
   * cast is needed at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBuy and btnRent are plain Button lookups; a view with one of these ids but an incompatible
   * type surfaces as a ClassCastException in bind, not as the missing-view error.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnRent;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clAgreement;

  /**
   * The buy and rent groups are mirrored: each has a ConstraintLayout plus price, prefix, suffix
   * and tag text views, and bind looks up each buy field before its rent counterpart.
   */
  @NonNull
  public final ConstraintLayout clBuyPrice;

  @NonNull
  public final ConstraintLayout clNiceAccount;

  @NonNull
  public final ConstraintLayout clPrivilege;

  @NonNull
  public final ConstraintLayout clRentPrice;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvBuyPricePrefix;

  @NonNull
  public final TextView tvBuyPriceSuffix;

  @NonNull
  public final TextView tvBuyPriceTag;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvPrivilegeTitle;

  @NonNull
  public final TextView tvRentPrice;

  @NonNull
  public final TextView tvRentPricePrefix;

  @NonNull
  public final TextView tvRentPriceSuffix;

  @NonNull
  public final TextView tvRentPriceTag;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from inside this class; the argument order must match the call
   * in bind exactly, and because most arguments share the TextView or ConstraintLayout type, a
   * swap would still compile and bind the wrong view to a field.
   */
  private ActivityMyNiceAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnRent, @NonNull AppCompatImageButton btnToolbarBack,
      @NonNull ConstraintLayout clAgreement, @NonNull ConstraintLayout clBuyPrice,
      @NonNull ConstraintLayout clNiceAccount, @NonNull ConstraintLayout clPrivilege,
      @NonNull ConstraintLayout clRentPrice, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView ivAgreement, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAgreement, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvBuyPricePrefix, @NonNull TextView tvBuyPriceSuffix,
      @NonNull TextView tvBuyPriceTag, @NonNull TextView tvExpireTime, @NonNull TextView tvId,
      @NonNull TextView tvIdTitle, @NonNull TextView tvPrivilegeTitle, @NonNull TextView tvRentPrice,
      @NonNull TextView tvRentPricePrefix, @NonNull TextView tvRentPriceSuffix,
      @NonNull TextView tvRentPriceTag, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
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
    this.tvExpireTime = tvExpireTime;
    this.tvId = tvId;
    this.tvIdTitle = tvIdTitle;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
    this.tvRentPrice = tvRentPrice;
    this.tvRentPricePrefix = tvRentPricePrefix;
    this.tvRentPriceSuffix = tvRentPriceSuffix;
    this.tvRentPriceTag = tvRentPriceTag;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNiceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is created without parent layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNiceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches on its own; attaching
    // happens in the next step, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_nice_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so the inflate overloads throw the same missing-view
    // error as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityMyNiceAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run in alphabetical order of id name, which decides which id the error names when
    // several are missing: with both btn_rent and tv_id absent, only btn_rent is reported.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches; that null is the only condition that leaves the block early.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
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

      // Each id is searched from rootView rather than from the container found just before it, so
      // the order of checks follows the id names, not the view hierarchy.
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

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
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

      // This is the last check; reaching the return below means all twenty-six references are
      // non-null, matching the @NonNull markers on the fields.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast here rather than checked earlier, so a root that is not a
      // ConstraintLayout passes every lookup and then throws a ClassCastException.
      return new ActivityMyNiceAccountBinding((ConstraintLayout) rootView, btnBuy, btnRent,
          btnToolbarBack, clAgreement, clBuyPrice, clNiceAccount, clPrivilege, clRentPrice,
          clToolbar, ivAgreement, nestedScrollView, recyclerView, tvAgreement, tvBuyPrice,
          tvBuyPricePrefix, tvBuyPriceSuffix, tvBuyPriceTag, tvExpireTime, tvId, tvIdTitle,
          tvPrivilegeTitle, tvRentPrice, tvRentPricePrefix, tvRentPriceSuffix, tvRentPriceTag,
          tvToolbarTitle);
    }
    // The label and this local share the name missingId without conflict, as Java keeps labels and
    // variables apart; id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
