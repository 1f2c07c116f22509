/*
 * Connects ChangePasswordActivity to its layout. The constructor finds each view by id, checks it
 * against the declared field type and stores it in the activity. It also gives the three eye icons
 * and the confirm button a debouncing click listener, and each of these forwards to onViewClicked.
 * References to those four clickable views are kept so that unbind can detach their listeners and
 * release every view the activity holds; unbind may run only once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

/**
 * ChangePasswordActivity_ViewBinding
 * @see ChangePasswordActivity
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The clickable views are held apart from the activity fields so their listeners can still be
   * removed after unbind has nulled those fields.
   */
  private View ivHideView;

  private View ivHide1View;

  private View ivHide2View;

  private View tvSureView;

  /**
   * The activity form binds against the window's decor view, so every id is searched across the
   * whole window content.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etOldLoginPas = Utils.findRequiredViewAsType(source, R.id.et_old_login_pas, "field 'etOldLoginPas'", EditText.class);
    View view;
    // Each clickable view is found once and then cast, so one lookup serves both the field and the
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    ivHideView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not toggle
    // visibility twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewLoginPas = Utils.findRequiredViewAsType(source, R.id.et_new_login_pas, "field 'etNewLoginPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide1, "field 'ivHide1' and method 'onViewClicked'");
    target.ivHide1 = Utils.castView(view, R.id.iv_hide1, "field 'ivHide1'", ImageView.class);
    ivHide1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etConfirmLoginPas = Utils.findRequiredViewAsType(source, R.id.et_confirm_login_pas, "field 'etConfirmLoginPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide2, "field 'ivHide2' and method 'onViewClicked'");
    target.ivHide2 = Utils.castView(view, R.id.iv_hide2, "field 'ivHide2'", ImageView.class);
    ivHide2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the method check for an earlier unbind and clear this.target first, so a
    // second call throws.
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etOldLoginPas = null;
    target.ivHide = null;
    target.etNewLoginPas = null;
    target.ivHide1 = null;
    target.etConfirmLoginPas = null;
    target.ivHide2 = null;
    target.tvSure = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    ivHide1View.setOnClickListener(null);
    ivHide1View = null;
    ivHide2View.setOnClickListener(null);
    ivHide2View = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
