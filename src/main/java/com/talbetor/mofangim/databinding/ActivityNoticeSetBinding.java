/*
 * Binds the activity_notice_set layout under a LinearLayoutCompat root: an included header bound
 * through its own LayoutHeadBinding, five SwitchButtons and ten TextViews. inflate always inflates
 * detached, optionally adds the root to a parent, then calls bind. bind looks up each view by id
 * in a fixed order and returns a binding only when all are present; otherwise it throws naming the
 * first missing id. Fields are final and set once by the private constructor, so an instance holds
 * every view.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

public final class ActivityNoticeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the binding built from the included header view rather than the view itself.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final SwitchButton sbMessageBoxSound;

  @NonNull
  public final SwitchButton sbMessageBoxVibration;

  @NonNull
  public final SwitchButton sbMessagePush;

  @NonNull
  public final SwitchButton sbMessageSound;

  @NonNull
  public final SwitchButton sbMessageVibration;

  @NonNull
  public final TextView tvMessageBoxSound;

  @NonNull
  public final TextView tvMessageBoxSoundTag;

  @NonNull
  public final TextView tvMessageBoxVibration;

  @NonNull
  public final TextView tvMessageBoxVibrationTag;

  @NonNull
  public final TextView tvMessagePush;

  @NonNull
  public final TextView tvMessagePushTag;

  @NonNull
  public final TextView tvMessageSound;

  @NonNull
  public final TextView tvMessageSoundTag;

  @NonNull
  public final TextView tvMessageVibration;

  @NonNull
  public final TextView tvMessageVibrationTag;

  /**
   * Called only from bind once every lookup has succeeded, so none of the sixteen view arguments
   * is null.
   */
  private ActivityNoticeSetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutHeadBinding head, @NonNull SwitchButton sbMessageBoxSound,
      @NonNull SwitchButton sbMessageBoxVibration, @NonNull SwitchButton sbMessagePush,
      @NonNull SwitchButton sbMessageSound, @NonNull SwitchButton sbMessageVibration,
      @NonNull TextView tvMessageBoxSound, @NonNull TextView tvMessageBoxSoundTag,
      @NonNull TextView tvMessageBoxVibration, @NonNull TextView tvMessageBoxVibrationTag,
      @NonNull TextView tvMessagePush, @NonNull TextView tvMessagePushTag,
      @NonNull TextView tvMessageSound, @NonNull TextView tvMessageSoundTag,
      @NonNull TextView tvMessageVibration, @NonNull TextView tvMessageVibrationTag) {
    this.rootView = rootView;
    this.head = head;
    this.sbMessageBoxSound = sbMessageBoxSound;
    this.sbMessageBoxVibration = sbMessageBoxVibration;
    this.sbMessagePush = sbMessagePush;
    this.sbMessageSound = sbMessageSound;
    this.sbMessageVibration = sbMessageVibration;
    this.tvMessageBoxSound = tvMessageBoxSound;
    this.tvMessageBoxSoundTag = tvMessageBoxSoundTag;
    this.tvMessageBoxVibration = tvMessageBoxVibration;
    this.tvMessageBoxVibrationTag = tvMessageBoxVibrationTag;
    this.tvMessagePush = tvMessagePush;
    this.tvMessagePushTag = tvMessagePushTag;
    this.tvMessageSound = tvMessageSound;
    this.tvMessageSoundTag = tvMessageSoundTag;
    this.tvMessageVibration = tvMessageVibration;
    this.tvMessageVibrationTag = tvMessageVibrationTag;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root produce no layout params until the view is
   * attached somewhere.
   */
  @NonNull
  public static ActivityNoticeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added with addView only when attachToParent is true,
   * which then requires a non-null parent. Passing the parent still lets the inflater build layout
   * params for the root.
   */
  @NonNull
  public static ActivityNoticeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss. Example: with head and all five
   * switches present but tv_message_box_sound absent, id equals R.id.tv_message_box_sound at the
   * break, and that name appears in the exception.
   */
  @NonNull
  public static ActivityNoticeSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The header is looked up as a plain View, since only its id is known here; its contents are
      // handled by LayoutHeadBinding.bind.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs before any switch or text view is looked up, so an exception thrown from the header's
      // binding surfaces first and this method's message is never built.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.sb_message_box_sound;
      SwitchButton sbMessageBoxSound = ViewBindings.findChildViewById(rootView, id);
      if (sbMessageBoxSound == null) {
        break missingId;
      }

      id = R.id.sb_message_box_vibration;
      SwitchButton sbMessageBoxVibration = ViewBindings.findChildViewById(rootView, id);
      if (sbMessageBoxVibration == null) {
        break missingId;
      }

      id = R.id.sb_message_push;
      SwitchButton sbMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (sbMessagePush == null) {
        break missingId;
      }

      id = R.id.sb_message_sound;
      SwitchButton sbMessageSound = ViewBindings.findChildViewById(rootView, id);
      if (sbMessageSound == null) {
        break missingId;
      }

      id = R.id.sb_message_vibration;
      SwitchButton sbMessageVibration = ViewBindings.findChildViewById(rootView, id);
      if (sbMessageVibration == null) {
        break missingId;
      }

      id = R.id.tv_message_box_sound;
      TextView tvMessageBoxSound = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoxSound == null) {
        break missingId;
      }

      id = R.id.tv_message_box_sound_tag;
      TextView tvMessageBoxSoundTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoxSoundTag == null) {
        break missingId;
      }

      id = R.id.tv_message_box_vibration;
      TextView tvMessageBoxVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoxVibration == null) {
        break missingId;
      }

      id = R.id.tv_message_box_vibration_tag;
      TextView tvMessageBoxVibrationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoxVibrationTag == null) {
        break missingId;
      }

      id = R.id.tv_message_push;
      TextView tvMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePush == null) {
        break missingId;
      }

      id = R.id.tv_message_push_tag;
      TextView tvMessagePushTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePushTag == null) {
        break missingId;
      }

      id = R.id.tv_message_sound;
      TextView tvMessageSound = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSound == null) {
        break missingId;
      }

      id = R.id.tv_message_sound_tag;
      TextView tvMessageSoundTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSoundTag == null) {
        break missingId;
      }

      id = R.id.tv_message_vibration;
      TextView tvMessageVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageVibration == null) {
        break missingId;
      }

      id = R.id.tv_message_vibration_tag;
      TextView tvMessageVibrationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageVibrationTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. Otherwise ClassCastException
      // is thrown, even though every lookup succeeded.
      return new ActivityNoticeSetBinding((LinearLayoutCompat) rootView, binding_head,
          sbMessageBoxSound, sbMessageBoxVibration, sbMessagePush, sbMessageSound,
          sbMessageVibration, tvMessageBoxSound, tvMessageBoxSoundTag, tvMessageBoxVibration,
          tvMessageBoxVibrationTag, tvMessagePush, tvMessagePushTag, tvMessageSound,
          tvMessageSoundTag, tvMessageVibration, tvMessageVibrationTag);
    }
    // getResourceName turns the numeric id into its resource name, so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
