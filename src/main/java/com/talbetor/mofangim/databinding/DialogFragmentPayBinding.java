/*
 * Binds the payment-dialog layout, R.layout.dialog_fragment_pay, which holds a pay button, a
 * pay-type section with its RecyclerView, a close image and four text views. inflate loads the
 * layout and passes the root to bind. bind finds the eight children in field order and constructs
 * the binding only when all are present; otherwise it throws with the first missing id. The fields
 * are public, final and set once, and getRoot returns the outer ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class DialogFragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ConstraintLayout clPayType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerViewPayType;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayMfCoin;

  @NonNull
  public final TextView tvPayRmb;

  @NonNull
  public final TextView tvPayTypeTitle;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null when it runs.
   */
  private DialogFragmentPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull ConstraintLayout clPayType, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerViewPayType, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayMfCoin, @NonNull TextView tvPayRmb, @NonNull TextView tvPayTypeTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clPayType = clPayType;
    this.ivClose = ivClose;
    this.recyclerViewPayType = recyclerViewPayType;
    this.tvPayAmount = tvPayAmount;
    this.tvPayMfCoin = tvPayMfCoin;
    this.tvPayRmb = tvPayRmb;
    this.tvPayTypeTitle = tvPayTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent. Because a false attach flag is passed, the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_pay, parent, false);
    // Requires a non-null parent when true. The inflate call above used parent only for layout
    // params and did not attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_pay;
      // Each lookup searches the views under rootView. Because this lookup is typed as a Button, a
      // view with id btn_pay of another class throws ClassCastException here.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cl_pay_type;
      ConstraintLayout clPayType = ViewBindings.findChildViewById(rootView, id);
      if (clPayType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay_type;
      RecyclerView recyclerViewPayType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayType == null) {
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

      // The root is cast, not looked up, so binding a view that is not a ConstraintLayout throws
      // ClassCastException even after all eight children were found.
      return new DialogFragmentPayBinding((ConstraintLayout) rootView, btnPay, clPayType, ivClose,
          recyclerViewPayType, tvPayAmount, tvPayMfCoin, tvPayRmb, tvPayTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
