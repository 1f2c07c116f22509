/*
 * Binds the views of MyCollectionFileDetailsActivity's layout into its fields and routes taps on
 * iv_more and tv_open to the activity's onClick(View). The constructor looks up each id under the
 * source view and stores it in the matching target field. It also keeps the two clickable views so
 * unbind can detach their listeners. unbind may run only once: it nulls the target fields, clears
 * both listeners and drops the references, and a second call throws.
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

public class MyCollectionFileDetailsActivity_ViewBinding implements Unbinder {
  private MyCollectionFileDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener; target.ivMore is nulled separately.
   */
  private View ivMoreView;

  private View tvOpenView;

  public MyCollectionFileDetailsActivity_ViewBinding(MyCollectionFileDetailsActivity target) {
    // The one-argument form binds against the whole window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionFileDetailsActivity_ViewBinding(final MyCollectionFileDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView fails with the quoted description if the id is absent under source; the
    // description names both the field and the handler that rely on this view.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing wrapper lets one click through until the main thread has handled it, so a
    // rapid double tap produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'tvResource'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionFileDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tvFileName = null;
    target.tvStatus = null;
    target.tvOpen = null;
    target.tvResource = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
