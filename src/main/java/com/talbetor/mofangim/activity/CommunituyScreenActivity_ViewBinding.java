/*
 * Connects CommunituyScreenActivity's annotated fields to views found from a root view. It
 * forwards clicks on tv_sure, ll_select_city and ll_select_community to the activity's onClick.
 * The constructor looks up each view and installs DebouncingOnClickListener wrappers, keeping the
 * three clickable views in fields so unbind can detach them later. unbind nulls the target's view
 * fields and these listeners, and it may run only once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class CommunituyScreenActivity_ViewBinding implements Unbinder {
  private CommunituyScreenActivity target;

  /**
   * Keeps the tv_sure view so unbind can clear its click listener; view7f0a0497 and view7f0a0498
   * do the same for the city and community rows.
   */
  private View view7f0a08e7;

  private View view7f0a0497;

  private View view7f0a0498;

  public CommunituyScreenActivity_ViewBinding(CommunituyScreenActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CommunituyScreenActivity_ViewBinding(final CommunituyScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent and puts the quoted description in its error;
    // findRequiredViewAsType and castView also check the view's class.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0a08e7 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view on to
    // onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onClick'");
    target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    view7f0a0497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_community, "field 'llSelectCommunity' and method 'onClick'");
    target.llSelectCommunity = Utils.castView(view, R.id.ll_select_community, "field 'llSelectCommunity'", LinearLayout.class);
    view7f0a0498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunituyScreenActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.tvSure = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.tvCity = null;
    target.llSelectCity = null;
    target.tvCommunity = null;
    target.llSelectCommunity = null;

    // Removing the listeners stops the views from referring to the activity through the anonymous
    // listener classes.
    view7f0a08e7.setOnClickListener(null);
    view7f0a08e7 = null;
    view7f0a0497.setOnClickListener(null);
    view7f0a0497 = null;
    view7f0a0498.setOnClickListener(null);
    view7f0a0498 = null;
  }
}
