/*
 * Wraps the item_album_long_pic_title layout, whose only view is the TextView root, so getRoot()
 * and tvTitle are one object. inflate creates the view and hands it to bind, which checks it for
 * null and casts it without searching for children.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbetor.mofangim.R;

public final class ItemAlbumLongPicTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemAlbumLongPicTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumLongPicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumLongPicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the TextView itself. Adding it
    // to the parent afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_album_long_pic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumLongPicTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here. The same reference becomes
    // both rootView and tvTitle.
    TextView tvTitle = (TextView) rootView;

    return new ItemAlbumLongPicTitleBinding((TextView) rootView, tvTitle);
  }
}
