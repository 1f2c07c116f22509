/*
 * Wraps the inflated activity_bill_detail layout so callers reach its tab strip, pager and
 * included toolbar through typed fields. Both inflate overloads end in bind, which looks up each
 * required view, wraps the toolbar include in its own binding, and builds the instance only when
 * all three are found. Otherwise it throws and names the first absent ID.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.google.android.material.tabs.TabLayout;
import com.talbetor.mofangim.R;

/**
 * Binding for activity_bill_detail: the included toolbar, the purchase and usage tabs and their
 * pager.
 */
public final class ActivityBillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBillDetailBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull BaseToolbarIncludeBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root and not parent;
    // the parent only lends layout params, and addView does the attaching. A true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is bound before view_pager is checked, so anything this call throws surfaces
      // ahead of a missing pager.
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivityBillDetailBinding((LinearLayout) rootView, tabLayout, binding_toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
