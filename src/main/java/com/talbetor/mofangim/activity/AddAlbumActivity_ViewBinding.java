/*
 * Connects an AddAlbumActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. Clicks on the address, city, permission and commit views
 * are routed to the activity's onViewClicked through debouncing listeners. Those four clicked
 * views are kept in fields so that unbind can later detach their listeners. unbind also nulls
 * every view field on the activity and works only once, since a second call finds target cleared
 * and throws.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeEditText;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.layout.SettingBar;

public class AddAlbumActivity_ViewBinding implements Unbinder {
  private AddAlbumActivity target;

  private View selectAddressClick;
  private View selectCityClick;
  private View selectPermissionClick;
  private View commitClick;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required-view lookups below throw.
   */
  public AddAlbumActivity_ViewBinding(AddAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAlbumActivity_ViewBinding(final AddAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.video_rv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'video_rv'", RecyclerView.class);
    target.image_num = Utils.findRequiredViewAsType(source, R.id.image_num, "field 'image_num'", TextView.class);
    target.video_num = Utils.findRequiredViewAsType(source, R.id.video_num, "field 'video_num'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the same view is needed both as a typed field and as a click source; the description string
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.select_address, "field 'select_address' and method 'onViewClicked'");
    target.select_address = Utils.castView(view, R.id.select_address, "field 'select_address'", SettingBar.class);
    selectAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city, "field 'select_city' and method 'onViewClicked'");
    target.select_city = Utils.castView(view, R.id.select_city, "field 'select_city'", SettingBar.class);
    selectCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_permission, "field 'select_permission' and method 'onViewClicked'");
    target.select_permission = Utils.castView(view, R.id.select_permission, "field 'select_permission'", SettingBar.class);
    selectPermissionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", ShapeEditText.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.switch_sb = Utils.findRequiredViewAsType(source, R.id.switch_sb, "field 'switch_sb'", SwitchButton.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", SwitchButton.class);
    // The commit view gets a click listener but no activity field, so commitClick is the only
    // reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing this.target, so the lines below can still reach the
    // activity while any repeated call sees null and fails fast.
    AddAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.video_rv = null;
    target.image_num = null;
    target.video_num = null;
    target.select_address = null;
    target.select_city = null;
    target.select_permission = null;
    target.et_desc = null;
    target.tvDescCount = null;
    target.switch_sb = null;
    target.status = null;

    // Listeners are removed before the references are dropped, so a click that arrives after
    // unbind no longer reaches the activity.
    selectAddressClick.setOnClickListener(null);
    selectAddressClick = null;
    selectCityClick.setOnClickListener(null);
    selectCityClick = null;
    selectPermissionClick.setOnClickListener(null);
    selectPermissionClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
  }
}
