/*
 * Connects AddMeTypeActivity's toolbar, title and five switches to the views in its layout, and
 * releases them again. The one-argument constructor searches the window's decor view; the
 * two-argument one accepts any root view. Each field is assigned by id through
 * Utils.findRequiredViewAsType, which fails when a view is absent or of another type.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

public class AddMeTypeActivity_ViewBinding implements Unbinder {
  private AddMeTypeActivity target;

  public AddMeTypeActivity_ViewBinding(AddMeTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMeTypeActivity_ViewBinding(AddMeTypeActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oneSwitch = Utils.findRequiredViewAsType(source, R.id.one_switch, "field 'oneSwitch'", SwitchButton.class);
    target.twoSwitch = Utils.findRequiredViewAsType(source, R.id.two_switch, "field 'twoSwitch'", SwitchButton.class);
    target.threeSwitch = Utils.findRequiredViewAsType(source, R.id.three_switch, "field 'threeSwitch'", SwitchButton.class);
    target.fourSwitch = Utils.findRequiredViewAsType(source, R.id.four_switch, "field 'fourSwitch'", SwitchButton.class);
    target.fiveSwitch = Utils.findRequiredViewAsType(source, R.id.five_switch, "field 'fiveSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: it clears target first, so a second call throws. It then nulls
    // every bound field, so the activity's views are no longer held through it.
    AddMeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.oneSwitch = null;
    target.twoSwitch = null;
    target.threeSwitch = null;
    target.fourSwitch = null;
    target.fiveSwitch = null;
  }
}
