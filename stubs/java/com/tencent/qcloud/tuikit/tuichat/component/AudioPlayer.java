/* Stand-in for TUIKit (not served here): plays one voice clip at a time over MediaPlayer. */
package com.tencent.qcloud.tuikit.tuichat.component;

import android.media.MediaPlayer;

import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;
    private Callback playCallback;
    private String playPath;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Plays a local path or a web address. A clip already playing is stopped first and its
     * callback told so. The callback gets true when the clip ran to its end, false when it failed
     * or was stopped.
     */
    public synchronized void startPlay(String filePath, Callback callback) {
        stopInternal();
        playPath = filePath;
        playCallback = callback;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnCompletionListener(mp -> finish(mp, true));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                TUIChatLog.e(TAG, "play error what=" + what + " extra=" + extra);
                finish(mp, false);
                return true;
            });
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            TUIChatLog.e(TAG, "startPlay failed: " + e);
            finish(mediaPlayer, false);
        }
    }

    public synchronized void stopPlay() {
        stopInternal();
    }

    public synchronized boolean isPlaying() {
        return player != null;
    }

    /** The path of the clip played last, also after it stopped. */
    public synchronized String getPath() {
        return playPath;
    }

    private void stopInternal() {
        if (player != null) {
            finish(player, false);
        }
    }

    private synchronized void finish(MediaPlayer mediaPlayer, boolean success) {
        if (mediaPlayer != player) {
            mediaPlayer.release();
            return;
        }
        player = null;
        Callback callback = playCallback;
        playCallback = null;
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // not started yet
        }
        mediaPlayer.release();
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
