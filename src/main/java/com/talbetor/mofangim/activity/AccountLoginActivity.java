/*
 * Handles login with an account and a password. Taps on four ButterKnife-bound views all go to
 * onViewClicked. Login trims both fields and requires each to be non-empty, then shows a loading
 * dialog and calls LoginPersenter.loginOne with a device id. On loginSuccess it saves the token,
 * uid and userSig with SPUtils, then signs in to the chat SDK through LoginUtil.login. Only when
 * that second step succeeds does it close the open activities and start MainActivity; onFail just
 * removes the dialog.
 */
package com.talbetor.mofangim.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talbetor.mofangim.MainActivity;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.mofangim.mvp.contract.LoginContract;
import com.talbetor.mofangim.mvp.model.LoginResult;
import com.talbetor.mofangim.mvp.presenter.LoginPersenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.LoginUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class AccountLoginActivity extends BaseMvpActivity<LoginPersenter> implements LoginContract.View {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pas)
    EditText etPas;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;


    @Override
    protected int getLayoutResId() {
        // Layout that ButterKnife binds the @BindView fields against.
        return R.layout.activity_login1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        // Shows the password field's characters as dots.
        etPas.setTransformationMethod(new PasswordTransformationMethod());


    }

    @Override
    protected void initData() {
    }

    @Override
    public LoginPersenter createPresenter() {
        return new LoginPersenter();
    }


    @SingleClick
    @OnClick({R.id.ll_register, R.id.login_tv, R.id.tv_cancel, R.id.tv_phone_login})
    public void onViewClicked(View view) {
        // One handler serves all four ids listed in @OnClick; the branch is chosen by the tapped
        // view's id.
        switch (view.getId()) {
            case R.id.tv_cancel://关闭登录页
                finish();
                break;
            case R.id.ll_register://注册
                goToActivity(RegisterActivity.class);
                break;
            case R.id.tv_phone_login://去手机登录页
                // Leaves this screen by finishing it, the same way as cancel.
                finish();
                break;
            case R.id.login_tv://登录
                // Hides the keyboard before validation, so it does not cover the toast or the
                // loading dialog.
                SoftInputUtils.hideSoftInput(AccountLoginActivity.this);
                // Both values are trimmed, so input made only of spaces counts as empty.
                judgePhoneNum(etAccount.getText().toString().trim(), etPas.getText().toString().trim());
                break;
        }
    }

    //账号和密码都不为空时登录
    private void judgePhoneNum(String phoneNum, String code) {

        // The device id is read before validation, even when a field turns out to be empty.
        String onlyOneId = DensityUtil.getOnlyOneId(getApplicationContext());
        if (TextUtils.isEmpty(phoneNum)) {
            // The field's hint doubles as the error message, so changing the hint text also
            // changes this toast.
            ToastUtils.showToast(mContext, etAccount.getHint().toString().trim());
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(mContext, etPas.getHint().toString().trim());
        } else {
            // The dialog is dismissed by loginSuccess or onFail, whichever the presenter calls.
            ProgressDialogUtils.createLoadingDialog(this);
            presenter.loginOne(phoneNum, code, onlyOneId);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    //登录成功
    @Override
    public void loginSuccess(LoginResult data) {
        // Dismissed before the SDK login, so no loading dialog shows during that second step.
        ProgressDialogUtils.cancelLoadingDialog();
        if (data != null) {
            // Credentials are saved before the SDK login and stay saved if that login fails.
            SPUtils.put(mContext, "ACCESS_TOKEN", data.getUserinfo().getToken());
            SPUtils.put(mContext, "uid", data.getUserinfo().getId() + "");
            SPUtils.put(mContext, "userSig", data.getUserSig());
            // The SDK login uses the numeric user id converted to a string, e.g. 42 becomes "42".
            LoginUtil.login(data.getUserinfo().getId() + "", new TUICallback() {
                @Override
                public void onError(int errorCode, String desc) {
                    // The toast is posted to the UI thread, so the error can be shown whichever
                    // thread the callback runs on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(mContext, "登录失败:" + desc);
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    //关闭应用内所有页面
                    AppManager.getAppManager().finishAllActivity();
                    // MainActivity is started after the app's activities are closed, and finish()
                    // is then also called on this screen.
                    goToActivity(MainActivity.class);
                    finish();
                }
            });

        }
    }

    //登录失败
    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }


    @Override
    protected ImmersionBar createStatusBarConfig() {
        // keyboardEnable lets the immersive status bar setup adjust the layout when the soft
        // keyboard opens, so the input fields stay visible.
        return super.createStatusBarConfig().keyboardEnable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
