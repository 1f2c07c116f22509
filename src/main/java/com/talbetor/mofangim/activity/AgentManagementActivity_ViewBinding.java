/*
 * Connects an AgentManagementActivity's fields to the views in its layout by resource id, and
 * sends taps on tvSure, llSettingAgent and tvSave to the activity's single onClick through
 * debouncing listeners. The constructor fills the fields, and unbind later clears them and
 * detaches the three listeners.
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

public class AgentManagementActivity_ViewBinding implements Unbinder {
  private AgentManagementActivity target;

  private View tvSureView;

  private View llSettingAgentView;

  private View tvSaveView;

  public AgentManagementActivity_ViewBinding(AgentManagementActivity target) {
    // The window's decor view is the root for every lookup, so this constructor only works after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public AgentManagementActivity_ViewBinding(final AgentManagementActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // The view is also kept in a private field so that unbind can remove its click listener later.
    // The description string is used in the exception thrown if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_agent, "field 'llSettingAgent' and method 'onClick'");
    target.llSettingAgent = Utils.castView(view, R.id.ll_setting_agent, "field 'llSettingAgent'", LinearLayout.class);
    llSettingAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyCode = Utils.findRequiredViewAsType(source, R.id.iv_my_code, "field 'ivMyCode'", ImageView.class);
    target.llAgentData = Utils.findRequiredViewAsType(source, R.id.ll_agent_data, "field 'llAgentData'", LinearLayout.class);
    target.rlAgent = Utils.findRequiredViewAsType(source, R.id.rl_agent, "field 'rlAgent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgentManagementActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call before anything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvSure = null;
    target.toolbar = null;
    target.tvName = null;
    target.llSettingAgent = null;
    target.tvSave = null;
    target.ivMyCode = null;
    target.llAgentData = null;
    target.rlAgent = null;

    // Removing the listeners drops the anonymous classes that still hold the activity, so the
    // views no longer keep it reachable.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llSettingAgentView.setOnClickListener(null);
    llSettingAgentView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
