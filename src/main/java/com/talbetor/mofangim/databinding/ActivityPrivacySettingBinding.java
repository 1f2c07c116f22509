/*
 * Binds the activity_privacy_setting layout: four SwitchButton views, two LinearLayout containers
 * and one TextView, all under a LinearLayout root. inflate builds the view tree and delegates to
 * bind, which looks each child up by id and builds the instance through the private constructor. A
 * single absent child stops construction with an exception naming that id, so a returned binding
 * never has a null field.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton fourSwitch;

  @NonNull
  public final LinearLayout llAddType;

  @NonNull
  public final LinearLayout llMobileSetting;

  @NonNull
  public final SwitchButton oneSwitch;

  @NonNull
  public final SwitchButton threeSwitch;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final SwitchButton twoSwitch;

  /**
   * Private, so bind is the only place that decides the fields are all present.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton fourSwitch, @NonNull LinearLayout llAddType,
      @NonNull LinearLayout llMobileSetting, @NonNull SwitchButton oneSwitch,
      @NonNull SwitchButton threeSwitch, @NonNull TextView tvMobile,
      @NonNull SwitchButton twoSwitch) {
    this.rootView = rootView;
    this.fourSwitch = fourSwitch;
    this.llAddType = llAddType;
    this.llMobileSetting = llMobileSetting;
    this.oneSwitch = oneSwitch;
    this.threeSwitch = threeSwitch;
    this.tvMobile = tvMobile;
    this.twoSwitch = twoSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while not attaching lets it compute the root's layout params;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return, so control reaches the throw only on failure, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.four_switch;
      SwitchButton fourSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitch == null) {
        break missingId;
      }

      id = R.id.ll_add_type;
      LinearLayout llAddType = ViewBindings.findChildViewById(rootView, id);
      if (llAddType == null) {
        break missingId;
      }

      id = R.id.ll_mobile_setting;
      LinearLayout llMobileSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMobileSetting == null) {
        break missingId;
      }

      id = R.id.one_switch;
      SwitchButton oneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oneSwitch == null) {
        break missingId;
      }

      id = R.id.three_switch;
      SwitchButton threeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (threeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.two_switch;
      SwitchButton twoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (twoSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot
      // promises.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, fourSwitch, llAddType,
          llMobileSetting, oneSwitch, threeSwitch, tvMobile, twoSwitch);
    }
    // The message carries the full resource name, such as the package, :id/ and then two_switch
    // when that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
