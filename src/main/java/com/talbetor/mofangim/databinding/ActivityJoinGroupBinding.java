/*
 * Binds the join-group layout, a RelativeLayout root with six required child views, so screens can
 * use typed fields instead of repeated lookups. The inflate overloads inflate the layout and call
 * bind. bind resolves the children in order and constructs the binding only when all six are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.GroupIconView;

public final class ActivityJoinGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GroupIconView groupIcon;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Typed as a plain View rather than a TextView, so text methods are not available on it without
   * a cast.
   */
  @NonNull
  public final View tvLine;

  /**
   * Private, so bind is the only caller, and it passes values only after all six lookups succeed.
   */
  private ActivityJoinGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull GroupIconView groupIcon, @NonNull TextView sureTv, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvGroupName, @NonNull View tvLine) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.sureTv = sureTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvGroupName = tvGroupName;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. Attaching happens through addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order and stop at the first null, so only one missing view is
   * reported per call.
   */
  @NonNull
  public static ActivityJoinGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.group_icon;
      GroupIconView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException.
      return new ActivityJoinGroupBinding((RelativeLayout) rootView, groupIcon, sureTv, toolbar,
          toolbarTitle, tvGroupName, tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if group_icon and sure_tv are found but toolbar is absent, id holds
    // R.id.toolbar and the message ends with "id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
