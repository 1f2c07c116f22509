/*
 * Binds R.layout.dialog_fragment_vip_privilege_detail to a Banner and a CircleIndicator from the
 * com.youth.banner library, both required children of a ConstraintLayout root. inflate hands the
 * loaded root to bind. bind looks up the banner first and the indicator second, and only then
 * constructs the instance. Any absent view ends in a NullPointerException naming its id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class DialogFragmentVipPrivilegeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  private DialogFragmentVipPrivilegeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVipPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVipPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; attaching is done
    // separately below when asked for.
    View root = inflater.inflate(R.layout.dialog_fragment_vip_privilege_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVipPrivilegeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The lookup is typed as CircleIndicator, so a view with this id of another class throws
      // ClassCastException here.
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new DialogFragmentVipPrivilegeDetailBinding((ConstraintLayout) rootView, banner,
          indicator);
    }
    // Reached only through a break, with id left at R.id.banner or R.id.indicator, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
