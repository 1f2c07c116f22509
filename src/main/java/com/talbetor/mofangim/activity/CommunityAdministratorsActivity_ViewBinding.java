/*
 * Looks up the administrators screen's widgets in a view tree, stores them in the activity's
 * fields, and sends clicks on the add-administrators row, the back icon and tvOther to the
 * activity's single onClick. The three clickable views are also kept here, so unbind can still
 * detach their listeners after it has nulled the activity's fields. Binding must happen on the UI
 * thread after the layout exists, and unbind may run only once per binding.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityAdministratorsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the binding as already
   * released.
   */
  private CommunityAdministratorsActivity target;

  private View llAddAdministratorsView;

  private View ivBackView;

  private View tvOtherView;

  @UiThread
  public CommunityAdministratorsActivity_ViewBinding(CommunityAdministratorsActivity target) {
    // Uses the window's decor view as the search root, so a bound id anywhere in the activity's
    // content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityAdministratorsActivity_ViewBinding(final CommunityAdministratorsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout change fails at bind time rather than later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivCreatorHead = Utils.findRequiredViewAsType(source, R.id.iv_creator_head, "field 'ivCreatorHead'", CircleImageView.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", TextView.class);
    target.tvAdministratorsNum = Utils.findRequiredViewAsType(source, R.id.tv_administrators_num, "field 'tvAdministratorsNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_administrators, "field 'llAddAdministrators' and method 'onClick'");
    target.llAddAdministrators = Utils.castView(view, R.id.ll_add_administrators, "field 'llAddAdministrators'", LinearLayout.class);
    llAddAdministratorsView = view;
    // The debouncing listener drops a click that arrives before the main thread runs its re-enable
    // post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAdministratorsActivity target = this.target;
    // A second unbind call lands here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivCreatorHead = null;
    target.tvCreatorName = null;
    target.tvAdministratorsNum = null;
    target.recyclerView = null;
    target.llAddAdministrators = null;
    target.ivBack = null;
    target.tvOther = null;

    // Detaching the listeners stops these views from holding references back to the activity.
    llAddAdministratorsView.setOnClickListener(null);
    llAddAdministratorsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
