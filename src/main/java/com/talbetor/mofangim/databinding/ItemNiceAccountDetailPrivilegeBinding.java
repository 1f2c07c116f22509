/*
 * Wraps the item_nice_account_detail_privilege layout, whose root is itself a single TextView, so
 * the binding holds that one view twice: as the root and as tvPrivilege. inflate builds the view
 * and passes it to bind, which needs no id lookups.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbetor.mofangim.R;

public final class ItemNiceAccountDetailPrivilegeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPrivilege;

  private ItemNiceAccountDetailPrivilegeBinding(@NonNull TextView rootView,
      @NonNull TextView tvPrivilege) {
    this.rootView = rootView;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNiceAccountDetailPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNiceAccountDetailPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nice_account_detail_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNiceAccountDetailPrivilegeBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only check is for a null root, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a layout whose top element is not a TextView
    // throws ClassCastException.
    TextView tvPrivilege = (TextView) rootView;

    return new ItemNiceAccountDetailPrivilegeBinding((TextView) rootView, tvPrivilege);
  }
}
