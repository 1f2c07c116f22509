/*
 * Butter Knife binding: it finds the five views of ContactLabelActivity by id and gives add_tv a
 * debounced click that calls the activity's onClick. The add_tv view is kept so unbind can remove
 * that listener after the fields are set to null.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ContactLabelActivity_ViewBinding implements Unbinder {
  private ContactLabelActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View addTvView;

  public ContactLabelActivity_ViewBinding(ContactLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listener below can call it.
   */
  public ContactLabelActivity_ViewBinding(final ContactLabelActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the addTv field and the onClick binding. The error text names both.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one quick double tap does not open
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactLabelActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.addTv = null;
    target.recyclerView = null;

    // The listener is removed as well, so the view no longer calls back into the activity.
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
