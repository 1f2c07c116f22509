/*
 * Ties the select-forward layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which looks up the five children by id and builds the binding only when every one
 * is found, so a binding never holds a null view. A caller gets the root through getRoot and each
 * view through its public final field.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbetor.mofangim.R;

/**
 * Binding for activity_album_select_forward: an album list fragment inside a refresh layout and
 * the forward, collect and delete actions below it.
 */
public final class ActivityAlbumSelectForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityAlbumSelectForwardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivCollect,
      @NonNull ImageView ivDelete, @NonNull ImageView ivForward,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivForward = ivForward;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSelectForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumSelectForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false. When attachToParent is set, the root is added by hand below,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_album_select_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumSelectForwardBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // Lookups run in the order fragment_container, iv_collect, iv_delete, iv_forward,
    // refresh_layout. If both iv_collect and iv_delete are missing, the exception names iv_collect
    // only.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityAlbumSelectForwardBinding((LinearLayout) rootView, fragmentContainer,
          ivCollect, ivDelete, ivForward, refreshLayout);
    }
    // getResourceName gives the full name in package:id/name form, for example one ending in
    // id/iv_collect when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
