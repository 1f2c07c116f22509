/*
 * Lets the user compose and publish a moment made of text plus either uploaded images or one
 * uploaded video, with an optional location, reminded contacts and a visibility rule. Media picked
 * through the picture selector are uploaded one at a time through the presenter. Each answer comes
 * back to uploadImage, which reads the shared tag field to decide whether it belongs to an image,
 * the video or the video's cover. The location, reminder, visibility and video preview screens
 * report back through onActivityResult by request code and fill the string fields. Tapping release
 * joins the uploaded image URLs, checks that something was entered and sends everything to the
 * presenter; getRelease then posts an update event and closes the screen.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.GridImageAdapter;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.commonhttp.interfaces.LookMoreListener;
import com.talbetor.mofangim.manager.FullyGridLayoutManager;
import com.talbetor.mofangim.mvp.contract.ReleaseMomentsContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.ReleaseMomentsPresenter;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.mofangim.utils.FileUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.MyContactMemberActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReleaseMomentsActivity extends BaseMvpActivity<ReleaseMomentsPresenter> implements ReleaseMomentsContract.View, LookMoreListener, GridImageAdapter.OnItemClickListener {
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_select)
    RecyclerView rlSelect;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_partially_visible)
    RelativeLayout llPartiallyVisible;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.ll_not_see)
    RelativeLayout llNotSee;
    @BindView(R.id.tv_not_see)
    TextView tvNotSee;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_friend_one)
    TextView tvFriendOne;
    @BindView(R.id.tv_label_one)
    TextView tvLabelOne;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    private FullyGridLayoutManager manager;
    private OnResultCallbackListener<LocalMedia> pictureSelectCallback;
    /**
     * Kind of upload whose answer is expected next: -1 before any upload, 1 for a video, 2 for an
     * image, 3 for the video cover. uploadImage branches on it, so it must be set before the
     * matching presenter.uploadImage call.
     */
    private int tag = -1;
    private GridImageAdapter gridImageAdapter;
    /**
     * Holds the picker's result list; look empties it before opening the picker, and onResult
     * replaces it with the new selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Full URLs of uploaded images, handed to the grid adapter; release joins them into
     * ablumImage, and returning from the video preview empties it.
     */
    private List<String> imageList = new ArrayList<>();
    private StartGroupMemberSelectActivity.SelectedAdapter selectedListAdapter;
    private AMapLocation aMapLocation;
    /**
     * flag records the last visibility choice: "1" after the partially-visible screen (request 3),
     * "2" after the not-see screen (request 5), empty otherwise. It decides where friendsids and
     * labelids go in the release request. face holds the uploaded video cover URL.
     */
    private String ablumImage = "", face = "", address = "", tipids = "", friendsids = "", labelids = "", flag = "";
    /**
     * Latitude and longitude from the location screen; they stay null until request 1 returns and
     * are passed to the release call as they are.
     */
    private String lat, lng;
    /**
     * videoPath is the local file of the chosen video, used for frames and the preview screen;
     * videoUrl is its uploaded URL and counts as content for release.
     */
    private String videoPath = "", videoUrl = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_moments;
    }

    @Override
    protected void initData() {
        // Runs on each picker result: every item opens a loading dialog and is uploaded on its
        // own, with tag set to 1 for a video and 2 for an image so the answer in uploadImage is
        // routed to the right branch.
        pictureSelectCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A result arriving after the screen has started finishing is dropped.
                if (isFinishing()) return;
                selectList = result;
                for (LocalMedia localMedia : selectList) {
                    ProgressDialogUtils.createLoadingDialog(ReleaseMomentsActivity.this);
                    if (localMedia.getMimeType().contains("video")) {
                        tag = 1;
                        presenter.uploadImage(getVideoBody(ImageUtils.getPathFromLocalMedia(localMedia), localMedia.getFileName()));
                        // videoPath is kept so the tag 1 branch of uploadImage can read frames and
                        // a thumbnail from the local file.
                        videoPath = localMedia.getRealPath();
                    } else if (localMedia.getMimeType().contains("image")) {
                        tag = 2;
                        presenter.uploadImage(UserCenterActivity.getBody(ImageUtils.getPathFromLocalMedia(localMedia)));
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        };
    }

    @Override
    protected void initView() {
        // Four-column vertical grid for the uploaded image thumbnails.
        manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rlImage.setLayoutManager(manager);

        gridImageAdapter = new GridImageAdapter(this);
        gridImageAdapter.setImage(R.mipmap.ic_add_image_one);
        // The grid's add tile reports through LookMoreListener to look, which opens the picker;
        // the cap on images comes from Constants.selectMax.
        gridImageAdapter.setSelectMax(Constants.selectMax);
        gridImageAdapter.setList(imageList);
        rlImage.setAdapter(gridImageAdapter);
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);

        // Horizontal strip showing the contacts chosen to be reminded, filled on request 2.
        selectedListAdapter = new StartGroupMemberSelectActivity.SelectedAdapter();
        rlSelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlSelect.setAdapter(selectedListAdapter);
    }

    @Override
    public ReleaseMomentsPresenter createPresenter() {
        return new ReleaseMomentsPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getRelease(Object object) {
        EventBusHelper.post("update_moments");
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @SingleClick
    @OnClick({R.id.iv_back, R.id.tv_release, R.id.ll_location, R.id.ll_partially_visible, R.id.ll_not_see, R.id.ll_warn, R.id.iv_video_bg})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_release:
                // Joins the grid's URLs with commas and strips the last comma: for ["a","b"] the
                // buffer is "a,b," and ablumImage becomes "a,b". With an empty grid, ablumImage
                // keeps its previous value.
                StringBuffer buffer = new StringBuffer();
                if (gridImageAdapter.getList().size() > 0) {
                    for (int i = 0; i < gridImageAdapter.getList().size(); i++) {
                        buffer.append(gridImageAdapter.getList().get(i) + ",");
                    }
                    ablumImage = buffer.substring(0, buffer.length() - 1);
                }
                // Publishing needs at least one of these: non-blank text, an image URL, or an
                // uploaded video URL.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())
                        && TextUtils.isEmpty(ablumImage) && TextUtils.isEmpty(videoUrl)) {
                    ToastUtils.showToast(mContext, "请输入内容或上传图片、视频");
                    return;
                }
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // The twelve-argument call carries friend and label ids in slots that depend on
                // visibility. Flag "1" puts friendsids in the seventh slot and labelids in the
                // eleventh; flag "2" puts them in the eighth and twelfth. With no visibility
                // choice, every id slot, tipids included, is sent empty.
                if (flag.equals("1")) {
                    presenter.getRelease(etContent.getText().toString().trim(), ablumImage, videoUrl, face, address, tipids, friendsids, "", lat, lng, labelids, "");
                } else if (flag.equals("2")) {
                    presenter.getRelease(etContent.getText().toString().trim(), ablumImage, videoUrl, face, address, tipids, "", friendsids, lat, lng, "", labelids);
                } else {
                    presenter.getRelease(etContent.getText().toString().trim(), ablumImage, videoUrl, face, address, "", "", "", lat, lng, "", "");
                }
                break;
            case R.id.ll_location:
                // The location picker opens only once location permission is granted; it returns
                // on request code 1 with lat, lng and address.
                PermissionManager.with(this)
                        .permissionGroup(PermissionGroup.LOCATION)
                        .setListener(new PermissionListener() {
                            @Override
                            public void onAllPermissionsGranted(List<String> permissions) {
                                startActivityForResult(new Intent(mContext, MyLocationActivity.class), 1);
                            }

                            @Override
                            public void onPermissionsDenied(List<String> permissions) {
                                PermissionManager.showPermissionRequestDialog(ReleaseMomentsActivity.this, getResources().getString(R.string.location_permission));
                            }
                        })
                        .request();
                break;
            case R.id.ll_partially_visible:
                // Both visibility entries open the same screen and are told apart by the tag extra
                // and by request code 3 or 5.
                bundle.putString("tag", Constants.PARTIALLY_VISIBLE);
                bundle.putString("title", "部分可见");
                startActivityForResult(PartiallyVisibleActivity.class, bundle, 3);
                break;
            case R.id.ll_not_see:
                bundle.putString("tag", Constants.NOT_SEE);
                bundle.putString("title", "不给谁看");
                startActivityForResult(PartiallyVisibleActivity.class, bundle, 5);
                break;
            case R.id.ll_warn:
                // Contact picker in type 1 mode; the chosen members come back on request code 2
                // under "groupMemberIdList".
                bundle.putInt("type", 1);
                bundle.putString("title", "提醒谁看");
                startActivityForResult(MyContactMemberActivity.class, bundle, 2);
                break;
            case R.id.iv_video_bg:
                // Preview of the local video; coming back from it on request code 7 discards the
                // uploaded video and images.
                bundle.putString("path", videoPath);
                bundle.putBoolean("release", true);
                startActivityForResult(VideoScanActivity.class, bundle, 7);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, View v) {

    }

    @Override
    public void look(int position) {
        // After storage permission, the picker opens with getAll while the grid holds no uploaded
        // image and with getPic otherwise; both report to pictureSelectCallback.
        PermissionManager.with(this)
                .permissionGroup(PermissionGroup.STORAGE)
                .setListener(new PermissionListener() {
                    @Override
                    public void onAllPermissionsGranted(List<String> permissions) {
                        // The list passed to the picker is emptied first, so it holds nothing from
                        // an earlier selection.
                        selectList.clear();
                        if (gridImageAdapter.getList().size() == 0) {
                            PictureSelectorUtils.getAll((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, 0, pictureSelectCallback);
                        } else {
                            PictureSelectorUtils.getPic((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, pictureSelectCallback);
                        }
                    }

                    @Override
                    public void onPermissionsDenied(List<String> permissions) {
                        PermissionManager.showPermissionRequestDialog(ReleaseMomentsActivity.this, getResources().getString(R.string.storage));
                    }
                })
                .request();
    }

    /**
     * Members last returned from the reminder picker; each request 2 result replaces the whole
     * list.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                lat = bundle.getString("lat");
                lng = bundle.getString("lng");
                address = bundle.getString("address");
                tvLocation.setText(address);
            } else if (requestCode == 2) {
                // Member accounts are comma-joined into tipids, so accounts u1 and u2 give
                // "u1,u2"; an empty list leaves tipids as it was.
                mMembers = (ArrayList<GroupMemberInfo>) data.getExtras().getSerializable("groupMemberIdList");
                selectedListAdapter.setMembers(mMembers);
                selectedListAdapter.notifyDataSetChanged();
                StringBuffer stringBuffer = new StringBuffer();
                if (mMembers.size() > 0) {
                    for (int i = 0; i < mMembers.size(); i++) {
                        stringBuffer.append(mMembers.get(i).getAccount() + ",");
                    }
                    tipids = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
            } else if (requestCode == 3) {
                // Both visibility screens write the same friendsids and labelids, so a later
                // choice from either one overwrites the ids and sets flag to its own value. A tag
                // extra of "friends" fills friend ids; any other tag fills label ids.
                flag = "1";
                Bundle bundle = data.getExtras();
                if (bundle.getString("tag").equals("friends")) {
                    friendsids = bundle.getString("ids");
                    tvFriend.setVisibility(View.VISIBLE);
                    tvFriend.setText("朋友: " + bundle.getString("nickname"));
                } else {
                    labelids = bundle.getString("ids");
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText("标签: " + bundle.getString("nickname"));
                }
            } else if (requestCode == 5) {
                flag = "2";
                Bundle bundle = data.getExtras();
                if (bundle.getString("tag").equals("friends")) {
                    friendsids = bundle.getString("ids");
                    tvFriendOne.setVisibility(View.VISIBLE);
                    tvFriendOne.setText("朋友: " + bundle.getString("nickname"));
                } else {
                    labelids = bundle.getString("ids");
                    tvLabelOne.setVisibility(View.VISIBLE);
                    tvLabelOne.setText("标签: " + bundle.getString("nickname"));
                }
            } else if (requestCode == 7) {
                // Back from the video preview: the grid is emptied and shown again, and the video
                // and cover URLs are cleared.
                ablumImage = "";
                face = "";
                videoUrl = "";
                frameVideo.setVisibility(View.GONE);
                rlImage.setVisibility(View.VISIBLE);
                imageList.clear();
                gridImageAdapter.setList(imageList);
                gridImageAdapter.notifyDataSetChanged();
            }
        }
    }

    // 视频Multipart
    public static MultipartBody.Part getVideoBody(String path, String img) {
        if (path != null) {
            File file = new File(path);
            try {
                RequestBody body = RequestBody.create(MediaType.parse("video/*"), new File(path));
                return MultipartBody.Part.createFormData("file", file.getName(), body);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Reads the whole file into memory 1024 bytes at a time and returns its bytes; any read error
     * propagates to the caller.
     */
    public static byte[] readStream(String videoPath) throws Exception {
        FileInputStream inputStream = new FileInputStream(videoPath);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();

    }

    @Override
    public void uploadImage(UploadImage uploadImage) {
        // Every upload answer closes the loading dialog; an empty url leaves the screen unchanged.
        // Stored values come from getFullurl, while only getUrl is tested.
        ProgressDialogUtils.cancelLoadingDialog();
        if (!uploadImage.getUrl().equals("")) {
            if (tag == 2) {
                frameVideo.setVisibility(View.GONE);
                rlImage.setVisibility(View.VISIBLE);
                imageList.add(uploadImage.getFullurl());
                gridImageAdapter.setList(imageList);
                gridImageAdapter.notifyDataSetChanged();
            } else if (tag == 1) {
                // Video branch: a frame near 1 microsecond (getFrameAtTime takes microseconds),
                // snapped to the closest sync frame, becomes the preview, and the image grid is
                // hidden.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPath);
                Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivVideoBg.setImageBitmap(bitmap);
                frameVideo.setVisibility(View.VISIBLE);
                rlImage.setVisibility(View.GONE);
                videoUrl = uploadImage.getFullurl();
                // A thumbnail of the video is saved to a file and uploaded as the cover. tag is
                // set to 3 first so that answer lands in the face branch. If no file path comes
                // back, no cover is uploaded and face stays as it was.
                Bitmap bitmap1 = MyNotesEditActivity.getVideoThumbnail(videoPath);
                String path = FileUtil.createFile(mContext, bitmap1);
                if (!TextUtils.isEmpty(path)) {
                    tag = 3;
                    presenter.uploadImage(UserCenterActivity.getBody(path));
                }
            } else if (tag == 3) {
                // Cover URL, sent as face in the release request.
                face = uploadImage.getFullurl();
            }
        }
    }
}
