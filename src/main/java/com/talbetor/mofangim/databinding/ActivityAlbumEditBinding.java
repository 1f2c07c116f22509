/*
 * Holds typed references to the views of the activity_album_edit layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up each child by id and either
 * returns a filled instance or throws. The constructor is private, so bind is the only place
 * instances are built, and every public field is non-null once an instance exists.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.layout.SettingBar;

public final class ActivityAlbumEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton commit;

  @NonNull
  public final SettingBar selectAddress;

  @NonNull
  public final SettingBar selectCity;

  @NonNull
  public final SettingBar selectPermission;

  @NonNull
  public final SwitchButton status;

  @NonNull
  public final SwitchButton switchSb;

  private ActivityAlbumEditBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton commit,
      @NonNull SettingBar selectAddress, @NonNull SettingBar selectCity,
      @NonNull SettingBar selectPermission, @NonNull SwitchButton status,
      @NonNull SwitchButton switchSb) {
    this.rootView = rootView;
    this.commit = commit;
    this.selectAddress = selectAddress;
    this.selectCity = selectCity;
    this.selectPermission = selectPermission;
    this.status = status;
    this.switchSb = switchSb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters; inflating with true would return
    // the parent instead of the new root, which bind needs.
    View root = inflater.inflate(R.layout.activity_album_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path; id still holds the id last
    // tried, so the message names the first missing view in the order checked.
    missingId: {
      id = R.id.commit;
      ShapeButton commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.select_address;
      SettingBar selectAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.select_city;
      SettingBar selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.select_permission;
      SettingBar selectPermission = ViewBindings.findChildViewById(rootView, id);
      if (selectPermission == null) {
        break missingId;
      }

      id = R.id.status;
      SwitchButton status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.switch_sb;
      SwitchButton switchSb = ViewBindings.findChildViewById(rootView, id);
      if (switchSb == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAlbumEditBinding((LinearLayout) rootView, commit, selectAddress,
          selectCity, selectPermission, status, switchSb);
    }
    // Converts the numeric id to its resource name so the exception names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
