/*
 * Binds the activity_create_community layout's two EditTexts, SwitchButton and TextView to final
 * fields on a holder whose root is a LinearLayout. inflate reaches bind through the same
 * inflate-then-attach path as the other bindings. bind either returns a complete holder or throws
 * naming the first child id it could not find.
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
import com.talbetor.mofangim.view.SwitchButton;

/**
 * Has no public constructor, and bind is the only caller of the private one. So all four widget
 * fields are non-null once a caller holds an instance.
 */
public final class ActivityCreateCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final SwitchButton oneSwitch;

  @NonNull
  public final TextView sureTv;

  private ActivityCreateCommunityBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNotice, @NonNull SwitchButton oneSwitch, @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNotice = etNotice;
    this.oneSwitch = oneSwitch;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends layout params. Attaching happens after inflation so that the
    // returned View is the layout root.
    View root = inflater.inflate(R.layout.activity_create_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order et_name, et_notice, one_switch, sure_tv decides which id is reported when more
    // than one is absent.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_notice;
      EditText etNotice = ViewBindings.findChildViewById(rootView, id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.one_switch;
      // The lookup's generic return type is inferred as SwitchButton. A view of another class
      // under one_switch therefore fails with ClassCastException, not the missing-view message.
      SwitchButton oneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oneSwitch == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      return new ActivityCreateCommunityBinding((LinearLayout) rootView, etName, etNotice,
          oneSwitch, sureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
