/*
 * Holds typed references to the child views of the activity_vip_growth_level layout, so callers
 * need no findViewById calls of their own. Both inflate methods inflate that layout and hand its
 * root to bind. bind can also be called directly on a tree inflated elsewhere. It resolves each
 * required child by resource ID and passes them all to the private constructor in one call.
 * Lookups run in a fixed order and stop at the first absent view, which becomes a
 * NullPointerException naming that ID, so a binding exists only when every view was found. The
 * root must also be a ConstraintLayout, since bind casts it to that type.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so getRoot gives the caller the one top-level view to show or attach,
 * while the public fields reach into the tree below it.
 */
public final class ActivityVipGrowthLevelBinding implements ViewBinding {
  /**
   * Kept private, unlike the child views, and exposed only through getRoot with the
   * ConstraintLayout type that the cast in bind guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and set once by the constructor from bind, so a binding keeps
   * pointing at the views of the tree it was built from; a newly inflated tree needs a new
   * binding.
   */
  @NonNull
  public final Button btnBuyVip;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout cl15DayPointDetail;

  @NonNull
  public final ConstraintLayout clBuyVip;

  @NonNull
  public final ConstraintLayout clCurrentSpeedUpRatio;

  @NonNull
  public final ConstraintLayout clGrowthDetail;

  @NonNull
  public final ConstraintLayout clGrowthRatio;

  @NonNull
  public final ConstraintLayout clGrowthRatioTitle;

  @NonNull
  public final ConstraintLayout clGrowthTitle;

  @NonNull
  public final ConstraintLayout clNextLevelPoint;

  @NonNull
  public final ConstraintLayout clNextLevelProgress;

  @NonNull
  public final ConstraintLayout clTodayPoint;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clVipSpeedUpRule;

  @NonNull
  public final ConstraintLayout clVipTypeSwitch;

  /**
   * Declared with the library type, so the view under iv_avatar must be a CircleImageView or a
   * subclass of it; a plain ImageView under that ID makes bind throw a ClassCastException instead
   * of reporting the view as missing.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGrowthRatio;

  @NonNull
  public final ImageView ivVipSpeedUpRule;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pbNextLevelProgress;

  /**
   * Only the RecyclerView itself is bound here; its item views come from whatever adapter the
   * caller sets, not from this layout, so they have no fields in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by searching below the root like every other field, so this refresh layout must be a
   * descendant of the ConstraintLayout root, not the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv15DayPointDetail;

  @NonNull
  public final TextView tvBuyVipDesc;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvCurrentRatio;

  @NonNull
  public final TextView tvCurrentRatioDesc;

  @NonNull
  public final TextView tvCurrentRatioSuffix;

  @NonNull
  public final TextView tvGrowthRatioTitle;

  @NonNull
  public final TextView tvGrowthRatioTitleDesc;

  @NonNull
  public final TextView tvGrowthTitle;

  @NonNull
  public final TextView tvGrowthTitleDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvNextLevelPoint;

  @NonNull
  public final TextView tvNextLevelPointDesc;

  @NonNull
  public final TextView tvNextLevelPointSuffix;

  @NonNull
  public final TextView tvPointRule;

  @NonNull
  public final TextView tvTodayPoint;

  @NonNull
  public final TextView tvTodayPointDesc;

  @NonNull
  public final TextView tvTodayPointSuffix;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvVipSpeedUpRule;

  @NonNull
  public final TextView tvVipTypeSwitchSvip;

  @NonNull
  public final TextView tvVipTypeSwitchVip;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor stores them and does no checks of its own.
   */
  private ActivityVipGrowthLevelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuyVip,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout cl15DayPointDetail,
      @NonNull ConstraintLayout clBuyVip, @NonNull ConstraintLayout clCurrentSpeedUpRatio,
      @NonNull ConstraintLayout clGrowthDetail, @NonNull ConstraintLayout clGrowthRatio,
      @NonNull ConstraintLayout clGrowthRatioTitle, @NonNull ConstraintLayout clGrowthTitle,
      @NonNull ConstraintLayout clNextLevelPoint, @NonNull ConstraintLayout clNextLevelProgress,
      @NonNull ConstraintLayout clTodayPoint, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout clUserInfo, @NonNull ConstraintLayout clVipSpeedUpRule,
      @NonNull ConstraintLayout clVipTypeSwitch, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivGrowthRatio, @NonNull ImageView ivVipSpeedUpRule,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pbNextLevelProgress,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tv15DayPointDetail, @NonNull TextView tvBuyVipDesc,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvCurrentRatio,
      @NonNull TextView tvCurrentRatioDesc, @NonNull TextView tvCurrentRatioSuffix,
      @NonNull TextView tvGrowthRatioTitle, @NonNull TextView tvGrowthRatioTitleDesc,
      @NonNull TextView tvGrowthTitle, @NonNull TextView tvGrowthTitleDesc, @NonNull TextView tvName,
      @NonNull TextView tvNextLevel, @NonNull TextView tvNextLevelPoint,
      @NonNull TextView tvNextLevelPointDesc, @NonNull TextView tvNextLevelPointSuffix,
      @NonNull TextView tvPointRule, @NonNull TextView tvTodayPoint,
      @NonNull TextView tvTodayPointDesc, @NonNull TextView tvTodayPointSuffix,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvUserId, @NonNull TextView tvUserLevel,
      @NonNull TextView tvVipSpeedUpRule, @NonNull TextView tvVipTypeSwitchSvip,
      @NonNull TextView tvVipTypeSwitchVip) {
    // Plain assignments in parameter order. Adding a view means adding a field, a parameter here,
    // a lookup in bind and an argument in the constructor call at the end of bind, with the
    // argument lists kept in the same order.
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.btnToolbarBack = btnToolbarBack;
    this.cl15DayPointDetail = cl15DayPointDetail;
    this.clBuyVip = clBuyVip;
    this.clCurrentSpeedUpRatio = clCurrentSpeedUpRatio;
    this.clGrowthDetail = clGrowthDetail;
    this.clGrowthRatio = clGrowthRatio;
    this.clGrowthRatioTitle = clGrowthRatioTitle;
    this.clGrowthTitle = clGrowthTitle;
    this.clNextLevelPoint = clNextLevelPoint;
    this.clNextLevelProgress = clNextLevelProgress;
    this.clTodayPoint = clTodayPoint;
    this.clToolbar = clToolbar;
    this.clUserInfo = clUserInfo;
    this.clVipSpeedUpRule = clVipSpeedUpRule;
    this.clVipTypeSwitch = clVipTypeSwitch;
    this.ivAvatar = ivAvatar;
    this.ivGrowthRatio = ivGrowthRatio;
    this.ivVipSpeedUpRule = ivVipSpeedUpRule;
    this.nestedScrollView = nestedScrollView;
    this.pbNextLevelProgress = pbNextLevelProgress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tv15DayPointDetail = tv15DayPointDetail;
    this.tvBuyVipDesc = tvBuyVipDesc;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvCurrentRatio = tvCurrentRatio;
    this.tvCurrentRatioDesc = tvCurrentRatioDesc;
    this.tvCurrentRatioSuffix = tvCurrentRatioSuffix;
    this.tvGrowthRatioTitle = tvGrowthRatioTitle;
    this.tvGrowthRatioTitleDesc = tvGrowthRatioTitleDesc;
    this.tvGrowthTitle = tvGrowthTitle;
    this.tvGrowthTitleDesc = tvGrowthTitleDesc;
    this.tvName = tvName;
    this.tvNextLevel = tvNextLevel;
    this.tvNextLevelPoint = tvNextLevelPoint;
    this.tvNextLevelPointDesc = tvNextLevelPointDesc;
    this.tvNextLevelPointSuffix = tvNextLevelPointSuffix;
    this.tvPointRule = tvPointRule;
    this.tvTodayPoint = tvTodayPoint;
    this.tvTodayPointDesc = tvTodayPointDesc;
    this.tvTodayPointSuffix = tvTodayPointSuffix;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUserId = tvUserId;
    this.tvUserLevel = tvUserLevel;
    this.tvVipSpeedUpRule = tvVipSpeedUpRule;
    this.tvVipTypeSwitchSvip = tvVipTypeSwitchSvip;
    this.tvVipTypeSwitchVip = tvVipTypeSwitchVip;
  }

  /**
   * Returns the same object that bind received, typed as ConstraintLayout rather than the plain
   * View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipGrowthLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container and
    // nothing is attached; the caller must give the root a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipGrowthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. A given parent is then used
    // only to build the root's layout params, and the returned view stays the inflated root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_vip_growth_level, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding these IDs, not only on one built by
   * inflate.
   */
  @NonNull
  public static ActivityVipGrowthLevelBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw, with id still holding
    // the ID that failed. Only the final return leaves the block normally, so reaching the code
    // after it always means a view was missing.
    missingId: {
      // ViewBindings.findChildViewById returns null when the root is not a ViewGroup. A root with
      // no children therefore fails at this first lookup and is reported as btn_buy_vip, even if
      // nothing else is wrong.
      id = R.id.btn_buy_vip;
      // The result type is inferred from this declaration; a view of another class under this ID
      // throws ClassCastException at this assignment rather than taking the missing-view path.
      Button btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_back;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      // IDs are tried in alphabetical order of their names, so if both cl_15_day_point_detail and
      // tv_name are absent, only cl_15_day_point_detail appears in the error; fixing it and
      // binding again then exposes tv_name.
      id = R.id.cl_15_day_point_detail;
      ConstraintLayout cl15DayPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (cl15DayPointDetail == null) {
        break missingId;
      }

      id = R.id.cl_buy_vip;
      ConstraintLayout clBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (clBuyVip == null) {
        break missingId;
      }

      id = R.id.cl_current_speed_up_ratio;
      ConstraintLayout clCurrentSpeedUpRatio = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentSpeedUpRatio == null) {
        break missingId;
      }

      id = R.id.cl_growth_detail;
      ConstraintLayout clGrowthDetail = ViewBindings.findChildViewById(rootView, id);
      if (clGrowthDetail == null) {
        break missingId;
      }

      id = R.id.cl_growth_ratio;
      ConstraintLayout clGrowthRatio = ViewBindings.findChildViewById(rootView, id);
      if (clGrowthRatio == null) {
        break missingId;
      }

      id = R.id.cl_growth_ratio_title;
      ConstraintLayout clGrowthRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (clGrowthRatioTitle == null) {
        break missingId;
      }

      id = R.id.cl_growth_title;
      ConstraintLayout clGrowthTitle = ViewBindings.findChildViewById(rootView, id);
      if (clGrowthTitle == null) {
        break missingId;
      }

      id = R.id.cl_next_level_point;
      ConstraintLayout clNextLevelPoint = ViewBindings.findChildViewById(rootView, id);
      if (clNextLevelPoint == null) {
        break missingId;
      }

      id = R.id.cl_next_level_progress;
      ConstraintLayout clNextLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (clNextLevelProgress == null) {
        break missingId;
      }

      id = R.id.cl_today_point;
      ConstraintLayout clTodayPoint = ViewBindings.findChildViewById(rootView, id);
      if (clTodayPoint == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_vip_speed_up_rule;
      ConstraintLayout clVipSpeedUpRule = ViewBindings.findChildViewById(rootView, id);
      if (clVipSpeedUpRule == null) {
        break missingId;
      }

      id = R.id.cl_vip_type_switch;
      ConstraintLayout clVipTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clVipTypeSwitch == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_growth_ratio;
      ImageView ivGrowthRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowthRatio == null) {
        break missingId;
      }

      id = R.id.iv_vip_speed_up_rule;
      ImageView ivVipSpeedUpRule = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSpeedUpRule == null) {
        break missingId;
      }

      // The search covers all descendants of the root, so the scroll view may sit at any depth,
      // and views placed inside it are found the same way as views outside it.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb_next_level_progress;
      ProgressBar pbNextLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbNextLevelProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The lookup searches from the root, so if two descendants share this ID, which one is bound
      // depends on where they sit in the tree; each ID is expected to appear once.
      id = R.id.tv_15_day_point_detail;
      TextView tv15DayPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (tv15DayPointDetail == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_desc;
      TextView tvBuyVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_current_ratio;
      TextView tvCurrentRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRatio == null) {
        break missingId;
      }

      id = R.id.tv_current_ratio_desc;
      TextView tvCurrentRatioDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRatioDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_ratio_suffix;
      TextView tvCurrentRatioSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRatioSuffix == null) {
        break missingId;
      }

      id = R.id.tv_growth_ratio_title;
      TextView tvGrowthRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_growth_ratio_title_desc;
      TextView tvGrowthRatioTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthRatioTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_growth_title;
      TextView tvGrowthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthTitle == null) {
        break missingId;
      }

      id = R.id.tv_growth_title_desc;
      TextView tvGrowthTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_level_point;
      TextView tvNextLevelPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelPoint == null) {
        break missingId;
      }

      id = R.id.tv_next_level_point_desc;
      TextView tvNextLevelPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_next_level_point_suffix;
      TextView tvNextLevelPointSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelPointSuffix == null) {
        break missingId;
      }

      id = R.id.tv_point_rule;
      TextView tvPointRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRule == null) {
        break missingId;
      }

      id = R.id.tv_today_point;
      TextView tvTodayPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPoint == null) {
        break missingId;
      }

      id = R.id.tv_today_point_desc;
      TextView tvTodayPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_today_point_suffix;
      TextView tvTodayPointSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPointSuffix == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_vip_speed_up_rule;
      TextView tvVipSpeedUpRule = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSpeedUpRule == null) {
        break missingId;
      }

      id = R.id.tv_vip_type_switch_svip;
      TextView tvVipTypeSwitchSvip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTypeSwitchSvip == null) {
        break missingId;
      }

      // The last lookup; getting past it means every required ID was found, so the constructor
      // call below receives only non-null views.
      id = R.id.tv_vip_type_switch_vip;
      TextView tvVipTypeSwitchVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTypeSwitchVip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. With another ViewGroup as root,
      // every lookup can succeed and this cast still throws ClassCastException, not the
      // missing-view error.
      return new ActivityVipGrowthLevelBinding((ConstraintLayout) rootView, btnBuyVip,
          btnToolbarBack, cl15DayPointDetail, clBuyVip, clCurrentSpeedUpRatio, clGrowthDetail,
          clGrowthRatio, clGrowthRatioTitle, clGrowthTitle, clNextLevelPoint, clNextLevelProgress,
          clTodayPoint, clToolbar, clUserInfo, clVipSpeedUpRule, clVipTypeSwitch, ivAvatar,
          ivGrowthRatio, ivVipSpeedUpRule, nestedScrollView, pbNextLevelProgress, recyclerView,
          refreshLayout, tv15DayPointDetail, tvBuyVipDesc, tvCurrentLevel, tvCurrentRatio,
          tvCurrentRatioDesc, tvCurrentRatioSuffix, tvGrowthRatioTitle, tvGrowthRatioTitleDesc,
          tvGrowthTitle, tvGrowthTitleDesc, tvName, tvNextLevel, tvNextLevelPoint,
          tvNextLevelPointDesc, tvNextLevelPointSuffix, tvPointRule, tvTodayPoint, tvTodayPointDesc,
          tvTodayPointSuffix, tvToolbarTitle, tvUserId, tvUserLevel, tvVipSpeedUpRule,
          tvVipTypeSwitchSvip, tvVipTypeSwitchVip);
    }
    // Reached only through a break, so id is the first ID that failed; getResourceName turns it
    // into the package:type/entry form, so the message names the view as written in the layout
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it also propagates out of both inflate methods to
    // their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
