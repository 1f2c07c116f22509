/*
 * Registration screen that collects a phone number, SMS code and a password entered twice, checks
 * them locally and hands them to RegisterPresenter, whose replies come back through the
 * RegisterContract.View callbacks. Clicks on the four bound views all route through onViewClicked.
 * Requesting a code starts the countdown on the obtain-code label and asks the presenter to send
 * the code. Registering runs judgePhoneNum, shows a loading dialog and calls the presenter.
 * registerSuccess, getVerificationCode and onFail each dismiss that dialog, and success also saves
 * the number before closing. The agreement line under the form is built from string resources,
 * with two clickable spans that open the agreement pages in WebViewActivity.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.utils.UrlConfig;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.RegisterContract;
import com.talbetor.mofangim.mvp.presenter.RegisterPresenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.utils.TimeCountUtil;
import com.talbetor.mofangim.utils.ToastUtils;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.tv_cancel)
    ImageView tvCancel;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_phoneNum)
    LinearLayout llPhoneNum;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Countdown tied to the obtain-code label, created in initData and cancelled in onDestroy, so
     * onDestroy expects initData to have run.
     */
    private TimeCountUtil timer = null;
    private int tag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the current content view and attaches onViewClicked to
        // the four ids listed on it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The timer is given tvObtainCode, the same view whose click starts it, along with the
        // shared total and interval constants.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
    }

    @Override
    protected void initView() {
        // Both password fields mask their input. setAgreement appends to tvAgreement, so it must
        // run only once or the agreement text would appear twice.
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        setAgreement();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @SingleClick
    @OnClick({R.id.tv_cancel, R.id.tv_obtain_code, R.id.tv_register, R.id.ll_login})
    public void onViewClicked(View view) {
        // Each case matches one id from the @OnClick list; the cancel icon and the login row both
        // just finish this activity.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // The number is trimmed before the empty check, so input of only spaces becomes "" and
            // is rejected before the timer starts, meaning no countdown runs without a request.
            case R.id.tv_obtain_code:
                //获取验证码
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_phoneNum));
                    return;
                }

                //验证码倒计时
                timer.start();
                //获取验证码接口
                presenter.verificationCode(etMobile.getText().toString().trim());
                break;

            case R.id.tv_register:
                // Hides the keyboard before validation, whatever its outcome.
                SoftInputUtils.hideSoftInput(RegisterActivity.this);
                // All four fields are trimmed, so a password with leading or trailing spaces is
                // checked and sent without them.
                judgePhoneNum(etMobile.getText().toString().trim(), etVerificationCode.getText().toString().trim(), etPassword.getText().toString().trim(), etConfirmPassword.getText().toString().trim());
                break;

            case R.id.ll_login:
                finish();
                break;
        }
    }

    //注册判空逻辑
    private void judgePhoneNum(String mobile, String verificationCode, String password, String confirmPassword) {

        // The device id is read before any check but used only in the register call at the end.
        String onlyOneId = DensityUtil.getOnlyOneId(getApplicationContext());
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_phoneNum));
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showToast(mContext, etVerificationCode.getHint().toString().trim());
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, etPassword.getHint().toString().trim());
            return;
        }

        // Lengths of 5 or less are rejected, so the trimmed password needs at least 6 characters:
        // "abc12" (5) fails, "abc123" (6) passes.
        if (password.length() <= 5) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_length));
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(mContext, etConfirmPassword.getHint().toString().trim());
            return;
        }

        // Both values were trimmed, so "abc123 " and "abc123" count as equal here.
        if (!confirmPassword.equals(password)) {
            ToastUtils.showToast(mContext, "两次密码输入不一致");
            return;
        }

        // The checkbox can also be toggled by tapping tvAgreement, through the listener set in
        // setAgreement.
        if (!ck.isChecked()) {
            ToastUtils.showToast(mContext, "请阅读并同意《用户协议》和《隐私协议》");
            return;
        }

        // The dialog stays up until registerSuccess or onFail dismisses it.
        ProgressDialogUtils.createLoadingDialog(this);
        presenter.register(mobile, verificationCode, password, confirmPassword, onlyOneId);

    }

    /**
     * Saves the trimmed number under the "mobile" key in shared preferences, then closes the
     * screen; the result object is not read.
     */
    @Override
    public void registerSuccess(Object result) {
        //注册成功
        SPUtils.put(mContext, "mobile", etMobile.getText().toString().trim());
        ProgressDialogUtils.cancelLoadingDialog();
        finish();

    }

    /**
     * Only dismisses the loading dialog. The result is ignored and the countdown keeps running.
     */
    @Override
    public void getVerificationCode(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown started by the obtain-code click.
        timer.cancel();
    }

    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {//状态栏
        // Takes the base status bar setup and enables its soft-keyboard handling for this form.
        return super.createStatusBarConfig().keyboardEnable(true);
    }

    /**
     * 跳转Web页面
     */
    private void gotoAgreement(String url, String title) {
        // Opens WebViewActivity with the page address and heading as the "url" and "title" extras.
        startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title));
    }

    /**
     * 协议设置
     */
    private void setAgreement() {
        // The final text is prefix, user link, infix, privacy link. Only the two link strings
        // carry spans, each over its full length.
        String prefix = getString(R.string.common_agreement_prefix);
        String infix = getString(R.string.common_agreement_infix);
        SpannableString spannableUser = new SpannableString(getString(R.string.common_agreement_user));
        SpannableString spannablePrivacy = new SpannableString(getString(R.string.common_agreement_privacy));
        ClickableSpan clickSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议
                gotoAgreement(UrlConfig.getUserProtocol(), "用户协议");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                // Links are drawn in this colour with no underline. super runs first, so only
                // these two paint properties differ from the default span style.
                ds.setColor(Color.parseColor("#4A9BF8"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私协议
                gotoAgreement(UrlConfig.getUserPrivacyProtocol(), "隐私协议");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(Color.parseColor("#4A9BF8"));
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from spreading over text appended right next to
        // it, so the prefix and infix stay plain.
        spannableUser.setSpan(clickSpan1, 0, spannableUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannablePrivacy.setSpan(clickSpan2, 0, spannablePrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would be styled but would not respond to
        // taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.append(prefix);
        tvAgreement.append(spannableUser);
        tvAgreement.append(infix);
        tvAgreement.append(spannablePrivacy);
        //点击协议文字切换勾选
        tvAgreement.setOnClickListener(v -> {
            ck.setChecked(!ck.isChecked());
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }
}
