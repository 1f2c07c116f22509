/*
 * Binds the community album layout, whose root is a RelativeLayout, to typed references for an
 * empty view, two image views, a ShapeButton, a recycler view, a refresh layout, a state view and
 * a text view. inflate expands the layout detached, attaches it only on request, and passes the
 * root to bind. bind resolves eight ids in order and throws naming the first one that is absent. A
 * returned binding therefore has no null fields, and getRoot hands back the RelativeLayout itself.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCommunityAlbumBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; a layout with any other root type
   * fails that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ShapeButton myAlbum;

  @NonNull
  public final AppCompatImageView myAlbumIcon;

  @NonNull
  public final RecyclerView pointRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final AppCompatTextView tv;

  private FragmentCommunityAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull AppCompatImageView imageView,
      @NonNull ShapeButton myAlbum, @NonNull AppCompatImageView myAlbumIcon,
      @NonNull RecyclerView pointRecord, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultiStateView stateView, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.myAlbum = myAlbum;
    this.myAlbumIcon = myAlbumIcon;
    this.pointRecord = pointRecord;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityAlbumBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.my_album;
      ShapeButton myAlbum = ViewBindings.findChildViewById(rootView, id);
      if (myAlbum == null) {
        break missingId;
      }

      id = R.id.my_album_icon;
      AppCompatImageView myAlbumIcon = ViewBindings.findChildViewById(rootView, id);
      if (myAlbumIcon == null) {
        break missingId;
      }

      id = R.id.point_record;
      RecyclerView pointRecord = ViewBindings.findChildViewById(rootView, id);
      if (pointRecord == null) {
        break missingId;
      }

      // Like imageView above, refreshLayout and stateView are camelCase ids, unlike the
      // refresh_layout and state_view ids used by the other bindings in this package. The lookup
      // matches only the exact id in the layout, so renaming one in the layout means changing this
      // reference.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root argument itself, not a looked-up child, becomes rootView, so the RelativeLayout
      // cast applies to whatever view the caller passed to bind.
      return new FragmentCommunityAlbumBinding((RelativeLayout) rootView, emptyView, imageView,
          myAlbum, myAlbumIcon, pointRecord, refreshLayout, stateView, tv);
    }
    // getResourceName yields a package:type/entry string, for example package:id/tv when only the
    // final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
