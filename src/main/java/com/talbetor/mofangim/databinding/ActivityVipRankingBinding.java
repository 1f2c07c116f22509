/*
 * Holds typed references to the views of the activity_vip_ranking layout, so callers use fields
 * instead of repeated id lookups. A caller either passes an already inflated view to bind or calls
 * an inflate overload, which inflates the layout and hands its root to bind. bind looks up 39
 * child ids under that root in a fixed order and calls the private constructor only when every
 * lookup returns a view. The first absent id stops the lookups with a NullPointerException that
 * names it. The object built is immutable: every field is final and set once.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, so instances come only from bind.
 */
public final class ActivityVipRankingBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is never null once an instance exists, because bind throws
   * before reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clRankingList;

  @NonNull
  public final ConstraintLayout clRankingSelf;

  @NonNull
  public final ConstraintLayout clRankingTopThree;

  @NonNull
  public final ConstraintLayout clRankingTypeSwitch;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CircleImageView ivAvatarTop1;

  @NonNull
  public final CircleImageView ivAvatarTop2;

  @NonNull
  public final CircleImageView ivAvatarTop3;

  @NonNull
  public final ImageView ivBorderTop1;

  @NonNull
  public final ImageView ivBorderTop2;

  @NonNull
  public final ImageView ivBorderTop3;

  @NonNull
  public final ImageView ivRankingTop3;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivVipRankingRule;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderPoint;

  @NonNull
  public final TextView tvHeaderRanking;

  @NonNull
  public final TextView tvNameTop1;

  @NonNull
  public final TextView tvNameTop2;

  @NonNull
  public final TextView tvNameTop3;

  @NonNull
  public final TextView tvPointTop1;

  @NonNull
  public final TextView tvPointTop1Prefix;

  @NonNull
  public final TextView tvPointTop2;

  @NonNull
  public final TextView tvPointTop2Prefix;

  @NonNull
  public final TextView tvPointTop3;

  @NonNull
  public final TextView tvPointTop3Prefix;

  @NonNull
  public final TextView tvRankingTypeSwitchToday;

  @NonNull
  public final TextView tvRankingTypeSwitchTotal;

  @NonNull
  public final TextView tvSelfName;

  @NonNull
  public final TextView tvSelfPoint;

  @NonNull
  public final TextView tvSelfRanking;

  @NonNull
  public final TextView tvSelfRankingTag;

  @NonNull
  public final TextView tvSelfUserId;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Stores its arguments without checking them, so the non-null guarantee rests entirely on bind,
   * the only place in this class that calls it.
   */
  private ActivityVipRankingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clRankingList,
      @NonNull ConstraintLayout clRankingSelf, @NonNull ConstraintLayout clRankingTopThree,
      @NonNull ConstraintLayout clRankingTypeSwitch, @NonNull ConstraintLayout clToolbar,
      @NonNull CircleImageView ivAvatarTop1, @NonNull CircleImageView ivAvatarTop2,
      @NonNull CircleImageView ivAvatarTop3, @NonNull ImageView ivBorderTop1,
      @NonNull ImageView ivBorderTop2, @NonNull ImageView ivBorderTop3,
      @NonNull ImageView ivRankingTop3, @NonNull CircleImageView ivSelfAvatar,
      @NonNull ImageView ivVipRankingRule, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MultiStateView stateView,
      @NonNull TextView tvHeaderName, @NonNull TextView tvHeaderPoint,
      @NonNull TextView tvHeaderRanking, @NonNull TextView tvNameTop1, @NonNull TextView tvNameTop2,
      @NonNull TextView tvNameTop3, @NonNull TextView tvPointTop1,
      @NonNull TextView tvPointTop1Prefix, @NonNull TextView tvPointTop2,
      @NonNull TextView tvPointTop2Prefix, @NonNull TextView tvPointTop3,
      @NonNull TextView tvPointTop3Prefix, @NonNull TextView tvRankingTypeSwitchToday,
      @NonNull TextView tvRankingTypeSwitchTotal, @NonNull TextView tvSelfName,
      @NonNull TextView tvSelfPoint, @NonNull TextView tvSelfRanking,
      @NonNull TextView tvSelfRankingTag, @NonNull TextView tvSelfUserId,
      @NonNull TextView tvToolbarTitle) {
    // Assignments follow the parameter order, and bind passes arguments in that same order. Adding
    // or removing a view means editing the field, the parameter list, this block and bind
    // together, keeping positions aligned.
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnToolbarBack = btnToolbarBack;
    this.clRankingList = clRankingList;
    this.clRankingSelf = clRankingSelf;
    this.clRankingTopThree = clRankingTopThree;
    this.clRankingTypeSwitch = clRankingTypeSwitch;
    this.clToolbar = clToolbar;
    this.ivAvatarTop1 = ivAvatarTop1;
    this.ivAvatarTop2 = ivAvatarTop2;
    this.ivAvatarTop3 = ivAvatarTop3;
    this.ivBorderTop1 = ivBorderTop1;
    this.ivBorderTop2 = ivBorderTop2;
    this.ivBorderTop3 = ivBorderTop3;
    this.ivRankingTop3 = ivRankingTop3;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivVipRankingRule = ivVipRankingRule;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderPoint = tvHeaderPoint;
    this.tvHeaderRanking = tvHeaderRanking;
    this.tvNameTop1 = tvNameTop1;
    this.tvNameTop2 = tvNameTop2;
    this.tvNameTop3 = tvNameTop3;
    this.tvPointTop1 = tvPointTop1;
    this.tvPointTop1Prefix = tvPointTop1Prefix;
    this.tvPointTop2 = tvPointTop2;
    this.tvPointTop2Prefix = tvPointTop2Prefix;
    this.tvPointTop3 = tvPointTop3;
    this.tvPointTop3Prefix = tvPointTop3Prefix;
    this.tvRankingTypeSwitchToday = tvRankingTypeSwitchToday;
    this.tvRankingTypeSwitchTotal = tvRankingTypeSwitchTotal;
    this.tvSelfName = tvSelfName;
    this.tvSelfPoint = tvSelfPoint;
    this.tvSelfRanking = tvSelfRanking;
    this.tvSelfRankingTag = tvSelfRankingTag;
    this.tvSelfUserId = tvSelfUserId;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the same view that bind received, so placing it in a window, for example with
   * setContentView, shows the views these fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. No container supplies LayoutParams for the root's layout attributes
   * and nothing is attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityVipRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent instead of the layout's root, and bind needs the root. Passing parent still lets the
    // root's layout attributes produce matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_vip_ranking, parent, false);
    // Attaching is done by hand instead. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as the exception from bind, which can come after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well as one from inflate. It must be a ConstraintLayout
   * whose subtree holds all 39 ids looked up below.
   */
  @NonNull
  public static ActivityVipRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each break jumps past the return to the error path with id still set to the
    // lookup that failed. Only the first absent id is reported, even when several are missing.
    missingId: {
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // Its result is assigned to the declared type without a check, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Ids are tried in the listed order, so reordering these blocks changes which id is named
      // when more than one is absent.
      id = R.id.btn_toolbar_back;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_ranking_list;
      ConstraintLayout clRankingList = ViewBindings.findChildViewById(rootView, id);
      if (clRankingList == null) {
        break missingId;
      }

      id = R.id.cl_ranking_self;
      ConstraintLayout clRankingSelf = ViewBindings.findChildViewById(rootView, id);
      if (clRankingSelf == null) {
        break missingId;
      }

      id = R.id.cl_ranking_top_three;
      ConstraintLayout clRankingTopThree = ViewBindings.findChildViewById(rootView, id);
      if (clRankingTopThree == null) {
        break missingId;
      }

      id = R.id.cl_ranking_type_switch;
      ConstraintLayout clRankingTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clRankingTypeSwitch == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top_1;
      CircleImageView ivAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top_2;
      CircleImageView ivAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top_3;
      CircleImageView ivAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop3 == null) {
        break missingId;
      }

      id = R.id.iv_border_top_1;
      ImageView ivBorderTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBorderTop1 == null) {
        break missingId;
      }

      id = R.id.iv_border_top_2;
      ImageView ivBorderTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBorderTop2 == null) {
        break missingId;
      }

      id = R.id.iv_border_top_3;
      ImageView ivBorderTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBorderTop3 == null) {
        break missingId;
      }

      id = R.id.iv_ranking_top_3;
      ImageView ivRankingTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingTop3 == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_ranking_rule;
      ImageView ivVipRankingRule = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRankingRule == null) {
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

      // MultiStateView and SmartRefreshLayout come from outside libraries but are looked up the
      // same way. A layout that declares a different class under this id fails at this assignment.
      id = R.id.state_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_header_point;
      TextView tvHeaderPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPoint == null) {
        break missingId;
      }

      id = R.id.tv_header_ranking;
      TextView tvHeaderRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRanking == null) {
        break missingId;
      }

      id = R.id.tv_name_top_1;
      TextView tvNameTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop1 == null) {
        break missingId;
      }

      id = R.id.tv_name_top_2;
      TextView tvNameTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop2 == null) {
        break missingId;
      }

      id = R.id.tv_name_top_3;
      TextView tvNameTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop3 == null) {
        break missingId;
      }

      id = R.id.tv_point_top_1;
      TextView tvPointTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTop1 == null) {
        break missingId;
      }

      id = R.id.tv_point_top_1_prefix;
      TextView tvPointTop1Prefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTop1Prefix == null) {
        break missingId;
      }

      id = R.id.tv_point_top_2;
      TextView tvPointTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTop2 == null) {
        break missingId;
      }

      id = R.id.tv_point_top_2_prefix;
      TextView tvPointTop2Prefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTop2Prefix == null) {
        break missingId;
      }

      id = R.id.tv_point_top_3;
      TextView tvPointTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTop3 == null) {
        break missingId;
      }

      id = R.id.tv_point_top_3_prefix;
      TextView tvPointTop3Prefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTop3Prefix == null) {
        break missingId;
      }

      id = R.id.tv_ranking_type_switch_today;
      TextView tvRankingTypeSwitchToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTypeSwitchToday == null) {
        break missingId;
      }

      id = R.id.tv_ranking_type_switch_total;
      TextView tvRankingTypeSwitchTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTypeSwitchTotal == null) {
        break missingId;
      }

      id = R.id.tv_self_name;
      TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tv_self_point;
      TextView tvSelfPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPoint == null) {
        break missingId;
      }

      id = R.id.tv_self_ranking;
      TextView tvSelfRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRanking == null) {
        break missingId;
      }

      id = R.id.tv_self_ranking_tag;
      TextView tvSelfRankingTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRankingTag == null) {
        break missingId;
      }

      id = R.id.tv_self_user_id;
      TextView tvSelfUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfUserId == null) {
        break missingId;
      }

      // This is the final lookup. When it succeeds, control falls through to the return, and the
      // error path after the block is never reached.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all 39 checks pass. The cast matches the declared type of the rootView
      // field.
      return new ActivityVipRankingBinding((ConstraintLayout) rootView, barrier, btnToolbarBack,
          clRankingList, clRankingSelf, clRankingTopThree, clRankingTypeSwitch, clToolbar,
          ivAvatarTop1, ivAvatarTop2, ivAvatarTop3, ivBorderTop1, ivBorderTop2, ivBorderTop3,
          ivRankingTop3, ivSelfAvatar, ivVipRankingRule, recyclerView, refreshLayout, stateView,
          tvHeaderName, tvHeaderPoint, tvHeaderRanking, tvNameTop1, tvNameTop2, tvNameTop3,
          tvPointTop1, tvPointTop1Prefix, tvPointTop2, tvPointTop2Prefix, tvPointTop3,
          tvPointTop3Prefix, tvRankingTypeSwitchToday, tvRankingTypeSwitchTotal, tvSelfName,
          tvSelfPoint, tvSelfRanking, tvSelfRankingTag, tvSelfUserId, tvToolbarTitle);
    }
    // Example: if every lookup through recycler_view (the 17th) succeeds and refresh_layout is
    // absent, id still holds R.id.refresh_layout here. getResourceName then returns its full name
    // in package:type/entry form, ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name, so a crash log shows which
    // required view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
