/*
 * Binds the home menu layout: a LinearLayout root, also exposed as llMenu, holding the rl_menu
 * RecyclerView. inflate builds the tree and passes its root to bind. bind casts the root and looks
 * up rl_menu, throwing when it is absent.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class LayoutHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; reading llMenu or calling getRoot() yields one LinearLayout.
   */
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rlMenu;

  private LayoutHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView rlMenu) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.rlMenu = rlMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params; the
    // manual attach below follows.
    View root = inflater.inflate(R.layout.layout_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The root cast cannot fail as a missing view, only with ClassCastException for a root of
      // another class, so rl_menu is the only id that can appear in the message.
      LinearLayout llMenu = (LinearLayout) rootView;

      RecyclerView rlMenu = ViewBindings.findChildViewById(rootView, R.id.rl_menu);
      if (rlMenu == null) {
        id = R.id.rl_menu;
        break missingId;
      }

      return new LayoutHomeMenuBinding(llMenu, llMenu, rlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
