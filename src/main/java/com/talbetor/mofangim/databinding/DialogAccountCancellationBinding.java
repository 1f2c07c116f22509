/*
 * Binds R.layout.dialog_account_cancellation, a LinearLayout root holding one EditText and four
 * TextViews. Either inflate overload builds the tree and passes its root to bind. bind looks the
 * five children up in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. Only when all five are present does it call the private constructor, so every field
 * of a returned binding is non-null.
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

public final class DialogAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so a view with this id but of another class makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final EditText etVerificationCode;

  /**
   * The field keeps the spelling of the id tv_cancle exactly as it stands in the layout.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvObtainCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogAccountCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etVerificationCode, @NonNull TextView tvCancle,
      @NonNull TextView tvObtainCode, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etVerificationCode = etVerificationCode;
    this.tvCancle = tvCancle;
    this.tvObtainCode = tvObtainCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountCancellationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // If both et_verification_code and tv_sure were missing, this first check would fail at once
      // and only et_verification_code would be reported.
      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_obtain_code;
      TextView tvObtainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root class throws ClassCastException
      // here, after all five lookups have succeeded.
      return new DialogAccountCancellationBinding((LinearLayout) rootView, etVerificationCode,
          tvCancle, tvObtainCode, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
