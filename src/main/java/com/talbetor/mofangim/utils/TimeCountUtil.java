/*
 * CountDownTimer subclass that drives a verify-code button. Each tick disables the TextView and
 * shows the remaining seconds from utils_time_count_tick, and onFinish re-enables it with
 * utils_time_count_resend. Counting begins only when start() is called.
 */
package com.talbetor.mofangim.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.talbetor.mofangim.R;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复可点并显示“重新获取”。
 */
public class TimeCountUtil extends CountDownTimer {

    private final Context context;
    private final TextView textView;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     * @param textView          显示倒计时的按钮
     */
    public TimeCountUtil(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // 向上取整，60000 ms 的倒计时从 60 秒开始显示
        long seconds = (millisUntilFinished + 999) / 1000;
        // For example, 59001 ms left shows 60 and 59000 ms shows 59.
        textView.setText(context.getString(R.string.utils_time_count_tick, seconds));
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(context.getString(R.string.utils_time_count_resend));
    }
}
