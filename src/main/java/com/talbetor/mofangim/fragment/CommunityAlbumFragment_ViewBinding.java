/*
 * Binds the five views that CommunityAlbumFragment uses into its fields on construction and sets
 * them back to null on unbind, which may run only once.
 */
package com.talbetor.mofangim.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityAlbumFragment_ViewBinding implements Unbinder {
  private CommunityAlbumFragment target;

  public CommunityAlbumFragment_ViewBinding(CommunityAlbumFragment target, View source) {
    this.target = target;

    // The list field is looked up by point_record, not by a recyclerview id. Each lookup fails
    // with an exception if its id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.point_record, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ConstraintLayout.class);
    target.my_album_icon = Utils.findRequiredViewAsType(source, R.id.my_album_icon, "field 'my_album_icon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CommunityAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above, so the nulling runs
    // once.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStateView = null;
    target.empty_view = null;
    target.my_album_icon = null;
  }
}
