/*
 * Binds the dialog_friends_bg layout to typed view references. Both inflate overloads build the
 * tree from that layout and pass its root to bind, which looks up four required children and only
 * then constructs the binding, so a caller gets either every field filled or an exception.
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

public final class DialogFriendsBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llUpdateBg;

  @NonNull
  public final TextView tvCancel;

  private DialogFriendsBgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLook,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llUpdateBg,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llLook = llLook;
    this.llSave = llSave;
    this.llUpdateBg = llUpdateBg;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendsBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendsBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached; attaching
    // happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_friends_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendsBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in field order, and the first null exits the block with id still set to
    // it: if ll_look exists but ll_save does not, the error names ll_save and the later ids are
    // never searched.
    missingId: {
      id = R.id.ll_look;
      LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
      if (llLook == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_update_bg;
      LinearLayout llUpdateBg = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogFriendsBgBinding((LinearLayout) rootView, llLook, llSave, llUpdateBg,
          tvCancel);
    }
    // getResourceName turns the int id into its full resource name, which ends in id/ll_save for
    // the example above, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
