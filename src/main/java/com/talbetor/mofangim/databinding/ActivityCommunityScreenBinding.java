/*
 * Gives typed access to the views of the activity_community_screen layout, whose root is a
 * LinearLayout: a Toolbar with a title, two selectable rows with city and community labels, a
 * confirm label and two divider-like views. The inflate overloads inflate the layout and pass the
 * root to bind, which can also be called on an existing root. bind looks up ten children by id in
 * a fixed order and throws a NullPointerException naming the first missing one, so every field of
 * a returned binding is non-null.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityCommunityScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot with the LinearLayout type; bind casts the given root to LinearLayout, so
   * a layout with a different root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final LinearLayout llSelectCommunity;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommunity;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup and no
   * widget-specific methods are available through this field.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvSure;

  /**
   * Also a plain View, found by its own id independently of tvLine.
   */
  @NonNull
  public final View vLine;

  private ActivityCommunityScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectCity, @NonNull LinearLayout llSelectCommunity,
      @NonNull RelativeLayout rl, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCity, @NonNull TextView tvCommunity, @NonNull View tvLine,
      @NonNull TextView tvSure, @NonNull View vLine) {
    this.rootView = rootView;
    this.llSelectCity = llSelectCity;
    this.llSelectCommunity = llSelectCommunity;
    this.rl = rl;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCity = tvCity;
    this.tvCommunity = tvCommunity;
    this.tvLine = tvLine;
    this.tvSure = tvSure;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters because attach is false; addView below
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ten lookups run in declaration order, each setting id first, so the exception always reports
    // the earliest missing view. Example: if tv_city and tv_sure are both missing, the block exits
    // at tv_city, the five views after it are never searched for, and only tv_city is named.
    missingId: {
      id = R.id.ll_select_city;
      LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.ll_select_community;
      LinearLayout llSelectCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCommunity == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The androidx Toolbar is looked up directly as a child view rather than through an include
      // binding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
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

      // Reached only after all ten views were found.
      return new ActivityCommunityScreenBinding((LinearLayout) rootView, llSelectCity,
          llSelectCommunity, rl, toolbar, toolbarTitle, tvCity, tvCommunity, tvLine, tvSure, vLine);
    }
    // getResourceName maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
