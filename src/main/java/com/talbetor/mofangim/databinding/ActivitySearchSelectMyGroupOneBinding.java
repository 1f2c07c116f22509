/*
 * Wraps the inflated activity_search_select_my_group_one tree with typed references to the search
 * EditText, the included head and the RecyclerView. Callers use inflate, which builds the tree and
 * routes it through bind, or call bind on an existing view. bind resolves the three children in
 * that order and either returns a complete binding or throws, so the public fields are never null.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Binding for activity_search_select_my_group_one: a LinearLayout root with the included head,
 * the search field and the result list.
 */
public final class ActivitySearchSelectMyGroupOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySearchSelectMyGroupOneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LayoutHeadBinding head,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.head = head;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSelectMyGroupOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSelectMyGroupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, the root is added to the
    // parent afterwards, carrying the params the inflater derived from that parent.
    View root = inflater.inflate(R.layout.activity_search_select_my_group_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSelectMyGroupOneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_search;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so the root's own id can never satisfy a lookup.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySearchSelectMyGroupOneBinding((LinearLayout) rootView, etSearch,
          binding_head, recyclerView);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message, and
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
