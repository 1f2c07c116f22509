/*
 * Holds typed references to every view of the item_my_collection layout so a caller can fill one
 * collection row without repeated lookups. The inflate overloads build the layout from a
 * LayoutInflater and pass the new root to bind. bind looks up each child by id in a fixed order
 * and builds the object only once every one of them is found. All fields are final and set once in
 * the private constructor, so each instance stays tied to the single view tree it was bound to.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads end in a
 * call to bind.
 */
public final class ItemMyCollectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so a layout whose root has another
   * type fails there with a ClassCastException rather than a missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Not looked up by id: bind assigns it the same root object it passes as rootView, so this field
   * and getRoot() refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLoctionIcon;

  @NonNull
  public final ImageView ivNotesImage;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivSoundIcon;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlImageBg;

  @NonNull
  public final RelativeLayout rlLocation;

  /**
   * Typed as LinearLayout, unlike the other rl fields, so the view with id rl_notes must be a
   * LinearLayout; any other type makes bind fail with a ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout rlNotes;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvLinkText;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationNameOne;

  @NonNull
  public final TextView tvNoteText;

  @NonNull
  public final TextView tvSoundLength;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores the references and does no lookups or null checks, so it relies on bind having
   * found every view and passing them in this parameter order.
   */
  private ItemMyCollectionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout itemView, @NonNull ImageView ivFileIcon, @NonNull ImageView ivImage,
      @NonNull ImageView ivLoctionIcon, @NonNull ImageView ivNotesImage,
      @NonNull ImageView ivPlayBtn, @NonNull ImageView ivSoundIcon, @NonNull ImageView ivTop,
      @NonNull ImageView ivVideoImage, @NonNull RelativeLayout rlFile,
      @NonNull RelativeLayout rlImageBg, @NonNull RelativeLayout rlLocation,
      @NonNull LinearLayout rlNotes, @NonNull RelativeLayout rlSound,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvFileType, @NonNull TextView tvLinkText, @NonNull TextView tvLocationName,
      @NonNull TextView tvLocationNameOne, @NonNull TextView tvNoteText,
      @NonNull TextView tvSoundLength, @NonNull TextView tvSource, @NonNull TextView tvText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemView = itemView;
    this.ivFileIcon = ivFileIcon;
    this.ivImage = ivImage;
    this.ivLoctionIcon = ivLoctionIcon;
    this.ivNotesImage = ivNotesImage;
    this.ivPlayBtn = ivPlayBtn;
    this.ivSoundIcon = ivSoundIcon;
    this.ivTop = ivTop;
    this.ivVideoImage = ivVideoImage;
    this.rlFile = rlFile;
    this.rlImageBg = rlImageBg;
    this.rlLocation = rlLocation;
    this.rlNotes = rlNotes;
    this.rlSound = rlSound;
    this.rlVideo = rlVideo;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
    this.tvLinkText = tvLinkText;
    this.tvLocationName = tvLocationName;
    this.tvLocationNameOne = tvLocationNameOne;
    this.tvNoteText = tvNoteText;
    this.tvSoundLength = tvSoundLength;
    this.tvSource = tvSource;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same LinearLayout also exposed as itemView, because bind passes the root for both.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater build layout params for the
    // root from parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_collection, parent, false);
    // Adding after inflation keeps root as the view passed to bind, because inflate with
    // attachToRoot true would return the parent instead of the row.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child id throws only after root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Checks each required id in a fixed sequence, and the first absent one decides the reported id.
   * For example, if check_box is found but iv_file_icon is not, id still holds R.id.iv_file_icon
   * when the block is left, and the exception names that resource.
   */
  @NonNull
  public static ItemMyCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.check_box;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id, which is the case each check below tests for.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root itself becomes itemView with no id lookup, so this step cannot fail on a missing
      // view; it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_loction_icon;
      ImageView ivLoctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoctionIcon == null) {
        break missingId;
      }

      id = R.id.iv_notes_image;
      ImageView ivNotesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesImage == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_sound_icon;
      ImageView ivSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.rl_file;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.rl_image_bg;
      RelativeLayout rlImageBg = ViewBindings.findChildViewById(rootView, id);
      if (rlImageBg == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_notes;
      LinearLayout rlNotes = ViewBindings.findChildViewById(rootView, id);
      if (rlNotes == null) {
        break missingId;
      }

      id = R.id.rl_sound;
      RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_link_text;
      TextView tvLinkText = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkText == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_location_name_one;
      TextView tvLocationNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNameOne == null) {
        break missingId;
      }

      id = R.id.tv_note_text;
      TextView tvNoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteText == null) {
        break missingId;
      }

      id = R.id.tv_sound_length;
      TextView tvSoundLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundLength == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the root is cast again for the rootView
      // field.
      return new ItemMyCollectionBinding((LinearLayout) rootView, checkBox, itemView, ivFileIcon,
          ivImage, ivLoctionIcon, ivNotesImage, ivPlayBtn, ivSoundIcon, ivTop, ivVideoImage,
          rlFile, rlImageBg, rlLocation, rlNotes, rlSound, rlVideo, tvFileName, tvFileSize,
          tvFileType, tvLinkText, tvLocationName, tvLocationNameOne, tvNoteText, tvSoundLength,
          tvSource, tvText, tvTime);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent;
    // getResourceName throws Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate overloads only ever
    // return a fully populated instance, matching their @NonNull results.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
