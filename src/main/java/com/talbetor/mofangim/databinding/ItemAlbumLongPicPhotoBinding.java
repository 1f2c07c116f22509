/*
 * Wraps the item_album_long_pic_photo layout, whose root is itself the ImageView, so getRoot() and
 * ivPhoto return the same object. inflate creates that single view and passes it to bind, which
 * needs no id lookups because there are no children to find.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbetor.mofangim.R;

public final class ItemAlbumLongPicPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPhoto;

  private ItemAlbumLongPicPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumLongPicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumLongPicPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_long_pic_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumLongPicPhotoBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After the null check, a root that is not an ImageView fails at this cast with
    // ClassCastException rather than with a missing-id error.
    ImageView ivPhoto = (ImageView) rootView;

    return new ItemAlbumLongPicPhotoBinding((ImageView) rootView, ivPhoto);
  }
}
