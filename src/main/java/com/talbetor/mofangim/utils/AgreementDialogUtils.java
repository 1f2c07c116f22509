/*
 * Builds and shows a modal agreement dialog for a FragmentActivity through a lazily created shared
 * instance. The body text joins two fixed strings around two clickable links, each opening
 * WebViewActivity with a URL from UrlConfig and a matching title extra. Agreeing hands the dialog
 * to the caller's listener, and declining dismisses it and ends the process. Back presses and
 * outside touches cannot close the dialog, so those two buttons are the only way out.
 */
package com.talbetor.mofangim.utils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.talbetor.commonhttp.utils.UrlConfig;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.WebViewActivity;

public class AgreementDialogUtils {

    /**
     * The holder class is initialised on the first call, so the single instance is created lazily
     * and only once by the JVM's class initialisation.
     */
    public static AgreementDialogUtils getInstance() {
        return AgreementDialogUtils.DialogUtilsHolder.sInstance;
    }


    private static final String PROTOCOL_1 = "亲爱的用户，感谢您使用魔方X！我们依据相关政策制度更新了魔方X的";
    private static final String PROTOCOL_2 = "请您在点击同意之前仔细阅读并充分理解相关条款。\n" +
            "本政策将帮助您了解以下内容:\n" +
            "1.如何使用和搜集用户信息\n" +
            "2.权限获取详细说明\n" +
            "3.信息存储等\n";


    public void showSettingDialog(FragmentActivity activity, OnDialogClickListener onDialogClickListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_agreement, null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        TextView disagree = view.findViewById(R.id.disagree);
        TextView agree = view.findViewById(R.id.agree);
        Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        // Without LinkMovementMethod the spans would still be drawn but taps on them would not
        // reach their onClick handlers.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // setText comes first and every later piece is appended, so the text order here is the
        // order shown on screen.
        content.setText(PROTOCOL_1);
        content.append(getSpan("用户协议", new SimpleSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("url", UrlConfig.getUserProtocol())
                        .putExtra("title", "用户协议"));
            }
        }));
        content.append("及");
        content.append(getSpan("隐私政策", new SimpleSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("url", UrlConfig.getUserPrivacyProtocol())
                        .putExtra("title", "隐私政策"));
            }
        }));
        content.append("\n");
        content.append(PROTOCOL_2);
        agree.setOnClickListener(v -> {
            // With a null listener, tapping agree does nothing and the non-cancelable dialog stays
            // open.
            if (onDialogClickListener == null)
                return;
            // This handler never dismisses the dialog; the listener receives the dialog and is
            // responsible for closing it.
            onDialogClickListener.onDialogClick(dialog);
        });
        // Declining the agreement terminates the app
        disagree.setOnClickListener(v -> {
            // The dialog is dismissed before the process is killed, so its window is removed
            // first.
            dialog.dismiss();
            Process.killProcess(Process.myPid());
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        // The dialog width is 70% of the screen width, for example 1080 px wide gives 756 px,
        // truncated by the int cast.
        params.width = (int) (d.widthPixels * 0.7);
        dialogWindow.setAttributes(params);
        // Both flags are set so that neither an outside touch nor the back key can skip the
        // choice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The span covers the whole text, from 0 to its length, so every character of the link word is
     * clickable.
     */
    private SpannableString getSpan(String text, ClickableSpan onClickListener) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(onClickListener, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private static class DialogUtilsHolder {
        private static final AgreementDialogUtils sInstance = new AgreementDialogUtils();
    }

    /**
     * Subclasses only supply onClick; this base sets the blue link colour and removes the default
     * underline after the superclass styling runs.
     */
    abstract static class SimpleSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#4A9BF8"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * The dialog is passed in so the caller can dismiss it once agreement is recorded.
     */
    public interface OnDialogClickListener {
        void onDialogClick(Dialog dialog);
    }

}
