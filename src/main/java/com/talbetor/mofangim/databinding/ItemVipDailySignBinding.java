/*
 * Holds typed references to the four child views of one daily sign-in cell: the content container,
 * the state icon, the date and the points text. The inflate overloads build the tree from
 * item_vip_daily_sign and hand it to bind. bind resolves each child under the root and returns a
 * holder whose fields never change. It also works on a view inflated elsewhere, as long as that
 * view has the same child ids.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Binding for item_vip_daily_sign: one day cell with its sign state, the points to gain and the
 * date.
 */
public final class ItemVipDailySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSignStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPoint;

  private ItemVipDailySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivSignStatus,
      @NonNull TextView tvDate, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivSignStatus = ivSignStatus;
    this.tvDate = tvDate;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here regardless of attachToParent, so the parent only supplies layout
    // params; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDailySignBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to that view's id; for example, if tv_date
    // is missing, id equals R.id.tv_date and the message names it, even if tv_point is missing
    // too.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_sign_status;
      ImageView ivSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Casting requires the root of the layout to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemVipDailySignBinding((ConstraintLayout) rootView, clContent, ivSignStatus,
          tvDate, tvPoint);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
