/*
 * Binds the activity_add_me_type layout, whose LinearLayout root holds five SwitchButton views
 * exposed as final fields. Both inflate overloads create the tree and hand it to bind. bind looks
 * up the switches in alphabetical id order (five, four, one, three, two) and builds the object
 * only when all five are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

public final class ActivityAddMeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton fiveSwitch;

  @NonNull
  public final SwitchButton fourSwitch;

  @NonNull
  public final SwitchButton oneSwitch;

  @NonNull
  public final SwitchButton threeSwitch;

  @NonNull
  public final SwitchButton twoSwitch;

  private ActivityAddMeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton fiveSwitch, @NonNull SwitchButton fourSwitch,
      @NonNull SwitchButton oneSwitch, @NonNull SwitchButton threeSwitch,
      @NonNull SwitchButton twoSwitch) {
    this.rootView = rootView;
    this.fiveSwitch = fiveSwitch;
    this.fourSwitch = fourSwitch;
    this.oneSwitch = oneSwitch;
    this.threeSwitch = threeSwitch;
    this.twoSwitch = twoSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root, then added to parent
    // by hand when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_add_me_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMeTypeBinding bind(@NonNull View rootView) {
    int id;
    // A missing switch breaks out of this block with id still set to it, so the exception below
    // names that switch. For example, if only four_switch is absent, five_switch passes and the
    // message names four_switch.
    missingId: {
      id = R.id.five_switch;
      SwitchButton fiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fiveSwitch == null) {
        break missingId;
      }

      id = R.id.four_switch;
      SwitchButton fourSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitch == null) {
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

      id = R.id.two_switch;
      SwitchButton twoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (twoSwitch == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the cast requires the layout root
      // to be a LinearLayout, or ClassCastException is thrown here.
      return new ActivityAddMeTypeBinding((LinearLayout) rootView, fiveSwitch, fourSwitch,
          oneSwitch, threeSwitch, twoSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
