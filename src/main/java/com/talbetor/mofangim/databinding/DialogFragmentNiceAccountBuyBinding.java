/*
 * Binds R.layout.dialog_fragment_nice_account_buy, giving callers typed access to sixteen child
 * views: three ConstraintLayout sections, two images, a NumberPicker, a RecyclerView and nine text
 * views. Data flows one way: inflate loads the layout and passes its root to bind. bind resolves
 * all sixteen ids and then calls the private constructor, the only place the final fields are
 * assigned. No instance exists with a missing child, because bind throws before construction.
 * getRoot returns the outer ConstraintLayout, which is what a caller attaches or shows.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.NumberPicker;

public final class DialogFragmentNiceAccountBuyBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, unlike the public
   * child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clPayType;

  @NonNull
  public final ConstraintLayout clRentDuration;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNiceAccount;

  /**
   * Typed as the NumberPicker from com.talbetor.mofangim.view, so the view in the layout with this
   * id must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final NumberPicker npRentDuration;

  @NonNull
  public final RecyclerView recyclerViewPayType;

  @NonNull
  public final TextView tvNiceAccount;

  @NonNull
  public final TextView tvNiceAccountPrefix;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayMfCoin;

  @NonNull
  public final TextView tvPayPrefix;

  @NonNull
  public final TextView tvPayRmb;

  @NonNull
  public final TextView tvPayTypeTitle;

  @NonNull
  public final TextView tvRentDurationSuffix;

  @NonNull
  public final TextView tvRentDurationTitle;

  /**
   * Private, so that bind, which has already checked every argument for null, is the only caller.
   * The argument order must match the call in bind: many parameters share the TextView type, so a
   * swap would still compile and bind the wrong views.
   */
  private DialogFragmentNiceAccountBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPay, @NonNull ConstraintLayout clPayType,
      @NonNull ConstraintLayout clRentDuration, @NonNull ImageView ivClose,
      @NonNull ImageView ivNiceAccount, @NonNull NumberPicker npRentDuration,
      @NonNull RecyclerView recyclerViewPayType, @NonNull TextView tvNiceAccount,
      @NonNull TextView tvNiceAccountPrefix, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayMfCoin, @NonNull TextView tvPayPrefix, @NonNull TextView tvPayRmb,
      @NonNull TextView tvPayTypeTitle, @NonNull TextView tvRentDurationSuffix,
      @NonNull TextView tvRentDurationTitle) {
    this.rootView = rootView;
    this.clPay = clPay;
    this.clPayType = clPayType;
    this.clRentDuration = clRentDuration;
    this.ivClose = ivClose;
    this.ivNiceAccount = ivNiceAccount;
    this.npRentDuration = npRentDuration;
    this.recyclerViewPayType = recyclerViewPayType;
    this.tvNiceAccount = tvNiceAccount;
    this.tvNiceAccountPrefix = tvNiceAccountPrefix;
    this.tvPayAmount = tvPayAmount;
    this.tvPayMfCoin = tvPayMfCoin;
    this.tvPayPrefix = tvPayPrefix;
    this.tvPayRmb = tvPayRmb;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvRentDurationSuffix = tvRentDurationSuffix;
    this.tvRentDurationTitle = tvRentDurationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNiceAccountBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; the result is detached, and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNiceAccountBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is asked for, it happens through addView,
    // so inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_nice_account_buy, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind later throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNiceAccountBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Sixteen checks run in field order. When several views are absent, only the earliest is
    // reported; for example, cl_pay is named before iv_close.
    missingId: {
      id = R.id.cl_pay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.cl_pay_type;
      ConstraintLayout clPayType = ViewBindings.findChildViewById(rootView, id);
      if (clPayType == null) {
        break missingId;
      }

      id = R.id.cl_rent_duration;
      ConstraintLayout clRentDuration = ViewBindings.findChildViewById(rootView, id);
      if (clRentDuration == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_nice_account;
      ImageView ivNiceAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivNiceAccount == null) {
        break missingId;
      }

      id = R.id.np_rent_duration;
      // A view with this id of another class fails here with ClassCastException, not through the
      // missing-view path.
      NumberPicker npRentDuration = ViewBindings.findChildViewById(rootView, id);
      if (npRentDuration == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay_type;
      RecyclerView recyclerViewPayType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayType == null) {
        break missingId;
      }

      id = R.id.tv_nice_account;
      TextView tvNiceAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNiceAccount == null) {
        break missingId;
      }

      id = R.id.tv_nice_account_prefix;
      TextView tvNiceAccountPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvNiceAccountPrefix == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_mf_coin;
      TextView tvPayMfCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMfCoin == null) {
        break missingId;
      }

      id = R.id.tv_pay_prefix;
      TextView tvPayPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrefix == null) {
        break missingId;
      }

      id = R.id.tv_pay_rmb;
      TextView tvPayRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRmb == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_rent_duration_suffix;
      TextView tvRentDurationSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDurationSuffix == null) {
        break missingId;
      }

      id = R.id.tv_rent_duration_title;
      TextView tvRentDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDurationTitle == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so bind must receive the layout's top-level
      // view. A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogFragmentNiceAccountBuyBinding((ConstraintLayout) rootView, clPay, clPayType,
          clRentDuration, ivClose, ivNiceAccount, npRentDuration, recyclerViewPayType,
          tvNiceAccount, tvNiceAccountPrefix, tvPayAmount, tvPayMfCoin, tvPayPrefix, tvPayRmb,
          tvPayTypeTitle, tvRentDurationSuffix, tvRentDurationTitle);
    }
    // Reached only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
