/*
 * Edits the current user's remark for a group. The "complete" action hides the keyboard and passes
 * the trimmed text to GroupInfoProvider.modifyMyGroupRemark. On success, the logged-in user's
 * member entry gets a custom-info map holding the remark under "beizhu", a GroupRemarkEvent
 * carrying the remark and the "groupName" extra is posted through EventBusHelper, and the page
 * closes. Errors are logged and shown, and the page stays open. No static listener is used; other
 * screens learn of the change from the event.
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

import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.interfaces.GroupRemarkEvent;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupLog;

import java.util.HashMap;
import java.util.Map;

public class GroupRemarkActivity extends BaseLightActivity {

    private EditText editText;
    private TitleBarLayout titleBarLayout;
    private TextView textView;
    private GroupInfoProvider provider;
    private GroupInfo groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_remark);
        editText = findViewById(R.id.group_name_text);
        titleBarLayout = findViewById(R.id.group_name_title_bar);
        textView = findViewById(R.id.tv_text);
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        provider = new GroupInfoProvider();

        // Fills the editor from the "remark" extra; if the extra is missing the editor starts
        // empty.
        editText.setText(getIntent().getStringExtra("remark"));

        titleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarLayout.setTitle("群备注名称", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle(getString(R.string.complete), ITitleBarLayout.Position.RIGHT);
        titleBarLayout.getRightTitle().setTextColor(getResources().getColor(R.color.theme1));
        titleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                setRemark(editText.getText().toString().trim());
            }
        });
    }

    private void setRemark(final String remark) {
        // Neither empty nor unchanged text is checked, so an empty string is sent as the remark.
        provider.modifyMyGroupRemark(groupInfo, remark, new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                // Member details change only after the provider reports success, so a failed call
                // leaves the local GroupInfo as it was.
                for (int i = 0; i < groupInfo.getMemberDetails().size(); i++) {
                    GroupMemberInfo memberInfo = groupInfo.getMemberDetails().get(i);
                    if (TextUtils.equals(memberInfo.getAccount(), V2TIMManager.getInstance().getLoginUser())) {
                        // Each matching member is given a new map holding only this entry; the
                        // bytes come from String.getBytes(), which uses the platform default
                        // charset.
                        Map<String, byte[]> map = new HashMap<>();
                        map.put("beizhu", remark.getBytes());
                        memberInfo.setCustomInfo(map);
                    }
                }
                // The group name comes from the launching intent, not from groupInfo, so the
                // caller must supply it if the event is to carry a name.
                String groupName = getIntent().getStringExtra("groupName");
                // Posted before finish, so subscribers get the remark and the group name together
                // in one event.
                EventBusHelper.post(new GroupRemarkEvent(remark, groupName));
                ToastUtil.toastLongMessage("修改成功");
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The error is logged with its code and message before the toast, so a failure
                // leaves a trace even after the toast disappears.
                TUIGroupLog.e("modifyMyGroupRemark", errCode + ":" + errMsg);
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }


    private void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggled only when the keyboard is judged hidden, because toggling flips the current
        // state.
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
        // The real height minus the usable height is taken as the navigation bar, e.g. 2340 − 2220
        // = 120; when they are equal, 0.
        if (usableHeight2 > usableHeight1) {
            return usableHeight2 - usableHeight1;
        }
        return 0;
    }
}
