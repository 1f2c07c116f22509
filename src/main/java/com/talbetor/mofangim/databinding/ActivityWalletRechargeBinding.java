/*
 * Wraps R.layout.activity_wallet_recharge so callers reach its ConstraintLayout root and eighteen
 * child views through typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves every required child by id in a fixed order
 * and calls the private constructor only when all eighteen are found, so no field of a returned
 * instance is ever null. Instances share no state, and each call yields a fresh object over the
 * tree it was given.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Holds direct references into one inflated tree, so a different tree needs its own inflate or
 * bind call.
 */
public final class ActivityWalletRechargeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is a ConstraintLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final RecyclerView recyclerViewCoin;

  @NonNull
  public final RecyclerView recyclerViewPayType;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayTypeTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPriceSuffix;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUsageDetail;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, so the only way to get an instance is through bind, which passes each reference only
   * after it has been checked for null.
   */
  private ActivityWalletRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clDetail,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout clToolbar,
      @NonNull RecyclerView recyclerViewCoin, @NonNull RecyclerView recyclerViewPayType,
      @NonNull TextView tvAgreement, @NonNull TextView tvBalance, @NonNull TextView tvBalanceDesc,
      @NonNull TextView tvName, @NonNull TextView tvPayTypeTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvPriceSuffix,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvUsageDetail,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnToolbarBack = btnToolbarBack;
    this.clDetail = clDetail;
    this.clPrice = clPrice;
    this.clToolbar = clToolbar;
    this.recyclerViewCoin = recyclerViewCoin;
    this.recyclerViewPayType = recyclerViewPayType;
    this.tvAgreement = tvAgreement;
    this.tvBalance = tvBalance;
    this.tvBalanceDesc = tvBalanceDesc;
    this.tvName = tvName;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceSuffix = tvPriceSuffix;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUsageDetail = tvUsageDetail;
    this.tvUserId = tvUserId;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's XML layout attributes can become LayoutParams for it, but always
    // passes false for attaching, so attaching is done only in the branch below.
    View root = inflater.inflate(R.layout.activity_wallet_recharge, parent, false);
    // Attaching after inflation means a true flag with a null parent throws NullPointerException
    // here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reassigns id before searching, so when a search fails the variable still holds the
   * id of the missing view.
   */
  @NonNull
  public static ActivityWalletRechargeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if tv_balance and tv_user_id were both
      // absent, the first eight lookups would succeed, the ninth would fail on tv_balance, and
      // only that id would be reported.
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_back;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_coin;
      RecyclerView recyclerViewCoin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoin == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay_type;
      RecyclerView recyclerViewPayType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayType == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_desc;
      TextView tvBalanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_suffix;
      TextView tvPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_usage_detail;
      TextView tvUsageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class fails here
      // with ClassCastException, even after every child lookup has passed.
      return new ActivityWalletRechargeBinding((ConstraintLayout) rootView, btnPay, btnToolbarBack,
          clDetail, clPrice, clToolbar, recyclerViewCoin, recyclerViewPayType, tvAgreement,
          tvBalance, tvBalanceDesc, tvName, tvPayTypeTitle, tvPrice, tvPriceDesc, tvPriceSuffix,
          tvToolbarTitle, tvUsageDetail, tvUserId);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so a caller can never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
