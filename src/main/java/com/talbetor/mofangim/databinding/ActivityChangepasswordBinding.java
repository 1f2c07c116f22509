/*
 * Binds the change-password screen's layout to typed fields. inflate builds
 * activity_changepassword and hands its root to bind. bind finds three EditTexts, three ImageViews
 * and one TextView by ID, then passes them to the private constructor, which only stores them in
 * final fields. The object is created only when all seven lookups succeed. Otherwise a
 * NullPointerException names the first missing ID in the order the fields are checked.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityChangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmLoginPas;

  @NonNull
  public final EditText etNewLoginPas;

  @NonNull
  public final EditText etOldLoginPas;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivHide1;

  @NonNull
  public final ImageView ivHide2;

  @NonNull
  public final TextView tvSure;

  private ActivityChangepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmLoginPas, @NonNull EditText etNewLoginPas,
      @NonNull EditText etOldLoginPas, @NonNull ImageView ivHide, @NonNull ImageView ivHide1,
      @NonNull ImageView ivHide2, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etConfirmLoginPas = etConfirmLoginPas;
    this.etNewLoginPas = etNewLoginPas;
    this.etOldLoginPas = etOldLoginPas;
    this.ivHide = ivHide;
    this.ivHide1 = ivHide1;
    this.ivHide2 = ivHide2;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attach, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout parameters for it. The
    // attach is done separately below so that bind always receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_changepassword, parent, false);
    // Precondition: a true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepasswordBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies exactly which view was not found.
    int id;
    // Checks run confirm, new, old, then the three image views and the confirm text. If
    // et_new_login_pas and iv_hide are both absent, the error names et_new_login_pas because that
    // check comes first and stops the block.
    missingId: {
      id = R.id.et_confirm_login_pas;
      EditText etConfirmLoginPas = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmLoginPas == null) {
        break missingId;
      }

      id = R.id.et_new_login_pas;
      EditText etNewLoginPas = ViewBindings.findChildViewById(rootView, id);
      if (etNewLoginPas == null) {
        break missingId;
      }

      id = R.id.et_old_login_pas;
      EditText etOldLoginPas = ViewBindings.findChildViewById(rootView, id);
      if (etOldLoginPas == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_hide1;
      ImageView ivHide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHide1 == null) {
        break missingId;
      }

      id = R.id.iv_hide2;
      ImageView ivHide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHide2 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null. The cast requires the root to
      // be a LinearLayout.
      return new ActivityChangepasswordBinding((LinearLayout) rootView, etConfirmLoginPas,
          etNewLoginPas, etOldLoginPas, ivHide, ivHide1, ivHide2, tvSure);
    }
    // Resolves the numeric ID to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
