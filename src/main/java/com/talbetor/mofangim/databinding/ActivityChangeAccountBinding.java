/*
 * Binds the change-account screen's layout to typed fields. inflate builds activity_change_account
 * and passes its root to bind. bind finds two EditTexts, one LinearLayout and three TextViews by
 * ID and stores them in final fields through the private constructor. The constructor runs only
 * after every lookup succeeds. Otherwise bind throws a NullPointerException naming the first ID,
 * in field order, that was not found.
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

public final class ActivityChangeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvObtainCode;

  @NonNull
  public final TextView tvSure;

  private ActivityChangeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etVerificationCode,
      @NonNull LinearLayout llConfirm, @NonNull TextView tvCode, @NonNull TextView tvObtainCode,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etVerificationCode = etVerificationCode;
    this.llConfirm = llConfirm;
    this.tvCode = tvCode;
    this.tvObtainCode = tvObtainCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given, so the returned view is the layout root. If
    // attachToParent is true, parent must be non-null because it is added through parent.addView.
    View root = inflater.inflate(R.layout.activity_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path can name the one that failed.
    int id;
    // A break from any check skips the constructor call. For example, if et_account is found but
    // et_verification_code is not, control leaves with id equal to R.id.et_verification_code and
    // later checks never run.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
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

      // The cast requires the layout root to be a LinearLayout, matching the rootView field and
      // getRoot's return type.
      return new ActivityChangeAccountBinding((LinearLayout) rootView, etAccount, etVerificationCode,
          llConfirm, tvCode, tvObtainCode, tvSure);
    }
    // getResourceName yields the package:type/entry form of the ID, so the exception message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
