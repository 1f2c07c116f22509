/*
 * Wraps the FrameLayout-rooted activity_buy_vip_v2 layout and exposes the back button, toolbar
 * container, redeem text, tabs and pager as typed fields. inflate builds the view tree and hands
 * its root to bind. bind checks the five children in a fixed order and constructs the binding only
 * when every one exists, so a returned instance holds no null field.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talbetor.mofangim.R;

/**
 * Binding for activity_buy_vip_v2: a toolbar laid over the top with back and redeem, and the VIP
 * type tabs with their pager below it.
 */
public final class ActivityBuyVipV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRedeemVip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to get an instance, and its checks are what back the NonNull
   * fields.
   */
  private ActivityBuyVipV2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clToolbar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvRedeemVip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.clToolbar = clToolbar;
    this.tabLayout = tabLayout;
    this.tvRedeemVip = tvRedeemVip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by addView so bind receives the
    // layout root. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_buy_vip_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipV2Binding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_toolbar_back;
      // findChildViewById takes its return type from this variable, so a view with this ID but
      // another class fails here with ClassCastException instead of returning null.
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_redeem_vip;
      TextView tvRedeemVip = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemVip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast ties the binding to a FrameLayout root; a layout whose root is any other class
      // throws ClassCastException.
      return new ActivityBuyVipV2Binding((FrameLayout) rootView, btnToolbarBack, clToolbar,
          tabLayout, tvRedeemVip, viewPager);
    }
    // id still holds the ID that failed. For example, if tv_redeem_vip is absent, the first three
    // lookups pass and the message ends in id/tv_redeem_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
