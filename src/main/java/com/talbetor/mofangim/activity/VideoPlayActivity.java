/*
 * Opens a full-screen player for one video address passed through the intent, with an optional
 * title and a requested screen orientation. Builder writes the extras under the same keys that
 * onCreate reads. It can also start the screen with a shared element animation from a view on the
 * caller's screen. The activity passes its resume, pause and destroy on to the player view.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.talbetor.mofangim.databinding.VideoPlayActivityBinding;

/**
 * 视频播放：全屏播放一个视频地址。Started through {@link Builder}.
 */
public class VideoPlayActivity extends AppCompatActivity {

    /**
     * Builder.start writes these keys and onCreate reads them back, so both sides must use these
     * same constants.
     */
    private static final String EXTRA_VIDEO_SOURCE = "videoSource";
    private static final String EXTRA_VIDEO_TITLE = "videoTitle";
    private static final String EXTRA_ORIENTATION = "activityOrientation";
    private static final String TRANSITION_NAME = "videoPlay";

    private VideoPlayActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without the extra, SCREEN_ORIENTATION_UNSPECIFIED leaves the orientation to the system.
        setRequestedOrientation(intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        binding = VideoPlayActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = intent.getStringExtra(EXTRA_VIDEO_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Pairs with the shared element passed to start(), so the video grows out of that view.
        binding.pvVideoPlayView.setTransitionName(TRANSITION_NAME);
        String source = intent.getStringExtra(EXTRA_VIDEO_SOURCE);
        // An empty or missing address closes the screen at once. Because binding is already set by
        // this point, onDestroy still releases the player view.
        if (TextUtils.isEmpty(source)) {
            finish();
            return;
        }
        binding.pvVideoPlayView.setVideoSource(source);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // binding is null only when onCreate did not reach the inflate, which is why each
        // lifecycle hook checks it first.
        if (binding != null) {
            binding.pvVideoPlayView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (binding != null) {
            // Playback stops whenever the screen leaves the foreground, and onResume hands control
            // back to the view.
            binding.pvVideoPlayView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // Lets the player view release what it holds before the activity is torn down.
            binding.pvVideoPlayView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Collects what to play, then opens the player. Every setter returns the builder.
     */
    public static class Builder {
        private String videoSource;
        private String videoTitle;
        /**
         * This is the default when setActivityOrientation is never called, so the player then
         * follows the system.
         */
        private int activityOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

        public Builder setVideoSource(String videoSource) {
            this.videoSource = videoSource;
            return this;
        }

        public Builder setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
            return this;
        }

        /**
         * One of the ActivityInfo.SCREEN_ORIENTATION_* values, e.g. portrait.
         */
        public Builder setActivityOrientation(int activityOrientation) {
            this.activityOrientation = activityOrientation;
            return this;
        }

        /**
         * Opens the player. When context is an activity and view is not null, the player opens
         * with a shared element transition from that view; otherwise it simply opens.
         */
        public void start(Context context, View view) {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra(EXTRA_VIDEO_SOURCE, videoSource);
            intent.putExtra(EXTRA_VIDEO_TITLE, videoTitle);
            intent.putExtra(EXTRA_ORIENTATION, activityOrientation);
            // Both conditions are needed: the animation call takes an Activity, and with a null
            // view there is nothing to animate from.
            if (context instanceof Activity && view != null) {
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation((Activity) context, view, TRANSITION_NAME);
                context.startActivity(intent, options.toBundle());
            } else {
                if (!(context instanceof Activity)) {
                    // Android requires a new task when an activity is started from a non-Activity
                    // context, such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }
}
