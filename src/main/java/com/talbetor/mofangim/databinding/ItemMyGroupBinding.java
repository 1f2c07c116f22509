/*
 * Binds the item_my_group layout to its check box, a GroupIconView and a name label, all under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind checks the three ids in
 * order and either builds the object or throws an exception naming the first missing id.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.GroupIconView;

public final class ItemMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final GroupIconView groupIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the found views and does no checks of its own, because bind has already done them.
   */
  private ItemMyGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull GroupIconView groupIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.groupIcon = groupIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to give the root layout params, then adds the root by hand below, so the
    // row itself is what gets bound and returned.
    View root = inflater.inflate(R.layout.item_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With check_box found and group_icon absent, id holds R.id.group_icon when the block ends, so
    // tv_name is never searched and the exception names group_icon.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.group_icon;
      GroupIconView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMyGroupBinding((LinearLayout) rootView, checkBox, groupIcon, tvName);
    }
    // The name is looked up only after a failure; the success path returns from inside the block
    // and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
