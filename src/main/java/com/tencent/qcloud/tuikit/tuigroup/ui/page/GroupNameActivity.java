/*
 * Lets the user rename a group. onCreate loads the GroupInfo extra, fills in the editor and sets
 * up the title bar so that its right-hand "complete" action hides the keyboard and submits the
 * trimmed text; it then raises the keyboard. setGroupName rejects an empty or unchanged name and
 * otherwise asks GroupInfoProvider to change the group. On success it updates the local GroupInfo,
 * notifies the static listener and closes the page. The keyboard helpers judge whether the
 * keyboard is showing by comparing the visible window frame with the window height minus the
 * navigation bar.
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

import com.talbetor.commonhttp.base.ToastUtils;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;

public class GroupNameActivity extends BaseLightActivity {

    private EditText editText;
    private TitleBarLayout titleBarLayout;
    /**
     * Static, so one listener is shared by every instance; it must be set before a rename
     * succeeds, and it stays set after the page closes.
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
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        provider = new GroupInfoProvider();

        // An empty or null name leaves the editor blank so the layout's hint shows.
        if (!TextUtils.isEmpty(groupInfo.getGroupName()))
            editText.setText(groupInfo.getGroupName());

        titleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarLayout.setTitle(getString(R.string.group_name), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle(getString(R.string.complete), ITitleBarLayout.Position.RIGHT);
        titleBarLayout.getRightTitle().setTextColor(getResources().getColor(R.color.theme1));
        titleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                setGroupName(editText.getText().toString().trim());
            }
        });

        // Called last so the editor already exists and can take focus before the keyboard is
        // toggled.
        showSoftInput();
    }

    private void setGroupName(final String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            // Empty input shows the editor's hint text as the message, so the prompt follows the
            // layout's hint.
            ToastUtils.showToast(getBaseContext(), editText.getHint().toString().trim());
            return;
        } else if (TextUtils.equals(groupName, groupInfo.getGroupName())) {
            ToastUtils.showToast(getBaseContext(), "请编辑群组名称");
            return;
        }
        // Only a changed, non-empty name gets here. The local GroupInfo changes only in onSuccess,
        // so a failed request leaves both it and the page as they were for another try.
        provider.modifyGroupInfo(groupInfo, groupName, 1, new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                groupInfo.setGroupName(groupName);
                if (changedListener != null) {
                    changedListener.onChanged(groupName);
                }
                ToastUtils.showToast(GroupNameActivity.this, getResources().getString(R.string.modify_group_name_success));
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showToast(GroupNameActivity.this, errMsg);
            }
        });
    }

    private void showSoftInput(){
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!isSoftInputShown()){
            // toggleSoftInput flips the current state, so it is called only when the keyboard is
            // judged hidden; calling it while the keyboard shows would close it.
            imm.toggleSoftInput(0, 0);
        }
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    private boolean isSoftInputShown(){
        final View decorView = getWindow().getDecorView();
        // Example: a decor height of 2340 and a 120px navigation bar give 2220; a visible frame
        // bottom of 1400 then gives 820, which counts as shown.
        final int heightDiff = decorView.getHeight() - getNavigateBarHeight();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        return heightDiff - rect.bottom >= 0;
    }

    private int getNavigateBarHeight(){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int usableHeight1 = metrics.heightPixels;
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int usableHeight2 = metrics.heightPixels;
        // getRealMetrics includes the system decorations and getMetrics leaves them out, so the
        // difference is taken as the navigation bar, e.g. 2340 − 2220 = 120; if the two are equal
        // the result is 0.
        if (usableHeight2 > usableHeight1){
            return usableHeight2 - usableHeight1;
        }
        return 0;
    }

    /**
     * Receives the new name after the group has been renamed.
     */
    public interface OnGroupNameChangedListener {
        void onChanged(String name);
    }
}
