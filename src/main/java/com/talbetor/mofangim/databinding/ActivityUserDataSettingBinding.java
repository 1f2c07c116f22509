/*
 * Gives typed access to the activity_user_data_setting layout: three LineControllerView rows, two
 * LinearLayout containers and one text view under a LinearLayout root. Inflating and binding an
 * existing view both go through bind. bind checks each id in turn and throws on the first one it
 * cannot find, so an instance exists only when all six views are present.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

public final class ActivityUserDataSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The views found under blackList, line_not_see and line_not_see_one are assigned to this
   * library type. If the layout declares something else there, findChildViewById's result fails
   * with ClassCastException at that assignment, not with the missing-view exception.
   */
  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final LineControllerView lineNotSee;

  @NonNull
  public final LineControllerView lineNotSeeOne;

  @NonNull
  public final LinearLayout llChatList;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvDeleteFriend;

  /**
   * Private. Instances come only from bind, after every lookup has succeeded.
   */
  private ActivityUserDataSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView blackList, @NonNull LineControllerView lineNotSee,
      @NonNull LineControllerView lineNotSeeOne, @NonNull LinearLayout llChatList,
      @NonNull LinearLayout llReport, @NonNull TextView tvDeleteFriend) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.lineNotSee = lineNotSee;
    this.lineNotSeeOne = lineNotSeeOne;
    this.llChatList = llChatList;
    this.llReport = llReport;
    this.tvDeleteFriend = tvDeleteFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the addView below is the only place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.activity_user_data_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDataSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Unlike layouts with a header, the first check here is blackList. If it is missing, the
      // message names blackList whatever else is absent.
      id = R.id.blackList;
      LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.line_not_see;
      LineControllerView lineNotSee = ViewBindings.findChildViewById(rootView, id);
      if (lineNotSee == null) {
        break missingId;
      }

      id = R.id.line_not_see_one;
      LineControllerView lineNotSeeOne = ViewBindings.findChildViewById(rootView, id);
      if (lineNotSeeOne == null) {
        break missingId;
      }

      id = R.id.ll_chat_list;
      LinearLayout llChatList = ViewBindings.findChildViewById(rootView, id);
      if (llChatList == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tv_delete_friend;
      TextView tvDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFriend == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityUserDataSettingBinding((LinearLayout) rootView, blackList, lineNotSee,
          lineNotSeeOne, llChatList, llReport, tvDeleteFriend);
    }
    // id keeps the value of the failed lookup. For example, if only ll_report is missing, the five
    // earlier checks pass and the text names ll_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
