/*
 * Binds the common-group list screen's layout to typed fields. inflate builds
 * activity_common_group, and bind then finds a RecyclerView, a RelativeLayout, an appcompat
 * Toolbar, two TextViews and two plain Views by ID. The private constructor runs only after all
 * seven lookups succeed. Otherwise bind throws a NullPointerException naming the first ID, in
 * field order, that could not be found. The fields are final, so the references stay fixed for the
 * binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityCommonGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl;

  /**
   * The appcompat Toolbar class, so the layout must use that widget under the toolbar ID or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final View tvLine;

  @NonNull
  public final View vLine;

  private ActivityCommonGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAll, @NonNull View tvLine,
      @NonNull View vLine) {
    this.rootView = rootView;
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
  public static ActivityCommonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root's layout parameters unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters match its type, but attach is false so the
    // inflater returns the layout root. The add happens in the branch below, and a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_common_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonGroupBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which ID failed.
    int id;
    // Any null lookup breaks out here and skips every later check. For example, a missing
    // toolbar_title is reported even if tv_all and v_line are also absent, because it is checked
    // first.
    missingId: {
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

      // Runs only after all seven views were found. The cast requires the root to be a
      // LinearLayout.
      return new ActivityCommonGroupBinding((LinearLayout) rootView, recyclerView, rl, toolbar,
          toolbarTitle, tvAll, tvLine, vLine);
    }
    // Gives the package:type/entry name of the failed ID so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
