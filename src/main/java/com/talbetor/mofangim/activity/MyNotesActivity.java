/*
 * Lets the user compose a note in a rich text editor from text, uploaded images, uploaded videos
 * with thumbnails, and map locations, then sends the note as a flat div-tagged string. Picked
 * media goes through the picker callback to presenter.uploadImage. The presenter answers through
 * uploadImage(model, path), which inserts a block into the editor. The shared tag field decides
 * how each answer is read: 1 for an image, 2 for a video file, then 3 for the thumbnail upload
 * that follows a video. Locations come from a permission check, a one-shot location fix and
 * MapActivity's result.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.map.MapActivity;
import com.talbetor.commonhttp.model.NotesDetailBean;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.talbetor.commonhttp.richtext.ImageVm;
import com.talbetor.commonhttp.richtext.LocationVm;
import com.talbetor.commonhttp.richtext.VideoBean;
import com.talbetor.commonhttp.richtext.VideoVm;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.MapUtils;
import com.talbetor.commonhttp.utils.NotesUtil;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.MyNotesContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.MyNotesPresenter;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.mofangim.utils.FileUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.dialog.ImageDialogOne;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yuruiyin.richeditor.RichEditText;
import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;
import com.yuruiyin.richeditor.model.RichEditorBlock;
import com.yuruiyin.richeditor.span.BlockImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyNotesActivity extends BaseMvpActivity<MyNotesPresenter>
        implements MyNotesContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.richEditText)
    RichEditText richEditText;

    /**
     * Upload mode read by uploadImage: 1 is an image, 2 a video file, 3 a video thumbnail. onClick
     * sets it, and uploadImage moves it from 2 to 3.
     */
    private int tag;
    private List<LocalMedia> selectList = new ArrayList<>();
    private OnResultCallbackListener<LocalMedia> pictureSelectCallback;
    /**
     * Uploaded video URL, kept between the video answer and the thumbnail answer so that both URLs
     * end up in one VideoVm.
     */
    private String videoUrl = "";

    @Override
    protected void initData() {
        // Built once and reused by both picker buttons, so one handler serves images and videos.
        pictureSelectCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Replaces the list passed to the picker with the picker's result. The loading
                // dialog opened next is closed by uploadImage or by onFail.
                selectList = result;
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                for (LocalMedia e : selectList) {
                    // Each item is sorted by MIME type, and an item that is neither video nor
                    // image is skipped. Each upload passes the local path so the answer can be
                    // tied back to the file.
                    if (e.getMimeType().contains("video")) {
                        presenter.uploadImage(ReleaseMomentsActivity.getVideoBody(ImageUtils.getPathFromLocalMedia(e)
                                , e.getFileName()),
                                ImageUtils.getPathFromLocalMedia(e));
                    } else if (e.getMimeType().contains("image")) {
                        presenter.uploadImage(UserCenterActivity.getBody(ImageUtils.getPathFromLocalMedia(e)),
                                ImageUtils.getPathFromLocalMedia(e));
                    }

                }
            }

            @Override
            public void onCancel() {
            }
        };

        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // this must stay in setup code rather than move into the click path.
        locationIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    // Only the result code from Constants counts; any other code inserts nothing.
                    if (result.getResultCode() == Constants.RESULT_CODE) {
                        Intent data = result.getData();
                        if (data != null) {
                            String title = data.getStringExtra("title");
                            String subtitle = data.getStringExtra("subtitle");
                            String mapUrl = data.getStringExtra("mapUrl");
                            // Missing string extras become empty strings and missing coordinates
                            // become 0.0, so the LocationVm never receives a null string.
                            if (title == null) title = "";
                            if (subtitle == null) subtitle = "";
                            if (mapUrl == null) mapUrl = "";
                            double lat = data.getDoubleExtra("lat", 0.0);
                            double lng = data.getDoubleExtra("lng", 0.0);
                            NotesUtil.insertLocation(this, new LocationVm(title, subtitle, mapUrl, lat, lng), richEditText);
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("创建笔记");
        toolbar.setNavigationOnClickListener(view -> finish());
        llAdd.setVisibility(View.VISIBLE);
        richEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public MyNotesPresenter createPresenter() {
        return new MyNotesPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_notes;
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * One handler serves all four buttons, which the view binding routes here by id.
     */
    @OnClick({R.id.iv_add_image, R.id.iv_add_video, R.id.tv_sure, R.id.iv_add_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_image:
                // Clearing the list starts each picker session with nothing preselected. Setting
                // tag before the picker opens tells uploadImage which kind of answer to expect.
                selectList.clear();
                tag = 1;
                PictureSelectorUtils.getAll((FragmentActivity) mContext, selectList, Constants.selectMax,
                        2,
                        1, 1, false, tag, pictureSelectCallback);
                break;
            case R.id.iv_add_video:
                selectList.clear();
                tag = 2;
                PictureSelectorUtils.getAll((FragmentActivity) mContext, selectList, Constants.selectMax,
                        1,
                        1, 1, false, tag, pictureSelectCallback);
                break;
            case R.id.iv_add_location:
                onClickAddLocation();
                break;
            case R.id.tv_sure:
                // Serializes the editor blocks in order. Each block is preceded by an empty div,
                // media blocks carry a prefix with their payload, and text goes in as is. For
                // example, text hi followed by an image uploaded as URL U gives
                // <div></div><div>hi</div><div></div><div>mf_image:U</div>.
                StringBuilder stringBuilder = new StringBuilder();
                List<RichEditorBlock> blocks = richEditText.getContent();

                for (RichEditorBlock block : blocks) {
                    stringBuilder.append("<div></div>");
                    if (Objects.equals(block.getBlockType(), "image")) {
                        // The image block's path is the uploaded URL that uploadImage stored, not
                        // the local file.
                        ImageVm image = (ImageVm) block.getBlockImageSpanObtainObject();
                        stringBuilder.append("<div>mf_image:" + image.getPath() + "</div>");
                    } else if (Objects.equals(block.getBlockType(), "video")) {
                        VideoVm video = (VideoVm) block.getBlockImageSpanObtainObject();
                        // Video blocks store the uploaded video URL and thumbnail URL as JSON, and
                        // location blocks serialize the whole LocationVm the same way.
                        VideoBean videoBean = new VideoBean(video.getPath(), video.getThumb());
                        stringBuilder.append("<div>mf_video:" + new Gson().toJson(videoBean) + "</div>");
                    } else if (Objects.equals(block.getBlockType(), "location")) {
                        LocationVm location = (LocationVm) block.getBlockImageSpanObtainObject();
                        stringBuilder.append("<div>mf_address:" + new Gson().toJson(location) + "</div>");
                    } else {
                        if (block.getText().equals("")) {
                            stringBuilder.append("<div></div>");
                        } else {
                            stringBuilder.append("<div>" + block.getText() + "</div>");
                        }
                    }
                }

                // The string is empty only when the editor returned no blocks, since each block
                // appends at least one div.
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    ToastUtils.showToast(mContext, "请编辑笔记");
                    return;
                }
                presenter.getAddNotes(stringBuilder.toString());
                break;
        }
    }

    @Override
    public void getNotesDetailSuccess(NotesDetailBean model) {

    }

    @Override
    public void getAddNotes(Object model) {
        // Posts the updateCollection event through the event bus, then closes the editor.
        EventBusHelper.post("updateCollection");
        finish();
    }

    @Override
    public void getDelCollection(Object model) {

    }

    @Override
    public void getEditNotes(Object model) {

    }

    @Override
    public void uploadImage(UploadImage model, String path) {
        // The loading dialog is closed on every answer, and a null model inserts nothing.
        ProgressDialogUtils.cancelLoadingDialog();
        if (model != null) {
            // For a video, a frame is taken from the local file, written out, and uploaded with
            // tag 3. That answer arrives later with the same video path and produces the block. If
            // the thumbnail file cannot be written, no second upload starts and no block is
            // inserted, though videoUrl is still stored.
            if (tag == 2) {
                Bitmap bitmap = getVideoThumbnail(path);
                String thumbPath = FileUtil.createFile(mContext, bitmap);
                if (!TextUtils.isEmpty(thumbPath)) {
                    ProgressDialogUtils.createLoadingDialog(this);
                    tag = 3;
                    presenter.uploadImage(UserCenterActivity.getBody(thumbPath), path);
                }
                videoUrl = model.getFullurl();
            } else if (tag == 1) {
                // The editor shows the local file but the block carries the uploaded URL, which is
                // what tv_sure serializes.
                BlockImageSpanVm<ImageVm> vm = new BlockImageSpanVm<>(new ImageVm(model.getFullurl(), ""));
                richEditText.insertBlockImage(path, vm, new OnImageClickListener() {
                    //点击图片的回调函数
                    @Override
                    public void onClick(@Nullable BlockImageSpan blockImageSpan) {
                        // Tapping the image opens a preview of the local file, and both dialog
                        // buttons simply dismiss it.
                        ImageDialogOne dialog = new ImageDialogOne(mContext, R.style.DialogStyle, path);
                        dialog.show();
                        dialog.setClicklistener(new ImageDialogOne.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                dialog.dismiss();
                            }

                            @Override
                            public void doCancel() {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            } else if (tag == 3) {
                Bundle bundle = new Bundle();
                // Pairs the video URL saved during the tag 2 answer with this thumbnail URL.
                BlockImageSpanVm<VideoVm> vm = new BlockImageSpanVm<>(new VideoVm(videoUrl, model.getFullurl()));
                richEditText.insertBlockImage(path, vm, new OnImageClickListener() {
                    //点击图片的回调函数
                    @Override
                    public void onClick(@Nullable BlockImageSpan blockImageSpan) {
                        // Tapping the block opens VideoScanActivity on the local video path, with
                        // release set to false and request code 7.
                        bundle.putString("path", path);
                        bundle.putBoolean("release", false);
                        startActivityForResult(VideoScanActivity.class, bundle, 7);
                    }
                });
            }
        }
    }

    private ActivityResultLauncher<Intent> locationIntentLauncher;

    /**
     * Requests location permission, then asks MapUtils for a location fix and opens MapActivity
     * with it. The chosen place comes back through locationIntentLauncher.
     */
    private void onClickAddLocation() {
        PermissionManager.with(this).permissionGroup(PermissionGroup.LOCATION)
                .setListener(new PermissionListener() {
                    @Override
                    public void onAllPermissionsGranted(List<String> permissions) {
                        MapUtils.getInstance().setLocationCallBack(new MapUtils.LocationCallBack() {
                            @Override
                            public void getLocationInfoSuccess(AMapLocation location) {
                                // Removing the callback on the first fix stops later location
                                // updates from opening the map again.
                                MapUtils.getInstance().setLocationCallBack(null);
                                if (location != null) {
                                    // Only a fix with error code 0 opens the map; a null location
                                    // or any other code ends the flow silently.
                                    if (location.getErrorCode() == 0) {
                                        Intent intent = new Intent(MyNotesActivity.this, MapActivity.class);
                                        intent.putExtra("bean", location);
                                        intent.putExtra("tag", "");

                                        locationIntentLauncher.launch(intent);
                                    }
                                }
                            }
                        });
                        MapUtils.getInstance().initLocation(true);
                    }

                    @Override
                    public void onPermissionsDenied(List<String> permissions) {
                        // A denial shows a dialog about the location permission instead of
                        // requesting again.
                        PermissionManager.showPermissionRequestDialog(MyNotesActivity.this,
                                MyNotesActivity.this.getResources().getString(R.string.location_permission));
                    }
                })
                .request();
    }

    /**
     * Reads one frame of the video file to use as its thumbnail. The retriever is released in
     * finally, and an exception from release is ignored.
     */
    public static Bitmap getVideoThumbnail(String vidioPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // An exception from setDataSource reaches the caller. getFrameAtTime takes microseconds,
        // so 1 with OPTION_CLOSEST_SYNC asks for the sync frame nearest the start, and the result
        // may be null.
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(vidioPath);
            //获得第一帧图片
            return retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

}
