/*
 * Holds typed references to the views of the item_moments_comment_reply_list_one layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and end in bind. Bind looks
 * up seven TextView children by id and passes them, with the root, to the private constructor. A
 * layout lacking any of those ids makes bind throw instead of returning a partial binding.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ItemMomentsCommentReplyListOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final TextView itemFuhao;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameOne;

  @NonNull
  public final TextView itemTag;

  @NonNull
  public final TextView itemTagOne;

  @NonNull
  public final TextView itemText;

  /**
   * Not a separate child: bind stores the root view itself here, so llContent and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ItemMomentsCommentReplyListOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDes, @NonNull TextView itemFuhao, @NonNull TextView itemName,
      @NonNull TextView itemNameOne, @NonNull TextView itemTag, @NonNull TextView itemTagOne,
      @NonNull TextView itemText, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.itemDes = itemDes;
    this.itemFuhao = itemFuhao;
    this.itemName = itemName;
    this.itemNameOne = itemNameOne;
    this.itemTag = itemTag;
    this.itemTagOne = itemTagOne;
    this.itemText = itemText;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsCommentReplyListOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsCommentReplyListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left to
    // the check below. Passing attachToParent as true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_moments_comment_reply_list_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsCommentReplyListOneBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Children are looked up in a fixed order and the first missing one ends the block, so with
    // both item_fuhao and item_tag absent only item_fuhao is named in the exception.
    missingId: {
      id = R.id.item_des;
      TextView itemDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      id = R.id.item_fuhao;
      TextView itemFuhao = ViewBindings.findChildViewById(rootView, id);
      if (itemFuhao == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_one;
      TextView itemNameOne = ViewBindings.findChildViewById(rootView, id);
      if (itemNameOne == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_tag_one;
      TextView itemTagOne = ViewBindings.findChildViewById(rootView, id);
      if (itemTagOne == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      return new ItemMomentsCommentReplyListOneBinding((LinearLayout) rootView, itemDes, itemFuhao,
          itemName, itemNameOne, itemTag, itemTagOne, itemText, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
