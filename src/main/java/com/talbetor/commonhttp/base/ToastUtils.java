/*
 * Shows short toast messages from any Context. Each method uses the application context and does
 * nothing for a null context. The show overloads use the platform toast with either text or a
 * string resource. showToast builds its own centred view in code and falls back to a plain toast
 * if building it throws.
 */
package com.talbetor.commonhttp.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.commonhttp.R;

public class ToastUtils {

    public static void show(Context context, CharSequence text) {

        if (context != null) {
            final Context applicationContext = context.getApplicationContext();
            // makeText is given null text, and setText then applies the real text.
            final Toast result = Toast.makeText(applicationContext, null, Toast.LENGTH_SHORT);
            result.setText(text);
            result.show();
        }
    }

    public static void show(Context context, int resId) {

        // Resource ids of zero or below show nothing.
        if (context != null && resId > 0) {
            final Context applicationContext = context.getApplicationContext();
            final Toast result = Toast.makeText(applicationContext, null, Toast.LENGTH_SHORT);
            final CharSequence text = applicationContext.getResources().getText(resId);
            result.setText(text);
            result.show();
        }
    }

    /**
     * The view is white 15sp text, padded 40 by 25 pixels, inside a horizontal layout with an 8
     * pixel rounded corner and the toast_color background.
     */
    public static void  showToast(Context context, String msgStr) {
        if (context == null) {
            return;
        }
        Context contextW = context.getApplicationContext();
        // 创建Toast实例
        Toast toast = new Toast(contextW);
        try {
            // 创建TextView
            TextView textView = new TextView(contextW);
            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setTextColor(contextW.getResources().getColor(R.color.white));
            textView.setTextSize(15f);
            textView.setGravity(Gravity.CENTER);
            textView.setLineSpacing(2f, 1.1f);
            textView.setLetterSpacing(0.2f);

            int padding = 40;
            int paddingButton = 25;
            textView.setPadding(padding, paddingButton, padding, paddingButton);
            textView.setLayoutParams(textParam);


            LinearLayout toastLayout = new LinearLayout(contextW);
            LinearLayout.LayoutParams viewLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            toastLayout.setOrientation(LinearLayout.HORIZONTAL);
            toastLayout.setLayoutParams(viewLayout);

            int color = contextW.getResources().getColor(R.color.toast_color);
            GradientDrawable gp = new GradientDrawable();
            gp.setCornerRadius(8);
            gp.setColor(color);
            toastLayout.setBackgroundDrawable(gp);
            // 添加TextView
            toastLayout.addView(textView);

            // A null message leaves the text view empty, but the toast is still shown.
            if (msgStr != null) {
                textView.setText(msgStr);
            }

            toast.setView(toastLayout);
            toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast显示的位置
            toast.setDuration(3);//设置显示的时间
            toast.show();

        } catch (Exception e) {
            // If building the custom view throws, the same text is shown in a plain short toast.
            Toast.makeText(contextW, msgStr, Toast.LENGTH_SHORT).show();
        }
    }
}
