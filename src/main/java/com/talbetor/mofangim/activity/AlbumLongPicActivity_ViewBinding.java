/*
 * Binds the long-picture album screen to its layout. The constructor finds the recycler view, back
 * view and save view in the given root and stores the recycler view in the activity. Clicks on
 * both views go to the activity's single onViewClicked handler. unbind must run exactly once after
 * the views are no longer needed; it drops the activity reference and both click listeners.
 */
package com.talbetor.mofangim.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class AlbumLongPicActivity_ViewBinding implements Unbinder {
  private AlbumLongPicActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view; the activity has no field for
   * it.
   */
  private View ivBackView;

  private View tvSaveView;

  public AlbumLongPicActivity_ViewBinding(AlbumLongPicActivity target) {
    // With no root given, every lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumLongPicActivity_ViewBinding(final AlbumLongPicActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumLongPicActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
