/*
 * Binds the dialog_fragment_album_qrcode layout, whose root is a ConstraintLayout, to typed fields
 * for an inner container, a circular avatar, the QR code image and five TextViews. inflate creates
 * the view tree and passes it to bind, which resolves all eight children by ID before constructing
 * the instance. As a result, every public field is non-null once a binding exists.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFragmentAlbumQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found under the root by ID, not the root itself; getRoot returns
   * the outer one.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as the circleimageview library's CircleImageView, so the view with iv_avatar must be
   * that class. A plain ImageView there would fail the cast when bind assigns it.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvDownloadUrl;

  @NonNull
  public final TextView tvDownloadUrlTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQrcodeDesc;

  @NonNull
  public final TextView tvSave;

  private DialogFragmentAlbumQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivQrcode, @NonNull TextView tvDownloadUrl,
      @NonNull TextView tvDownloadUrlTag, @NonNull TextView tvName, @NonNull TextView tvQrcodeDesc,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.ivQrcode = ivQrcode;
    this.tvDownloadUrl = tvDownloadUrl;
    this.tvDownloadUrlTag = tvDownloadUrlTag;
    this.tvName = tvName;
    this.tvQrcodeDesc = tvQrcodeDesc;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAlbumQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAlbumQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own ConstraintLayout instead of
    // parent, and bind casts that view. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_fragment_album_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAlbumQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order and stop at the first absent ID, leaving id set to it.
    // For example, a layout without tv_download_url_tag fails at that lookup even if tv_name and
    // the remaining views exist.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_download_url;
      TextView tvDownloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUrl == null) {
        break missingId;
      }

      id = R.id.tv_download_url_tag;
      TextView tvDownloadUrlTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUrlTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_desc;
      TextView tvQrcodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast requires the layout's top element
      // to be a ConstraintLayout.
      return new DialogFragmentAlbumQrcodeBinding((ConstraintLayout) rootView, clContainer, ivAvatar,
          ivQrcode, tvDownloadUrl, tvDownloadUrlTag, tvName, tvQrcodeDesc, tvSave);
    }
    // Converts the stored numeric id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
