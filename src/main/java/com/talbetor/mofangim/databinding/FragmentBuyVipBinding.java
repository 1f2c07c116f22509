/*
 * Binds the fragment_buy_vip layout to typed references for its eleven named views: a pay button,
 * a price detail layout, two image views, a nested scroll view, a card recycler view, four text
 * views and a VipPrivilegeView. inflate expands the layout without attaching it, adds it to the
 * given parent only when attachToParent is true, and passes the root to bind. bind resolves the
 * ids one by one beneath the root, and the first that fails ends the search with an exception
 * naming it, so a returned binding has every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.VipPrivilegeView;

public final class FragmentBuyVipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout; it is
   * the same object bind received, after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * Found by its own id beneath the root, unlike rootView, which is the object passed into bind.
   */
  @NonNull
  public final ConstraintLayout clPayPriceDetail;

  @NonNull
  public final ImageView ivAgreementSelected;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewVipCard;

  @NonNull
  public final TextView tvBuyVipTag;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayPricePrefix;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final VipPrivilegeView vipPrivilegeView;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private FragmentBuyVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull ConstraintLayout clPayPriceDetail, @NonNull ImageView ivAgreementSelected,
      @NonNull ImageView ivVipTag, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewVipCard, @NonNull TextView tvBuyVipTag,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayPricePrefix,
      @NonNull TextView tvVipAgreement, @NonNull VipPrivilegeView vipPrivilegeView) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clPayPriceDetail = clPayPriceDetail;
    this.ivAgreementSelected = ivAgreementSelected;
    this.ivVipTag = ivVipTag;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewVipCard = recyclerViewVipCard;
    this.tvBuyVipTag = tvBuyVipTag;
    this.tvPayPrice = tvPayPrice;
    this.tvPayPricePrefix = tvPayPricePrefix;
    this.tvVipAgreement = tvVipAgreement;
    this.vipPrivilegeView = vipPrivilegeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so nothing is attached and the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_vip, parent, false);
    if (attachToParent) {
      // Attached only after inflation so that bind still receives the layout root; this branch
      // needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyVipBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception names the first missing view.
    int id;
    // Any break jumps past the return below and leaves id set to the view that was not found.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cl_pay_price_detail;
      ConstraintLayout clPayPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (clPayPriceDetail == null) {
        break missingId;
      }

      id = R.id.iv_agreement_selected;
      ImageView ivAgreementSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementSelected == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_vip_card;
      RecyclerView recyclerViewVipCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVipCard == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_tag;
      TextView tvBuyVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipTag == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_prefix;
      TextView tvPayPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPricePrefix == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // A view under this id that is not a VipPrivilegeView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      id = R.id.vip_privilege_view;
      VipPrivilegeView vipPrivilegeView = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeView == null) {
        break missingId;
      }

      return new FragmentBuyVipBinding((ConstraintLayout) rootView, btnPay, clPayPriceDetail,
          ivAgreementSelected, ivVipTag, nestedScrollView, recyclerViewVipCard, tvBuyVipTag,
          tvPayPrice, tvPayPricePrefix, tvVipAgreement, vipPrivilegeView);
    }
    // Example: if every view up to tv_pay_price resolves but tv_pay_price_prefix does not, id
    // holds R.id.tv_pay_price_prefix and the message ends with package:id/tv_pay_price_prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
