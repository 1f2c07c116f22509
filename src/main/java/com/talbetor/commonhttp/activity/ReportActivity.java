/*
 * Collects report text and up to Constants.selectMax local images, uploads each image, then
 * submits the report with the returned URLs. The report type and target id come from the launching
 * intent, with TYPE_PLATFORM as the type default. On submit, every picked file is read into a
 * multipart part first. If any read fails, nothing is sent; otherwise all uploads start at once,
 * uploadImage counts their replies, and commit runs after the last one. Without images, commit
 * runs at once. feedBack closes the screen on success, and onFail only dismisses the progress
 * dialog.
 */
package com.talbetor.commonhttp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonhttp.R;
import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.BaseMvpActivity;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.contract.ReportContract;
import com.talbetor.commonhttp.interfaces.LookMoreListener;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.commonhttp.presenter.ReportPresenter;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.manager.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements ReportContract.View, LookMoreListener,
        GridImageAdapter.OnItemClickListener{
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private TextView toolbar_title;
    private EditText et_content;
    private FullyGridLayoutManager manager;
    private GridImageAdapter gridImageAdapter;// 上传照片的适配器
    /**
     * Last picker result, handed back to the picker so it opens with the current selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The same list object the adapter holds, so deletions in the grid also change it.
     */
    private List<String> imageList = new ArrayList<>();
    public static final String KEY_TYPE="type";
    public static final String KEY_ID="id";

    /**
     * Values sent as the report type; a caller passes one under KEY_TYPE.
     */
    public static final int TYPE_PLATFORM = 0; // 平台
    public static final int TYPE_COMMUNITY = 1; // 社区
    public static final int TYPE_FRIEND_CIRCLE = 2; // 朋友圈
    public static final int TYPE_GROUP = 3; // 群聊
    public static final int TYPE_USER = 4; // 用户
    public static final int TYPE_ALBUM = 5; // 相册
    public static final int TYPE_COMMUNITY_MESSAGE = 6; // 社区消息


    private int type;
    private String id_2;
    private String ablumImage="";
    private TextView tv_submit;
    /**
     * Collects the uploaded images' URLs for commit.
     */
    private StringBuilder imageSb;
    /**
     * Number of upload replies still awaited; it stays -1 until a submit with images sets it.
     */
    private int images=-1;

    @Override
    protected void initData() {

        if (getIntent()!=null){
            type=getIntent().getIntExtra(KEY_TYPE,TYPE_PLATFORM);
            id_2=getIntent().getStringExtra(KEY_ID);
        }

        imageSb=new StringBuilder();
        tv_submit.setOnClickListener(view -> {
            if ( TextUtils.isEmpty(et_content.getText().toString().trim())){
                ToastUtils.showToast(mContext,"请输入内容");
                return;
            }
            ProgressDialogUtils.createLoadingDialog(ReportActivity.this);
            // Cleared before each attempt, so URLs from an earlier submit are not sent again.
            imageSb.setLength(0);
            if (gridImageAdapter.getList().size()>0){
                List<MultipartBody.Part> parts = new ArrayList<>();
                // Reads every file before any upload starts, so one bad file aborts the submit
                // without a partial upload.
                for (String entry : gridImageAdapter.getList()) {
                    MultipartBody.Part part = getBody(entry);
                    if (part == null) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(mContext,"图片读取失败");
                        return;
                    }
                    parts.add(part);
                }
                // Set before the first upload is started, so the replies count down from the full
                // total.
                images=parts.size();
                for (MultipartBody.Part part : parts) {
                    presenter.uploadImage(part);
                }
            }else {//不带图
                commit();
            }
        });
    }

    private void commit() {
        // Sends the trimmed text, the comma-joined URLs (empty when there are no images), the
        // target id and the report type.
        presenter.report(et_content.getText().toString().trim(),imageSb.toString(),id_2,type);
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rl_image);
        toolbar_title = findViewById(R.id.toolbar_title);
        et_content=findViewById(R.id.et_content);
        tv_submit=findViewById(R.id.tv_sure);
        setSupportActionBar(toolbar);
        toolbar_title.setText("举报");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Four columns, vertical, not reversed.
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // true makes the adapter treat entries as local paths and load them with loadUri.
        gridImageAdapter = new GridImageAdapter(this,true);
        gridImageAdapter.setImage(R.mipmap.ic_report_add_image);
        gridImageAdapter.setSelectMax(Constants.selectMax);
        gridImageAdapter.setList(imageList);
        recyclerView.setAdapter(gridImageAdapter);
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    public void feedBack(Object o) {
        // Uses the application context for the toast, since finish follows right after.
        ToastUtils.showToast(BaseApplication.getContext(),"提交成功");
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Does not finish, so the form stays filled and can be submitted again.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void look(int position) {
        // Passes selectList as the current selection, so the result holds the whole selection.
        // imageList, which the adapter shares, is refilled with each returned file's path.
        PictureSelectorUtils.getPic((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                selectList=result;

                // An empty result leaves the previously shown images in place.
                if (selectList.size()>0){
                    imageList.clear();
                    for (LocalMedia media:selectList){
                        imageList.add(ImageUtils.getPathFromLocalMedia(media));
                    }
                    gridImageAdapter.setList(imageList);
                    gridImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onItemClick(int position, View v) {

    }

    @Override
    public void uploadImage(UploadImage image) {
        // Every upload counts down, and commit runs once the count drops below 1. Non-empty urls
        // are joined with commas. For example, 3 images give "u1,u2,u3".
        images--;
        // Emptiness is judged by getUrl, but the value appended is getFullurl; a reply with an
        // empty url still counts down.
        if (!image.getUrl().equals("")){
            if (imageSb.length()>0){
                imageSb.append(",");
            }
            imageSb.append(image.getFullurl());
        }
        if (images<1){
            commit();
        }
    }



    /**
     * Sends the whole file as multipart field "file", always named images.jpg with type
     * image/jpeg. If reading fails, the exception is only printed and null is returned.
     */
    public static MultipartBody.Part getBody(String path) {
        RequestBody sfile = null;
        try {
            sfile = RequestBody.create(MediaType.parse("image/jpeg"), readStream(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sfile == null) {
            return null;
        }
        return MultipartBody.Part.createFormData("file", "images.jpg", sfile);
    }

    public static byte[] readStream(String path) throws Exception {
        // Opened outside the try, so a missing file throws before the finally block and there is
        // nothing to close.
        FileInputStream inStream = new FileInputStream(path);
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies up to 1024 bytes per read until read returns -1. For example, a 2500-byte
            // file takes reads of 1024, 1024 and 452 bytes.
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            outStream.close();
            return outStream.toByteArray();
        } finally {
            // Closed in finally, so the file handle is released even when a read throws.
            inStream.close();
        }
    }

}
