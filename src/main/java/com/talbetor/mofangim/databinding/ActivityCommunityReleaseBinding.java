/*
 * Gives typed access to the views of the activity_community_release layout: a toolbar with a back
 * button and title, a TabLayout and a ViewPager2. The inflate overloads inflate the layout and
 * hand the root to bind, which can also be used on a root that was inflated elsewhere. bind finds
 * the five children by id in a fixed order and throws a NullPointerException naming the first
 * missing one, so a returned binding always has every field set.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCommunityReleaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCommunityReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clToolbar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.clToolbar = clToolbar;
    this.tabLayout = tabLayout;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to a view hierarchy or set it as
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false; attaching, when asked for, is done by addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_community_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before looking it up, so after a break id identifies the view that
    // was not found. Example: a layout lacking tab_layout exits here with id equal to
    // R.id.tab_layout after btn_toolbar_back and cl_toolbar succeeded, and tv_toolbar_title and
    // view_pager are never looked up.
    missingId: {
      id = R.id.btn_toolbar_back;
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

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityCommunityReleaseBinding((ConstraintLayout) rootView, btnToolbarBack,
          clToolbar, tabLayout, tvToolbarTitle, viewPager);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
