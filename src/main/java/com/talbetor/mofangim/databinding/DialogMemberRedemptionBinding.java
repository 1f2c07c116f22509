/*
 * Binds the dialog_member_redemption layout: a LinearLayout root with a ShapeButton, an
 * AppCompatImageView, a ShapeEditText and a TextView, all required. inflate creates the tree and
 * hands it to bind, which resolves the four children by id in a fixed order and constructs the
 * binding only after all of them resolve. The fields are final, so each binding refers to the one
 * tree passed to bind.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.talbetor.mofangim.R;

public final class DialogMemberRedemptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ShapeEditText etNicheng;

  @NonNull
  public final TextView titleTv;

  private DialogMemberRedemptionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull AppCompatImageView close,
      @NonNull ShapeEditText etNicheng, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.close = close;
    this.etNicheng = etNicheng;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes on the root that need a parent to become layout parameters are
    // not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_member_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberRedemptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so when the block is left early the thrown
    // message names exactly the missing view: with btn_commit present and close absent, the
    // message names close, and et_nicheng and title_tv are not checked.
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_nicheng;
      ShapeEditText etNicheng = ViewBindings.findChildViewById(rootView, id);
      if (etNicheng == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogMemberRedemptionBinding((LinearLayout) rootView, btnCommit, close, etNicheng,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
