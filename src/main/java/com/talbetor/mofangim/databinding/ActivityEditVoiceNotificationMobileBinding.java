/*
 * Binds the activity_edit_voice_notification_mobile layout: two EditTexts and two TextViews under
 * a LinearLayout root, exposed as final fields. inflate builds the tree and hands its root to
 * bind. bind checks the four ids in order and throws on the first one not found, so a holder never
 * has a null widget.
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

public final class ActivityEditVoiceNotificationMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView tvObtainCode;

  @NonNull
  public final TextView tvSure;

  private ActivityEditVoiceNotificationMobileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMobile, @NonNull EditText etVerificationCode,
      @NonNull TextView tvObtainCode, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etVerificationCode = etVerificationCode;
    this.tvObtainCode = tvObtainCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVoiceNotificationMobileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVoiceNotificationMobileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root, not parent. When
    // attachToParent is true, parent must be non-null because addView follows.
    View root = inflater.inflate(R.layout.activity_edit_voice_notification_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVoiceNotificationMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is et_mobile, et_verification_code, tv_obtain_code, tv_sure. If only tv_sure is
    // absent, the first three lookups succeed and the message names tv_sure.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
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

      // Reached only after all four lookups return non-null, which is why every constructor
      // parameter can be @NonNull.
      return new ActivityEditVoiceNotificationMobileBinding((LinearLayout) rootView, etMobile,
          etVerificationCode, tvObtainCode, tvSure);
    }
    // The reported name has the package:type/entry form, for example
    // com.talbetor.mofangim:id/et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
