/*
 * Binds the activity_release_community_information layout, with a LinearLayout root, to typed
 * references for its settings bar, text input, image list, switch, labels and containers. inflate
 * builds the view tree and delegates to bind, the only path to the private constructor. bind
 * checks each of the twelve required ids in turn and throws at the first that cannot be found,
 * naming its resource. A returned instance therefore holds non-null, final references into the one
 * tree it was bound to.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.layout.SettingBar;

public final class ActivityReleaseCommunityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SettingBar is a project view class; bind only requires that the element with id all_place be
   * assignable to it.
   */
  @NonNull
  public final SettingBar allPlace;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Declared as RelativeLayout, while rlImage below is a RecyclerView; each lookup checks against
   * its own declared type.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rlImage;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final SwitchButton switchSb;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRelease;

  private ActivityReleaseCommunityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar allPlace, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCommunity, @NonNull LinearLayout llLocation,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rlImage, @NonNull TextView sureTv,
      @NonNull SwitchButton switchSb, @NonNull TextView tvCommunity, @NonNull TextView tvLocation,
      @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.allPlace = allPlace;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.llCommunity = llCommunity;
    this.llLocation = llLocation;
    this.rl = rl;
    this.rlImage = rlImage;
    this.sureTv = sureTv;
    this.switchSb = switchSb;
    this.tvCommunity = tvCommunity;
    this.tvLocation = tvLocation;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseCommunityInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseCommunityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it;
    // attaching, if wanted, follows.
    View root = inflater.inflate(R.layout.activity_release_community_information, parent, false);
    // A null parent with attachToParent true would fail at addView, so callers wanting attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseCommunityInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Control leaves this block early only on a null lookup, landing on the throw with id naming
    // that view. Remaining ids are not examined.
    missingId: {
      id = R.id.all_place;
      SettingBar allPlace = ViewBindings.findChildViewById(rootView, id);
      if (allPlace == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_community;
      LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RecyclerView rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.switch_sb;
      SwitchButton switchSb = ViewBindings.findChildViewById(rootView, id);
      if (switchSb == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      // Every argument here was checked non-null above, so the @NonNull fields hold for each
      // instance.
      return new ActivityReleaseCommunityInformationBinding((LinearLayout) rootView, allPlace,
          etContent, ivBack, llCommunity, llLocation, rl, rlImage, sureTv, switchSb, tvCommunity,
          tvLocation, tvRelease);
    }
    // For example, a layout lacking switch_sb, with all earlier ids present, produces a message
    // ending in the package followed by :id/switch_sb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
