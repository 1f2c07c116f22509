/*
 * Wraps the community member list layout: a search field, a RecyclerView inside a
 * SmartRefreshLayout, a MultiStateView, and the included toolbar. Inflating creates the tree and
 * passes its root to bind. bind requires all five ids in a fixed order, wraps the toolbar in its
 * own binding, and constructs the instance, throwing with the missing id's name otherwise.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public final class ActivityCommunityMemberListBinding implements ViewBinding {
  /**
   * Outermost view returned by getRoot. bind casts the root to ConstraintLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateView;

  /**
   * The included toolbar, held as its own binding rather than as a view.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  private ActivityCommunityMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MultiStateView stateView,
      @NonNull BaseToolbarIncludeBinding toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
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
  public static ActivityCommunityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root itself is returned and a non-null parent only supplies
    // layout params. Attaching happens below, where a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_community_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMemberListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out of this labeled block to the throw after it, and only a full pass
    // reaches the return. Checks stop at the first absent id, so if et_search and state_view were
    // both missing, only et_search is reported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.state_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the nested binding on the next line supplies typed
      // access to it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      return new ActivityCommunityMemberListBinding((ConstraintLayout) rootView, etSearch,
          recyclerView, refreshLayout, stateView, binding_toolbar);
    }
    // id holds the failed lookup, which getResourceName turns into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
