/*
 * Gives typed access to the item_album layout, rooted at a ShapeRelativeLayout. The root holds a
 * ShapeTextView, a YuanJiaoImageView, a TextView and an AppCompatImageView. inflate creates the
 * tree and hands its root to bind, which finds all four children before calling the private
 * constructor. A missing child stops the lookup with a NullPointerException naming its id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.YuanJiaoImageView;

public final class ItemAlbumBinding implements ViewBinding {
  /**
   * Typed as ShapeRelativeLayout so getRoot returns that type without a cast at the call site; the
   * cast is done once in bind.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeTextView itemAlbumAddress;

  @NonNull
  public final YuanJiaoImageView itemAlbumImg;

  @NonNull
  public final TextView itemAlbumTitle;

  /**
   * Though named like a checkbox, this is an AppCompatImageView, so it has no checked state of its
   * own.
   */
  @NonNull
  public final AppCompatImageView selectCheckbox;

  /**
   * Reached only from bind after every lookup succeeded.
   */
  private ItemAlbumBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeTextView itemAlbumAddress, @NonNull YuanJiaoImageView itemAlbumImg,
      @NonNull TextView itemAlbumTitle, @NonNull AppCompatImageView selectCheckbox) {
    this.rootView = rootView;
    this.itemAlbumAddress = itemAlbumAddress;
    this.itemAlbumImg = itemAlbumImg;
    this.itemAlbumTitle = itemAlbumTitle;
    this.selectCheckbox = selectCheckbox;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; attaching is
    // done below.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_album_address;
      ShapeTextView itemAlbumAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumAddress == null) {
        break missingId;
      }

      id = R.id.item_album_img;
      YuanJiaoImageView itemAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumImg == null) {
        break missingId;
      }

      id = R.id.item_album_title;
      TextView itemAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumTitle == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      AppCompatImageView selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      // The root must be a ShapeRelativeLayout; any other type fails this cast with
      // ClassCastException after all children were found.
      return new ItemAlbumBinding((ShapeRelativeLayout) rootView, itemAlbumAddress, itemAlbumImg,
          itemAlbumTitle, selectCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
