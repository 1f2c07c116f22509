/*
 * Attaches the views of SettingUserDataActivity's layout to its annotated fields by id. It also
 * routes clicks on the report, chat-history and delete rows to the activity's onClick. The
 * constructor looks up every required view and installs the listeners. unbind later clears those
 * fields and listeners, and it can run only once.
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
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

public class SettingUserDataActivity_ViewBinding implements Unbinder {
  private SettingUserDataActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View llReportView;

  private View llChatListView;

  private View tvDeleteFriendView;

  public SettingUserDataActivity_ViewBinding(SettingUserDataActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingUserDataActivity_ViewBinding(final SettingUserDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not the expected type. The quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineNotSee = Utils.findRequiredViewAsType(source, R.id.line_not_see, "field 'lineNotSee'", LineControllerView.class);
    target.lineNotSeeOne = Utils.findRequiredViewAsType(source, R.id.line_not_see_one, "field 'lineNotSeeOne'", LineControllerView.class);
    target.blackList = Utils.findRequiredViewAsType(source, R.id.blackList, "field 'blackList'", LineControllerView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    // The three click targets share one handler, target.onClick, which tells them apart by view
    // id. The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_list, "field 'llChatList' and method 'onClick'");
    target.llChatList = Utils.castView(view, R.id.ll_chat_list, "field 'llChatList'", LinearLayout.class);
    llChatListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_friend, "field 'tvDeleteFriend' and method 'onClick'");
    target.tvDeleteFriend = Utils.castView(view, R.id.tv_delete_friend, "field 'tvDeleteFriend'", TextView.class);
    tvDeleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingUserDataActivity target = this.target;
    // target is nulled below, so a second unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.lineNotSee = null;
    target.lineNotSeeOne = null;
    target.blackList = null;
    target.llReport = null;
    target.llChatList = null;
    target.tvDeleteFriend = null;

    // Removing the listeners drops their references to the activity through target.
    llReportView.setOnClickListener(null);
    llReportView = null;
    llChatListView.setOnClickListener(null);
    llChatListView = null;
    tvDeleteFriendView.setOnClickListener(null);
    tvDeleteFriendView = null;
  }
}
