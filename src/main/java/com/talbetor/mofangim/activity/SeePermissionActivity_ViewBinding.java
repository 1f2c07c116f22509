/*
 * Binds the four views of a SeePermissionActivity layout into its fields and clears them again on
 * unbind. The one-argument constructor looks the views up from the window's decor view, so the
 * content view must already be set when it runs.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class SeePermissionActivity_ViewBinding implements Unbinder {
  private SeePermissionActivity target;

  public SeePermissionActivity_ViewBinding(SeePermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeePermissionActivity_ViewBinding(SeePermissionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'toolbarRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeePermissionActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.recyclerView = null;
  }
}
