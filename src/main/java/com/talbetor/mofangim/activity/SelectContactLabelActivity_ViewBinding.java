/*
 * Attaches eight views of a SelectContactLabelActivity to its fields by resource id and sends
 * clicks on the tv_all, ll_search and confirm_button views to the activity's single onClick. The
 * constructor finds each view under the given root view. ButterKnife's Utils fails with a
 * descriptive exception when a required id is missing or has the wrong type. The three clickable
 * views are also kept in this object, so unbind can detach their listeners after the activity's
 * fields have been nulled. unbind may run only once per binding.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class SelectContactLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; unbind resets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SelectContactLabelActivity target;

  /**
   * Private copies of the clickable views, because unbind nulls the activity's own fields before
   * it removes the listeners.
   */
  private View tvAllView;
  private View llSearchView;
  private View confirmButtonView;

  public SelectContactLabelActivity_ViewBinding(SelectContactLabelActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set when
    // this constructor runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectContactLabelActivity_ViewBinding(final SelectContactLabelActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The quoted description is used only in the exception message that Utils raises when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // All three clickable views forward to the same target.onClick, so that method must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.ic_search, "field 'icSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectContactLabelActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvAll = null;
    target.toolbar = null;
    target.icSearch = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.confirmButton = null;
    target.llNext = null;

    // The listeners are cleared so the views no longer reference the activity through these
    // anonymous classes.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
