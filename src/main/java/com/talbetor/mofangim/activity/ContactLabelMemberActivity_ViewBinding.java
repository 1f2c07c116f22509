/*
 * Connects ContactLabelMemberActivity's annotated view fields to the views with the matching ids
 * under a root view. Clicks on add_tv are passed to the activity's onClick through a debouncing
 * listener. The one-argument constructor uses the activity window's decor view as the root. unbind
 * may be called only once; it clears the fields and the click listener.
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
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.widget.IndexBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ContactLabelMemberActivity_ViewBinding implements Unbinder {
  private ContactLabelMemberActivity target;

  /**
   * Keeps the add_tv view so that unbind can detach its click listener.
   */
  private View view7f0a0061;

  public ContactLabelMemberActivity_ViewBinding(ContactLabelMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactLabelMemberActivity_ViewBinding(final ContactLabelMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type, so the layout and the field types must match.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contact_member_list, "field 'recyclerView'", SwipeRecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.contact_tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // add_tv is looked up once, and that view serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    view7f0a0061 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open the
    // add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactLabelMemberActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.smartRefreshLayout = null;
    target.addTv = null;

    // Removing the listener also drops its reference to the activity.
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
  }
}
