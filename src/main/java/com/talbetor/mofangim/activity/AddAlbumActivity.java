/*
 * Lets the user create a new album or edit an existing one, gathering a description, up to nine
 * images, up to two videos, a location, a community and region, a visibility value and two
 * switches, then sending them through the presenter. Editing depends on initView storing the "id"
 * extra before initData runs, since initData fetches the album only when id holds a value and
 * getDataSuccess then fills the form. Submitting runs as a chain: commit uploads local images,
 * uploadVideo uploads local videos, and upload sends the final request. The images and videos
 * counters, together with the two StringBuilders, carry state between the presenter's uploadImage
 * callbacks.
 */
package com.talbetor.mofangim.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.rx.RxHelper;
import com.chad.library.adapter.base.util.rx.RxTaskCall;
import com.hjq.shape.view.ShapeEditText;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.BGridImageAdapter;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.event.AddAlbumEvent;
import com.talbetor.mofangim.manager.FullyGridLayoutManager;
import com.talbetor.mofangim.mvp.contract.AddAlbumContract;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;
import com.talbetor.mofangim.mvp.model.LocalAndNetMedia;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.AddAlbumPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.talbetor.mofangim.view.layout.SettingBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/*
添加相册
 */
public class AddAlbumActivity extends BaseMvpActivity<AddAlbumPresenter> implements AddAlbumContract.View {
    /**
     * Enforced by the LengthFilter on et_desc and shown as the denominator of the description
     * counter.
     */
    private static final int DESC_MAX_LENGTH = 500;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_desc)
    ShapeEditText et_desc;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R.id.image_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.video_rv)
    RecyclerView video_rv;
    @BindView(R.id.image_num)
    TextView image_num;
    @BindView(R.id.video_num)
    TextView video_num;
    @BindView(R.id.select_address)
    SettingBar select_address;
    @BindView(R.id.switch_sb)
    SwitchButton switch_sb;
    @BindView(R.id.select_city)
    SettingBar select_city;
    @BindView(R.id.select_permission)
    SettingBar select_permission;
    @BindView(R.id.status)
    SwitchButton status;
    private BGridImageAdapter gridImageAdapter;//图片适配器
    private BGridImageAdapter gridVideoAdapter;//视频适配器
    private List<String> imageList = new ArrayList<>();
    /**
     * Each entry is either a server item with netUrl set or a local pick with localMedia set;
     * commit branches on which one it is.
     */
    private List<LocalAndNetMedia> selectImageList = new ArrayList<>();//图片列表
    private List<String> videoList = new ArrayList<>();
    private List<LocalAndNetMedia> selectVideoList = new ArrayList<>();//视频列表
    private String city = "";
    private String address = "";
    /**
     * These stay null until a location is picked or the album detail is loaded, and they are
     * passed to the presenter as they are.
     */
    private String lng, lat;//经纬度
    private String city_id = "";
    private String community_id = "";
    private String id = "";
    /**
     * Comes from the SeePermissionActivity result or from the loaded album; the label is marked as
     * chosen only when a result arrives or the loaded value is nonzero.
     */
    private int permissions = 0;//权限
    /**
     * Collects comma-terminated URLs for one submit; commit clears it before each new attempt.
     */
    private StringBuilder imageSb;
    private StringBuilder videoSb;
    /**
     * Counts pending local image uploads minus one, so -1 means none are pending. Example: two
     * local images raise it to 1, and two uploadImage callbacks bring it back to -1.
     */
    private int images = -1;
    private int videos = -1;
    /**
     * Comma-joined image URLs sent to the presenter, such as "a,b"; they stay empty when no URL
     * was collected.
     */
    private String tu_images = "";
    private String sp_images = "";

    @Override
    protected void initData() {
        // Both builders are created here, so commit can only work after initData has run.
        imageSb = new StringBuilder();
        videoSb = new StringBuilder();
        if (id != null && !id.isEmpty()) {
            presenter.getMyDetailData(id);
        } else {
            // A missing extra arrives as null; storing "" makes upload take the create path.
            id = "";
        }
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // A non-empty id switches the screen into edit mode.
        id = getIntent().getStringExtra("id");
        if(id!=null && !id.isEmpty()){
            toolbarTitle.setText("编辑相册");
        }else {
            toolbarTitle.setText("创建相册");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        // Shows selected images in four columns; the video grid below uses the same layout.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        gridImageAdapter = new BGridImageAdapter(this);
        gridImageAdapter.setImage(R.drawable.add_image_icon);
        gridImageAdapter.setOnItemClickListener(new BGridImageAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                // The camera permission group has to be granted before the image picker opens; a
                // denial shows the explanation dialog instead.
                PermissionManager.with(AddAlbumActivity.this).permissionGroup(PermissionGroup.CAMERA)
                        .setListener(new PermissionListener() {
                            @Override
                            public void onAllPermissionsGranted(@NonNull List<String> allGranted) {
                                // Only local picks, the ones without a netUrl, are handed to the
                                // picker as its current selection, because server images have no
                                // LocalMedia to pass.
                                List<LocalMedia> selectList = new ArrayList<>();
                                selectImageList.forEach(m -> {
                                    if (m.getNetUrl() == null || m.getNetUrl().isEmpty()) {
                                        selectList.add(m.getLocalMedia());
                                    }
                                });
                                PictureSelectorUtils.getPic((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<com.luck.picture.lib.entity.LocalMedia> result) {
                                        // The picker result goes to onChooseImageSuccess, which
                                        // merges it with the server images.
                                        onChooseImageSuccess(result);

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                            @Override
                            public void onPermissionsDenied(@NonNull List<String> deniedList) {
                                PermissionManager.showPermissionRequestDialog(AddAlbumActivity.this, getResources().getString(R.string.camera_power)
                                );
                            }
                        }).request();
            }

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDelClick() {
                // The adapter's data is copied before the clear because the adapter can hold
                // selectImageList itself (see getDataSuccess), and clearing first would empty both
                // lists.
                List<LocalAndNetMedia> data = new ArrayList<>(gridImageAdapter.getData());
                selectImageList.clear();
                selectImageList.addAll(data);
                // The denominator matches the nine-image cap passed to setSelectMax.
                image_num.setText(selectImageList.size() + "/9");
            }
        });
        // Computed once from the list's size at this moment; later changes to the list do not
        // update it.
        gridImageAdapter.setSelectMax(9-selectImageList.size());
        gridImageAdapter.setList(selectImageList);
        mRecyclerView.setAdapter(gridImageAdapter);

        //视频
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        video_rv.setLayoutManager(manager1);
        gridVideoAdapter = new BGridImageAdapter(this);
        gridVideoAdapter.setImage(R.drawable.add_video_icon);
        gridVideoAdapter.setOnItemClickListener(new BGridImageAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                // Videos need the storage permission group rather than camera.
                PermissionManager.with(AddAlbumActivity.this).permissionGroup(PermissionGroup.STORAGE)
                        .setListener(new PermissionListener() {
                            @Override
                            public void onAllPermissionsGranted(@NonNull List<String> allGranted) {
                                List<LocalMedia> selectList = new ArrayList<>();
                                // Same as for images: only local video picks are passed back to
                                // the picker as its selection.
                                selectVideoList.forEach(m -> {
                                    if (m.getNetUrl() == null || m.getNetUrl().isEmpty()) {
                                        selectList.add(m.getLocalMedia());
                                    }
                                });
                                PictureSelectorUtils.getVideo((FragmentActivity) mContext, selectList, 2, 2, 1, 1, false, new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(ArrayList result) {
                                        onChooseVideoSuccess(result);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                            @Override
                            public void onPermissionsDenied(@NonNull List<String> deniedList) {
                                PermissionManager.showPermissionRequestDialog(AddAlbumActivity.this, getResources().getString(R.string.storage));
                            }
                        }).request();
            }

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDelClick() {
                // Copies before clearing for the same reason as the image grid's onDelClick.
                List<LocalAndNetMedia> data = new ArrayList<>(gridVideoAdapter.getData());
                selectVideoList.clear();
                selectVideoList.addAll(data);
                video_num.setText(selectVideoList.size() + "/2");
            }
        });
        // Two videos at most, taken from the list's size when the view is built.
        gridVideoAdapter.setSelectMax(2-selectVideoList.size());
        gridVideoAdapter.setList(selectVideoList);
        video_rv.setAdapter(gridVideoAdapter);
        // Shows "0/500" until the first text change.
        setDescCount(0);
        // The filter stops input at DESC_MAX_LENGTH characters, so the counter never goes above
        // the maximum.
        et_desc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DESC_MAX_LENGTH)});
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs when getDataSuccess calls setText, so a loaded description
                // updates the counter too.
                int len = s.length();
                setDescCount(len);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    /**
     * Request codes 1, 2 and 3 started here are matched by onActivityResult.
     */
    @OnClick({R.id.select_address, R.id.select_city, R.id.select_permission, R.id.commit})
    @SingleClick
    public void onViewClicked(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.select_address:
                // The location screen opens only after the location permission group is granted.
                PermissionManager.with(AddAlbumActivity.this).permissionGroup(PermissionGroup.LOCATION)
                        .setListener(new PermissionListener() {
                            @Override
                            public void onAllPermissionsGranted(@NonNull List<String> allGranted) {
                                AddAlbumActivity.this.startActivityForResult(new Intent(mContext, MyLocationActivity.class), 1);
                            }

                            @Override
                            public void onPermissionsDenied(@NonNull List<String> deniedList) {
                                PermissionManager.showPermissionRequestDialog(AddAlbumActivity.this, getResources().getString(R.string.location_permission));
                            }
                        }).request();
                break;
            case R.id.select_city:
                this.startActivityForResult(new Intent(mContext, CommunituyScreenActivity.class).putExtra("flag", 1), 2);
                break;
            case R.id.select_permission:
                // Passes the current value so the permission screen receives what was chosen
                // before.
                this.startActivityForResult(new Intent(mContext, SeePermissionActivity.class).putExtra("permission", permissions), 3);
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    private void commit() {
        // This first check fires only when the text and both lists are all empty. Text alone then
        // fails the second check, so at least one image or video is always required.
        if (et_desc.getText().toString().trim().isEmpty() && selectImageList.size() == 0 && selectVideoList.size() == 0) {
            ToastUtils.showToast(this, "请输入您想要发布的内容或者图片/视频");
            return;
        }
        if (selectImageList.isEmpty() && selectVideoList.isEmpty()){
            ToastUtils.showToast(this, "图片和视频至少选择一个");
            return;
        }
        // The loading dialog is closed by uploadFail, onFail or commitSuccess.
        ProgressDialogUtils.createLoadingDialog(AddAlbumActivity.this);
        imageSb.setLength(0);
        videoSb.setLength(0);
        // Both counters restart at -1 so that a new submit does not inherit counts from an earlier
        // failed one.
        images = -1;
        videos = -1;
        if (selectImageList.size() > 0) {
            for (LocalAndNetMedia media : selectImageList) {
                // Local picks are uploaded from their compressed path as type 1. Server items
                // reuse their existing URL without another upload.
                if (media.getLocalMedia() != null){
                    images++;
                    presenter.uploadImage(UserCenterActivity.getBody(media.getLocalMedia().getCompressPath()), 1);
                }else {
                    imageSb.append(media.getNetUrl());
                    imageSb.append(",");
                }
            }
            // A value still at -1 means no upload was started, so the URL string can be built at
            // once. Example: server URLs a and b give "a,b," and then "a,b". Otherwise the chain
            // continues in uploadImage.
            if (images < 0){
                // The length check skips the substring when nothing was appended, which would
                // otherwise cut from an empty builder.
                if (imageSb.length() > 1) {
                    tu_images = imageSb.toString().substring(0, imageSb.toString().length() - 1);
                }
                uploadVideo();
            }
        } else {
            uploadVideo();
        }
    }

    private void uploadVideo() {
        if (selectVideoList.size() > 0) {
            for (LocalAndNetMedia media : selectVideoList) {
                if (media.getLocalMedia() != null){
                    videos++;
                    // On Android Q and later the real path is used, and on older versions the
                    // plain path. Videos are uploaded as type 2, which routes their callbacks to
                    // the video branch of uploadImage.
                    presenter.uploadImage(ReleaseMomentsActivity.getVideoBody(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getLocalMedia().getRealPath() : media.getLocalMedia().getPath(),media.getLocalMedia().getFileName()), 2);
                }else {
                    videoSb.append(media.getNetUrl());
                    videoSb.append(",");
                }
            }
            // No local video was queued, so the request can go out right away with the server
            // video URLs.
            if (videos < 0){
                if (videoSb.length() > 1) {
                    sp_images = videoSb.toString().substring(0, videoSb.toString().length() - 1);
                }
                upload();
            }
        } else {
            upload();
        }

    }

    private void upload() {
        // A non-empty id edits that album; otherwise a new album is created. The permissions value
        // goes as a string, switch_sb as "1" or "0", and status as "normal" or "hidden".
        if (id!=null && !id.isEmpty()){
            presenter.editAlbum(id,et_desc.getText().toString().trim(),tu_images,sp_images,lng,lat,city,address,community_id,city_id,permissions+"", switch_sb.isChecked()?"1":"0", status.isChecked() ? "normal" : "hidden");
        }else {
            presenter.commitAlbum(id,et_desc.getText().toString().trim(),tu_images,sp_images,lng,lat,city,address,community_id,city_id,permissions+"", switch_sb.isChecked()?"1":"0", status.isChecked() ? "normal" : "hidden");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_album;
    }

    @Override
    public AddAlbumPresenter createPresenter() {
        return new AddAlbumPresenter();
    }


    private void onChooseImageSuccess(ArrayList<LocalMedia> images) {
        // An empty picker result leaves the current selection unchanged.
        if (images.size() > 0) {
            List<LocalAndNetMedia> current = new ArrayList<>();
            // Only server items carry over. Local items already in the list are not kept, so the
            // local part of the new list comes only from the picker result.
            selectImageList.forEach(m -> {
                if (m.getNetUrl() != null && !m.getNetUrl().isEmpty()) {
                    current.add(m);
                }
            });
            RxHelper.runOnBackground(new RxTaskCall<List<LocalAndNetMedia>>() {
                @Override
                public List<LocalAndNetMedia> doInBackground() {
                    List<LocalAndNetMedia> list = new ArrayList<>();
                    images.forEach(m -> {
                        LocalAndNetMedia media = new LocalAndNetMedia();
                        media.setLocalMedia(m);
                        current.add(media);
                    });
                    // The key is the netUrl when one is set, otherwise the local path. Server
                    // items were added first, so they win a tie, and a path picked twice stays
                    // only once.
                    current.stream()
                            .filter(distinctByKey(l -> l.getNetUrl() != null ? l.getNetUrl() : l.getLocalMedia().getPath()))
                            .forEach(list::add);
                    return list;
                }

                @Override
                public void onResult(List<LocalAndNetMedia> list) {
                    // The counter, the adapter and the field all take the deduplicated list,
                    // keeping them the same size.
                    image_num.setText(list.size() + "/9");
                    gridImageAdapter.setList(list);
                    selectImageList.clear();
                    selectImageList.addAll(list);
                    gridImageAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    private void onChooseVideoSuccess(ArrayList<LocalMedia> videos) {
        if (videos.size() > 0) {
            // As for images, only server videos are kept before the new picks are merged.
            List<LocalAndNetMedia> current = new ArrayList<>();
            selectVideoList.forEach(m -> {
                if (m.getNetUrl() != null && !m.getNetUrl().isEmpty()) {
                    current.add(m);
                }
            });
            RxHelper.runOnBackground(new RxTaskCall<List<LocalAndNetMedia>>() {
                @Override
                public List<LocalAndNetMedia> doInBackground() {
                    List<LocalAndNetMedia> list = new ArrayList<>();
                    videos.forEach(m -> {
                        LocalAndNetMedia media = new LocalAndNetMedia();
                        media.setLocalMedia(m);
                        // This check depends on LocalAndNetMedia equality; the key filter below
                        // removes duplicate paths in any case.
                        if (!current.contains(media)) {
                            current.add(media);
                        }
                    });
                    current.stream()
                            .filter(distinctByKey(l -> l.getNetUrl() != null ? l.getNetUrl() : l.getLocalMedia().getPath()))
                            .forEach(list::add);
                    return list;
                }

                @Override
                public void onResult(List<LocalAndNetMedia> list) {
                    video_num.setText(list.size() + "/2");
                    gridVideoAdapter.setList(list);
                    selectVideoList.clear();
                    selectVideoList.addAll(list);
                    gridVideoAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as after backing out, is ignored. resultCode is not checked, so any
        // result that carries data is applied.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    Bundle bundle1 = data.getExtras();
                    // Reads the lat, lng, address and city extras; a missing key leaves the field
                    // null.
                    lat = bundle1.getString("lat");
                    lng = bundle1.getString("lng");
                    address = bundle1.getString("address");
                    city = bundle1.getString("city");
                    select_address.setRightText("已选择");
                    break;
                case 2:
                    Bundle bundle2 = data.getExtras();
                    // Reads city_id and community_id from the community screen's result.
                    city_id = bundle2.getString("city_id");
                    community_id = bundle2.getString("community_id");
                    select_city.setRightText("已选择");
                    break;
                case 3:
                    // Falls back to -1 when the extra is absent.
                    permissions = data.getExtras().getInt("permissions", -1);
                    select_permission.setRightText("已选择");
                    break;
            }
        }
    }

    /**
     * Returns a stateful filter that lets through the first element for each key. putIfAbsent
     * returns null only for a key not seen yet. Every call builds a fresh map, so filters do not
     * share state. ConcurrentHashMap rejects null keys, so the key extractor must never return
     * null.
     */
    static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    @Override
    public void uploadImage(UploadImage images, int type) {
        if (type == 1) {
            // Each callback lowers the pending count. Once it drops below zero, every image is
            // done and the video stage starts.
            this.images--;
            imageSb.append(images.getFullurl());
            imageSb.append(",");
            if (this.images < 0){
                if (imageSb.length() > 1) {
                    tu_images = imageSb.toString().substring(0, imageSb.toString().length() - 1);
                }
                uploadVideo();
            }
        } else {
            this.videos--;
            videoSb.append(images.getFullurl());
            videoSb.append(",");
            // The video stage starts only after the images finish, so both counters are below zero
            // once the last video returns. Both URL strings are then rebuilt and the request is
            // sent.
            if (this.images < 0 && this.videos < 0) {
                if (imageSb.length() > 1) {
                    tu_images = imageSb.toString().substring(0, imageSb.toString().length() - 1);
                }
                if (videoSb.length() > 1) {
                    sp_images = videoSb.toString().substring(0, videoSb.toString().length() - 1);
                }
                upload();
            }
        }
    }


    @Override
    public void uploadFail(MultipartBody.Part part, String s) {
        // A failed upload stops the chain. The dialog only shows the message, and every button
        // just dismisses it. Nothing is retried until the user submits again.
        ProgressDialogUtils.cancelLoadingDialog();
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, s);
        confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void dismiss(Dialog dialog) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onFail() {
        // Closes the loading dialog so the user can try again.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void commitSuccess(Object object) {
        // Posts a REFRESH event so that subscribers can reload their album lists, then closes the
        // screen.
        EventBus.getDefault().post(new AddAlbumEvent(AddAlbumEvent.Type.REFRESH));
        finish();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getDataSuccess(AlbumDetailEntity data) {
        // A null detail leaves the form empty.
        if(data==null){
            return;
        }
        // Setting the text also fires the counter watcher.
        et_desc.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getAddress())) {
            address=data.getAddress();
            select_address.setRightText("已选择");
        }
        // The detail's getJd and getWd values go into lng and lat even when they are null.
        lng=data.getJd();
        lat=data.getWd();
        if (!TextUtils.isEmpty(data.getCity())) {
            city=data.getCity();
        }
        // Only the literal "0" is treated as unset; any other value, including null, is stored.
        if (!"0".equals(data.getCommunity_id())) {
            community_id=data.getCommunity_id();
            select_city.setRightText("已选择");
        }
        if (!"0".equals(data.getSys_region_id())) {
            city_id=data.getSys_region_id();
        }
        permissions=data.getPermissions();
        // Zero leaves the permission label unmarked.
        if (permissions!=0) {
            select_permission.setRightText("已选择");
        }

        switch_sb.setChecked("1".equals(data.getIsSwitch()));
        status.setChecked("normal".equals(data.getStatus()));
        // The list is cleared here, and the server items are added later in onResult.
        selectImageList.clear();
        if (data.getTu_images()!=null && data.getTu_images().size()>0){
            RxHelper.runOnBackground(new RxTaskCall<List<LocalAndNetMedia>>() {
                @Override
                public List<LocalAndNetMedia> doInBackground() {
                    List<LocalAndNetMedia> list = new ArrayList<>();
                    data.getTu_images().forEach(u -> {
                        LocalAndNetMedia media = new LocalAndNetMedia();
                        // Each path passes through CommonUtils.getAvatar before it is stored as a
                        // netUrl, so these entries take the server-item branch in commit.
                        media.setNetUrl(CommonUtils.getAvatar(u));
                        if (!list.contains(media)) {
                            list.add(media);
                        }
                    });
                    // The new list is added to selectImageList in onResult, and the adapter then
                    // holds the field list itself.
                    return list;
                }

                @Override
                public void onResult(List<LocalAndNetMedia> list) {
                    selectImageList.addAll(list);
                    image_num.setText(selectImageList.size() + "/9");
                    // The adapter receives the field list itself, which is why the onDelClick
                    // handlers copy it before clearing.
                    gridImageAdapter.setList(selectImageList);
                    gridImageAdapter.notifyDataSetChanged();
                }
            });
        }
        selectVideoList.clear();
        if (data.getSp_images()!=null && data.getSp_images().size()>0){
            RxHelper.runOnBackground(new RxTaskCall<List<LocalAndNetMedia>>() {
                @Override
                public List<LocalAndNetMedia> doInBackground() {
                    List<LocalAndNetMedia> list = new ArrayList<>();
                    data.getSp_images().forEach(u -> {
                        LocalAndNetMedia media = new LocalAndNetMedia();
                        media.setNetUrl(CommonUtils.getAvatar(u));
                        // Marked as video so these entries differ from server images.
                        media.setVideo(true);
                        if (!list.contains(media)) {
                            list.add(media);
                        }
                    });
                    return list;
                }

                @Override
                public void onResult(List<LocalAndNetMedia> list) {
                    // Appends to the list cleared above and gives the same list object to the
                    // adapter.
                    selectVideoList.addAll(list);
                    video_num.setText(selectVideoList.size() + "/2");
                    gridVideoAdapter.setList(selectVideoList);
                    gridVideoAdapter.notifyDataSetChanged();
                }
            });
        }


    }

    // 显示描述字数
    private void setDescCount(int count) {
        // For example, 12 characters give "12/500".
        String str = count + "/" + DESC_MAX_LENGTH;
        tvDescCount.setText(str);
    }
}
