/*
 * Shows the confirm dialog used by settings and, when it is confirmed, logs out and returns to the
 * login page. showSettingDialog builds the dialog from layout_dialog_logout, and its confirm
 * button calls LoginUtil.logout, whose success and error callbacks both go to toLogin. toLogin
 * clears the push alias and stored preferences, posts the "logout" event on the default EventBus,
 * opens LoginActivity and asks AppManager to finish all activities.
 */
package com.talbetor.mofangim.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.LoginActivity;
import com.talbetor.mofangim.jpush.LibJPush;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置相关的确认弹窗：确认后退出登录并回到登录页。
 */
public class DialogUtils {

    /** 登录失效，只能确认重新登录 */
    private static final int TYPE_RELOGIN = 3;

    public static DialogUtils getInstance() {
        return DialogUtilsHolder.sInstance;
    }

    /**
     * 显示内容为 msg 的确认弹窗。type 为 3（登录失效）时只有确定按钮，返回键和点外部都不能关闭；
     * 其他 type 有取消和确定。确定后退出登录：清除推送别名和本地数据，发出 "logout"，打开登录页并关闭其他页面。
     */
    public static void showSettingDialog(FragmentActivity activity, int type, String msg) {
        // A dialog cannot be shown on an activity that is gone or finishing, so nothing is built
        // then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_logout, null);
        TextView content = view.findViewById(R.id.content);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        View line = view.findViewById(R.id.tv_line);
        Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);

        content.setText(msg);
        sure.setText(activity.getString(R.string.sure));
        cancel.setText(activity.getString(R.string.cancel));
        if (type == TYPE_RELOGIN) {
            cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            // Type 3 only: the cancel button is hidden and the back key is disabled, so confirming
            // is the only way out.
            dialog.setCancelable(false);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        sure.setOnClickListener(v -> {
            dialog.dismiss();
            // Both callbacks go to the login page, so a failed logout still ends the local
            // session.
            LoginUtil.logout(new TUICallback() {
                @Override
                public void onSuccess() {
                    toLogin(activity);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    toLogin(activity);
                }
            });
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        // 宽度为屏幕宽度的 85%
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(params);
        // This applies to every type; for types other than 3, the back key and the cancel button
        // still close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private static void toLogin(Activity activity) {
        // Local state is cleared and the event is posted before the login page starts, so
        // listeners react before the activities are finished.
        LibJPush.setAlias(null);
        SPUtils.clear(activity);
        EventBus.getDefault().post("logout");
        activity.startActivity(new Intent(activity, LoginActivity.class));
        AppManager.getAppManager().finishAllActivity();
    }

    private static class DialogUtilsHolder {
        private static final DialogUtils sInstance = new DialogUtils();
    }
}
