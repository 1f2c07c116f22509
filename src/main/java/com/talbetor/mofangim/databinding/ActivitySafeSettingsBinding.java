/*
 * Wraps the inflated activity_safe_settings tree with typed references to its included head and
 * the SwitchButton sbEquipmentLock. inflate builds the tree and passes it to bind. bind resolves
 * both children once, head first and then the switch, and throws a NullPointerException naming the
 * first one not found, so a binding never holds a null view.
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

/**
 * Binding for activity_safe_settings: a LinearLayout root with the included head and the device
 * lock switch.
 */
public final class ActivitySafeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final SwitchButton sbEquipmentLock;

  private ActivitySafeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBinding head, @NonNull SwitchButton sbEquipmentLock) {
    this.rootView = rootView;
    this.head = head;
    this.sbEquipmentLock = sbEquipmentLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build layout params for the root, so the root's
    // layout_ attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The found include view is handed to LayoutHeadBinding.bind, and that binding is what the
      // head field holds.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.sb_equipment_lock;
      SwitchButton sbEquipmentLock = ViewBindings.findChildViewById(rootView, id);
      if (sbEquipmentLock == null) {
        break missingId;
      }

      return new ActivitySafeSettingsBinding((LinearLayout) rootView, binding_head, sbEquipmentLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
