/*
 * Collects the views of a LinearLayout-rooted layout into typed fields for one screen. The fields
 * are fourteen LinearLayout rows, a ConstraintLayout, two SwitchButtons, five TextViews, and a
 * nested LayoutHeadBinding for an included section. inflate creates the tree and passes it to
 * bind. bind resolves the twenty-four ids in a fixed order and, for head, delegates to
 * LayoutHeadBinding.bind. The holder is built only when every lookup succeeds. Otherwise bind
 * throws a NullPointerException naming the first id that was absent, so callers never see a partly
 * filled instance.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type so callers avoid casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVipSkipSplashAd;

  @NonNull
  public final LinearLayout friendCirclePermission;

  /**
   * Holds a nested binding rather than a View. The views of the included section are reached
   * through this object's own fields, and the head container's view is its root.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llClearChat;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llFontSize;

  @NonNull
  public final LinearLayout llFriendPermission;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llMobileSetting;

  @NonNull
  public final LinearLayout llMsgNotice;

  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final LinearLayout llPrivacySettings;

  @NonNull
  public final LinearLayout llSafeSetting;

  @NonNull
  public final LinearLayout llTeenageMode;

  /**
   * pushSwitch and sbVipSkipSplashAd use the app's own SwitchButton class, so the API available on
   * them is that class's, not a platform switch's.
   */
  @NonNull
  public final SwitchButton pushSwitch;

  @NonNull
  public final SwitchButton sbVipSkipSplashAd;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvVipSkipSplashAd;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked and an
   * already-built head binding.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVipSkipSplashAd,
      @NonNull LinearLayout friendCirclePermission, @NonNull LayoutHeadBinding head,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llCancellation,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llClearChat,
      @NonNull LinearLayout llCommon, @NonNull LinearLayout llFontSize,
      @NonNull LinearLayout llFriendPermission, @NonNull LinearLayout llLoginPassword,
      @NonNull LinearLayout llMobileSetting, @NonNull LinearLayout llMsgNotice,
      @NonNull LinearLayout llPhoneNum, @NonNull LinearLayout llPrivacySettings,
      @NonNull LinearLayout llSafeSetting, @NonNull LinearLayout llTeenageMode,
      @NonNull SwitchButton pushSwitch, @NonNull SwitchButton sbVipSkipSplashAd,
      @NonNull TextView tvCache, @NonNull TextView tvLogout, @NonNull TextView tvMobile,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvVipSkipSplashAd) {
    this.rootView = rootView;
    this.clVipSkipSplashAd = clVipSkipSplashAd;
    this.friendCirclePermission = friendCirclePermission;
    this.head = head;
    this.llAbout = llAbout;
    this.llCancellation = llCancellation;
    this.llClearCache = llClearCache;
    this.llClearChat = llClearChat;
    this.llCommon = llCommon;
    this.llFontSize = llFontSize;
    this.llFriendPermission = llFriendPermission;
    this.llLoginPassword = llLoginPassword;
    this.llMobileSetting = llMobileSetting;
    this.llMsgNotice = llMsgNotice;
    this.llPhoneNum = llPhoneNum;
    this.llPrivacySettings = llPrivacySettings;
    this.llSafeSetting = llSafeSetting;
    this.llTeenageMode = llTeenageMode;
    this.pushSwitch = pushSwitch;
    this.sbVipSkipSplashAd = sbVipSkipSplashAd;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvPhoneNum = tvPhoneNum;
    this.tvVipSkipSplashAd = tvVipSkipSplashAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only informs the root's layout
    // params, and adding to the parent happens below when requested.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so whatever it holds when the block exits early is the id that
    // failed.
    int id;
    // A break anywhere in this block skips the constructor and reaches the throw below. The order
    // of the checks decides which id is reported when several views are absent.
    missingId: {
      id = R.id.cl_vip_skip_splash_ad;
      ConstraintLayout clVipSkipSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (clVipSkipSplashAd == null) {
        break missingId;
      }

      id = R.id.friend_circle_permission;
      LinearLayout friendCirclePermission = ViewBindings.findChildViewById(rootView, id);
      if (friendCirclePermission == null) {
        break missingId;
      }

      id = R.id.head;
      // Typed as View because it is used only as the root handed to LayoutHeadBinding.bind, not
      // stored directly.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a later view such as ll_about is missing, this
      // nested binding is built and then discarded when the block is left.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      // From here to the end, each check follows the same pattern: set id, look it up, and break
      // out on null.
      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_cancellation;
      LinearLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_clear_chat;
      LinearLayout llClearChat = ViewBindings.findChildViewById(rootView, id);
      if (llClearChat == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_font_size;
      LinearLayout llFontSize = ViewBindings.findChildViewById(rootView, id);
      if (llFontSize == null) {
        break missingId;
      }

      id = R.id.ll_friend_permission;
      LinearLayout llFriendPermission = ViewBindings.findChildViewById(rootView, id);
      if (llFriendPermission == null) {
        break missingId;
      }

      id = R.id.ll_login_password;
      LinearLayout llLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPassword == null) {
        break missingId;
      }

      id = R.id.ll_mobile_setting;
      LinearLayout llMobileSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMobileSetting == null) {
        break missingId;
      }

      id = R.id.ll_msg_notice;
      LinearLayout llMsgNotice = ViewBindings.findChildViewById(rootView, id);
      if (llMsgNotice == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      LinearLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_privacy_settings;
      LinearLayout llPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacySettings == null) {
        break missingId;
      }

      id = R.id.ll_safe_setting;
      LinearLayout llSafeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSafeSetting == null) {
        break missingId;
      }

      id = R.id.ll_teenage_mode;
      LinearLayout llTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (llTeenageMode == null) {
        break missingId;
      }

      // A view whose id is push_switch but whose class is not SwitchButton fails the implicit cast
      // in this assignment with a ClassCastException rather than the missing-id message.
      id = R.id.push_switch;
      SwitchButton pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.sb_vip_skip_splash_ad;
      SwitchButton sbVipSkipSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (sbVipSkipSplashAd == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_skip_splash_ad;
      TextView tvVipSkipSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSkipSplashAd == null) {
        break missingId;
      }

      // The head argument is the nested binding, not the raw view. The cast to LinearLayout throws
      // a ClassCastException if the layout's root has a different type.
      return new ActivitySettingBinding((LinearLayout) rootView, clVipSkipSplashAd,
          friendCirclePermission, binding_head, llAbout, llCancellation, llClearCache, llClearChat,
          llCommon, llFontSize, llFriendPermission, llLoginPassword, llMobileSetting, llMsgNotice,
          llPhoneNum, llPrivacySettings, llSafeSetting, llTeenageMode, pushSwitch, sbVipSkipSplashAd,
          tvCache, tvLogout, tvMobile, tvPhoneNum, tvVipSkipSplashAd);
    }
    // Resolves the failing id to its package:type/name string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, so code that catches it can tell from
    // the message which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
