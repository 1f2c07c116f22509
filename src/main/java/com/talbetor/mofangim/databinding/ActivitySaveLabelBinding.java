/*
 * Wraps the inflated activity_save_label tree with typed references to its four required children:
 * the label name EditText, the included head, and the TextViews tvMemberCount and tvSave. inflate
 * creates the tree and hands it to bind, which checks each child in field order and builds the
 * binding only when all are present. A caller holding a view already inflated from this layout can
 * go straight to bind.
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

/**
 * Binding for activity_save_label: a LinearLayout root with the included head, the label name
 * field, the member count line and the save button.
 */
public final class ActivitySaveLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLabelName;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvSave;

  private ActivitySaveLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText etLabelName,
      @NonNull LayoutHeadBinding head, @NonNull TextView tvMemberCount, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etLabelName = etLabelName;
    this.head = head;
    this.tvMemberCount = tvMemberCount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_save_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, a layout without tv_save passes the first three lookups and leaves id at
    // R.id.tv_save, so the message ends with a name such as com.talbetor.mofangim:id/tv_save.
    missingId: {
      id = R.id.et_label_name;
      EditText etLabelName = ViewBindings.findChildViewById(rootView, id);
      if (etLabelName == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivitySaveLabelBinding((LinearLayout) rootView, etLabelName, binding_head,
          tvMemberCount, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
