/*
 * Binds the cashier screen's layout to typed fields. inflate builds the tree from activity_cashier
 * and hands its root to bind, which looks up fifteen child views by ID and passes them to the
 * private constructor. An instance exists only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first ID it could not find. The head entry is wrapped in a
 * nested LayoutHeadBinding rather than kept as a plain View. Every field is final, so the
 * references are fixed once construction finishes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityCashierBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts whatever root it receives to
   * ConstraintLayout, so a root of another type fails with a ClassCastException before any
   * instance is made.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clPayType;

  @NonNull
  public final View divideLinePayTypeEnd;

  @NonNull
  public final View divideLinePayTypeStart;

  /**
   * Holds the included head layout as its own binding object, so callers reach the views inside
   * that include through it instead of through a raw View.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayAmountPrefix;

  @NonNull
  public final TextView tvPayAmountTitle;

  @NonNull
  public final TextView tvPayTypeTitle;

  private ActivityCashierBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clPayType,
      @NonNull View divideLinePayTypeEnd, @NonNull View divideLinePayTypeStart,
      @NonNull LayoutHeadBinding head, @NonNull ImageView ivLogo, @NonNull ImageView ivSelected,
      @NonNull ImageView ivTag, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayAmountPrefix,
      @NonNull TextView tvPayAmountTitle, @NonNull TextView tvPayTypeTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clContainer = clContainer;
    this.clPayType = clPayType;
    this.divideLinePayTypeEnd = divideLinePayTypeEnd;
    this.divideLinePayTypeStart = divideLinePayTypeStart;
    this.head = head;
    this.ivLogo = ivLogo;
    this.ivSelected = ivSelected;
    this.ivTag = ivTag;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountPrefix = tvPayAmountPrefix;
    this.tvPayAmountTitle = tvPayAmountTitle;
    this.tvPayTypeTitle = tvPayTypeTitle;
  }

  /**
   * Satisfies ViewBinding while exposing the concrete ConstraintLayout type, so callers need no
   * cast to use layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach is
   * done here by parent.addView and not by the inflater.
   */
  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so it can build layout parameters suited to the
    // parent's type. Attach is forced to false because an attaching inflate returns the parent
    // instead of the layout root, and bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that after a break it still holds the ID that was not found,
    // which the error path turns into a name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; reaching the return
    // means all lookups succeeded. Checks run in field order, so if both iv_tag and tv_name are
    // absent, iv_tag is the one reported.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_pay_type;
      ConstraintLayout clPayType = ViewBindings.findChildViewById(rootView, id);
      if (clPayType == null) {
        break missingId;
      }

      id = R.id.divide_line_pay_type_end;
      View divideLinePayTypeEnd = ViewBindings.findChildViewById(rootView, id);
      if (divideLinePayTypeEnd == null) {
        break missingId;
      }

      id = R.id.divide_line_pay_type_start;
      View divideLinePayTypeStart = ViewBindings.findChildViewById(rootView, id);
      if (divideLinePayTypeStart == null) {
        break missingId;
      }

      // The include's root is found by its own ID and then wrapped by LayoutHeadBinding.bind
      // before the outer constructor runs.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_prefix;
      TextView tvPayAmountPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountPrefix == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_title;
      TextView tvPayAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null.
      return new ActivityCashierBinding((ConstraintLayout) rootView, btnPay, clContainer, clPayType,
          divideLinePayTypeEnd, divideLinePayTypeStart, binding_head, ivLogo, ivSelected, ivTag,
          tvDescription, tvName, tvPayAmount, tvPayAmountPrefix, tvPayAmountTitle, tvPayTypeTitle);
    }
    // Converts the numeric ID to its resource name in package:type/entry form, so a missing
    // tv_name yields a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time on a mismatch between the layout and this class, instead of leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
