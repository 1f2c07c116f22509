/*
 * Binds the dialog_fragment_buy_remind_words layout to twenty-two typed child fields plus its
 * ConstraintLayout root. The children are five ConstraintLayout sections, a divider, two
 * ImageViews, two NumberPickers from the app's own view package, a RecyclerView and eleven
 * TextViews. Either inflate overload builds the tree and calls bind, which checks all twenty-two
 * IDs in field order before constructing the instance. A binding therefore never exists with a
 * missing child.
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

public final class DialogFragmentBuyRemindWordsBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout, and it is the same view that was passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clPayType;

  /**
   * Declared as a plain View, so bind accepts any view class under R.id.divider. Callers that need
   * a specific type must cast it themselves.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBuyRemindWords;

  @NonNull
  public final ImageView ivClose;

  /**
   * npCount and npMonth use com.talbetor.mofangim.view.NumberPicker, not android.widget.NumberPicker. A
   * platform NumberPicker with these IDs fails the cast at assignment.
   */
  @NonNull
  public final NumberPicker npCount;

  @NonNull
  public final NumberPicker npMonth;

  /**
   * bind only locates this RecyclerView; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewPayType;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvCountLabelSuffix;

  @NonNull
  public final TextView tvCountSuffix;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final TextView tvMonthSuffix;

  /**
   * tvPayAmount, tvPayMfCoin, tvPayPrefix and tvPayRmb are four separate TextViews, and bind
   * requires the ID of each one. Removing any of them from the layout makes every bind of this
   * layout throw.
   */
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
  public final TextView tvTitle;

  /**
   * Arguments are positional and many share a type, so bind's constructor call must list them in
   * exactly this order. Swapping two TextViews still compiles but binds each field to the other's
   * view.
   */
  private DialogFragmentBuyRemindWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clCount,
      @NonNull ConstraintLayout clMonth, @NonNull ConstraintLayout clPay,
      @NonNull ConstraintLayout clPayType, @NonNull View divider,
      @NonNull ImageView ivBuyRemindWords, @NonNull ImageView ivClose,
      @NonNull NumberPicker npCount, @NonNull NumberPicker npMonth,
      @NonNull RecyclerView recyclerViewPayType, @NonNull TextView tvCountLabel,
      @NonNull TextView tvCountLabelSuffix, @NonNull TextView tvCountSuffix,
      @NonNull TextView tvMonthLabel, @NonNull TextView tvMonthSuffix,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayMfCoin, @NonNull TextView tvPayPrefix,
      @NonNull TextView tvPayRmb, @NonNull TextView tvPayTypeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clCount = clCount;
    this.clMonth = clMonth;
    this.clPay = clPay;
    this.clPayType = clPayType;
    this.divider = divider;
    this.ivBuyRemindWords = ivBuyRemindWords;
    this.ivClose = ivClose;
    this.npCount = npCount;
    this.npMonth = npMonth;
    this.recyclerViewPayType = recyclerViewPayType;
    this.tvCountLabel = tvCountLabel;
    this.tvCountLabelSuffix = tvCountLabelSuffix;
    this.tvCountSuffix = tvCountSuffix;
    this.tvMonthLabel = tvMonthLabel;
    this.tvMonthSuffix = tvMonthSuffix;
    this.tvPayAmount = tvPayAmount;
    this.tvPayMfCoin = tvPayMfCoin;
    this.tvPayPrefix = tvPayPrefix;
    this.tvPayRmb = tvPayRmb;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DialogFragmentBuyRemindWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBuyRemindWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the dialog's own root rather than parent.
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_buy_remind_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBuyRemindWordsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error below. id is reassigned
    // before each lookup, so it holds the ID that was just tried.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_count;
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.cl_month;
      ConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }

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

      // Since divider's type is View, no class check can fail for this lookup; only a missing ID
      // stops it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_buy_remind_words;
      ImageView ivBuyRemindWords = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyRemindWords == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // npCount is looked up before npMonth, so if both are missing the exception names np_count.
      id = R.id.np_count;
      NumberPicker npCount = ViewBindings.findChildViewById(rootView, id);
      if (npCount == null) {
        break missingId;
      }

      id = R.id.np_month;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      // A missing recycler_view_pay_type stops bind here, before any of the eleven TextViews are
      // searched.
      id = R.id.recycler_view_pay_type;
      RecyclerView recyclerViewPayType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayType == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_count_label_suffix;
      TextView tvCountLabelSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabelSuffix == null) {
        break missingId;
      }

      id = R.id.tv_count_suffix;
      TextView tvCountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSuffix == null) {
        break missingId;
      }

      id = R.id.tv_month_label;
      TextView tvMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLabel == null) {
        break missingId;
      }

      id = R.id.tv_month_suffix;
      TextView tvMonthSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSuffix == null) {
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

      // tv_title is the last lookup; getting past it means all twenty-two children were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the layout's top. A different root type throws
      // ClassCastException here even though every child was found.
      return new DialogFragmentBuyRemindWordsBinding((ConstraintLayout) rootView, clContainer,
          clCount, clMonth, clPay, clPayType, divider, ivBuyRemindWords, ivClose, npCount, npMonth,
          recyclerViewPayType, tvCountLabel, tvCountLabelSuffix, tvCountSuffix, tvMonthLabel,
          tvMonthSuffix, tvPayAmount, tvPayMfCoin, tvPayPrefix, tvPayRmb, tvPayTypeTitle, tvTitle);
    }
    // Turns the stored numeric id into its resource name so the NullPointerException names the
    // missing view. For example, a layout lacking tv_pay_rmb yields a message ending in
    // id/tv_pay_rmb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
