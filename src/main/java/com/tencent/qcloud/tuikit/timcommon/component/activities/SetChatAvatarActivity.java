/*
 * Lets the user pick a new group avatar from the camera or the album, reusing the chat background
 * layout with the preset option hidden. A picked image goes through two requests in a row. First
 * getBody and uploadImage send the file to the app server. Then, only if that returns data,
 * modifyGroupAvatar sends the uploaded URL to setGroupAvatar for the group id from the "id" extra.
 * A toast shows the outcome of the second request.
 */
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talbetor.commonhttp.base.BaseData;
import com.talbetor.commonhttp.base.BaseJson;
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
import com.tencent.qcloud.tuikit.timcommon.R;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SetChatAvatarActivity extends BaseLightActivity {

    private Toolbar toolbar;
    private TextView toolbar_title;
    private OnResultCallbackListener<LocalMedia> pictureSelectCallback;
    private LinearLayout ll_default_bg;
    private LinearLayout ll_camera;
    private LinearLayout ll_album;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the chat background layout. The preset row it contains is hidden in
        // initView.
        setContentView(R.layout.activity_chat_background);
        initView();
        initData();
    }

    private void initData() {
        pictureSelectCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Each picked item gets its own loading dialog and upload, and each one leads to
                // its own avatar update.
                for (LocalMedia localMedia : result) {
                    ProgressDialogUtils.createLoadingDialog(SetChatAvatarActivity.this);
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
        // The preset option from the shared layout does not apply to avatars, so it is hidden.
        ll_default_bg.setVisibility(View.GONE);
        toolbar_title.setText("选择头像");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_camera.setOnClickListener(view -> {
            // null is passed as the previous selection, because this activity keeps no list of
            // earlier picks.
            PictureSelectorUtils.getOpenCamera(this, null, 1, 1, false, pictureSelectCallback);
        });
        ll_album.setOnClickListener(view -> {
            PictureSelectorUtils.getPic(this, null, 1, 1, 1, 1, false, pictureSelectCallback);
        });
    }


    /**
     * The caller opens the loading dialog, and every exit path closes it: an unreadable file, any
     * response and a failure. The dialog is already closed when the avatar update starts.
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
                // Retrofit gives a null body for non-2xx responses. In that case, or if the data
                // is missing, no avatar update is sent and no toast is shown.
                if (response == null || response.body() == null) {
                    return;
                }
                UploadImage uploadImage = response.body().getData();
                if (uploadImage == null) {
                    return;
                }
                // The avatar update starts only after the upload has returned a URL, so a failed
                // upload never changes the group avatar.
                modifyGroupAvatar(uploadImage.getFullurl());
            }

            @Override
            public void onFailure(Call<BaseJson<UploadImage>> call, Throwable t) {
                ProgressDialogUtils.cancelLoadingDialog();
                ExceptionHandler.handleException(t);
            }
        });
    }

    private void modifyGroupAvatar(String avatar) {
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit();
        ApiService userService = retrofit.create(ApiService.class);
        // The target group is read from the "id" extra on each call. A missing extra sends null as
        // the group id.
        Call<BaseData> loginResponseCall = userService.setGroupAvatar(getIntent().getStringExtra("id"), avatar);
        loginResponseCall.enqueue(new Callback<BaseData>() {
            @Override
            public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                // onResponse runs for any HTTP status, so the toast is shown only for a successful
                // status with a body.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    ToastUtils.showToast(SetChatAvatarActivity.this, "修改失败");
                    return;
                }
                ToastUtils.showToast(SetChatAvatarActivity.this, "修改成功");
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                // Network or conversion failures go to the shared ExceptionHandler, and no toast
                // is shown on this path.
                ExceptionHandler.handleException(t);
            }
        });
    }

    /**
     * Unlike ChatBackgroundActivity, the body wraps the File, so OkHttp reads it from disk while
     * sending instead of holding it all in memory. The field name, file name and type are the
     * same. If the body cannot be made, the error is printed and null is returned.
     */
    public static MultipartBody.Part getBody(String path) {
        MultipartBody.Part body = null;
        RequestBody requestBody = null;
        try {
            requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        body = MultipartBody.Part.createFormData("file", "images.jpg", requestBody);
        return body;
    }

}
