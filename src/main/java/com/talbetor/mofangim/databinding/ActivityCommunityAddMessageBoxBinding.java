/*
 * Binds the community add-message-box screen's layout to typed fields. inflate builds
 * activity_community_add_message_box, and bind then finds a RecyclerView and a MultiStateView by
 * ID. bind also wraps the toolbar include in a BaseToolbarIncludeBinding from the commonhttp
 * module. An instance exists only when all three lookups succeed. Otherwise a NullPointerException
 * names the first ID that was not found.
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

public final class ActivityCommunityAddMessageBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateView;

  /**
   * A nested binding for the shared toolbar include, so callers reach its inner views through that
   * object instead of through a raw View.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  private ActivityCommunityAddMessageBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateView,
      @NonNull BaseToolbarIncludeBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityAddMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityAddMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so bind receives the layout root. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_community_add_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityAddMessageBoxBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID for the error message.
    int id;
    // The first null lookup breaks out of this block, skipping the remaining checks and the
    // constructor. Checks run recycler_view, state_view, then toolbar.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the include's root is needed here. The typed access
      // comes from wrapping it on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      // Reached only when all three lookups succeeded. The cast requires a ConstraintLayout root.
      return new ActivityCommunityAddMessageBoxBinding((ConstraintLayout) rootView, recyclerView,
          stateView, binding_toolbar);
    }
    // Converts the failed ID to its package:type/entry name, e.g. ending in id/state_view when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
