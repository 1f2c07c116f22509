/*
 * Shows one video full screen with a cover image, play/pause controls, a seek bar with elapsed and
 * total time, and optional download and delete actions. The video comes from the intent extra
 * "path" and the cover from "image". initData passes the path to playVideo, which loads the cover
 * and adds a prepared listener. That listener sizes the view, fills the seek bar and creates the
 * durationHandler and updateSeekBarTime pair. clickPlayVideo toggles playback and re-posts the
 * runnable, which updates the bar every 100 ms while mIsVideoPlay is true and calls resetVideo at
 * the end. The seek bar counts whole seconds, while the player works in milliseconds. Download
 * asks for storage permission, fetches https sources to app storage, then copies the file to the
 * gallery on a background thread.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.DownloadInfo;
import com.hjq.http.model.HttpMethod;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.base.IPresenter;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanPresenter;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.video.VideoView;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.video.proxy.IPlayer;
import com.tencent.qcloud.tuikit.tuichat.util.FileUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class VideoScanActivity extends BaseMvpActivity {

    @BindView(R.id.content_image_iv)
    ImageView contentImageIv;
    @BindView(R.id.video_play_view)
    VideoView videoView;
    @BindView(R.id.pause_button_center)
    ImageView pauseCenterView;
    @BindView(R.id.message_sending_pb)
    ProgressBar loadingView;
    @BindView(R.id.video_view_layout)
    RelativeLayout videoViewLayout;
    @BindView(R.id.play_button)
    ImageView playButton;
    @BindView(R.id.time_begin)
    TextView timeBeginView;
    @BindView(R.id.play_seek)
    SeekBar playSeekBar;
    @BindView(R.id.time_end)
    TextView timeEndView;
    @BindView(R.id.play_control_layout)
    LinearLayout playControlLayout;
    @BindView(R.id.close_button)
    ImageView closeButton;
    @BindView(R.id.download_button)
    ImageView downloadButton;
    @BindView(R.id.del_button)
    ImageView delButton;

    /**
     * True only between a successful start in clickPlayVideo and the next pause, reset or onPause;
     * the seek bar runnable stops re-posting itself as soon as it is false.
     */
    private boolean mIsVideoPlay = false;
    private ImageVideoScanPresenter mImageVideoScanPresenter;

    /**
     * Both stay null until the player is first prepared, which is why clickPlayVideo and onPause
     * check for null before posting or removing.
     */
    private Handler durationHandler;
    private Runnable updateSeekBarTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_scan;
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    /**
     * This screen supplies no MVP presenter.
     */
    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The "path" extra may be a local path or an https URL; the download action reads the same
        // extra again.
        String videoPath = getIntent().getStringExtra("path");
        playVideo(videoPath);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickPlayVideo();
            }
        });

        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic setProgress calls alike, so the start
                // label always follows the bar; progress 75 means 75 seconds into the video.
                String duration = DateTimeUtil.formatSecondsTo00(progress);
                timeBeginView.setText(duration);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Progress is in whole seconds, so multiplying by 1000 gives the millisecond
                // position seekTo takes; progress 7 seeks to 7000 ms.
                int currentPosition = seekBar.getProgress();
                if (videoView != null) {
                    videoView.seekTo(currentPosition * 1000);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A playing video is seeked and resumed; a paused one is only seeked, so releasing
                // the thumb never starts playback by itself.
                int currentPosition = seekBar.getProgress();
                if (videoView != null && videoView.isPlaying()) {
                    videoView.seekTo(currentPosition * 1000);
                    videoView.start();
                } else if (videoView != null) {
                    videoView.seekTo(currentPosition * 1000);
                }
            }
        });

        pauseCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickPlayVideo();
            }
        });

        // The delete button appears only when the caller passes "release" as true.
        boolean isRelease = getIntent().getBooleanExtra("release",false);
        delButton.setVisibility(isRelease ? View.VISIBLE : View.GONE);
        delButton.setOnClickListener(view -> {
            // Returns result code 11111 with an empty intent so the calling screen can react to
            // the deletion once this one closes.
            setResult(11111, new Intent());
            finish();
        });
    }

    /**
     * Toggles playback; before the player is prepared it only clears mIsVideoPlay and changes
     * nothing on screen.
     */
    private void clickPlayVideo() {
        if (!videoView.isPrepared()) {
            mIsVideoPlay = false;
        } else {
            if (videoView.isPlaying()) {
                videoView.pause();
                playButton.setImageResource(R.drawable.ic_play_icon);
                pauseCenterView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                mIsVideoPlay = false;
            } else {
                int duration = videoView.getDuration();
                // A non-positive duration means the player has no usable length, so the spinner is
                // shown and the player is reset instead of started.
                if (duration <= 0) {
                    pauseCenterView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    resetVideo();
                    return;
                }
                // Durations are rounded to the nearest second: 12,400 ms gives 12 and 12,600 ms
                // gives 13.
                int videoDurationInSeconds = Math.round(videoView.getDuration() * 1.0f / 1000);
                int currentPositionInSeconds = Math.round(videoView.getCurrentPosition() * 1.0f / 1000);
                // When the bar is already at the end, pressing play rewinds through resetVideo
                // instead of starting, so the next press plays from the beginning.
                if (playSeekBar.getProgress() >= videoDurationInSeconds) {
                    resetVideo();
                    return;
                }

                videoView.start();
                playButton.setImageResource(R.drawable.ic_pause_icon);
                pauseCenterView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                contentImageIv.setVisibility(View.GONE);

                mIsVideoPlay = true;
                // Max and progress are rewritten on each start so the bar matches the player even
                // if the position changed while paused.
                playSeekBar.setMax(videoDurationInSeconds);
                playSeekBar.setProgress(currentPositionInSeconds);
                String durationText = DateTimeUtil.formatSecondsTo00(videoDurationInSeconds);
                timeEndView.setText(durationText);
                // Restarts the 100 ms update loop, which stopped re-posting itself when
                // mIsVideoPlay went false.
                if (durationHandler != null) {
                    durationHandler.postDelayed(updateSeekBarTime, 100);
                }
            }
        }
    }

    /**
     * Prepares the screen for a new video. It shows the cover above the video view and loads it
     * with Glide, falling back to a system report-image icon on error. Then it sets the video
     * source and listeners.
     */
    private void playVideo(String path) {
        Uri uri = Uri.parse(path);
        videoViewLayout.setVisibility(View.VISIBLE);
        playControlLayout.setVisibility(View.VISIBLE);
        pauseCenterView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        //先显示封面图片
        contentImageIv.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        Glide.with(TUIChatService.getAppContext()).load(getIntent().getStringExtra("image")).centerInside().apply(new RequestOptions().error(android.R.drawable.ic_menu_report_image)).into(contentImageIv);

        if (uri == null) {
            return;
        }
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IPlayer iPlayer) {
                // Starting and at once pausing leaves the player paused at the beginning with the
                // play icon showing; playback then waits for the user.
                videoView.start();
                videoView.pause();
                playButton.setImageResource(R.drawable.ic_play_icon);
                pauseCenterView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                //播放器准备好之后按封面图尺寸更改视频view大小
                updateVideoViewSize(getIntent().getStringExtra("image"));
                mIsVideoPlay = false;
                if (durationHandler != null) {
                    durationHandler = null;
                }
                if (updateSeekBarTime != null) {
                    updateSeekBarTime = null;
                }
                // A fresh Handler and runnable are created on each prepare.
                durationHandler = new Handler();
                updateSeekBarTime = new Runnable() {
                    public void run() {
                        if (videoView == null) {
                            return;
                        }
                        int currentPosition = videoView.getCurrentPosition();
                        // Once progress reaches max the video counts as finished and is reset,
                        // which also ends the loop because resetVideo clears mIsVideoPlay.
                        if (playSeekBar.getProgress() >= playSeekBar.getMax()) {
                            resetVideo();
                            return;
                        }
                        // Converts the millisecond position to rounded seconds; 3,499 ms shows as
                        // 3 and 3,500 ms as 4.
                        playSeekBar.setProgress(Math.round(currentPosition * 1.0f / 1000));
                        String duration = DateTimeUtil.formatSecondsTo00(Math.round(videoView.getCurrentPosition() * 1.0f / 1000));
                        timeBeginView.setText(duration);
                        // The runnable re-posts itself only while playing, so pausing ends the
                        // loop after at most one more tick.
                        if (mIsVideoPlay) {
                            durationHandler.postDelayed(this, 100);
                        }
                    }
                };
                int videoDurationInSeconds = Math.round(iPlayer.getDuration() * 1.0f / 1000);
                int currentPositionInSeconds = Math.round(iPlayer.getCurrentPosition() * 1.0f / 1000);
                playSeekBar.setMax(videoDurationInSeconds);
                playSeekBar.setProgress(currentPositionInSeconds);
                String durationText = DateTimeUtil.formatSecondsTo00(videoDurationInSeconds);
                timeEndView.setText(durationText);
                // This first post runs once with mIsVideoPlay false, so it refreshes the labels
                // and stops; clickPlayVideo restarts the loop on play.
                durationHandler.postDelayed(updateSeekBarTime, 100);
            }
        });
        videoView.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IPlayer iPlayer) {
            }
        });
    }

    /**
     * Stops and rewinds the player and puts every control back to the stopped state; the cover
     * image is hidden here rather than shown again.
     */
    public void resetVideo() {
        videoView.stop();
        videoView.resetVideo();
        playButton.setImageResource(R.drawable.ic_play_icon);
        pauseCenterView.setVisibility(View.VISIBLE);
        contentImageIv.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        playSeekBar.setProgress(0);
        mIsVideoPlay = false;
        String duration = DateTimeUtil.formatSecondsTo00(0);
        timeBeginView.setText(duration);
    }

    /**
     * 按图片尺寸同时设置视频view和封面图的大小
     */
    private void updateVideoViewSize(String photoPath) {
        // The cover is decoded from the "image" path; if it cannot be decoded, the view keeps its
        // layout size.
        Bitmap bitmap = ImageUtil.getBitmapFormPath(photoPath);
        if (bitmap != null) {
            updateVideoView(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    private void updateVideoView(int width, int height) {
        // Returns only when both sides are non-positive; a single zero side is still passed to
        // scaledSize.
        if (width <= 0 && height <= 0) {
            return;
        }
        // Configuration orientation 1 is portrait; any other value, landscape or undefined, is
        // treated as landscape.
        boolean isLand = mContext.getResources().getConfiguration().orientation == 1 ? false : true;
        float maxWidth, maxHeight;
        // The longer screen side becomes the width bound in landscape and the height bound in
        // portrait; a 1080 by 2340 screen in portrait gives maxWidth 1080 and maxHeight 2340.
        if (isLand) {
            maxWidth = Math.max(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));
            maxHeight = Math.min(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));
        } else {
            maxWidth = Math.min(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));
            maxHeight = Math.max(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));
        }
        int[] scaledSize = ScreenUtil.scaledSize((int) maxWidth, (int) maxHeight, width, height);
        int scaledWidth = scaledSize[0];
        int scaledHeight = scaledSize[1];
        ViewGroup.LayoutParams surfaceViewParams = videoView.getLayoutParams();
        surfaceViewParams.width = scaledWidth;
        surfaceViewParams.height = scaledHeight;
        videoView.setLayoutParams(surfaceViewParams);
        // The cover gets the same layout params object only while it is visible, so cover and
        // video share one size.
        if (contentImageIv.getVisibility() == View.VISIBLE) {
            contentImageIv.setLayoutParams(surfaceViewParams);
        }
    }

    @Override
    protected void initView() {
        // Transparent status bar and white navigation bar, both with dark icons.
        ImmersionBar.with((Activity) mContext).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        mImageVideoScanPresenter = new ImageVideoScanPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
    }

    @OnClick({R.id.close_button, R.id.download_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                finish();
                break;
            case R.id.download_button:
                // Saving needs the storage permission group; on denial a dialog names the storage
                // permission and nothing is saved.
                PermissionManager.with(this)
                        .permissionGroup(PermissionGroup.STORAGE)
                        .setListener(new PermissionListener() {
                            @Override
                            public void onAllPermissionsGranted(List<String> permissions) {
                                checkVideo(mContext, getIntent().getStringExtra("path"));
                            }

                            @Override
                            public void onPermissionsDenied(List<String> permissions) {
                                PermissionManager.showPermissionRequestDialog(VideoScanActivity.this, getResources().getString(R.string.storage));
                            }
                        })
                        .request();
                break;
        }
    }

    private void checkVideo(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.toastShortMessage(context.getString(R.string.save_failed));
        } else {
            // Only paths starting with "https" are downloaded first; any other path, including an
            // http URL, goes to saveVideo unchanged.
            if (path.startsWith("https")) {
                downloadFile(path, "mp4", new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        saveVideo(context, s);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(context.getString(R.string.save_failed));
                    }
                });
            } else {
                saveVideo(context, path);
            }
        }
    }

    private void saveVideo(final Context context, final String videoPath) {
        // The gallery copy runs off the main thread through ThreadUtils, and the toast reports the
        // boolean result of FileUtil.saveVideoToGallery.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (FileUtil.saveVideoToGallery(context, videoPath)) {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_success));
                } else {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_failed));
                }
            }
        });
    }

    /**
     * Leaving the screen stops playback, zeroes the bar and removes any pending update so the loop
     * does not run while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.stop();
        }
        if (playSeekBar != null) {
            playSeekBar.setProgress(0);
        }
        mIsVideoPlay = false;
        if (durationHandler != null) {
            durationHandler.removeCallbacks(updateSeekBarTime);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the player's own resetVideo, not this activity's, so the controls keep the state
        // onPause left.
        videoView.resetVideo();
    }

    /**
     * Downloads a URL into the app's external Downloads directory, naming the file "mf_" plus the
     * current time in milliseconds plus fileExt. It then reports the saved path or the error to
     * callback. An empty URL returns without calling callback.
     */
    private void downloadFile(String downloadUrl, String fileExt, V2TIMValueCallback<String> callback) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // The URL is passed through ImageUtils.getOssUrl before the GET request.
        downloadUrl = ImageUtils.getOssUrl(downloadUrl);
        File downloadFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mf_" + System.currentTimeMillis() + "." + fileExt);
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(downloadFile)
                .url(downloadUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onProgress(DownloadInfo downloadInfo) {
                    }

                    @Override
                    public void onComplete(DownloadInfo downloadInfo) {
                        callback.onSuccess(downloadFile.getPath());
                    }

                    @Override
                    public void onError(DownloadInfo downloadInfo, Exception e) {
                        // The partial file is deleted before error code -1 is reported with the
                        // exception message.
                        downloadInfo.getFile().delete();
                        callback.onError(-1, e.getMessage());
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                })
                .start();
    }
}
