/*
 * Binds the fragment_album_collect layout: a LinearLayout root holding a ShapeEditText, two
 * AppCompatTextViews, a RecyclerView, a SmartRefreshLayout and a MultiStateView. inflate builds
 * the tree and passes it to bind, which resolves six ids and builds the binding only when all are
 * found. Each lookup searches every depth below the root, so these views may sit at any nesting
 * level in the layout.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAlbumCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeEditText search;

  @NonNull
  public final AppCompatTextView selected;

  @NonNull
  public final MultiStateView stateView;

  private FragmentAlbumCollectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeEditText search,
      @NonNull AppCompatTextView selected, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.selected = selected;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes on the root that need a parent to become LayoutParams are not
    // applied at inflation; the three-argument overload takes a container when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit false keeps LayoutInflater from attaching the root and returning the parent
    // instead, so root is always the layout's own root view, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_album_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in field order, and the first null exits with id still naming it. A
    // layout lacking refreshLayout and stateView reports refreshLayout and never searches for
    // search, selected or stateView.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      ShapeEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatTextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.stateView;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root is cast only now, after all six children exist; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentAlbumCollectBinding((LinearLayout) rootView, cancel, recyclerview,
          refreshLayout, search, selected, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
