/*
 * Shows an SMS verification prompt before account cancellation. The title shows the bound mobile
 * number, the get-code button starts a countdown and asks the caller to send a code, and confirm
 * hands the trimmed code back. The caller must call setClicklistener before any tap, because all
 * three buttons call the listener without a null check.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.utils.TimeCountUtil;
import com.talbetor.mofangim.utils.ToastUtils;

public class AccountCancellationDialog extends Dialog {


    Context mcontext;
    private String mobile;
    private ClickListenerInterface clickListenerInterface;
    private TimeCountUtil timer = null;

    public interface ClickListenerInterface {

        public void doConfirm(String code);

        public void getCode();

        public void doCancel();
    }

    public AccountCancellationDialog(Context context, int theme, String mobile) {
        super(context, theme);
        this.mcontext = context;
        // Assigned before init because init builds the title text from it.
        this.mobile = mobile;
        init(context);
    }

    public void init(Context context) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_account_cancellation, null);
        setContentView(parentView);
        EditText et_verification_code = parentView.findViewById(R.id.et_verification_code);

        TextView tv_cancle = parentView.findViewById(R.id.tv_cancle);
        TextView tv_sure = parentView.findViewById(R.id.tv_sure);
        TextView tv_title = parentView.findViewById(R.id.tv_title);
        TextView tv_obtain_code = parentView.findViewById(R.id.tv_obtain_code);
        // The countdown receives the get-code view and uses the total and interval times from
        // Constants.
        timer = new TimeCountUtil(context, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tv_obtain_code);
        tv_title.setText("为保障个人信息安全，需进行短信验证，验证码将发送至当前绑定的手机号: " + mobile);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or whitespace-only code is not passed on; the field's hint text is
                // shown as a toast instead.
                if (TextUtils.isEmpty(et_verification_code.getText().toString().trim())) {
                    ToastUtils.showToast(context, et_verification_code.getHint().toString().trim());
                } else {
                    clickListenerInterface.doConfirm(et_verification_code.getText().toString().trim());
                }

            }
        });
        tv_obtain_code.setOnClickListener(v -> {
            // The countdown starts before getCode is called, so it is already running even if the
            // caller's request fails.
            timer.start();
            clickListenerInterface.getCode();
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 40 dp of side padding on a full-width window leaves a centered card inset from the
        // screen edges.
        int padding = DensityUtil.dp2px(mcontext, 40);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        getWindow().setAttributes(lp);
        if (!isShowing()) {
            timer.cancel();
        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
