/*
 * Verifies a phone-number change in two modes chosen by the "flag" extra: by default the user
 * proves ownership of the stored number with an SMS code and the old password, and flag 1 asks for
 * the new number instead. Code requests and verification go through the presenter. A loading
 * dialog is shown before each request and closed by the success or failure callback, and a
 * successful verification opens ChangeAccountActivity and finishes. The countdown timer is created
 * in initData, started on each code request and cancelled in onDestroy.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.VerifyAccountContract;
import com.talbetor.mofangim.mvp.presenter.VerifyAccountPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.utils.TimeCountUtil;
import com.talbetor.mofangim.utils.ToastUtils;

public class VerifyAccountActivity extends BaseMvpActivity<VerifyAccountPresenter> implements VerifyAccountContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_num)
    TextView phone_num;
    @BindView(R.id.et_account)
    TextView et_account;
    @BindView(R.id.et_new_account)
    EditText et_new_account;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * Drives the resend countdown shown on tvObtainCode; it stays null until initData runs.
     */
    private TimeCountUtil timer = null;
    /**
     * Stored mobile number, empty when none is saved.
     */
    String phoneNum = "";

    @Override
    public VerifyAccountPresenter createPresenter() {
        return new VerifyAccountPresenter();
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("更换手机号");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void initData() {
        phoneNum = (String) SPUtils.get(mContext, "mobile", "");
        // Masks the middle four digits of an eleven-digit number, so 12345678901 becomes
        // 123****8901; a value that doesn't match, such as an empty one, is left unchanged.
        String phone = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        phone_num.setText("请先验证" + phone + "手机号");
        // Flag 1 replaces the prompt, shows the new-number input and hides the stored-number and
        // password rows.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            phone_num.setText("请输入新手机号并验证");
            et_new_account.setVisibility(View.VISIBLE);
            et_account.setVisibility(View.GONE);
            ll_password.setVisibility(View.GONE);
        }
        et_account.setText(phone);
        // The countdown length and tick come from Constants, and the timer updates tvObtainCode
        // while it runs.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verify_account;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvObtainCode after the screen is gone.
        timer.cancel();
    }

    @OnClick({R.id.tv_obtain_code, R.id.tv_sure})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // The countdown starts before the request, whatever its outcome. 86 is the country
                // calling code sent with the number (the new one in flag 1 mode, else the stored one).
                timer.start();//启动获取验证码的倒计时类
                ProgressDialogUtils.createLoadingDialog(this);
                String mobile = getIntent().getIntExtra("flag", 0) == 1 ? et_new_account.getText().toString().trim() : phoneNum;
                presenter.verificationCode("86", mobile, "");
                break;
            case R.id.tv_sure:
                SoftInputUtils.hideSoftInput(this);
                // Flag 1 only checks that the new number and the code are non-empty; the default
                // mode checks the code and old password, then sends the code as typed and the
                // trimmed password to the presenter.
                if (getIntent().getIntExtra("flag", 0) == 1) {
                    if (et_new_account.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(this, "新手机号码不能为空");
                        return;
                    }
                    if (et_verification_code.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(this, "验证码不能为空");
                        return;
                    }
                } else {
                    if (et_verification_code.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(this, "验证码不能为空");
                        return;
                    }
                    if (et_password.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(this, "原密码不能为空");
                        return;
                    }
                    ProgressDialogUtils.createLoadingDialog(this);
                    presenter.verifyPhone(et_verification_code.getText().toString(), et_password.getText().toString().trim());
                }


                break;
        }
    }

    @Override
    public void changePhoneSuccess(Object result) {

    }

    @Override
    public void getVerificationCode(Object result) {
        // Only closes the loading dialog, because the countdown was already started when the code
        // was requested.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void verifyPhoneSuccess(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        goToActivity(ChangeAccountActivity.class);
        finish();
    }

    @Override
    public void onFail() {
        // Dismisses the loading dialog before the base class handles the failure.
        ProgressDialogUtils.cancelLoadingDialog();
        super.onFail();
    }
}
