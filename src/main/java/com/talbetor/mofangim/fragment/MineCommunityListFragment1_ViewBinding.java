/*
 * Connects MineCommunityListFragment1 to its layout. The constructor looks up four views by id
 * into the fragment's fields, and it routes taps on add_tv to the fragment's onClick through a
 * debouncing listener that drops rapid repeat clicks. unbind clears the fields and detaches that
 * listener, and it may be called only once per binding.
 */
package com.talbetor.mofangim.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCommunityListFragment1_ViewBinding implements Unbinder {
  private MineCommunityListFragment1 target;

  /**
   * The add_tv view is kept apart from target.addTv so that unbind can still reach it to remove
   * the click listener after the field is cleared.
   */
  private View addTvView;

  @UiThread
  public MineCommunityListFragment1_ViewBinding(final MineCommunityListFragment1 target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    // add_tv is fetched as a plain View first because the same object serves both the field cast
    // and the listener registration.
    View view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    // The listener captures the constructor's target parameter, not the field, so nulling the
    // field in unbind would not stop clicks; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommunityListFragment1 target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;
    target.addTv = null;

    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
