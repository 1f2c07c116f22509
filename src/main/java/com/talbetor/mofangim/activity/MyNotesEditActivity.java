/*
 * Edits an existing note in a rich text editor and saves it back as a string of div elements.
 * Setup rebuilds the editor from the rows passed in the "bean" extra, turning image, video,
 * location and text rows into editor blocks. The picker callback uploads each chosen file, and
 * uploadImage inserts the result. The shared tag field tells an image upload (1) from a video
 * upload (2) and the thumbnail upload that follows it (3). A location comes from a permission
 * check, a one-shot position fix and a map screen, whose result is inserted by a launcher
 * registered during setup. The confirm button serializes the blocks and sends them with the note's
 * "bj_id" extra; on success it posts an update event and closes the screen.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.map.MapActivity;
import com.talbetor.commonhttp.model.MyCollectionBean;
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

public class MyNotesEditActivity extends BaseMvpActivity<MyNotesPresenter> implements MyNotesContract.View {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Media returned by the picker. It is cleared before each picker launch and replaced by the
     * callback's result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OnResultCallbackListener<LocalMedia> pictureSelectCallback;//选择图片或视频后的回调
    private int tag;//1 图片   2 视频  3 视频缩略图
    private MyCollectionBean.DataDTO bean;
    /**
     * URL of the last uploaded video. It is kept from the video response (tag 2) until the
     * thumbnail response (tag 3), so both URLs can go into one VideoVm.
     */
    private String videoUrl = "";
    private String images = "";
    private String content = "";
    /**
     * Rows of the note as passed in the "bean" extra. Each row is read as an image, video,
     * location or text entry.
     */
    private List<String> mDetailslist = new ArrayList<>();


    @Override
    protected void initData() {
        // Content is restored only when the extra exists. The work is posted to the editor to run
        // after 20 ms, and an empty or missing list leaves the editor blank.
        if (getIntent().getSerializableExtra("bean") != null) {
            richEditText.postDelayed(() -> {
                mDetailslist = (List<String>) getIntent().getSerializableExtra("bean");
                if (mDetailslist == null || mDetailslist.isEmpty()) {
                    return;
                }
                StringBuilder images = new StringBuilder();
                StringBuilder content = new StringBuilder();
                // Rows are inserted in list order, so the block order on screen matches the stored
                // order. Null rows are skipped.
                for (int index = 0; index < mDetailslist.size(); index++) {
                    String row = mDetailslist.get(index);
                    if (row == null) {
                        continue;
                    }
                    // Each row is tested in turn as an image, a video and a location through
                    // NotesUtil; anything else is treated as text.
                    if (NotesUtil.isImage(row)) {
                        //图片
                        images.append(row).append(",,");
                        String url = NotesUtil.getImage(row);
                        BlockImageSpanVm imageSpanVm = new BlockImageSpanVm<ImageVm>(
                                new ImageVm(url, ""));
                        // Stored images go in as "static_image" blocks whose ImageVm holds the
                        // URL, which the save branch writes back out as mf_image. Tapping one
                        // shows it in ImageDialogOne, where both buttons only dismiss the dialog.
                        richEditText.insertNetBlockImage(url, url, "static_image", imageSpanVm, new OnImageClickListener() {
                            @Override
                            public void onClick(BlockImageSpan blockImageSpan) {
                                ImageDialogOne dialog = new ImageDialogOne(mContext, R.style.DialogStyle, url);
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
                    } else if (NotesUtil.isVideo(row)) {
                        //视频
                        images.append(row).append(",,");
                        // A row that NotesUtil cannot turn into a VideoBean is skipped, so no
                        // block is inserted for it.
                        VideoBean videoBean = NotesUtil.getVideo(row);
                        if (videoBean == null) {
                            continue;
                        }
                        BlockImageSpanVm imageSpanVm = new BlockImageSpanVm<VideoVm>(
                                new VideoVm(videoBean.getVideo(), videoBean.getThumb()));
                        // The video and thumbnail URLs are kept in a VideoVm under the "video"
                        // block type, which the save branch turns back into an mf_video JSON
                        // entry. Tapping the block opens VideoScanActivity on the remote URL with
                        // request code 7.
                        richEditText.insertNetBlockImage(videoBean.getVideo(), videoBean.getThumb(), "video", imageSpanVm, new OnImageClickListener() {
                            @Override
                            public void onClick(BlockImageSpan blockImageSpan) {
                                Bundle bundle = new Bundle();
                                bundle.putString("path", videoBean.getVideo());
                                bundle.putBoolean("release", false);
                                startActivityForResult(VideoScanActivity.class, bundle, 7);
                            }

                        });
                    } else if (NotesUtil.isLocation(row)) {
                        //地址
                        LocationVm locationVm = NotesUtil.getLocation(row);
                        if (locationVm == null) {
                            continue;
                        }
                        // Location rows go through the same NotesUtil insert that the map result
                        // handler uses.
                        NotesUtil.insertLocation(this, locationVm, richEditText);
                    } else {
                        //文本
                        if (!row.isEmpty()) {
                            content.append(row).append(",");
                            NotesUtil.insertText(row, richEditText);
                        }
                    }
                }
            }, 20);

        }
        // Runs once per picker result. It shows one loading dialog and starts one upload per
        // chosen file, choosing the request body by MIME type; a file whose type contains neither
        // "video" nor "image" is not uploaded. The local path is passed along so uploadImage can
        // insert the block with it.
        pictureSelectCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                selectList = result;

                ProgressDialogUtils.createLoadingDialog(((Activity) mContext));
                for (LocalMedia localMedia : selectList) {
                    if (localMedia.getMimeType().contains("video")) {

                        presenter.uploadImage(ReleaseMomentsActivity.getVideoBody(ImageUtils.getPathFromLocalMedia(localMedia), localMedia.getFileName()), ImageUtils.getPathFromLocalMedia(localMedia));
                    } else if (localMedia.getMimeType().contains("image")) {

                        presenter.uploadImage(UserCenterActivity.getBody(ImageUtils.getPathFromLocalMedia(localMedia)), ImageUtils.getPathFromLocalMedia(localMedia));

                    }
                }
            }

            @Override
            public void onCancel() {

            }
        };
        // AndroidX requires result launchers to be registered before the activity is started, so
        // this happens during setup. Only Constants.RESULT_CODE results are handled; missing
        // strings become empty and missing coordinates become 0.
        locationIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Constants.RESULT_CODE) {
                //接受回调信息
                Intent data = result.getData();
                if (data != null) {
                    String title = data.getStringExtra("title");
                    String subtitle = data.getStringExtra("subtitle");
                    String mapUrl = data.getStringExtra("mapUrl");
                    title = (null == title) ? "" : title;
                    subtitle = (null == subtitle) ? "" : subtitle;
                    mapUrl = (null == mapUrl) ? "" : mapUrl;
                    double lat = data.getDoubleExtra("lat", 0);
                    double lng = data.getDoubleExtra("lng", 0);
                    NotesUtil.insertLocation(this, new LocationVm(title, subtitle, mapUrl, lat, lng), richEditText);

                }
            }
        });
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("编辑笔记");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This screen uses only the editor and the add bar, so the list view is hidden.
        recyclerView.setVisibility(View.GONE);
        llAdd.setVisibility(View.VISIBLE);
        richEditText.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_notes;
    }

    @Override
    public MyNotesPresenter createPresenter() {
        return new MyNotesPresenter();
    }


    @Override
    public void getNotesDetailSuccess(NotesDetailBean bean) {
    }


    @Override
    public void getAddNotes(Object object) {
    }

    /**
     * Runs when the edit request succeeds. It posts "updateCollection" to listeners, then closes
     * the screen.
     */
    @Override
    public void getEditNotes(Object object) {
        EventBusHelper.post("updateCollection");
        finish();
    }

    @Override
    public void getDelCollection(Object object) {
    }

    @Override
    public void onFail() {
        super.onFail();
    }


    @OnClick({R.id.iv_add_image, R.id.iv_add_video, R.id.tv_sure, R.id.iv_add_location})
    public void onClick(View view) {
        switch (view.getId()) {
//            添加图片
            case R.id.iv_add_image:
                // The selection is cleared so the picker opens with nothing preselected. tag is
                // set before launch so uploadImage knows which step the response belongs to.
                selectList.clear();
                tag = 1;
                PictureSelectorUtils.getAll((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, tag, pictureSelectCallback);
                break;
//            添加视频
            case R.id.iv_add_video:
                // Same as the image case, but tag 2 makes the upload response start the thumbnail
                // step.
                selectList.clear();
                tag = 2;
                PictureSelectorUtils.getAll((FragmentActivity) mContext, selectList, Constants.selectMax, 1, 1, 1, false, tag, pictureSelectCallback);
                break;
            case R.id.iv_add_location:
                onClickAddLocation();
                break;
//            请求编辑接口
            case R.id.tv_sure:
                // Each block is written as an empty div followed by a div with its data. Image,
                // video and location blocks are tagged mf_image:, mf_video: and mf_address:, and
                // the last two are Gson JSON. For a text block "hi" followed by an image with URL
                // u, the result is <div></div><div>hi</div><div></div><div>mf_image:u</div>. An
                // empty text block gives two empty divs.
                StringBuilder stringBuilder = new StringBuilder();
                List<RichEditorBlock> list = richEditText.getContent();
                for (RichEditorBlock block : list) {
                    stringBuilder.append("<div></div>");
                    if (Objects.equals(block.getBlockType(), "image") || Objects.equals(block.getBlockType(), "static_image")) {
                        ImageVm imageVm = (ImageVm) block.getBlockImageSpanObtainObject();
                        stringBuilder.append("<div>").append("mf_image:").append(imageVm.getPath()).append("</div>");

                    } else if (Objects.equals(block.getBlockType(), "video")) {
                        VideoVm videoBean = (VideoVm) block.getBlockImageSpanObtainObject();
                        VideoBean vm = new VideoBean(videoBean.getPath(), videoBean.getThumb());
                        stringBuilder.append("<div>").append("mf_video:").append(new Gson().toJson(vm)).append("</div>");

                    } else if (Objects.equals(block.getBlockType(), "location")) {
                        LocationVm locationVm = (LocationVm) block.getBlockImageSpanObtainObject();
                        stringBuilder.append("<div>").append("mf_address:").append(new Gson().toJson(locationVm)).append("</div>");
                    } else {
                        if (block.getText().equals("")) {
                            stringBuilder.append("<div></div>");
                            continue;
                        } else {
                            stringBuilder.append("<div>" + block.getText() + "</div>");
                        }
                    }
                }
                // Every block adds at least an empty div, so this check only triggers when the
                // editor returns no blocks.
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    ToastUtils.showToast(mContext, "请编辑笔记");
                    return;
                }
                // The request uses the note id from the "bj_id" extra. The result carrying the new
                // content is set at once, before the request returns; the screen itself closes in
                // getEditNotes.
                presenter.getEditNotes(getIntent().getStringExtra("bj_id"), stringBuilder.toString());
                setResult(Constants.RESULT_CODE, new Intent().putExtra("content", stringBuilder.toString()));
                break;

        }
    }

    /**
     * 添加定位
     */
    private void onClickAddLocation() {
        // Location permission is asked first. Positioning starts only when all of it is granted,
        // and a denial shows a dialog about the location permission.
        PermissionManager.with(this)//activity或者fragment
                .permissionGroup(PermissionGroup.LOCATION)//添加请求权限组
                .setListener(new PermissionListener() {
                    @Override
                    public void onAllPermissionsGranted(List<String> granted) {
                        //已获取权限

                        //获取定位信息
                        MapUtils.getInstance().setLocationCallBack((AMapLocation location) -> {
                            //清除回调，防止重复定位
                            MapUtils.getInstance().setLocationCallBack(null);
                            if (location != null) {
                                //定位成功
                                if (location.getErrorCode() == 0) {
                                    // MapActivity receives the fix as "bean" and an empty "tag";
                                    // its result comes back through locationIntentLauncher.
                                    Intent intent = new Intent(MyNotesEditActivity.this, MapActivity.class);
                                    intent.putExtra("bean", location);
                                    intent.putExtra("tag", "");
                                    locationIntentLauncher.launch(intent);
                                }
                            }
                        });
                        MapUtils.getInstance().initLocation(true);//开始定位
                    }

                    @Override
                    public void onPermissionsDenied(List<String> denied) {
                        //拒绝权限
                        PermissionManager.showPermissionRequestDialog(MyNotesEditActivity.this, getResources().getString(R.string.location_permission));

                    }
                }).request();
    }

    /**
     * Set during setup and used by onClickAddLocation, so it must exist before any location click.
     */
    private ActivityResultLauncher<Intent> locationIntentLauncher;

    /**
     * Handles every upload response. The loading dialog is closed first, and a null result inserts
     * nothing. With tag 1, an image block is shown from the local path, with the remote URL in
     * ImageVm. With tag 2, a video frame is saved to a file and uploaded as an image under tag 3,
     * carrying the video's local path along. With tag 3, the video block is inserted with videoUrl
     * and the thumbnail URL.
     */
    @Override
    public void uploadImage(UploadImage data, String path) {
        ProgressDialogUtils.cancelLoadingDialog();

        if (data != null) {
            if (tag == 2) {
                //视频添加成功开始传视频缩略图
                Bitmap bitmap = getVideoThumbnail(path);
                String finalPath = FileUtil.createFile(mContext, bitmap);
                // If the frame cannot be saved, tag stays 2 and no video block is inserted.
                if (!TextUtils.isEmpty(finalPath)) {
                    ProgressDialogUtils.createLoadingDialog(this);
                    tag = 3;
                    presenter.uploadImage(UserCenterActivity.getBody(finalPath), path);
                }
                videoUrl = data.getFullurl();
            } else if (tag == 1) {
                BlockImageSpanVm<ImageVm> imageVmBlockImageSpanVm = new BlockImageSpanVm<ImageVm>(new ImageVm(data.getFullurl(), ""));
                richEditText.insertBlockImage(path, imageVmBlockImageSpanVm, new OnImageClickListener() {
                    @Override
                    public void onClick(BlockImageSpan blockImageSpan) {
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

                BlockImageSpanVm<VideoVm> imageVmBlockImageSpanVm = new BlockImageSpanVm<VideoVm>(new VideoVm(videoUrl, data.getFullurl()));

                // Here path is the video's local path, carried through the thumbnail upload. The
                // block is shown from it, and tapping opens VideoScanActivity on that local file
                // with request code 7.
                richEditText.insertBlockImage(path, imageVmBlockImageSpanVm, new OnImageClickListener() {
                    @Override
                    public void onClick(BlockImageSpan blockImageSpan) {
                        bundle.putString("path", path);
                        bundle.putBoolean("release", false);
                        startActivityForResult(VideoScanActivity.class, bundle, 7);
                    }

                });
            }


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 视频缩略图
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            return media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
    }
}
