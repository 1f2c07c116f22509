/*
 * Collects the RelativeLayout root and seven child views of the activity_my_notes_details layout
 * into one object with public final fields. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and then hand the root to bind. bind finds every
 * child by id under the root and constructs the binding only when none is missing, otherwise it
 * throws with the missing id's resource name.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityMyNotesDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View tvLine;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this private constructor, passing the views in the same order as its lookups.
   */
  private ActivityMyNotesDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMore, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull View tvLine,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLine = tvLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNotesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNotesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout params shape the root without adding it; addView
    // below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_notes_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNotesDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // Ids are checked in name order from iv_more to v_line; with iv_more present and recyclerView
    // absent, the block breaks at the recyclerView check and the message names that id.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the root view
      // itself to be a RelativeLayout.
      return new ActivityMyNotesDetailsBinding((RelativeLayout) rootView, ivMore, recyclerView, rl,
          toolbar, toolbarTitle, tvLine, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
