/*
 * Binds the dialog_my_collection_more layout, a LinearLayout root with four LinearLayout rows and
 * a TextView. The inflate overloads create the view tree and route it through bind, the only place
 * that checks the five required ids and creates an instance, so callers get either all five
 * references or a NullPointerException naming the first absent one.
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

public final class DialogMyCollectionMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llTransferFriend;

  @NonNull
  public final LinearLayout llTransferGroup;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind after every child has been found, which is what lets
   * each field be marked non-null.
   */
  private DialogMyCollectionMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDel, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llTransferFriend, @NonNull LinearLayout llTransferGroup,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llDel = llDel;
    this.llEdit = llEdit;
    this.llTransferFriend = llTransferFriend;
    this.llTransferGroup = llTransferGroup;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyCollectionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCollectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true: parent still supplies layout
    // parameters, and the addView below attaches the root once. If attachToParent is true and
    // parent is null, that call fails.
    View root = inflater.inflate(R.layout.dialog_my_collection_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyCollectionMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported when several are missing: with ll_edit and
    // tv_cancel both absent, id stays at ll_edit because the block exits there.
    missingId: {
      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_transfer_friend;
      LinearLayout llTransferFriend = ViewBindings.findChildViewById(rootView, id);
      if (llTransferFriend == null) {
        break missingId;
      }

      id = R.id.ll_transfer_group;
      LinearLayout llTransferGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTransferGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogMyCollectionMoreBinding((LinearLayout) rootView, llDel, llEdit,
          llTransferFriend, llTransferGroup, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
