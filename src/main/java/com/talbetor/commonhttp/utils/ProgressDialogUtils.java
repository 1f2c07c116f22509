/*
 * Shows and hides one shared loading dialog held in the static loadingDialog. createLoadingDialog
 * returns early when a dialog is already showing, when context is null, or when the context is a
 * finishing activity. cancelLoadingDialog dismisses the dialog and clears the field. The dismiss
 * listener also clears the field when the dialog closes some other way, such as the back key.
 */
package com.talbetor.commonhttp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.commonhttp.R;

/**
 * @Description: 显示/隐藏加载中loadingDialog
 */
public class ProgressDialogUtils {
    /**
     * This field is null when no dialog exists. Because it is public and static, every caller
     * shares it, and it keeps the dialog's Context referenced until it is cleared.
     */
    public static Dialog loadingDialog;
    public static void createLoadingDialog(Context context, boolean outCancel) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // Only the dialog_view child of the inflated layout becomes the content, sized
        // WRAP_CONTENT and centred by params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
        RelativeLayout dialog = view.findViewById(R.id.dialog_view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        loadingDialog = new Dialog(context, R.style.loading_dialog);
        // The back key cancels the dialog only when outCancel is true; touches outside it do not.
        loadingDialog.setCancelable(outCancel);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(dialog, params);
        // The identity check keeps a late dismissal of an older dialog from clearing a newer one
        // that was created after it.
        loadingDialog.setOnDismissListener(dialog1 -> {
            if (loadingDialog == dialog1) {
                loadingDialog = null;
            }
        });
        loadingDialog.show();
    }

    /**
     * Defaults outCancel to true, so the back key can cancel the dialog.
     */
    public static void createLoadingDialog(Context context) {
        createLoadingDialog(context, true);
    }

    /**
     * Does nothing unless the dialog is showing, so a dialog that was created but is not showing
     * stays referenced.
     */
    public static void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
