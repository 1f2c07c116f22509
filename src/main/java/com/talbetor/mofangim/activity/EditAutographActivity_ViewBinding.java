/*
 * Connects EditAutographActivity's three annotated fields to the views with the matching ids under
 * a root view; the one-argument constructor uses the window's decor view. No click handlers are
 * bound, so unbind only nulls the fields, and a second call to unbind throws.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class EditAutographActivity_ViewBinding implements Unbinder {
  private EditAutographActivity target;

  public EditAutographActivity_ViewBinding(EditAutographActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAutographActivity_ViewBinding(EditAutographActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    EditAutographActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etContent = null;
  }
}
