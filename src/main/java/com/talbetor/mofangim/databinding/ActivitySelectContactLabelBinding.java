/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, so an
 * activity can reach them without repeated lookups. Both inflate overloads end in bind, which
 * looks up eleven descendant views by id in a fixed order and builds the holder only after all of
 * them are found. The first id that finds no view stops the lookup, and a NullPointerException
 * reports that id by name. A caller therefore gets either an instance with every field set or no
 * instance at all.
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

public final class ActivitySelectContactLabelBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout rather than a plain
   * View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAll;

  /**
   * tvLine and vLine are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final View vLine;

  /**
   * Private so that bind is the only way to build an instance, and bind calls this only after
   * every lookup has succeeded.
   */
  private ActivitySelectContactLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull ImageView icSearch, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rl, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAll, @NonNull View tvLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.icSearch = icSearch;
    this.llNext = llNext;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAll = tvAll;
    this.tvLine = tvLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container is available to resolve the root's layout parameters, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params are built for that container type, and the attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_select_contact_label, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactLabelBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, if the block is left early, it still holds the id of the
    // view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path. For example, if confirm_button is found but ic_search is not, id holds ic_search's
    // value and the message names ic_search.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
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

      // The cast assumes rootView is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySelectContactLabelBinding((LinearLayout) rootView, confirmButton, icSearch,
          llNext, llSearch, recyclerView, rl, toolbar, toolbarTitle, tvAll, tvLine, vLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
