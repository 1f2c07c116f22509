/*
 * Wires MyCollectionTextDetailsActivity's annotated fields to views in a given root and routes
 * taps on the more icon to the activity's onClick. The constructor fills every field at once.
 * unbind clears those fields and the one click listener, and may be called only once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class MyCollectionTextDetailsActivity_ViewBinding implements Unbinder {
  private MyCollectionTextDetailsActivity target;

  private View ivMoreView;

  /**
   * Uses the window's decor view as the root, so every id must be found in the activity's own
   * layout.
   */
  public MyCollectionTextDetailsActivity_ViewBinding(MyCollectionTextDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionTextDetailsActivity_ViewBinding(final MyCollectionTextDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The more icon is found once and used twice: cast into the field and kept in ivMoreView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener drops taps that arrive too close together, so one burst of taps
    // opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'tvResource'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionTextDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tvResource = null;
    target.tvText = null;

    // The listener is removed, since the icon view can outlive the activity while still pointing
    // back to it.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
