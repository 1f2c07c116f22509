/*
 * Wraps the activity_video_scan layout so callers get its 13 child views as typed, non-null fields
 * instead of calling findViewById themselves. The inflate overloads build the view tree from the
 * layout and hand its root to bind. bind looks up every child by ID in a fixed order and either
 * builds the binding or throws, naming the first ID it could not find. The fields are final, so a
 * binding always points at the views found when it was created.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.video.VideoView;

public final class ActivityVideoScanBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, already cast to LinearLayout there; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView contentImageIv;

  @NonNull
  public final ImageView delButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ProgressBar messageSendingPb;

  @NonNull
  public final ImageView pauseButtonCenter;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout playControlLayout;

  @NonNull
  public final SeekBar playSeek;

  @NonNull
  public final TextView timeBegin;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final VideoView videoPlayView;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityVideoScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView contentImageIv, @NonNull ImageView delButton,
      @NonNull ImageView downloadButton, @NonNull ProgressBar messageSendingPb,
      @NonNull ImageView pauseButtonCenter, @NonNull ImageView playButton,
      @NonNull LinearLayout playControlLayout, @NonNull SeekBar playSeek,
      @NonNull TextView timeBegin, @NonNull TextView timeEnd, @NonNull VideoView videoPlayView,
      @NonNull RelativeLayout videoViewLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentImageIv = contentImageIv;
    this.delButton = delButton;
    this.downloadButton = downloadButton;
    this.messageSendingPb = messageSendingPb;
    this.pauseButtonCenter = pauseButtonCenter;
    this.playButton = playButton;
    this.playControlLayout = playControlLayout;
    this.playSeek = playSeek;
    this.timeBegin = timeBegin;
    this.timeEnd = timeEnd;
    this.videoPlayView = videoPlayView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root element get no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the call returns
    // the layout's own root rather than parent; the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_video_scan, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoScanBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Any failed lookup breaks out to the error path after this block; success returns from
    // inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.close_button;
      // Searches the descendants of rootView; a view with this ID but a different class fails the
      // generic cast with ClassCastException instead of yielding null.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_image_iv;
      ImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.del_button;
      ImageView delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.message_sending_pb;
      ProgressBar messageSendingPb = ViewBindings.findChildViewById(rootView, id);
      if (messageSendingPb == null) {
        break missingId;
      }

      id = R.id.pause_button_center;
      ImageView pauseButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (pauseButtonCenter == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_control_layout;
      LinearLayout playControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playControlLayout == null) {
        break missingId;
      }

      id = R.id.play_seek;
      SeekBar playSeek = ViewBindings.findChildViewById(rootView, id);
      if (playSeek == null) {
        break missingId;
      }

      id = R.id.time_begin;
      TextView timeBegin = ViewBindings.findChildViewById(rootView, id);
      if (timeBegin == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      VideoView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      RelativeLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityVideoScanBinding((LinearLayout) rootView, closeButton, contentImageIv,
          delButton, downloadButton, messageSendingPb, pauseButtonCenter, playButton,
          playControlLayout, playSeek, timeBegin, timeEnd, videoPlayView, videoViewLayout);
    }
    // Example: close_button and content_image_iv are found but del_button is not, so id still
    // holds R.id.del_button and the message carries its package:id/del_button name; IDs after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
