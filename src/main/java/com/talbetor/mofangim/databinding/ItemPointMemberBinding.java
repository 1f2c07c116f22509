/*
 * Binds the item_point_member layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout, holding two TextViews and an AppCompatImageView. inflate builds the views, and
 * bind resolves item_cast_point, item_duration and item_img by id in that order. The binding is
 * created only when all three are found. getRoot returns the same LinearLayoutCompat that bind
 * cast.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ItemPointMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemCastPoint;

  @NonNull
  public final TextView itemDuration;

  /**
   * Typed as AppCompatImageView, so the view under item_img must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView itemImg;

  private ItemPointMemberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemCastPoint, @NonNull TextView itemDuration,
      @NonNull AppCompatImageView itemImg) {
    this.rootView = rootView;
    this.itemCastPoint = itemCastPoint;
    this.itemDuration = itemDuration;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root. addView then attaches it when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_point_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointMemberBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first child not found.
    int id;
    missingId: {
      id = R.id.item_cast_point;
      TextView itemCastPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemCastPoint == null) {
        break missingId;
      }

      id = R.id.item_duration;
      TextView itemDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDuration == null) {
        break missingId;
      }

      id = R.id.item_img;
      AppCompatImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; otherwise
      // ClassCastException follows.
      return new ItemPointMemberBinding((LinearLayoutCompat) rootView, itemCastPoint, itemDuration,
          itemImg);
    }
    // This point is reached only by a break, so id is the first of the three ids whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
