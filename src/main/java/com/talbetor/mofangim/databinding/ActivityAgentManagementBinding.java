/*
 * Exposes the views of the activity_agent_management layout as typed final fields on a
 * LinearLayout root. These include a Toolbar with its title text, a RecyclerView, several
 * containers, texts, an image and two plain View fields. The inflate overloads build the tree and
 * call bind. bind looks up twelve required ids one after another and returns a new binding only if
 * all are present. The first absent id ends the search and is reported through its resource name
 * in a NullPointerException.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityAgentManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyCode;

  @NonNull
  public final LinearLayout llAgentData;

  @NonNull
  public final LinearLayout llSettingAgent;

  @NonNull
  public final RelativeLayout rl;

  /**
   * The RecyclerView found under id rl_agent; the binding only finds it and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rlAgent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed only as View, since bind looks it up as View, so no TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vLine;

  private ActivityAgentManagementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyCode,
      @NonNull LinearLayout llAgentData, @NonNull LinearLayout llSettingAgent,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rlAgent, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View tvLine, @NonNull TextView tvName,
      @NonNull TextView tvSave, @NonNull TextView tvSure, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivMyCode = ivMyCode;
    this.llAgentData = llAgentData;
    this.llSettingAgent = llSettingAgent;
    this.rl = rl;
    this.rlAgent = rlAgent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvSure = tvSure;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root, not the
    // parent; attaching happens below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agent_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentManagementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below; the order of the lookups
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_my_code;
      ImageView ivMyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCode == null) {
        break missingId;
      }

      id = R.id.ll_agent_data;
      LinearLayout llAgentData = ViewBindings.findChildViewById(rootView, id);
      if (llAgentData == null) {
        break missingId;
      }

      id = R.id.ll_setting_agent;
      LinearLayout llSettingAgent = ViewBindings.findChildViewById(rootView, id);
      if (llSettingAgent == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_agent;
      RecyclerView rlAgent = ViewBindings.findChildViewById(rootView, id);
      if (rlAgent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the appcompat Toolbar class; the generic lookup is cast at assignment, so another
      // view type under this id throws ClassCastException rather than yielding null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every argument is non-null here because each null lookup left the block earlier; the cast
      // requires a LinearLayout root.
      return new ActivityAgentManagementBinding((LinearLayout) rootView, ivMyCode, llAgentData,
          llSettingAgent, rl, rlAgent, toolbar, toolbarTitle, tvLine, tvName, tvSave, tvSure, vLine);
    }
    // Example: if every id up to tv_save is found but tv_sure is not, id equals R.id.tv_sure, and
    // the message names that entry even if v_line is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
