/*
 * Connects MyCollectionImageAndVideoDetailsActivity to its layout. Six views are looked up and
 * assigned to the activity's fields. Taps on iv_more and iv_video_bg both go to the single
 * onClick(View), which tells them apart by view id. The two clickable views are also kept here so
 * unbind can strip their listeners. unbind works once: it clears the activity fields before the
 * listeners, and a second call throws.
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

public class MyCollectionImageAndVideoDetailsActivity_ViewBinding implements Unbinder {
  private MyCollectionImageAndVideoDetailsActivity target;

  private View ivMoreView;

  /**
   * Kept only for unbind. The listener passes the tapped view through unchanged, because onClick
   * distinguishes this view from iv_more by getId.
   */
  private View ivVideoBgView;

  public MyCollectionImageAndVideoDetailsActivity_ViewBinding(
      MyCollectionImageAndVideoDetailsActivity target) {
    // Binds against the window's decor view, so the layout must already be attached when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionImageAndVideoDetailsActivity_ViewBinding(
      final MyCollectionImageAndVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'tvResource'", TextView.class);
    // The description names both the field and the handler; it appears in the failure if
    // iv_video_bg is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_video_bg, "field 'ivVideoBg' and method 'onClick'");
    target.ivVideoBg = Utils.castView(view, R.id.iv_video_bg, "field 'ivVideoBg'", ImageView.class);
    ivVideoBgView = view;
    // Without this listener, tapping the preview would neither open the image dialog nor start
    // video playback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCollectionImageAndVideoDetailsActivity target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tvResource = null;
    target.ivVideoBg = null;
    target.ivPlay = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivVideoBgView.setOnClickListener(null);
    ivVideoBgView = null;
  }
}
