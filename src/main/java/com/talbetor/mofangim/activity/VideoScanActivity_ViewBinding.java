/*
 * Connects VideoScanActivity's annotated fields to the views in its layout and sends clicks on the
 * close and download buttons to its onClick. The constructor looks up each view by ID under source
 * and assigns it to the activity. unbind clears the same fields and listeners and may run only
 * once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.video.VideoView;

public class VideoScanActivity_ViewBinding implements Unbinder {
  private VideoScanActivity target;

  private View closeButtonClickView;

  private View downloadButtonClickView;

  /**
   * Without an explicit root, views are looked up in the activity window's decor view.
   */
  public VideoScanActivity_ViewBinding(VideoScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoScanActivity_ViewBinding(final VideoScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the ID is missing or the
    // view has another type, so the layout must keep every ID and type listed here.
    target.contentImageIv = Utils.findRequiredViewAsType(source, R.id.content_image_iv, "field 'contentImageIv'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_play_view, "field 'videoView'", VideoView.class);
    target.pauseCenterView = Utils.findRequiredViewAsType(source, R.id.pause_button_center, "field 'pauseCenterView'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.message_sending_pb, "field 'loadingView'", ProgressBar.class);
    target.videoViewLayout = Utils.findRequiredViewAsType(source, R.id.video_view_layout, "field 'videoViewLayout'", RelativeLayout.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.timeBeginView = Utils.findRequiredViewAsType(source, R.id.time_begin, "field 'timeBeginView'", TextView.class);
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'playSeekBar'", SeekBar.class);
    target.timeEndView = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEndView'", TextView.class);
    target.playControlLayout = Utils.findRequiredViewAsType(source, R.id.play_control_layout, "field 'playControlLayout'", LinearLayout.class);
    // Close and download are bound both as fields and as click targets; their views are kept so
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onClick'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // onClick, which tells the buttons apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_button, "field 'downloadButton' and method 'onClick'");
    target.downloadButton = Utils.castView(view, R.id.download_button, "field 'downloadButton'", ImageView.class);
    downloadButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The delete button gets only a field; its click listener is set in the activity's initData.
    target.delButton = Utils.findRequiredViewAsType(source, R.id.del_button, "field 'delButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoScanActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentImageIv = null;
    target.videoView = null;
    target.pauseCenterView = null;
    target.loadingView = null;
    target.videoViewLayout = null;
    target.playButton = null;
    target.timeBeginView = null;
    target.playSeekBar = null;
    target.timeEndView = null;
    target.playControlLayout = null;
    target.closeButton = null;
    target.downloadButton = null;
    target.delButton = null;

    // Removing the listeners drops the views' references back to the activity.
    closeButtonClickView.setOnClickListener(null);
    closeButtonClickView = null;
    downloadButtonClickView.setOnClickListener(null);
    downloadButtonClickView = null;
  }
}
