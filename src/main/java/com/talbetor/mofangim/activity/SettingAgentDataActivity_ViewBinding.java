/*
 * Wires SettingAgentDataActivity's views into its fields and routes their clicks to its onClick;
 * unbind undoes that wiring. The constructor looks up each view under a root view and casts it to
 * the field's type. It keeps the four clickable views in fields so unbind can detach their
 * listeners. unbind may run only once, and a second call throws.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class SettingAgentDataActivity_ViewBinding implements Unbinder {
  private SettingAgentDataActivity target;

  private View view7f0a03af;

  private View view7f0a0398;

  private View view7f0a0380;

  private View view7f0a08e7;

  public SettingAgentDataActivity_ViewBinding(SettingAgentDataActivity target) {
    // When only the activity is given, the window's decor view is the root, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAgentDataActivity_ViewBinding(final SettingAgentDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // the wrong type, instead of leaving the field null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view7f0a03af = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_one, "field 'ivDelOne' and method 'onClick'");
    target.ivDelOne = Utils.castView(view, R.id.iv_del_one, "field 'ivDelOne'", ImageView.class);
    view7f0a0398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view7f0a0380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_del_two is bound to a field but gets no click listener.
    target.ivDelTwo = Utils.findRequiredViewAsType(source, R.id.iv_del_two, "field 'ivDelTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0a08e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingAgentDataActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etNickName = null;
    target.ivHeader = null;
    target.ivDelOne = null;
    target.ivBg = null;
    target.ivDelTwo = null;
    target.tvSure = null;
    target.llConfirm = null;

    // Removing the listeners drops the references to the activity that the views hold through
    // them.
    view7f0a03af.setOnClickListener(null);
    view7f0a03af = null;
    view7f0a0398.setOnClickListener(null);
    view7f0a0398 = null;
    view7f0a0380.setOnClickListener(null);
    view7f0a0380 = null;
    view7f0a08e7.setOnClickListener(null);
    view7f0a08e7 = null;
  }
}
