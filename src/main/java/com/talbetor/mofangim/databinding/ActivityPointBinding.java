/*
 * Holds direct references to the views of the activity_point layout, so callers can reach each one
 * without repeated id lookups. The constructor is private, so an instance comes only from inflate,
 * which inflates the layout and passes the root to bind, or from bind on a view tree that is
 * already inflated. bind resolves every required child by id in a fixed order. It either returns a
 * binding with all fields set or throws at the first absent view. All references are final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPointBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it typed as LinearLayout, which bind enforces with
   * its final cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downUrlCopyClick;

  @NonNull
  public final TextView downUrlTv;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final AppCompatTextView myPointTv;

  @NonNull
  public final AppCompatImageView pointIcon;

  @NonNull
  public final RecyclerView pointRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Declared as plain View, so any view class carrying the tv_line id satisfies the lookup.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView yqmCopyClick;

  @NonNull
  public final TextView yqmTv;

  private ActivityPointBinding(@NonNull LinearLayout rootView, @NonNull TextView downUrlCopyClick,
      @NonNull TextView downUrlTv, @NonNull RecyclerView memberRv,
      @NonNull AppCompatTextView myPointTv, @NonNull AppCompatImageView pointIcon,
      @NonNull RecyclerView pointRecord, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultiStateView stateView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View tvLine, @NonNull TextView yqmCopyClick,
      @NonNull TextView yqmTv) {
    this.rootView = rootView;
    this.downUrlCopyClick = downUrlCopyClick;
    this.downUrlTv = downUrlTv;
    this.memberRv = memberRv;
    this.myPointTv = myPointTv;
    this.pointIcon = pointIcon;
    this.pointRecord = pointRecord;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLine = tvLine;
    this.yqmCopyClick = yqmCopyClick;
    this.yqmTv = yqmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent. Attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_point, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate always passes false
    // and null, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and landing on the
    // throw while id still holds the failing id. Later views are not checked, so only the first
    // missing one in this order is reported.
    missingId: {
      id = R.id.down_url_copy_click;
      // The generic lookup returns the declared type. A view with this id but an incompatible
      // class fails with ClassCastException rather than the missing-view error.
      TextView downUrlCopyClick = ViewBindings.findChildViewById(rootView, id);
      if (downUrlCopyClick == null) {
        break missingId;
      }

      id = R.id.down_url_tv;
      TextView downUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (downUrlTv == null) {
        break missingId;
      }

      id = R.id.member_rv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      id = R.id.my_point_tv;
      AppCompatTextView myPointTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointTv == null) {
        break missingId;
      }

      id = R.id.point_icon;
      AppCompatImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.point_record;
      RecyclerView pointRecord = ViewBindings.findChildViewById(rootView, id);
      if (pointRecord == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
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

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.yqm_copy_click;
      TextView yqmCopyClick = ViewBindings.findChildViewById(rootView, id);
      if (yqmCopyClick == null) {
        break missingId;
      }

      id = R.id.yqm_tv;
      TextView yqmTv = ViewBindings.findChildViewById(rootView, id);
      if (yqmTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ActivityPointBinding((LinearLayout) rootView, downUrlCopyClick, downUrlTv,
          memberRv, myPointTv, pointIcon, pointRecord, refreshLayout, stateView, toolbar,
          toolbarTitle, tvLine, yqmCopyClick, yqmTv);
    }
    // getResourceName yields the package:type/entry form. For example, if toolbar is absent, the
    // message ends with the app package followed by :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
