/*
 * Wires an AlbumCollectFragment to its inflated layout. The constructor looks up six views in
 * source by id and stores them in the fragment's fields. It also hooks the two text buttons to the
 * fragment's click handler. unbind reverses all of this and may run only once per binding.
 */
package com.talbetor.mofangim.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeEditText;
import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlbumCollectFragment_ViewBinding implements Unbinder {
  private AlbumCollectFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own field has
   * been set to null.
   */
  private View selectedView;

  private View cancelView;

  public AlbumCollectFragment_ViewBinding(final AlbumCollectFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view has another
    // type, so the layout must carry all six ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.selected, "field 'selected' and method 'onViewClicked'");
    target.selected = Utils.castView(view, R.id.selected, "field 'selected'", AppCompatTextView.class);
    selectedView = view;
    // Both buttons pass the tapped view to the same onViewClicked, which must tell them apart by
    // that view; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ShapeEditText.class);
  }

  @Override
  public void unbind() {
    AlbumCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind hit the exception above instead of
    // nulling fields twice.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStateView = null;
    target.selected = null;
    target.cancel = null;
    target.search = null;

    selectedView.setOnClickListener(null);
    selectedView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
