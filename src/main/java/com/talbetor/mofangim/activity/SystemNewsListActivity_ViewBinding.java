/*
 * Looks up the title bar, list, refresh layout and state view of SystemNewsListActivity by id and
 * stores them in its fields. No click listeners are attached here. unbind nulls the four fields
 * and throws if it is called a second time.
 */
package com.talbetor.mofangim.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;

public class SystemNewsListActivity_ViewBinding implements Unbinder {
  private SystemNewsListActivity target;

  public SystemNewsListActivity_ViewBinding(SystemNewsListActivity target) {
    // With no root given, lookups start at the window's decor view, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SystemNewsListActivity_ViewBinding(SystemNewsListActivity target, View source) {
    this.target = target;

    // Throws if any of these ids is missing from the layout or has the wrong view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBarLayout.class);
  }

  @Override
  public void unbind() {
    SystemNewsListActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStateView = null;
    target.mTitleBar = null;
  }
}
