/*
 * Binds SettingTextSizeActivity's views into its fields and sends taps on tv_all to its
 * no-argument onClick. Only tv_all gets a listener, so only that view is kept in a field for
 * unbind to detach. unbind clears every bound field and may run only once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.FontSizeView;

public class SettingTextSizeActivity_ViewBinding implements Unbinder {
  private SettingTextSizeActivity target;

  private View view7f0a0783;

  public SettingTextSizeActivity_ViewBinding(SettingTextSizeActivity target) {
    // The window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SettingTextSizeActivity_ViewBinding(final SettingTextSizeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so a mismatched layout fails at bind time instead of leaving a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvFontSize1 = Utils.findRequiredViewAsType(source, R.id.tv_font_size1, "field 'tvFontSize1'", TextView.class);
    target.ivFontSize = Utils.findRequiredViewAsType(source, R.id.iv_font_size, "field 'ivFontSize'", ImageView.class);
    target.llFontSize1 = Utils.findRequiredViewAsType(source, R.id.ll_font_size_1, "field 'llFontSize1'", RelativeLayout.class);
    target.tvFontSize2 = Utils.findRequiredViewAsType(source, R.id.tv_font_size2, "field 'tvFontSize2'", TextView.class);
    target.tvFontSize3 = Utils.findRequiredViewAsType(source, R.id.tv_font_size3, "field 'tvFontSize3'", TextView.class);
    target.fsvFontSize = Utils.findRequiredViewAsType(source, R.id.fsv_font_size, "field 'fsvFontSize'", FontSizeView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f0a0783 = view;
    // Debouncing ignores a second tap that follows right after the first, so the apply step, which
    // restarts the app, runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingTextSizeActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rl = null;
    target.tvFontSize1 = null;
    target.ivFontSize = null;
    target.llFontSize1 = null;
    target.tvFontSize2 = null;
    target.tvFontSize3 = null;
    target.fsvFontSize = null;
    target.tvAll = null;

    // Detaching the listener lets the view drop its reference to the activity.
    view7f0a0783.setOnClickListener(null);
    view7f0a0783 = null;
  }
}
