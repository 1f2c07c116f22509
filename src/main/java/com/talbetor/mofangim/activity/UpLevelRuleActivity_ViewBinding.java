/*
 * Binds the rule page's toolbar and toolbar title: the constructor finds each required view by id
 * inside the source view and casts it onto the activity's fields, and unbind clears both fields
 * again.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class UpLevelRuleActivity_ViewBinding implements Unbinder {
  private UpLevelRuleActivity target;

  public UpLevelRuleActivity_ViewBinding(UpLevelRuleActivity target) {
    // With no source view given, the activity window's decor view is searched, which covers the
    // whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  public UpLevelRuleActivity_ViewBinding(UpLevelRuleActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UpLevelRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
