/*
 * Binds the dialog_copy_delete layout to typed fields: three LinearLayout rows, llCopy, llDelete
 * and llThird, and four TextViews including tvCancel. Both inflate overloads end in bind, which
 * checks all seven IDs before constructing the instance, so no binding holds a null child.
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

public final class DialogCopyDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Found by ID like the other rows, so bind fails unless the layout also contains ll_third and
   * tv_third.
   */
  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvThird;

  private DialogCopyDeleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llThird, @NonNull TextView tvCancel,
      @NonNull TextView tvCopy, @NonNull TextView tvDel, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llThird = llThird;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvDel = tvDel;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root instead of parent. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_copy_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, llCopy through tvThird. The first null breaks out with id still
    // set to that view's ID, so later views are never searched.
    missingId: {
      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Runs only after all seven views were found, and the cast assumes the layout's top element
      // is a LinearLayout.
      return new DialogCopyDeleteBinding((LinearLayout) rootView, llCopy, llDelete, llThird,
          tvCancel, tvCopy, tvDel, tvThird);
    }
    // getResourceName turns the numeric ID into its resource name. A missing tv_del therefore
    // gives a message ending in id/tv_del rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
