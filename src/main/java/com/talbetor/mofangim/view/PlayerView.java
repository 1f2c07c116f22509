/*
 * Wraps a VideoView with its controls. start and pause drive both the video and the PlayButton
 * icon. A Runnable that reposts itself copies the playback position into the seek bar and time
 * label once a second while the video plays. Seek bar units are milliseconds, because its max is
 * set to the duration once the video is prepared. Completion, error, pause, onDestroy and a
 * seek-bar drag all remove the pending refresh.
 */
package com.talbetor.mofangim.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.talbetor.mofangim.databinding.WidgetPlayerViewBinding;

import java.util.Locale;

/**
 * Video player made of a VideoView, a play/pause button, a progress bar with the played and total
 * time, and close/save buttons. Setting a source starts playback.
 */
public class PlayerView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * Milliseconds between progress refreshes.
     */
    private static final int REFRESH_INTERVAL = 1000;

    private final WidgetPlayerViewBinding binding;
    private final VideoView videoView;
    private final Runnable refreshProgress = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Reposts only while playing, so the chain ends by itself after a pause, completion or
            // error.
            if (videoView.isPlaying()) {
                postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetPlayerViewBinding.inflate(LayoutInflater.from(context), this, true);
        videoView = binding.vvPlayerViewVideo;
        videoView.setOnPreparedListener(mp -> {
            // The duration in ms becomes the seek bar max, so progress and position share units.
            binding.sbPlayerViewProgress.setMax(videoView.getDuration());
            binding.tvPlayerViewTotalTime.setText(formatTime(videoView.getDuration()));
            removeCallbacks(refreshProgress);
            post(refreshProgress);
        });
        videoView.setOnCompletionListener(mp -> {
            removeCallbacks(refreshProgress);
            binding.ivPlayerViewControl.pause();
            // Jumps to the end, because the last refresh may have stopped up to a second short of
            // it.
            binding.sbPlayerViewProgress.setProgress(binding.sbPlayerViewProgress.getMax());
            binding.tvPlayerViewPlayTime.setText(formatTime(videoView.getDuration()));
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            removeCallbacks(refreshProgress);
            binding.ivPlayerViewControl.pause();
            binding.tvPlayerViewMessage.setText("视频播放失败");
            // Returning true marks the error as handled, so VideoView shows no error alert of its
            // own and the completion listener is not called.
            return true;
        });
        binding.ivPlayerViewControl.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                pause();
            } else {
                start();
            }
        });
        binding.sbPlayerViewProgress.setOnSeekBarChangeListener(this);
        binding.ivClose.setOnClickListener(v -> {
            // Closes the screen only when the view's context is an Activity; otherwise the tap
            // does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Loads the video at this URL or path and starts playing it once it is ready.
     */
    public void setVideoSource(String url) {
        binding.tvPlayerViewMessage.setText("");
        binding.sbPlayerViewProgress.setProgress(0);
        binding.tvPlayerViewPlayTime.setText(formatTime(0));
        // Calling start right after setting the URI works because VideoView remembers the request
        // and begins once prepared.
        videoView.setVideoURI(Uri.parse(url));
        start();
    }

    /**
     * Hides the play/pause, close and save buttons, e.g. for a preview inside a banner.
     */
    public void hintButton() {
        binding.ivPlayerViewControl.setVisibility(View.GONE);
        binding.ivClose.setVisibility(View.GONE);
        binding.ivSave.setVisibility(View.GONE);
    }

    public void pause() {
        videoView.pause();
        removeCallbacks(refreshProgress);
        binding.ivPlayerViewControl.pause();
    }

    /**
     * Continues playback, e.g. when the host screen comes back.
     */
    public void onResume() {
        start();
    }

    /**
     * Stops playback and releases the player.
     */
    public void onDestroy() {
        removeCallbacks(refreshProgress);
        videoView.stopPlayback();
    }

    private void start() {
        videoView.start();
        binding.ivPlayerViewControl.play();
        // Removing first keeps a repeated start from adding a second refresh chain.
        removeCallbacks(refreshProgress);
        post(refreshProgress);
    }

    private void updateProgress() {
        int position = videoView.getCurrentPosition();
        binding.sbPlayerViewProgress.setProgress(position);
        binding.tvPlayerViewPlayTime.setText(formatTime(position));
    }

    private static String formatTime(int millis) {
        // Negative positions show as 00:00, and minutes do not wrap into hours, e.g. 3725000 ms
        // gives "62:05".
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic updates from updateProgress already set the label, so only a drag needs it
        // here, to preview the target time.
        if (fromUser) {
            binding.tvPlayerViewPlayTime.setText(formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops refreshes so they do not pull the thumb back while the user drags.
        removeCallbacks(refreshProgress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        videoView.seekTo(seekBar.getProgress());
        // If the video is paused, this refresh runs once to show the new position, then stops
        // because isPlaying is false.
        post(refreshProgress);
    }
}
