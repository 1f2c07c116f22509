/*
 * Connects CommonActivity to its layout. The four view fields are found by id and type in the
 * source view, and the three list entries get debouncing click listeners that forward to onClick.
 * The entries are held only here, not in the activity, so unbind can detach their listeners after
 * clearing the activity's fields. unbind throws if it is called a second time.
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

/**
 * CommonActivity_ViewBinding
 * @see CommonActivity
 */
public class CommonActivity_ViewBinding implements Unbinder {
  private CommonActivity target;

  /**
   * These row views have no matching field in the activity, so this class is the only holder of
   * them.
   */
  private View llClearCacheView;

  private View llClearChatView;

  private View llFontSizeView;

  /**
   * Uses the window's decor view as the root for every search.
   */
  public CommonActivity_ViewBinding(CommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonActivity_ViewBinding(final CommonActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.typing_switch = Utils.findRequiredViewAsType(source, R.id.typing_switch, "field 'typing_switch'", SwitchButton.class);
    View view;
    // The description names only the method, so a missing id reports which click binding failed.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_chat, "method 'onClick'");
    llClearChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClick'");
    llFontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields, so a repeated call reaches the
    // IllegalStateException.
    CommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvCache = null;
    target.typing_switch = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llClearChatView.setOnClickListener(null);
    llClearChatView = null;
    llFontSizeView.setOnClickListener(null);
    llFontSizeView = null;
  }
}
