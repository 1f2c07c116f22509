/*
 * Binds the seven views of SelectAdministratorsMemberActivity into its fields and routes taps on
 * tv_all to the activity's onClick through a debouncing listener. unbind clears every field and
 * detaches that listener. The one-argument constructor reads from the window's decor view, so the
 * content view must already be set.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.widget.IndexBar;

public class SelectAdministratorsMemberActivity_ViewBinding implements Unbinder {
  private SelectAdministratorsMemberActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the target's field is
   * cleared.
   */
  private View tvAllClickView;

  public SelectAdministratorsMemberActivity_ViewBinding(SelectAdministratorsMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAdministratorsMemberActivity_ViewBinding(final SelectAdministratorsMemberActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contact_member_list, "field 'recyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.contact_tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Looked up once as a plain view so it can both fill tvAll and carry the click listener; the
    // text names both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // The debouncing listener ignores further taps until its reset has been posted to the main
    // thread, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectAdministratorsMemberActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.smartRefreshLayout = null;
    target.tvAll = null;

    // Detaching the listener drops the reference to the activity that the anonymous listener
    // holds.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
  }
}
