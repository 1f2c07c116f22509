/*
 * Binds the item_point layout, a ConstraintLayout root with three TextViews whose ids are
 * item_creat_time, item_memo and item_score. inflate turns the layout into views, and bind looks
 * the three up by id in that order. It returns a binding only when all three exist and otherwise
 * throws with the name of the first one absent.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ItemPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCreatTime;

  @NonNull
  public final TextView itemMemo;

  @NonNull
  public final TextView itemScore;

  private ItemPointBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemCreatTime,
      @NonNull TextView itemMemo, @NonNull TextView itemScore) {
    this.rootView = rootView;
    this.itemCreatTime = itemCreatTime;
    this.itemMemo = itemMemo;
    this.itemScore = itemScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first child not found.
    int id;
    missingId: {
      // The lookup order fixes the error: with item_memo and item_score both missing, bind breaks
      // at item_memo and reports that id.
      id = R.id.item_creat_time;
      TextView itemCreatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatTime == null) {
        break missingId;
      }

      id = R.id.item_memo;
      TextView itemMemo = ViewBindings.findChildViewById(rootView, id);
      if (itemMemo == null) {
        break missingId;
      }

      id = R.id.item_score;
      TextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemPointBinding((ConstraintLayout) rootView, itemCreatTime, itemMemo, itemScore);
    }
    // getResourceName renders the id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
