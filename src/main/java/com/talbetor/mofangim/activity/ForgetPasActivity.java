/*
 * Resets a forgotten password using a phone number, a verification code and a new password. The
 * obtain-code view validates the phone number, starts a countdown on that view through
 * TimeCountUtil, shows a loading dialog and asks the presenter for a code. The confirm view hides
 * the keyboard, validates every field in order and calls presenter.forgetPas. Each presenter call
 * opens a loading dialog that the matching success callback or onFail closes, and a successful
 * reset finishes the screen. The timer is created in initData and cancelled in onDestroy.
 */
package com.talbetor.mofangim.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.ForgetPasContract;
import com.talbetor.mofangim.mvp.presenter.ForgetPasPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.utils.TimeCountUtil;
import com.talbetor.mofangim.utils.ToastUtils;

/**
 * 忘记密码页
 */
public class ForgetPasActivity extends BaseMvpActivity<ForgetPasPresenter> implements ForgetPasContract.View {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;

    /**
     * Created in initData with the TOTAL_TIME and INTERVAL_TIME constants and bound to
     * tvObtainCode; null until then.
     */
    private TimeCountUtil timer = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pas;
    }

    @Override
    protected void initData() {
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
    }

    @Override
    protected void initView() {
        // The cancel icon closes the screen without resetting anything.
        ivCancel.setOnClickListener(v -> finish());
    }

    @Override
    public ForgetPasPresenter createPresenter() {
        return new ForgetPasPresenter();
    }

    /**
     * Closes the dialog left open by either request, then runs the base failure handling.
     */
    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
        super.onFail();
    }

    /**
     * 忘记密码成功
     */
    @Override
    public void forgetPasSuccess(Object obj) {
        finish();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getVerificationCode(Object obj) {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @SingleClick
    @OnClick({R.id.tv_obtain_code,
            R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both cases read the trimmed phone field, so surrounding spaces never reach the checks or
        // the request.
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                } else if (!CommonUtils.isPhoneNumberValid(etAccount.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                } else {
                    // The countdown starts before the request is sent and does not depend on its
                    // result.
                    timer.start();
                    ProgressDialogUtils.createLoadingDialog(this);
                    presenter.verificationCode("86", etAccount.getText().toString().trim(), "");
                }
                break;
            case R.id.tv_sure:
                SoftInputUtils.hideSoftInput(this);
                // The new-password field is passed both as password and as reCheck, so the two
                // always match.
                judgePhoneNum(etAccount.getText().toString().trim(), etVerificationCode.getText().toString().trim(), etPassword.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
        }
    }

    /**
     * Checks stop at the first failure and toast its message, in this order: empty phone, invalid
     * phone, empty code, empty password (shown as the field's hint), then length. Because length
     * <= 5 is rejected, "12345" fails and "123456" passes, so at least six characters are
     * required.
     */
    private void judgePhoneNum(String phoneNum, String verifyNum, String password, String reCheck) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
        } else if (!CommonUtils.isPhoneNumberValid(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
        } else if (TextUtils.isEmpty(verifyNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, etPassword.getHint().toString().trim());
        } else if (password.length() <= 5) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_length));
        } else {
            ProgressDialogUtils.createLoadingDialog(this);
            presenter.forgetPas(phoneNum, verifyNum, password, reCheck);
        }
    }

    /**
     * Required by ForgetPasContract.View; does nothing on this screen.
     */
    @Override
    public void changePas(Object obj) {

    }

    /**
     * Cancels the countdown so it stops updating tvObtainCode once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Binds the annotated views after super.onCreate has set up the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
