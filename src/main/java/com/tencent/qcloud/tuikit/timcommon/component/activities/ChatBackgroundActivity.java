/*
 * Lets the user choose a chat background in three ways. The first is a preset picked in
 * ImageSelectActivity under request 1001. The second is a camera photo and the third an album
 * photo, and those two are uploaded to the app server. Each path ends with a TUIChatService
 * "updateDatastoreChatUri" call. It passes the chat id from the "id" extra and a "thumbnail,full"
 * string. mChatBackgroundThumbnailUrl tracks the current choice, so the next preset screen can
 * mark it. initData needs the "selected" extra, which holds the current background.
 */
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talbetor.commonhttp.base.BaseJson;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.http.ExceptionHandler;
import com.talbetor.commonhttp.http.RetrofitClient;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChatBackgroundActivity extends BaseLightActivity {

    private Toolbar toolbar;
    private TextView toolbar_title;
    private OnResultCallbackListener<LocalMedia> pictureSelectCallback;
    private List<LocalMedia> selectList = new ArrayList<>();
    private LinearLayout ll_default_bg;
    private LinearLayout ll_camera;
    private LinearLayout ll_album;
    private ImageSelectActivity.ImageBean selected;
    private String mChatBackgroundThumbnailUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_background);
        initView();
        initData();
    }

    private void initData() {
        // The activity must be started with a "selected" ImageBean. If it is missing, the next
        // line throws a NullPointerException.
        selected = (ImageSelectActivity.ImageBean) getIntent().getSerializableExtra("selected");
        mChatBackgroundThumbnailUrl = selected.getThumbnailUri();
        pictureSelectCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The result is kept in selectList, which is passed back to the picker on the next
                // open as the previous selection.
                selectList = result;
                // Each picked item opens a loading dialog and starts its own upload. Each
                // successful upload then overwrites the stored background.
                for (LocalMedia localMedia : selectList) {
                    ProgressDialogUtils.createLoadingDialog(ChatBackgroundActivity.this);
                    String path = ImageUtils.getPathFromLocalMedia(localMedia);
                    uploadImage(path);
                }
            }

            @Override
            public void onCancel() {

            }
        };
    }

    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        ll_default_bg = findViewById(R.id.ll_default_bg);
        ll_camera = findViewById(R.id.ll_camera);
        ll_album = findViewById(R.id.ll_album);
        toolbar_title.setText("聊天背景");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_default_bg.setOnClickListener(view -> {
            List<ImageSelectActivity.ImageBean> datas = new ArrayList<>();
            // Five presets are built, from OSS_URL + "1.png" through OSS_URL + "5.png". Each one
            // uses the same URL for both image and thumbnail.
            for (int i = 0; i < 5; i++) {
                ImageSelectActivity.ImageBean imageBean = new ImageSelectActivity.ImageBean();
                imageBean.setImageUri(Constants.OSS_URL + (i + 1) + ".png");
                imageBean.setThumbnailUri(Constants.OSS_URL + (i + 1) + ".png");
                datas.add(imageBean);
            }
            Intent intent = new Intent(ChatBackgroundActivity.this, ImageSelectActivity.class);
            intent.putExtra("title", "聊天背景");
            intent.putExtra("spanCount", 2);
            intent.putExtra("itemWidth", ScreenUtil.dip2px(186));
            intent.putExtra("itemHeight", ScreenUtil.dip2px(124));
            intent.putExtra("data", (Serializable) datas);
            // The current thumbnail URL is passed as the selected item, so the preset screen can
            // show which background is active.
            intent.putExtra("selected", new ImageSelectActivity.ImageBean(mChatBackgroundThumbnailUrl, "", false));
            intent.putExtra("needDownload", true);
            startActivityForResult(intent, 1001);

        });
        ll_camera.setOnClickListener(view -> {
            PictureSelectorUtils.getOpenCamera(this, selectList, 1, 1, false, pictureSelectCallback);
        });
        ll_album.setOnClickListener(view -> {
            PictureSelectorUtils.getPic(this, selectList, 1, 1, 1, 1, false, pictureSelectCallback);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This result is from the preset screen started with request 1001. Camera and album picks
        // arrive through pictureSelectCallback instead.
        if (requestCode == 1001) {
            // data is null when the preset screen is closed without returning a result, and then
            // nothing is stored.
            if (data == null) {
                return;
            }
            ImageSelectActivity.ImageBean imageBean = (ImageSelectActivity.ImageBean) data.getSerializableExtra("data");
            if (imageBean == null) {
                return;
            }
            String uri = imageBean.getLocalPath();
            String thumbnailUri = imageBean.getThumbnailUri();
            // The stored value joins the thumbnail and full image with a comma. For example,
            // thumbnail "T" and local path "P" give "T,P". The full part is the bean's local path,
            // which is requested through needDownload, while the thumbnail stays its URI.
            String chatBackgroundUri = thumbnailUri + "," + uri;
            // This is updated so that reopening the preset screen marks the newly chosen
            // background.
            mChatBackgroundThumbnailUrl = thumbnailUri;
            HashMap<String, Object> param = new HashMap<>();
            param.put("chatId", getIntent().getStringExtra("id"));
            param.put("chatBackgroundUri", chatBackgroundUri);
            TUICore.callService("TUIChatService", "updateDatastoreChatUri", param);
        }
    }

    /**
     * The caller has already opened the loading dialog, and every exit path here closes it. That
     * covers a file that cannot be read, any response and a network failure.
     */
    private void uploadImage(String path) {
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit();
        ApiService userService = retrofit.create(ApiService.class);
        MultipartBody.Part part = getBody(path);
        if (part == null) {
            ProgressDialogUtils.cancelLoadingDialog();
            return;
        }
        Call<BaseJson<UploadImage>> loginResponseCall = userService.uploadImage(part);
        loginResponseCall.enqueue(new Callback<BaseJson<UploadImage>>() {
            @Override
            public void onResponse(Call<BaseJson<UploadImage>> call, Response<BaseJson<UploadImage>> response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Retrofit gives a null body for non-2xx responses, so those end here silently
                // once the dialog is closed.
                if (response == null || response.body() == null) {
                    return;
                }
                UploadImage uploadImage = response.body().getData();
                if (uploadImage == null) {
                    return;
                }
                mChatBackgroundThumbnailUrl = uploadImage.getFullurl();
                // The server returns one URL, so it is used for both the thumbnail and the full
                // part of the "thumbnail,full" value.
                String chatBackgroundUri = uploadImage.getFullurl() + "," + uploadImage.getFullurl();
                HashMap<String, Object> param = new HashMap<>();
                param.put("chatId", getIntent().getStringExtra("id"));
                param.put("chatBackgroundUri", chatBackgroundUri);
                TUICore.callService("TUIChatService", "updateDatastoreChatUri", param);
                ToastUtils.showToast(ChatBackgroundActivity.this, getResources().getString(R.string.setting_success));
            }

            @Override
            public void onFailure(Call<BaseJson<UploadImage>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ExceptionHandler.handleException(t);
            }
        });
    }

    /**
     * The whole file is read into memory and sent as multipart field "file", named images.jpg with
     * type image/jpeg whatever the real format. If reading fails, the error is printed and null is returned.
     */
    public static MultipartBody.Part getBody(String path) {
        MultipartBody.Part body = null;
        RequestBody requestBody = null;
        try {
            requestBody = RequestBody.create(MediaType.parse("image/jpeg"), readStream(path));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        body = MultipartBody.Part.createFormData("file", "images.jpg", requestBody);
        return body;
    }

    // 读取文件内容并返回字节数组
    public static byte[] readStream(String path) throws Exception {
        // The stream is opened before the try, so if opening fails there is nothing to close, and
        // finally only closes a stream that was opened.
        FileInputStream inputStream = new FileInputStream(path);
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The file is copied in 1024-byte chunks until read returns -1. The whole file ends up
            // in memory as a single array.
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.close();
            return outputStream.toByteArray();
        } finally {
            inputStream.close();
        }
    }

}
