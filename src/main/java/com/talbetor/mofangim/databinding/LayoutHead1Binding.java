/*
 * Binds the header layout whose RelativeLayout root is exposed both through getRoot and as rl. The
 * root contains an edit text view, an inner toolbar RelativeLayout, a toolbar title and a tv_line
 * view. Callers inflate or bind an existing tree. bind resolves edit_tv, toolbar, toolbar_title
 * and tv_line in that order and throws naming the first one absent.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class LayoutHead1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed as a plain View, so any view class declared under tv_line satisfies the lookup.
   */
  @NonNull
  public final View tvLine;

  private LayoutHead1Binding(@NonNull RelativeLayout rootView, @NonNull TextView editTv,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull View tvLine) {
    this.rootView = rootView;
    this.editTv = editTv;
    this.rl = rl;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHead1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_head1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHead1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      TextView editTv = ViewBindings.findChildViewById(rootView, R.id.edit_tv);
      if (editTv == null) {
        id = R.id.edit_tv;
        break missingId;
      }

      // rl is the root itself, taken by cast after edit_tv is found; a root of another class
      // throws ClassCastException at this point.
      RelativeLayout rl = (RelativeLayout) rootView;

      // toolbar is a RelativeLayout here, so the layout element with this id must be one or a
      // subclass.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      View tvLine = ViewBindings.findChildViewById(rootView, R.id.tv_line);
      if (tvLine == null) {
        id = R.id.tv_line;
        break missingId;
      }

      // rl fills both the rootView and rl parameters, so getRoot() and rl return the same object.
      return new LayoutHead1Binding(rl, editTv, rl, toolbar, toolbarTitle, tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
