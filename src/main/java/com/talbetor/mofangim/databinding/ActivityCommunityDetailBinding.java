/*
 * Binds the activity_community_detail layout to 47 typed fields: buttons, section containers,
 * switches, labels and a manager list. Callers reach these views without calling findViewById
 * themselves. Inflation goes through either inflate overload and ends in bind, which can also be
 * called directly on an existing tree. bind resolves every id in one pass, in the order the fields
 * are declared. It builds the binding only if all ids are found, and otherwise throws a
 * NullPointerException naming the first absent id. The root must be a ConstraintLayout, and the
 * binding keeps no state beyond these final references.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

/**
 * Only bind creates instances, and only after every lookup succeeded. So each public field is
 * non-null and fixed for the binding's lifetime, and callers need no null checks.
 */
public final class ActivityCommunityDetailBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. It is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are grouped by widget kind, then sorted by name, and the constructor takes them
   * positionally in that same sequence. Many parameters share a type (fourteen ConstraintLayout,
   * nineteen TextView, four SwitchButton, four ImageView), so two swapped arguments in bind would
   * still compile and bind the wrong views. Adding a view needs a field, a parameter, an
   * assignment and a lookup step, all kept in order.
   */
  @NonNull
  public final Button btnJoin;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clDissolve;

  @NonNull
  public final ConstraintLayout clEnableShareFriend;

  @NonNull
  public final ConstraintLayout clEnableShareGroup;

  @NonNull
  public final ConstraintLayout clEnableViewManager;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clInviteCodeCount;

  @NonNull
  public final ConstraintLayout clJoinCondition;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ConstraintLayout clMemberPermission;

  @NonNull
  public final ConstraintLayout clNeedReview;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clVipLevel;

  /**
   * Declared as plain View, so whatever widget class the layout uses for divider_header is
   * accepted.
   */
  @NonNull
  public final View dividerHeader;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivInviteCodeCountArrow;

  @NonNull
  public final ImageView ivMemberArrow;

  @NonNull
  public final ImageView ivNoticeArrow;

  @NonNull
  public final ImageView ivVipLevelArrow;

  @NonNull
  public final LinearLayout llManager;

  /**
   * Only the RecyclerView object is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewManager;

  @NonNull
  public final SwitchButton sbEnableShareFriend;

  @NonNull
  public final SwitchButton sbEnableShareGroup;

  @NonNull
  public final SwitchButton sbEnableViewManager;

  @NonNull
  public final SwitchButton sbNeedReview;

  @NonNull
  public final TextView tvDissolve;

  @NonNull
  public final TextView tvEnableShareFriendLabel;

  @NonNull
  public final TextView tvEnableShareGroupLabel;

  @NonNull
  public final TextView tvEnableViewManagerLabel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInviteCodeCount;

  @NonNull
  public final TextView tvInviteCodeCountSuffix;

  @NonNull
  public final TextView tvInviteCodeLabel;

  @NonNull
  public final TextView tvManagerCount;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberLabel;

  @NonNull
  public final TextView tvNeedReviewLabel;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipLevelLabel;

  /**
   * Stores each reference unchanged. No checks run here because bind has already refused any null
   * lookup result before calling this.
   */
  private ActivityCommunityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJoin, @NonNull AppCompatImageButton btnToolbarBack,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clDissolve,
      @NonNull ConstraintLayout clEnableShareFriend, @NonNull ConstraintLayout clEnableShareGroup,
      @NonNull ConstraintLayout clEnableViewManager, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clInviteCodeCount, @NonNull ConstraintLayout clJoinCondition,
      @NonNull ConstraintLayout clMember, @NonNull ConstraintLayout clMemberPermission,
      @NonNull ConstraintLayout clNeedReview, @NonNull ConstraintLayout clNotice,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout clVipLevel,
      @NonNull View dividerHeader, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivInviteCodeCountArrow, @NonNull ImageView ivMemberArrow,
      @NonNull ImageView ivNoticeArrow, @NonNull ImageView ivVipLevelArrow,
      @NonNull LinearLayout llManager, @NonNull RecyclerView recyclerViewManager,
      @NonNull SwitchButton sbEnableShareFriend, @NonNull SwitchButton sbEnableShareGroup,
      @NonNull SwitchButton sbEnableViewManager, @NonNull SwitchButton sbNeedReview,
      @NonNull TextView tvDissolve, @NonNull TextView tvEnableShareFriendLabel,
      @NonNull TextView tvEnableShareGroupLabel, @NonNull TextView tvEnableViewManagerLabel,
      @NonNull TextView tvId, @NonNull TextView tvInviteCodeCount,
      @NonNull TextView tvInviteCodeCountSuffix, @NonNull TextView tvInviteCodeLabel,
      @NonNull TextView tvManagerCount, @NonNull TextView tvMember, @NonNull TextView tvMemberLabel,
      @NonNull TextView tvNeedReviewLabel, @NonNull TextView tvNotice, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull TextView tvToolbarTitle, @NonNull TextView tvType,
      @NonNull TextView tvVipLevel, @NonNull TextView tvVipLevelLabel) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnToolbarBack = btnToolbarBack;
    this.clContainer = clContainer;
    this.clDissolve = clDissolve;
    this.clEnableShareFriend = clEnableShareFriend;
    this.clEnableShareGroup = clEnableShareGroup;
    this.clEnableViewManager = clEnableViewManager;
    this.clHeader = clHeader;
    this.clInviteCodeCount = clInviteCodeCount;
    this.clJoinCondition = clJoinCondition;
    this.clMember = clMember;
    this.clMemberPermission = clMemberPermission;
    this.clNeedReview = clNeedReview;
    this.clNotice = clNotice;
    this.clToolbar = clToolbar;
    this.clVipLevel = clVipLevel;
    this.dividerHeader = dividerHeader;
    this.ivAvatar = ivAvatar;
    this.ivInviteCodeCountArrow = ivInviteCodeCountArrow;
    this.ivMemberArrow = ivMemberArrow;
    this.ivNoticeArrow = ivNoticeArrow;
    this.ivVipLevelArrow = ivVipLevelArrow;
    this.llManager = llManager;
    this.recyclerViewManager = recyclerViewManager;
    this.sbEnableShareFriend = sbEnableShareFriend;
    this.sbEnableShareGroup = sbEnableShareGroup;
    this.sbEnableViewManager = sbEnableViewManager;
    this.sbNeedReview = sbNeedReview;
    this.tvDissolve = tvDissolve;
    this.tvEnableShareFriendLabel = tvEnableShareFriendLabel;
    this.tvEnableShareGroupLabel = tvEnableShareGroupLabel;
    this.tvEnableViewManagerLabel = tvEnableViewManagerLabel;
    this.tvId = tvId;
    this.tvInviteCodeCount = tvInviteCodeCount;
    this.tvInviteCodeCountSuffix = tvInviteCodeCountSuffix;
    this.tvInviteCodeLabel = tvInviteCodeLabel;
    this.tvManagerCount = tvManagerCount;
    this.tvMember = tvMember;
    this.tvMemberLabel = tvMemberLabel;
    this.tvNeedReviewLabel = tvNeedReviewLabel;
    this.tvNotice = tvNotice;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvType = tvType;
    this.tvVipLevel = tvVipLevel;
    this.tvVipLevelLabel = tvVipLevelLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level view of the layout, the one to hand to setContentView or to add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created detached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root and not the parent.
    // Attaching, when requested, is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_community_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. addView appends the view after
      // the parent's existing children, keeping the layout params produced by inflation.
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing the exception is thrown while
    // the view is already in parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
   * rootView rather than rootView itself. So these ids may sit at any depth below the root.
   */
  @NonNull
  public static ActivityCommunityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only a full pass reaches the return inside the block. Code after the block runs solely after
    // a break, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_join;
      // The generic lookup is cast to the declared type on assignment. A view that has this id but
      // a different class therefore raises ClassCastException instead of reaching the null check.
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_back;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_dissolve;
      ConstraintLayout clDissolve = ViewBindings.findChildViewById(rootView, id);
      if (clDissolve == null) {
        break missingId;
      }

      id = R.id.cl_enable_share_friend;
      ConstraintLayout clEnableShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (clEnableShareFriend == null) {
        break missingId;
      }

      id = R.id.cl_enable_share_group;
      ConstraintLayout clEnableShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (clEnableShareGroup == null) {
        break missingId;
      }

      id = R.id.cl_enable_view_manager;
      ConstraintLayout clEnableViewManager = ViewBindings.findChildViewById(rootView, id);
      if (clEnableViewManager == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_invite_code_count;
      ConstraintLayout clInviteCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (clInviteCodeCount == null) {
        break missingId;
      }

      id = R.id.cl_join_condition;
      ConstraintLayout clJoinCondition = ViewBindings.findChildViewById(rootView, id);
      if (clJoinCondition == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ConstraintLayout clMember = ViewBindings.findChildViewById(rootView, id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.cl_member_permission;
      ConstraintLayout clMemberPermission = ViewBindings.findChildViewById(rootView, id);
      if (clMemberPermission == null) {
        break missingId;
      }

      id = R.id.cl_need_review;
      ConstraintLayout clNeedReview = ViewBindings.findChildViewById(rootView, id);
      if (clNeedReview == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cl_vip_level;
      ConstraintLayout clVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (clVipLevel == null) {
        break missingId;
      }

      id = R.id.divider_header;
      // The target type is View, so the implied cast cannot fail here. Only absence of
      // divider_header stops the pass.
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_invite_code_count_arrow;
      ImageView ivInviteCodeCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCodeCountArrow == null) {
        break missingId;
      }

      id = R.id.iv_member_arrow;
      ImageView ivMemberArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberArrow == null) {
        break missingId;
      }

      id = R.id.iv_notice_arrow;
      ImageView ivNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeArrow == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_arrow;
      ImageView ivVipLevelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelArrow == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.recycler_view_manager;
      RecyclerView recyclerViewManager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewManager == null) {
        break missingId;
      }

      id = R.id.sb_enable_share_friend;
      SwitchButton sbEnableShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableShareFriend == null) {
        break missingId;
      }

      id = R.id.sb_enable_share_group;
      SwitchButton sbEnableShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableShareGroup == null) {
        break missingId;
      }

      id = R.id.sb_enable_view_manager;
      SwitchButton sbEnableViewManager = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableViewManager == null) {
        break missingId;
      }

      id = R.id.sb_need_review;
      SwitchButton sbNeedReview = ViewBindings.findChildViewById(rootView, id);
      if (sbNeedReview == null) {
        break missingId;
      }

      id = R.id.tv_dissolve;
      TextView tvDissolve = ViewBindings.findChildViewById(rootView, id);
      if (tvDissolve == null) {
        break missingId;
      }

      id = R.id.tv_enable_share_friend_label;
      TextView tvEnableShareFriendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableShareFriendLabel == null) {
        break missingId;
      }

      id = R.id.tv_enable_share_group_label;
      TextView tvEnableShareGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableShareGroupLabel == null) {
        break missingId;
      }

      id = R.id.tv_enable_view_manager_label;
      TextView tvEnableViewManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableViewManagerLabel == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_count;
      TextView tvInviteCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeCount == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_count_suffix;
      TextView tvInviteCodeCountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeCountSuffix == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_label;
      TextView tvInviteCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_manager_count;
      TextView tvManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCount == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_label;
      TextView tvMemberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLabel == null) {
        break missingId;
      }

      id = R.id.tv_need_review_label;
      TextView tvNeedReviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedReviewLabel == null) {
        break missingId;
      }

      // Example of ordering: if both cl_notice and tv_notice were absent, cl_notice is tested much
      // earlier. The exception names cl_notice, and tv_notice is never examined.
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      // Last check: getting past it means all 47 lookups returned a view.
      id = R.id.tv_vip_level_label;
      TextView tvVipLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevelLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even with
      // every child present. The arguments must follow the constructor's parameter order exactly.
      return new ActivityCommunityDetailBinding((ConstraintLayout) rootView, btnJoin,
          btnToolbarBack, clContainer, clDissolve, clEnableShareFriend, clEnableShareGroup,
          clEnableViewManager, clHeader, clInviteCodeCount, clJoinCondition, clMember,
          clMemberPermission, clNeedReview, clNotice, clToolbar, clVipLevel, dividerHeader, ivAvatar,
          ivInviteCodeCountArrow, ivMemberArrow, ivNoticeArrow, ivVipLevelArrow, llManager,
          recyclerViewManager, sbEnableShareFriend, sbEnableShareGroup, sbEnableViewManager,
          sbNeedReview, tvDissolve, tvEnableShareFriendLabel, tvEnableShareGroupLabel,
          tvEnableViewManagerLabel, tvId, tvInviteCodeCount, tvInviteCodeCountSuffix,
          tvInviteCodeLabel, tvManagerCount, tvMember, tvMemberLabel, tvNeedReviewLabel, tvNotice,
          tvShare, tvTitle, tvToolbarTitle, tvType, tvVipLevel, tvVipLevelLabel);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, it ends in
    // id/tv_vip_level_label when that is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout out of step with this class fails here at bind time
    // and not later at some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
