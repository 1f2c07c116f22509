/*
 * Wraps the view_loading_dialog layout, whose RelativeLayout root contains a LinearLayout, a
 * ProgressWheel and a TextView, in an object with typed fields. inflate inflates the layout and
 * delegates to bind. bind casts the root, looks up the three children by id, and throws naming the
 * first missing one instead of returning a partly filled object.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.utils.ProgressWheel;

public final class ViewLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into this field. Hiding or styling
   * dialogView therefore affects the whole layout.
   */
  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressWheel progressBar;

  @NonNull
  public final TextView tvText;

  private ViewLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogView, @NonNull LinearLayout llProgressBar,
      @NonNull ProgressWheel progressBar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.llProgressBar = llProgressBar;
    this.progressBar = progressBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true, a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.view_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingDialogBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout fails here with a
    // ClassCastException even if all children exist.
    RelativeLayout dialogView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Ids are checked in this order, and the first null breaks out with id still set to that
      // view.
      id = R.id.ll_progressBar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewLoadingDialogBinding((RelativeLayout) rootView, dialogView, llProgressBar,
          progressBar, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
