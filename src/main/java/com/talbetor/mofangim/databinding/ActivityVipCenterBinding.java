/*
 * Wraps the activity_vip_center layout and exposes its 28 child views as typed, non-null fields
 * alongside the root ConstraintLayout. Callers either inflate a new tree or pass an existing one
 * to bind. bind resolves each ID in the order the fields are declared. It returns a fully filled
 * binding only if every view exists with the expected class; otherwise it throws on the first
 * missing ID, so no partly wired binding is ever handed out.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.VipPrivilegeView;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, narrowed to ConstraintLayout there and returned as is by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyVip;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clActions;

  @NonNull
  public final ConstraintLayout clBill;

  @NonNull
  public final ConstraintLayout clExp;

  @NonNull
  public final ConstraintLayout clRanking;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clVipCard;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final ImageView ivBill;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatSeekBar sbNextLevelProgress;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvDailySign;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvNextLevelProgress;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvVipExpireTime;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final VipPrivilegeView vipPrivilegeView;

  /**
   * Called only from bind, and the argument order there must match this list exactly. There are
   * eight ConstraintLayout, six ImageView and ten TextView parameters, so swapping two of the same
   * type would still compile but point the fields at the wrong views.
   */
  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuyVip,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clActions,
      @NonNull ConstraintLayout clBill, @NonNull ConstraintLayout clExp,
      @NonNull ConstraintLayout clRanking, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout clVipCard, @NonNull ConstraintLayout clWallet,
      @NonNull ImageView ivBill, @NonNull ImageView ivExp, @NonNull ImageView ivRanking,
      @NonNull ImageView ivVipLogo, @NonNull ImageView ivVipType, @NonNull ImageView ivWallet,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatSeekBar sbNextLevelProgress,
      @NonNull TextView tvBill, @NonNull TextView tvDailySign, @NonNull TextView tvExp,
      @NonNull TextView tvNextLevel, @NonNull TextView tvNextLevelProgress,
      @NonNull TextView tvRanking, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvVipExpireTime, @NonNull TextView tvVipType, @NonNull TextView tvWallet,
      @NonNull VipPrivilegeView vipPrivilegeView) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.btnToolbarBack = btnToolbarBack;
    this.clActions = clActions;
    this.clBill = clBill;
    this.clExp = clExp;
    this.clRanking = clRanking;
    this.clToolbar = clToolbar;
    this.clVipCard = clVipCard;
    this.clWallet = clWallet;
    this.ivBill = ivBill;
    this.ivExp = ivExp;
    this.ivRanking = ivRanking;
    this.ivVipLogo = ivVipLogo;
    this.ivVipType = ivVipType;
    this.ivWallet = ivWallet;
    this.nestedScrollView = nestedScrollView;
    this.sbNextLevelProgress = sbNextLevelProgress;
    this.tvBill = tvBill;
    this.tvDailySign = tvDailySign;
    this.tvExp = tvExp;
    this.tvNextLevel = tvNextLevel;
    this.tvNextLevelProgress = tvNextLevelProgress;
    this.tvRanking = tvRanking;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvVipExpireTime = tvVipExpireTime;
    this.tvVipType = tvVipType;
    this.tvWallet = tvWallet;
    this.vipPrivilegeView = vipPrivilegeView;
  }

  /**
   * The covariant return type lets callers use ConstraintLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches it (for example by using getRoot as content),
    // and with no parent the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root itself; attaching, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // A true flag with a null parent fails here on addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching makes no difference to the lookups, because they search only below
    // root, not in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the error path after the block depends on it being
    // updated before each search.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception code, which
    // keeps the 28 checks flat instead of nested.
    missingId: {
      id = R.id.btn_buy_vip;
      // The result is cast to the declared field type, so a view with this ID that is not a Button
      // throws ClassCastException rather than counting as missing.
      Button btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_back;
      // AppCompatImageButton is an image button, not a Button subclass, so this slot and btnBuyVip
      // cannot be filled by the same kind of view.
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_actions;
      ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.cl_bill;
      ConstraintLayout clBill = ViewBindings.findChildViewById(rootView, id);
      if (clBill == null) {
        break missingId;
      }

      id = R.id.cl_exp;
      ConstraintLayout clExp = ViewBindings.findChildViewById(rootView, id);
      if (clExp == null) {
        break missingId;
      }

      id = R.id.cl_ranking;
      ConstraintLayout clRanking = ViewBindings.findChildViewById(rootView, id);
      if (clRanking == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cl_vip_card;
      ConstraintLayout clVipCard = ViewBindings.findChildViewById(rootView, id);
      if (clVipCard == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView ivBill = ViewBindings.findChildViewById(rootView, id);
      if (ivBill == null) {
        break missingId;
      }

      id = R.id.iv_exp;
      ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip_type;
      ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sb_next_level_progress;
      AppCompatSeekBar sbNextLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbNextLevelProgress == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_daily_sign;
      TextView tvDailySign = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySign == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_level_progress;
      TextView tvNextLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelProgress == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire_time;
      TextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.vip_privilege_view;
      // Last lookup, so it runs only after all 27 earlier views were found; the view must be
      // exactly this app class or a subclass of it.
      VipPrivilegeView vipPrivilegeView = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeView == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast means a layout whose root is not a
      // ConstraintLayout fails here even with all children present.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, btnBuyVip, btnToolbarBack,
          clActions, clBill, clExp, clRanking, clToolbar, clVipCard, clWallet, ivBill, ivExp,
          ivRanking, ivVipLogo, ivVipType, ivWallet, nestedScrollView, sbNextLevelProgress, tvBill,
          tvDailySign, tvExp, tvNextLevel, tvNextLevelProgress, tvRanking, tvToolbarTitle,
          tvVipExpireTime, tvVipType, tvWallet, vipPrivilegeView);
    }
    // Example: if the first 17 views are found but tv_bill is absent, id equals R.id.tv_bill and
    // the message ends with the package:id/tv_bill resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
