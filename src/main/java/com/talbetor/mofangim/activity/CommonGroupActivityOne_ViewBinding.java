/*
 * Connects CommonGroupActivityOne to its layout by finding four views by id, checking their types
 * and storing them in the activity. No click listeners are attached. unbind nulls those fields and
 * throws if the binding was already cleared.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

/**
 * CommonGroupActivityOne_ViewBinding
 * @see CommonGroupActivityOne
 */
public class CommonGroupActivityOne_ViewBinding implements Unbinder {
  private CommonGroupActivityOne target;

  /**
   * Searches for every view from the window's decor view.
   */
  public CommonGroupActivityOne_ViewBinding(CommonGroupActivityOne target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonGroupActivityOne_ViewBinding(CommonGroupActivityOne target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind throws instead of running again.
    CommonGroupActivityOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvAll = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
