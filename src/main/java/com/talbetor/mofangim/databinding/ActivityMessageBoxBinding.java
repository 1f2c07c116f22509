/*
 * Binds the message-box screen: two icon images, a tab strip, a pager and an included toolbar,
 * under a ConstraintLayout root. The inflate overloads create the layout and pass its root to
 * bind. bind looks up each id in turn and throws at the first one missing. The toolbar is found as
 * a plain View and wrapped in its own BaseToolbarIncludeBinding, so callers reach the toolbar's
 * inner views through the toolbar field.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.google.android.material.tabs.TabLayout;
import com.talbetor.mofangim.R;

public final class ActivityMessageBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout, so any other root type in the layout
   * causes a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMessageBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClean,
      @NonNull ImageView ivSetting, @NonNull TabLayout tabLayout,
      @NonNull BaseToolbarIncludeBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.ivSetting = ivSetting;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent is used only for LayoutParams; when attachToParent is true the
    // view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break skips the return and carries the current id down to the throw, so the error names
    // the first absent view; later ids are not checked.
    missingId: {
      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is fetched as an untyped View because its contents are handled by a separate
      // binding class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before view_pager is looked up, so whatever it does with the
      // include's contents happens even if the pager turns out to be missing.
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMessageBoxBinding((ConstraintLayout) rootView, ivClean, ivSetting,
          tabLayout, binding_toolbar, viewPager);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
