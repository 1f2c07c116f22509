/*
 * Connects CreateCommunityActivity's annotated fields to the views with the matching ids under a
 * root view, and sends sure_tv clicks to the activity's onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root. unbind may run once only; it
 * nulls every field and removes the click listener.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

public class CreateCommunityActivity_ViewBinding implements Unbinder {
  private CreateCommunityActivity target;

  /**
   * Keeps the sure_tv view so that unbind can remove its listener.
   */
  private View view7f0a06ee;

  public CreateCommunityActivity_ViewBinding(CreateCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateCommunityActivity_ViewBinding(final CreateCommunityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, so the layout must contain every bound
    // view.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    target.oneSwitch = Utils.findRequiredViewAsType(source, R.id.one_switch, "field 'oneSwitch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view7f0a06ee = view;
    // Debouncing drops rapid repeat taps, which keeps one quick double tap from sending two create
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateCommunityActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etName = null;
    target.etNotice = null;
    target.oneSwitch = null;
    target.sureTv = null;

    view7f0a06ee.setOnClickListener(null);
    view7f0a06ee = null;
  }
}
