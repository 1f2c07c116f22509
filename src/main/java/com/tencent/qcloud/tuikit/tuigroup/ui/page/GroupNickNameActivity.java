/*
 * Edits the current user's nickname within a group, reusing the group-name layout with its own
 * title and hint. Submitting sends the trimmed name first to the app server through
 * ApiService.setUserGroupName, and only when that returns code 1 to
 * GroupInfoProvider.modifyMyGroupNickname. Once both succeed, the logged-in user's entry in the
 * local member list gets the new name card, the static listener is told and the page closes. A
 * failure at either stage shows a toast and keeps the page open.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetor.commonhttp.base.BaseJson;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.http.ExceptionHandler;
import com.talbetor.commonhttp.http.RetrofitClient;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GroupNickNameActivity extends BaseLightActivity {

    private EditText editText;
    private TitleBarLayout titleBarLayout;
    private TextView textView;
    /**
     * Static and shared by every instance; set it before submitting, and it stays set after the
     * page closes.
     */
    private static OnGroupNameChangedListener changedListener;
    private GroupInfoProvider provider;
    private GroupInfo groupInfo;

    public static void setOnChangedListener(OnGroupNameChangedListener listener) {
        changedListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_name);
        editText = findViewById(R.id.group_name_text);
        titleBarLayout = findViewById(R.id.group_name_title_bar);
        textView = findViewById(R.id.tv_text);
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        provider = new GroupInfoProvider();

        // Fills the editor from the "name" extra; if the extra is missing the editor starts empty.
        editText.setText(getIntent().getStringExtra("name"));

        titleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarLayout.setTitle(getString(R.string.in_group_nick_name), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle(getString(R.string.complete), ITitleBarLayout.Position.RIGHT);
        titleBarLayout.getRightTitle().setTextColor(getResources().getColor(R.color.theme1));
        titleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                setNickName(editText.getText().toString().trim());
            }
        });
        // The shared layout's label and hint are replaced here; setNickName later uses this hint
        // as its message for empty input.
        textView.setText(getString(R.string.in_group_nick_name));
        editText.setHint("请输入群内昵称");
    }

    private void setNickName(final String name) {
        // Only empty input is rejected; unlike renaming, an unchanged nickname is sent again.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getBaseContext(), editText.getHint().toString().trim());
            return;
        }
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        // The server call comes first, and the IM-side change is made only after the server
        // accepts, so the two are always applied in that order.
        apiService.setUserGroupName(groupInfo.getId(), name).enqueue(new Callback<BaseJson<Object>>() {
            @Override
            public void onResponse(Call<BaseJson<Object>> call, Response<BaseJson<Object>> response) {
                // A null body ends the flow after showing the server error.
                if (response.body() == null) {
                    ToastUtils.showToast(GroupNickNameActivity.this, "服务器返回错误:" + response.message() + response.code());
                    return;
                }
                BaseJson<Object> json = response.body();
                // Code 1 is treated as acceptance; any other code shows the server's msg and stops
                // there.
                if (json.getCode() == 1) {
                    // If this second stage fails, the change already made by the server call stays
                    // in place and the page only shows errMsg.
                    provider.modifyMyGroupNickname(groupInfo, name, new IUIKitCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // Every member entry whose account matches the logged-in user gets the
                            // new name card, so the GroupInfo held here reflects the change
                            // without a reload.
                            for (int i = 0; i < groupInfo.getMemberDetails().size(); i++) {
                                GroupMemberInfo memberInfo = groupInfo.getMemberDetails().get(i);
                                if (TextUtils.equals(memberInfo.getAccount(), V2TIMManager.getInstance().getLoginUser())) {
                                    memberInfo.setNameCard(name);
                                }
                            }
                            // Passes the same list, already edited in place, back to the setter.
                            groupInfo.setMemberDetails(groupInfo.getMemberDetails());
                            if (changedListener != null) {
                                changedListener.onChanged(name);
                            }
                            ToastUtils.showToast(GroupNickNameActivity.this, getResources().getString(R.string.modify_nickname_success));
                            finish();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtils.showToast(GroupNickNameActivity.this, errMsg);
                        }
                    });
                } else {
                    ToastUtils.showToast(GroupNickNameActivity.this, json.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseJson<Object>> call, Throwable t) {
                // Closes any loading dialog before the shared handler reports the failure.
                ProgressDialogUtils.cancelLoadingDialog();
                ExceptionHandler.handleException(t);
            }
        });

    }

    private void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggled only when the keyboard is judged hidden, because toggling while it shows would
        // close it.
        if (!isSoftInputShown()) {
            imm.toggleSoftInput(0, 0);
        }
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    private boolean isSoftInputShown() {
        final View decorView = getWindow().getDecorView();
        // Example: 2340 minus a 120px bar is 2220; a visible frame bottom of 1400 gives 820 ≥ 0,
        // which counts as shown.
        final int heightDiff = decorView.getHeight() - getNavigateBarHeight();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        return heightDiff - rect.bottom >= 0;
    }

    private int getNavigateBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int usableHeight1 = metrics.heightPixels;
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int usableHeight2 = metrics.heightPixels;
        // The real display height minus the usable height is taken as the navigation bar, e.g.
        // 2340 − 2220 = 120; if real is not larger, 0.
        if (usableHeight2 > usableHeight1) {
            return usableHeight2 - usableHeight1;
        }
        return 0;
    }

    /**
     * Receives the new nickname once both stages have succeeded.
     */
    public interface OnGroupNameChangedListener {
        void onChanged(String name);
    }
}
