/*
 * Binds AlbumEditActivity's toolbar, title, three SettingBar rows and two SwitchButtons from a
 * source view. Clicks on the three rows and on the commit button go to the activity's
 * onViewClicked through debouncing listeners. The clickable views are held here so unbind can
 * remove their listeners after nulling the activity's fields. unbind works only once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.layout.SettingBar;

public class AlbumEditActivity_ViewBinding implements Unbinder {
  private AlbumEditActivity target;

  private View view7f0a0688;

  private View view7f0a068d;

  private View view7f0a0692;

  private View view7f0a0175;

  public AlbumEditActivity_ViewBinding(AlbumEditActivity target) {
    // Searches the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumEditActivity_ViewBinding(AlbumEditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A missing id throws from findRequiredView with a message naming the field, so a layout
    // without select_address fails at bind time.
    view = Utils.findRequiredView(source, R.id.select_address, "field 'select_address' and method 'onViewClicked'");
    target.select_address = Utils.castView(view, R.id.select_address, "field 'select_address'", SettingBar.class);
    view7f0a0688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city, "field 'select_city' and method 'onViewClicked'");
    target.select_city = Utils.castView(view, R.id.select_city, "field 'select_city'", SettingBar.class);
    view7f0a068d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_permission, "field 'select_permission' and method 'onViewClicked'");
    target.select_permission = Utils.castView(view, R.id.select_permission, "field 'select_permission'", SettingBar.class);
    view7f0a0692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two switches are only read when commit runs, so they get no listener.
    target.switch_sb = Utils.findRequiredViewAsType(source, R.id.switch_sb, "field 'switch_sb'", SwitchButton.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", SwitchButton.class);
    // commit has no activity field. Only this binding keeps a reference to it, so its listener can
    // be cleared.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view7f0a0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumEditActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.select_address = null;
    target.select_city = null;
    target.select_permission = null;
    target.switch_sb = null;
    target.status = null;

    view7f0a0688.setOnClickListener(null);
    view7f0a0688 = null;
    view7f0a068d.setOnClickListener(null);
    view7f0a068d = null;
    view7f0a0692.setOnClickListener(null);
    view7f0a0692 = null;
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
  }
}
