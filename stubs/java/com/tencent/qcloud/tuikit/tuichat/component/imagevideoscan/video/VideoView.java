/* Stand-in for TUIKit (not served here): a video surface over android.widget.VideoView that
   reports to IPlayer listeners, remembers whether the video is prepared and can be stopped and
   reset to its start. */
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.video.proxy.IPlayer;

public class VideoView extends android.widget.VideoView {
    private final IPlayer playerView = new IPlayer() {
        @Override
        public int getDuration() {
            return VideoView.this.getDuration();
        }

        @Override
        public int getCurrentPosition() {
            return VideoView.this.getCurrentPosition();
        }
    };

    private Uri videoUri;
    private boolean prepared;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnSeekCompleteListener seekCompleteListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnPreparedListener(mediaPlayer -> {
            prepared = true;
            mediaPlayer.setOnSeekCompleteListener(mp -> {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete(playerView);
                }
            });
            if (preparedListener != null) {
                preparedListener.onPrepared(playerView);
            }
        });
        super.setOnCompletionListener(mediaPlayer -> prepared = true);
        super.setOnErrorListener((mediaPlayer, what, extra) -> {
            prepared = false;
            return true;
        });
    }

    @Override
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        prepared = false;
        super.setVideoURI(uri);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Stops playback and releases the player; resetVideo prepares the video again. */
    public void stop() {
        prepared = false;
        stopPlayback();
    }

    /** Loads the current video again from its start. */
    public void resetVideo() {
        if (videoUri != null) {
            setVideoURI(videoUri);
        }
    }
}
