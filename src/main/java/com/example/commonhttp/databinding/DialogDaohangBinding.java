/*
 * Wraps the dialog_daohang layout, a LinearLayout root holding four TextViews that bind finds by
 * id and exposes as fields. The inflate overloads create the layout and pass its root to bind.
 * bind either returns the filled instance or throws, naming the first id it could not find.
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

public final class DialogDaohangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvGaode;

  @NonNull
  public final TextView tvTx;

  /**
   * Private; instances come only from bind, so each field holds a view found under the root.
   */
  private DialogDaohangBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBaidu,
      @NonNull TextView tvCancle, @NonNull TextView tvGaode, @NonNull TextView tvTx) {
    this.rootView = rootView;
    this.tvBaidu = tvBaidu;
    this.tvCancle = tvCancle;
    this.tvGaode = tvGaode;
    this.tvTx = tvTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaohangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaohangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent without the
    // inflater adding it; the optional addView below does that.
    View root = inflater.inflate(R.layout.dialog_daohang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaohangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_baidu;
      // The result is cast to TextView on assignment, so a view of another class under tv_baidu
      // throws ClassCastException instead of being reported missing.
      TextView tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_gaode;
      TextView tvGaode = ViewBindings.findChildViewById(rootView, id);
      if (tvGaode == null) {
        break missingId;
      }

      id = R.id.tv_tx;
      TextView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass.
      return new DialogDaohangBinding((LinearLayout) rootView, tvBaidu, tvCancle, tvGaode, tvTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
