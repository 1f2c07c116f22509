/*
 * Holds typed references to the activity_album_fans_list layout: a ConstraintLayout root with a
 * RecyclerView, a SmartRefreshLayout, a MultiStateView and an included toolbar. The toolbar is
 * exposed through its own BaseToolbarIncludeBinding rather than as a raw view. Both inflate
 * overloads funnel into bind, which resolves the four children in a fixed order and either builds
 * the binding or throws.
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

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAlbumFansListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  private ActivityAlbumFansListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultiStateView stateView, @NonNull BaseToolbarIncludeBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, not the parent; attaching
    // happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_album_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumFansListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the exception, with id still set to the view
    // that was not found.
    missingId: {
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

      id = R.id.state_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is found as a plain View and only then wrapped in
      // its own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Callers reach the toolbar's children through this nested binding object, not through
      // fields on this class.
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityAlbumFansListBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, stateView, binding_toolbar);
    }
    // For example, if state_view is absent, recycler_view and refresh_layout have already been
    // found, so id equals R.id.state_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
