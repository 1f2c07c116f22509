/*
 * Binds the activity_community_common_list layout: a RecyclerView, a PageRefreshLayout and an
 * included toolbar. The toolbar is exposed as its own BaseToolbarIncludeBinding rather than as a
 * bare view. inflate produces the tree and calls bind, which checks the three ids in order, wraps
 * the toolbar view, and constructs the binding. Any missing id ends in a NullPointerException
 * naming it.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;

public final class ActivityCommunityCommonListBinding implements ViewBinding {
  /**
   * bind stores the passed view here after casting it to ConstraintLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * The included toolbar's own binding, through which its inner views are reached.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  private ActivityCommunityCommonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout,
      @NonNull BaseToolbarIncludeBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root given to bind is this layout's top view. Attachment,
    // if requested, follows below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityCommonListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the child that was not
    // found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is first found as a plain View under id toolbar, because only its inner layout
      // has a binding class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the nested binding from the found view, after which the include's children are
      // reached through toolbar.
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      return new ActivityCommunityCommonListBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, binding_toolbar);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
