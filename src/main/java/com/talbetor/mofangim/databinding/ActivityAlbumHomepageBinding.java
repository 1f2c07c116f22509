/*
 * Holds typed references to the 39 required child views of the activity_album_homepage layout,
 * whose root is a ConstraintLayout. These are buttons, nested ConstraintLayout sections, two edit
 * fields, four ConstraintLayout Group helpers, image views, a refresh layout, a TabLayout, text
 * views and a ViewPager2. Callers get an instance from inflate, which creates the layout, or from
 * bind, which works on an existing root. bind checks the ids one at a time in the order the fields
 * are declared. It builds the binding only when all of them are present, so no public field is
 * ever null. The first id that cannot be found aborts the build with an exception that names it.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.talbetor.mofangim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAlbumHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button, unlike the three ShapeButton fields that follow, so only the standard Button
   * API is available here.
   */
  @NonNull
  public final Button btnAccessSubmit;

  @NonNull
  public final ShapeButton btnFollow;

  @NonNull
  public final ShapeButton btnSendMsg;

  @NonNull
  public final ShapeButton btnStartVoice;

  /**
   * These five fields are nested ConstraintLayout sections of the page; each is a separate
   * required view, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clAccess;

  @NonNull
  public final ConstraintLayout clAccessQuestion;

  @NonNull
  public final ConstraintLayout clAlbumList;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * One field is a plain EditText and the other a ShapeEditText, so the two expose different APIs
   * despite both taking text input.
   */
  @NonNull
  public final EditText etAccessAnswer;

  @NonNull
  public final ShapeEditText etSearch;

  /**
   * ConstraintLayout Group helpers toggle the visibility of the views they reference; they are
   * found by id like any other view, so each must exist in the layout.
   */
  @NonNull
  public final Group groupHeaderMe;

  @NonNull
  public final Group groupHeaderOther;

  @NonNull
  public final Group groupTopBarMe;

  @NonNull
  public final Group groupTopBarOther;

  @NonNull
  public final ImageView ivAccessStatus;

  /**
   * Typed as CircleImageView, so a view with this id of another class would fail the cast when
   * bind assigns the lookup result.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForwardHomepage;

  @NonNull
  public final ImageView ivNiceAccountIcon;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * Both are required; bind fails if either is missing, even though they sit among purely visual
   * fields.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * These TextView fields are required like every other view; bind fails on the first one missing.
   */
  @NonNull
  public final TextView tvAccessQuestion;

  @NonNull
  public final TextView tvAccessStatus;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvNickname;

  /**
   * Typed as UnreadCountTextView rather than TextView, so its own methods are reachable directly
   * without a cast at the call site.
   */
  @NonNull
  public final UnreadCountTextView tvNotificationRedDot;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSignMe;

  @NonNull
  public final TextView tvSignOther;

  /**
   * Last field checked by bind, so its absence is reported only after the other 38 lookups have
   * succeeded.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null; parameter
   * order must match the argument order in bind's return statement.
   */
  private ActivityAlbumHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccessSubmit, @NonNull ShapeButton btnFollow,
      @NonNull ShapeButton btnSendMsg, @NonNull ShapeButton btnStartVoice,
      @NonNull ConstraintLayout clAccess, @NonNull ConstraintLayout clAccessQuestion,
      @NonNull ConstraintLayout clAlbumList, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clUserInfo, @NonNull EditText etAccessAnswer,
      @NonNull ShapeEditText etSearch, @NonNull Group groupHeaderMe, @NonNull Group groupHeaderOther,
      @NonNull Group groupTopBarMe, @NonNull Group groupTopBarOther,
      @NonNull ImageView ivAccessStatus, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivForwardHomepage, @NonNull ImageView ivNiceAccountIcon,
      @NonNull ImageView ivNotification, @NonNull ImageView ivQrcode, @NonNull ImageView ivSetting,
      @NonNull ImageView ivUpload, @NonNull ImageView ivVipIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAccessQuestion, @NonNull TextView tvAccessStatus,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount, @NonNull TextView tvNickname,
      @NonNull UnreadCountTextView tvNotificationRedDot, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvReport, @NonNull TextView tvSelect, @NonNull TextView tvSignMe,
      @NonNull TextView tvSignOther, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAccessSubmit = btnAccessSubmit;
    this.btnFollow = btnFollow;
    this.btnSendMsg = btnSendMsg;
    this.btnStartVoice = btnStartVoice;
    this.clAccess = clAccess;
    this.clAccessQuestion = clAccessQuestion;
    this.clAlbumList = clAlbumList;
    this.clHeader = clHeader;
    this.clUserInfo = clUserInfo;
    this.etAccessAnswer = etAccessAnswer;
    this.etSearch = etSearch;
    this.groupHeaderMe = groupHeaderMe;
    this.groupHeaderOther = groupHeaderOther;
    this.groupTopBarMe = groupTopBarMe;
    this.groupTopBarOther = groupTopBarOther;
    this.ivAccessStatus = ivAccessStatus;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivForwardHomepage = ivForwardHomepage;
    this.ivNiceAccountIcon = ivNiceAccountIcon;
    this.ivNotification = ivNotification;
    this.ivQrcode = ivQrcode;
    this.ivSetting = ivSetting;
    this.ivUpload = ivUpload;
    this.ivVipIcon = ivVipIcon;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvAccessQuestion = tvAccessQuestion;
    this.tvAccessStatus = tvAccessStatus;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvNickname = tvNickname;
    this.tvNotificationRedDot = tvNotificationRedDot;
    this.tvOtherTitle = tvOtherTitle;
    this.tvReport = tvReport;
    this.tvSelect = tvSelect;
    this.tvSignMe = tvSignMe;
    this.tvSignOther = tvSignOther;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, which is the view to hand to setContentView or
    // to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityAlbumHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflating with attach set to true would return the
    // parent rather than this layout's root, and bind expects the root.
    View root = inflater.inflate(R.layout.activity_album_homepage, parent, false);
    // Adds the root by hand only when asked; parent must then be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so an inflated layout and a supplied root go through the same id checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumHomepageBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block to the code after it; id is reassigned
    // before every lookup, so it always holds the id that failed.
    missingId: {
      id = R.id.btn_access_submit;
      // The lookup's generic return type is taken from the assignment target, so a view found with
      // this id but of an unrelated class throws ClassCastException here rather than returning
      // null.
      Button btnAccessSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAccessSubmit == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      ShapeButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_send_msg;
      ShapeButton btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.btn_start_voice;
      ShapeButton btnStartVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVoice == null) {
        break missingId;
      }

      id = R.id.cl_access;
      ConstraintLayout clAccess = ViewBindings.findChildViewById(rootView, id);
      if (clAccess == null) {
        break missingId;
      }

      id = R.id.cl_access_question;
      ConstraintLayout clAccessQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clAccessQuestion == null) {
        break missingId;
      }

      id = R.id.cl_album_list;
      ConstraintLayout clAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (clAlbumList == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.et_access_answer;
      EditText etAccessAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAccessAnswer == null) {
        break missingId;
      }

      id = R.id.et_search;
      ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Group helpers are looked up the same way as visible views; a missing Group fails the bind
      // just as a missing button would.
      id = R.id.group_header_me;
      Group groupHeaderMe = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderMe == null) {
        break missingId;
      }

      id = R.id.group_header_other;
      Group groupHeaderOther = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderOther == null) {
        break missingId;
      }

      id = R.id.group_top_bar_me;
      Group groupTopBarMe = ViewBindings.findChildViewById(rootView, id);
      if (groupTopBarMe == null) {
        break missingId;
      }

      id = R.id.group_top_bar_other;
      Group groupTopBarOther = ViewBindings.findChildViewById(rootView, id);
      if (groupTopBarOther == null) {
        break missingId;
      }

      id = R.id.iv_access_status;
      ImageView ivAccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessStatus == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forward_homepage;
      ImageView ivForwardHomepage = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardHomepage == null) {
        break missingId;
      }

      id = R.id.iv_nice_account_icon;
      ImageView ivNiceAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNiceAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      // Same failure path as every other lookup; a missing refresh_layout stops the build here,
      // and the later ids are never looked up.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_access_question;
      TextView tvAccessQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessQuestion == null) {
        break missingId;
      }

      id = R.id.tv_access_status;
      TextView tvAccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessStatus == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The only UnreadCountTextView in the layout, and the lookup is typed to match.
      id = R.id.tv_notification_red_dot;
      UnreadCountTextView tvNotificationRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationRedDot == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sign_me;
      TextView tvSignMe = ViewBindings.findChildViewById(rootView, id);
      if (tvSignMe == null) {
        break missingId;
      }

      id = R.id.tv_sign_other;
      TextView tvSignOther = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOther == null) {
        break missingId;
      }

      // If this final lookup fails, the message names view_pager, since id was set to it just
      // before the search.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all 39 lookups return non-null; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivityAlbumHomepageBinding((ConstraintLayout) rootView, btnAccessSubmit,
          btnFollow, btnSendMsg, btnStartVoice, clAccess, clAccessQuestion, clAlbumList, clHeader,
          clUserInfo, etAccessAnswer, etSearch, groupHeaderMe, groupHeaderOther, groupTopBarMe,
          groupTopBarOther, ivAccessStatus, ivAvatar, ivBack, ivForwardHomepage, ivNiceAccountIcon,
          ivNotification, ivQrcode, ivSetting, ivUpload, ivVipIcon, refreshLayout, tabLayout,
          tvAccessQuestion, tvAccessStatus, tvFansCount, tvFollowCount, tvNickname,
          tvNotificationRedDot, tvOtherTitle, tvReport, tvSelect, tvSignMe, tvSignOther, viewPager);
    }
    // Looks up the resource name of the failing id, so the message shows a readable id name, not a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a view this binding needs, not a
    // null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
