/*
 * Holds typed references to the thirteen child views of layout activity_add_album, including
 * ShapeButton, ShapeEditText, SettingBar and SwitchButton views. inflate creates the tree and
 * optionally attaches it. bind fetches each child by id in a fixed order and stops at the first
 * one missing, throwing a NullPointerException with that id's resource name. A successful bind
 * therefore sets every field, and the fields are final, so they keep pointing at the views of one
 * inflation.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.layout.SettingBar;

public final class ActivityAddAlbumBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot(), typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeButton commit;

  @NonNull
  public final ShapeEditText etDesc;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final RecyclerView imageRv;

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

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView videoNum;

  @NonNull
  public final RecyclerView videoRv;

  private ActivityAddAlbumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeButton commit, @NonNull ShapeEditText etDesc, @NonNull TextView imageNum,
      @NonNull RecyclerView imageRv, @NonNull SettingBar selectAddress,
      @NonNull SettingBar selectCity, @NonNull SettingBar selectPermission,
      @NonNull SwitchButton status, @NonNull SwitchButton switchSb,
      @NonNull TextView tvDescCount, @NonNull TextView tvDescLabel, @NonNull TextView videoNum,
      @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.commit = commit;
    this.etDesc = etDesc;
    this.imageNum = imageNum;
    this.imageRv = imageRv;
    this.selectAddress = selectAddress;
    this.selectCity = selectCity;
    this.selectPermission = selectPermission;
    this.status = status;
    this.switchSb = switchSb;
    this.tvDescCount = tvDescCount;
    this.tvDescLabel = tvDescLabel;
    this.videoNum = videoNum;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters on the root element in XML are ignored. Adding
    // getRoot() to a container later gives it that container's default parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself, which is what bind
    // expects. The manual addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten before each one, so
    // the first view found missing is the one reported.
    missingId: {
      id = R.id.commit;
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // match to the declared type.
      ShapeButton commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.et_desc;
      ShapeEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.image_rv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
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

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_desc_label;
      TextView tvDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLabel == null) {
        break missingId;
      }

      id = R.id.video_num;
      TextView videoNum = ViewBindings.findChildViewById(rootView, id);
      if (videoNum == null) {
        break missingId;
      }

      id = R.id.video_rv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded. The cast requires the bound root
      // to be a LinearLayoutCompat.
      return new ActivityAddAlbumBinding((LinearLayoutCompat) rootView, commit, etDesc, imageNum,
          imageRv, selectAddress, selectCity, selectPermission, status, switchSb, tvDescCount,
          tvDescLabel, videoNum, videoRv);
    }
    // Only reached through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
