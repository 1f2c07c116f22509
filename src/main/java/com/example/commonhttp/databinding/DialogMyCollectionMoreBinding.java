/*
 * Wraps the dialog_my_collection_more layout, a LinearLayout root with four LinearLayout rows and
 * one TextView, all required. The inflate overloads build the layout and delegate to bind. bind
 * looks up the five ids in order and either constructs the instance or throws, naming the first id
 * not found. Fields are final and set once in the private constructor.
 */
package com.example.commonhttp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.R;

public final class DialogMyCollectionMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These four are LinearLayouts, so callers reach the views inside them through the layouts'
   * children, not through fields here.
   */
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
    // Same as the three-argument form with no parent, so the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCollectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_collection_more, parent, false);
    // addView needs a non-null parent here; passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyCollectionMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      // tv_cancel is looked up last, so it is reported missing only when all four rows were found.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached with all five views non-null; the cast requires a LinearLayout root.
      return new DialogMyCollectionMoreBinding((LinearLayout) rootView, llDel, llEdit,
          llTransferFriend, llTransferGroup, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
