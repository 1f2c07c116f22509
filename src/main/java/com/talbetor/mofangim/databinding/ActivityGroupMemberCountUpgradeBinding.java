/*
 * Binds the views of the group member-count upgrade layout, a ConstraintLayout root with fourteen
 * required child views, into one object of typed public fields. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * calls the private constructor only once every lookup has succeeded. If any lookup fails, no
 * binding is built and a NullPointerException names the first missing id. Callers then use getRoot
 * as the content view and read the fields directly instead of calling findViewById again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityGroupMemberCountUpgradeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Every public field below is a final reference
   * set once in the constructor, so a binding always points at the same view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clPayPriceDetail;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCurrentMemberCount;

  @NonNull
  public final TextView tvCurrentMemberCountLabel;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayPriceSuffix;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupMemberCountUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuy, @NonNull AppCompatImageButton btnToolbarBack,
      @NonNull ConstraintLayout clPayPriceDetail, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivBg, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAgreement, @NonNull TextView tvCurrentMemberCount,
      @NonNull TextView tvCurrentMemberCountLabel, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPayPriceSuffix, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnToolbarBack = btnToolbarBack;
    this.clPayPriceDetail = clPayPriceDetail;
    this.clToolbar = clToolbar;
    this.ivAgreement = ivAgreement;
    this.ivBg = ivBg;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvCurrentMemberCount = tvCurrentMemberCount;
    this.tvCurrentMemberCountLabel = tvCurrentMemberCountLabel;
    this.tvPayPrice = tvPayPrice;
    this.tvPayPriceSuffix = tvPayPriceSuffix;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout because bind cast it to
   * that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not resolved against any
   * container and the new view is left unattached.
   */
  @NonNull
  public static ActivityGroupMemberCountUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used to build the root's LayoutParams, and false is always passed to the
   * inflater, so attaching is done by the addView call below. If attachToParent is true, parent
   * must be non-null, otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityGroupMemberCountUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_member_count_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated. The lookups run in declaration order and stop at the
   * first miss, so when several views are absent only the earliest one is reported.
   */
  @NonNull
  public static ActivityGroupMemberCountUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below. The
    // throw is reached only when a lookup returns null.
    missingId: {
      id = R.id.btn_buy;
      // The generic return type is inferred from the variable, so a view with this id but of
      // another class fails here with a ClassCastException, not through the null check.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_back;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_pay_price_detail;
      ConstraintLayout clPayPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (clPayPriceDetail == null) {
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

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.tv_current_member_count;
      TextView tvCurrentMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_current_member_count_label;
      TextView tvCurrentMemberCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMemberCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_suffix;
      TextView tvPayPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException after every child lookup has already succeeded.
      return new ActivityGroupMemberCountUpgradeBinding((ConstraintLayout) rootView, btnBuy,
          btnToolbarBack, clPayPriceDetail, clToolbar, ivAgreement, ivBg, recyclerView, tvAgreement,
          tvCurrentMemberCount, tvCurrentMemberCountLabel, tvPayPrice, tvPayPriceSuffix, tvSubtitle,
          tvTitle);
    }
    // Reports the id by its resource name, such as "com.talbetor.mofangim:id/btn_buy", rather than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the lookups from btn_buy through recycler_view succeed and tv_agreement is
    // absent, id still holds R.id.tv_agreement and the message ends with "id/tv_agreement".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
