/*
 * Connects MyNotesActivity's seven view fields to views found by id, and sends clicks on the sure,
 * add-image, add-video and add-location views to onClick(View), which switches on the view id.
 * unbind undoes all of it. Each lookup throws if its id is missing or the view has the wrong type.
 * The four click views are kept in fields only so that unbind can detach their listeners.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.yuruiyin.richeditor.RichEditText;

public class MyNotesActivity_ViewBinding implements Unbinder {
  private MyNotesActivity target;

  private View tvSureClickView;

  private View ivAddImageClickView;

  private View ivAddVideoClickView;

  /**
   * The location button has no field on the activity, so this reference is the binding's only
   * handle on it.
   */
  private View ivAddLocationClickView;

  @UiThread
  public MyNotesActivity_ViewBinding(MyNotesActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNotesActivity_ViewBinding(final MyNotesActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    // Debounced, so clicks in quick succession on save are collapsed into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the shared handler tell the four buttons apart by id.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onClick'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_location, "method 'onClick'");
    ivAddLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotesActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvSure = null;
    target.toolbar = null;
    target.ivAddImage = null;
    target.ivAddVideo = null;
    target.llAdd = null;
    target.richEditText = null;

    // Listeners are removed after the fields are cleared, and all four views are non-null only
    // during a first unbind.
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    ivAddImageClickView.setOnClickListener(null);
    ivAddImageClickView = null;
    ivAddVideoClickView.setOnClickListener(null);
    ivAddVideoClickView = null;
    ivAddLocationClickView.setOnClickListener(null);
    ivAddLocationClickView = null;
  }
}
