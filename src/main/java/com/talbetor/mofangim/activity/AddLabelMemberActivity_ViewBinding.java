/*
 * Binds AddLabelMemberActivity's title, toolbar, contact list, search row and add button by id,
 * throwing if any of them is missing. Clicks on the search row and the add button go to the
 * activity's onClick through debouncing listeners. Both clicked views are held in fields so unbind
 * can clear their listeners. unbind then nulls the five view fields and refuses a second call.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

public class AddLabelMemberActivity_ViewBinding implements Unbinder {
  private AddLabelMemberActivity target;

  private View llSearchClick;
  private View addTvClick;

  public AddLabelMemberActivity_ViewBinding(AddLabelMemberActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddLabelMemberActivity_ViewBinding(final AddLabelMemberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mContactListView = Utils.findRequiredViewAsType(source, R.id.group_create_member_list, "field 'mContactListView'", ContactListView.class);
    // The view is looked up once, then cast for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared after target is nulled, which makes any
    // repeat call throw.
    AddLabelMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mContactListView = null;
    target.llSearch = null;
    target.addTv = null;

    // Removing the listeners stops later clicks from reaching the detached activity.
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    addTvClick.setOnClickListener(null);
    addTvClick = null;
  }
}
