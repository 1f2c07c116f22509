package com.talbetor.mofangim.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.talbetor.mofangim.R;

/**
 * Base of the app's dialogs. Builder holds the content view and window settings until show
 * creates the dialog; subclasses of Builder fill the content in their constructor.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Activity activity;
        private View contentView;
        private int gravity = Gravity.CENTER;
        private boolean canceledOnTouchOutside = true;
        private BaseDialog dialog;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public B setContentView(int layoutId) {
            contentView = LayoutInflater.from(activity).inflate(layoutId, null);
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        /**
         * The dialog made by the last show, or null before the first show.
         */
        public BaseDialog getDialog() {
            return dialog;
        }

        /**
         * Creates the dialog on the first call: the content spans the screen width on a white
         * window placed at the gravity.
         */
        public void show() {
            if (dialog == null) {
                dialog = new BaseDialog(activity, R.style.ActionSheetDialogStyle);
                dialog.setContentView(contentView);
                Window window = dialog.getWindow();
                window.setGravity(gravity);
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
        }
    }
}
