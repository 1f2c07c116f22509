/*
 * Holds typed references to the views of the activity_community_data layout, so callers read
 * fields instead of repeating id lookups. Both inflate overloads end in bind, and bind can also be
 * called on a view tree that was inflated elsewhere. bind resolves seven child views in a fixed
 * order. It either builds the binding or throws, naming the first id it could not find. The layout
 * root must be a LinearLayout.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommunityDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout isShenhe;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SwitchButton typingSwitch;

  private ActivityCommunityDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout isShenhe, @NonNull CircleImageView ivHead, @NonNull TextView sureTv,
      @NonNull TextView tvCommunityType, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull SwitchButton typingSwitch) {
    this.rootView = rootView;
    this.isShenhe = isShenhe;
    this.ivHead = ivHead;
    this.sureTv = sureTv;
    this.tvCommunityType = tvCommunityType;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.typingSwitch = typingSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. Attaching
    // is done by the explicit addView below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.is_shenhe;
      LinearLayout isShenhe = ViewBindings.findChildViewById(rootView, id);
      if (isShenhe == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tv_community_type;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.typing_switch;
      SwitchButton typingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typingSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class throws
      // ClassCastException even when all seven children were found.
      return new ActivityCommunityDataBinding((LinearLayout) rootView, isShenhe, ivHead, sureTv,
          tvCommunityType, tvDes, tvName, typingSwitch);
    }
    // Example: if both tv_des and tv_name are absent, tv_des is tested first, so the message names
    // it in getResourceName's package:type/entry form ending in id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
