/*
 * Wires MyNotesEditActivity's annotated fields and click handler to views found under a given
 * root, and undoes this in unbind. The one-argument constructor uses the activity's decor view as
 * that root. Each required view is looked up by id and cast to the field's type. The four
 * clickable views share one forwarding path to the activity's onClick, each wrapped in a
 * debouncing listener. unbind clears the activity's fields and the click listeners, and may run
 * only once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.yuruiyin.richeditor.RichEditText;

public class MyNotesEditActivity_ViewBinding implements Unbinder {
  private MyNotesEditActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View tvSureView;

  private View ivAddImageView;

  private View ivAddVideoView;

  private View ivAddLocationView;

  public MyNotesEditActivity_ViewBinding(MyNotesEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNotesEditActivity_ViewBinding(final MyNotesEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with the field or method named in the message, so layout
    // mismatches show up at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener drops further clicks until the main thread posts its reset, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onClick'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is bound only for the click method; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_add_location, "method 'onClick'");
    ivAddLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyNotesEditActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvSure = null;
    target.toolbar = null;
    target.ivAddImage = null;
    target.ivAddVideo = null;
    target.llAdd = null;
    target.richEditText = null;
    target.recyclerView = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivAddLocationView.setOnClickListener(null);
    ivAddLocationView = null;
  }
}
