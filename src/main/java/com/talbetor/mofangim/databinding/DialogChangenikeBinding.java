/*
 * Binds R.layout.dialog_changenike, a LinearLayout root holding one EditText and three TextViews.
 * The inflate overloads build the tree and call bind. bind checks et_nicheng, title_tv, tv_cancle
 * and tv_sure in that order and throws a NullPointerException naming the first one that is absent.
 * The private constructor is reached only after all four are found, so no field of a returned
 * binding is null.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class DialogChangenikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the id et_nicheng as spelled; the EditText type makes bind fail with
   * ClassCastException if that id belongs to another view class.
   */
  @NonNull
  public final EditText etNicheng;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSure;

  private DialogChangenikeBinding(@NonNull LinearLayout rootView, @NonNull EditText etNicheng,
      @NonNull TextView titleTv, @NonNull TextView tvCancle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etNicheng = etNicheng;
    this.titleTv = titleTv;
    this.tvCancle = tvCancle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangenikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangenikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching happens below when the flag is
    // true.
    View root = inflater.inflate(R.layout.dialog_changenike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangenikeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // If et_nicheng and tv_sure were both missing, this first check would fail and only
      // et_nicheng would be reported.
      id = R.id.et_nicheng;
      EditText etNicheng = ViewBindings.findChildViewById(rootView, id);
      if (etNicheng == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogChangenikeBinding((LinearLayout) rootView, etNicheng, titleTv, tvCancle,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
