/*
 * Connects MyLocationActivity's view fields to views found by id under a source view, and sends
 * clicks on the search icon to the activity's no-argument onClick. unbind reverses both steps.
 * Each lookup throws if its id is absent or the view has the wrong type, so the layout must
 * contain all six ids. The binding must be built after the layout is set, and unbind may run only
 * once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLocationActivity_ViewBinding implements Unbinder {
  private MyLocationActivity target;

  /**
   * Kept only so that unbind can detach the click listener installed in the constructor.
   */
  private View ivSearchClickView;

  @UiThread
  public MyLocationActivity_ViewBinding(MyLocationActivity target) {
    // Searches from the window's decor view, so the ids can sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLocationActivity_ViewBinding(final MyLocationActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    // The debouncing listener collapses a rapid double tap into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocationActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivSearch = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;

    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
  }
}
