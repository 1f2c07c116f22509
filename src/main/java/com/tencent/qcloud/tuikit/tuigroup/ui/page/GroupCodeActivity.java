/*
 * Shows a group's QR code card and lets the user save it as an image. onCreate sets up the title
 * bar and the save button, then initData reads the GroupInfo extra and requests the group's
 * details. The response fills in the name, member count, icon and QR image, and records the QR
 * address and the save button's bottom edge. Saving does nothing until that response has set
 * imageUrl; after that it crops a screenshot of the window using the recorded bottom edge and
 * hands the bitmap to ImageUtils.saveImage.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.talbetor.commonhttp.base.BaseJson;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.http.ExceptionHandler;
import com.talbetor.commonhttp.http.RetrofitClient;
import com.talbetor.commonhttp.model.GroupInfor;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.tencent.qcloud.tuikit.timcommon.component.GroupIconView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GroupCodeActivity extends BaseLightActivity {
    private TitleBarLayout titleBarLayout;
    private ImageView iv_code;
    private TextView tv_name, tv_group_num, tv_save;
    /**
     * bottom is read from tv_save once the group data arrives and sets the height of the saved
     * crop.
     */
    private int bottom, top;
    /**
     * Stays empty until a successful response supplies the QR code address; the save button uses
     * it as its readiness check.
     */
    private String imageUrl = "";
    private GroupInfo groupInfo1;
    private GroupIconView groupIconView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_code);
        titleBarLayout = findViewById(R.id.group_name_title_bar);
        tv_name = findViewById(R.id.tv_name);
        tv_group_num = findViewById(R.id.tv_group_num);
        tv_save = findViewById(R.id.tv_save);
        iv_code = findViewById(R.id.iv_code);
        groupIconView = findViewById(R.id.group_icon);
        titleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarLayout.setTitle("群二维码", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);

        // The save listener is set before the request starts, so a click that comes before the
        // response returns early because imageUrl is still empty.
        initListener();
        initData();
    }
    private void initData(){
        // The caller must pass a GroupInfo under the "groupInfo" key; its id is used both for the
        // request and for the group icon.
        groupInfo1 = (GroupInfo) this.getIntent().getSerializableExtra("groupInfo");
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getGroupChatData(this.groupInfo1.getId()).enqueue(new Callback<BaseJson<GroupInfor>>() {
            @Override
            public void onResponse(Call<BaseJson<GroupInfor>> call, Response<BaseJson<GroupInfor>> response) {
                // A null body or a missing group leaves the page blank and imageUrl empty, so
                // saving stays off and no message is shown.
                if (response.body() == null)return;
                GroupInfor groupInfor = response.body().getData();
                if (groupInfor == null || groupInfor.getGroup() == null)return;
                tv_name.setText(groupInfor.getGroup().getGroup_name());
                tv_group_num.setText(groupInfor.getGroup().getMemberCount() + "人");
                //圆角
                groupIconView.setRadius(360);
                groupIconView.setConversation(groupInfo1.getId() + "");
                GlideUtils.load(GroupCodeActivity.this, CommonUtils.getAvatar(groupInfor.getGroup().getGroup_qrcode()), iv_code, new RequestOptions());
                imageUrl = CommonUtils.getAvatar(groupInfor.getGroup().getGroup_qrcode());
                // Read here rather than in onCreate because a view's position is only known after
                // layout.
                bottom = tv_save.getBottom();
            }

            @Override
            public void onFailure(Call<BaseJson<GroupInfor>> call, Throwable t) {
                // On a network or parsing failure the fields keep their defaults, so saving stays
                // off.
                ExceptionHandler.handleException(t);
            }
        });
    }
    private void initListener() {
        tv_save.setOnClickListener(v -> {
            if (TextUtils.isEmpty(imageUrl)) return;
            // The screenshot is taken at click time, so it captures whatever the window shows at
            // that moment.
            ImageUtils.saveImage(this, takeScreenShot(this, bottom, top));
        });
    }
    /**
     * Crops the decor view's drawing cache to the card area. The crop starts 60dp below the status
     * bar and ends bottom1 below it, since bottom1 is measured from the content top.
     */
    private static Bitmap takeScreenShot(Activity activity, int bottom1, int top1) {
        View view = activity.getWindow().getDecorView();
        // 允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        // Enabling and building the cache makes getDrawingCache return a bitmap of the whole
        // window, with the status bar area included.
        view.buildDrawingCache();

        // 全屏
        Bitmap bitmap1 = view.getDrawingCache();
        // 状态栏高度
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible display frame starts below the status bar, so its top equals the status bar
        // height.
        int statusBarHeight = rect.top;
        // 屏幕宽高
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 截图
        Bitmap bitmap = Bitmap.createBitmap(bitmap1, 0, statusBarHeight + DensityUtil.dp2px(activity, 60), screenWidth, bottom1 - DensityUtil.dp2px(activity, 60));

        // The cache is released once the crop has been made from it.
        view.destroyDrawingCache();
        return bitmap;
    }
}
