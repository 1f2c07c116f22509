/*
 * Connects the views of the SelectCitySingleActivity layout to that activity's @BindView fields
 * and forwards clicks on tv_all, ll_province, ll_city and ll_area to its onClick. Construction
 * does every lookup and attaches the listeners. unbind reverses both, and it can succeed only
 * once. A view added to or removed from the activity's bindings needs a matching change in the
 * constructor and in unbind.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class SelectCitySingleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its being null is what makes a second unbind
   * throw.
   */
  private SelectCitySingleActivity target;

  /**
   * Clickable views kept here so their listeners can be detached after the activity's fields are
   * nulled.
   */
  private View tvAllClickView;
  private View llProvinceClickView;
  private View llCityClickView;
  private View llAreaClickView;

  /**
   * Binds against the window's decor view, so every id must be present in the activity's content.
   */
  public SelectCitySingleActivity_ViewBinding(SelectCitySingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequired call throws when its id is absent under source, and the description string
   * in the error names the affected field. castView throws when the view has another class.
   */
  public SelectCitySingleActivity_ViewBinding(final SelectCitySingleActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // tv_all is fetched once, stored both as the field and as the saved click view, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // The debouncing listener skips clicks that come in rapid succession, which keeps a double tap
    // on confirm from finishing the activity twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // No class check is done because vLine is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onClick'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    llProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    // The layout's rl_select must be a RecyclerView for this typed lookup to pass.
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RecyclerView.class);

    target.rlHotCity = Utils.findRequiredViewAsType(source, R.id.rl_hot_city, "field 'rlHotCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCitySingleActivity target = this.target;
    // this.target is cleared first, so a repeated call throws immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the activity's references to all bound views.
    target.toolbarTitle = null;
    target.tvAll = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.tvProvince = null;
    target.tvLine1 = null;
    target.llProvince = null;
    target.tvCity = null;
    target.tvLine2 = null;
    target.llCity = null;
    target.tvArea = null;
    target.tvLine3 = null;
    target.llArea = null;

    target.recyclerView = null;
    target.recyclerView1 = null;
    target.rlSelect = null;

    target.rlHotCity = null;

    // The saved views are used here because the activity's fields were nulled above.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    llProvinceClickView.setOnClickListener(null);
    llProvinceClickView = null;
    llCityClickView.setOnClickListener(null);
    llCityClickView = null;
    llAreaClickView.setOnClickListener(null);
    llAreaClickView = null;
  }
}
