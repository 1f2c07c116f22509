/*
 * Binds the header layout with a RelativeLayout root, also exposed as rl. The root contains an
 * appcompat Toolbar, toolbar_title and tv_all text views, and two plain views, tv_line and v_line.
 * inflate creates the tree and passes the root to bind. bind casts the root first, then resolves
 * the five children in order and builds the binding only when each exists.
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

public final class LayoutHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  /**
   * This is the androidx appcompat Toolbar, not the platform class, so the layout element must be
   * that class or a subclass for the cast to hold.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAll;

  /**
   * Both line fields are plain View, so any view class in the layout under these ids passes.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final View vLine;

  private LayoutHeadBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvAll,
      @NonNull View tvLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.rl = rl;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAll = tvAll;
    this.tvLine = tvLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true the root is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-RelativeLayout root throws ClassCastException
      // even when all children exist.
      RelativeLayout rl = (RelativeLayout) rootView;

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
      if (tvAll == null) {
        id = R.id.tv_all;
        break missingId;
      }

      View tvLine = ViewBindings.findChildViewById(rootView, R.id.tv_line);
      if (tvLine == null) {
        id = R.id.tv_line;
        break missingId;
      }

      View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
      if (vLine == null) {
        id = R.id.v_line;
        break missingId;
      }

      // rl is passed as both rootView and rl, so the two references are one object.
      return new LayoutHeadBinding(rl, rl, toolbar, toolbarTitle, tvAll, tvLine, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
