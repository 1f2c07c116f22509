/*
 * Phone-and-password login. initData pre-fills the saved "mobile" number. The login button hides
 * the keyboard and passes the trimmed fields to login, which validates them, shows a loading
 * dialog and calls the presenter. The presenter answers with loginSuccess or onFail, and both
 * close that dialog. loginSuccess saves the token, uid and userSig in SPUtils, then logs in to IM
 * with the uid. When that IM login succeeds, every tracked activity is closed and MainActivity
 * starts fresh.
 */
package com.talbetor.mofangim.activity;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;

import com.chad.library.adapter.base.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.MainActivity;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityLoginBinding;
import com.talbetor.mofangim.mvp.contract.LoginContract;
import com.talbetor.mofangim.mvp.model.LoginResult;
import com.talbetor.mofangim.mvp.presenter.LoginPersenter;
import com.talbetor.mofangim.utils.LoginUtil;
import com.talbetor.mofangim.utils.ToastUtils;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * Phone-number-and-password login, the screen the app opens when no one is logged in. It leads to
 * account login, registration and the forgotten-password screen. On success it stores the
 * credentials, logs in to the IM SDK, then restarts the app at MainActivity.
 */
public class LoginActivity extends BaseMvpActivity<LoginPersenter> implements LoginContract.View {

    private ActivityLoginBinding binding;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Masks the password characters as they are typed.
        binding.etPas.setTransformationMethod(new PasswordTransformationMethod());
        // Tapping the agreement text toggles the checkbox, so either one can be used to accept.
        binding.tvAgreement.setOnClickListener(v -> binding.ck.setChecked(!binding.ck.isChecked()));
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvAccountLogin.setOnClickListener(v -> goToActivity(AccountLoginActivity.class));
        binding.llRegister.setOnClickListener(v -> goToActivity(RegisterActivity.class));
        binding.tvRegister.setOnClickListener(v -> goToActivity(RegisterActivity.class));
        binding.tvForgetPas.setOnClickListener(v -> goToActivity(ForgetPasActivity.class));
        binding.loginTv.setOnClickListener(v -> {
            SoftInputUtils.hideSoftInput(this);
            // Both fields are trimmed, so input that is only spaces counts as empty.
            login(binding.etAccount.getText().toString().trim(), binding.etPas.getText().toString().trim());
        });
    }

    /**
     * Concatenating with "" turns whatever SPUtils returns into a String for setText.
     */
    @Override
    protected void initData() {
        // The phone number saved at registration is filled in for the first login.
        binding.etAccount.setText(SPUtils.get(this, "mobile", "") + "");
    }

    @Override
    public LoginPersenter createPresenter() {
        return new LoginPersenter();
    }

    private void login(String phone, String password) {
        // Checks run in order: phone, then password, then agreement. Only the first one that fails
        // shows a toast, and the field's hint text serves as its message.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext, binding.etAccount.getHint().toString().trim());
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, binding.etPas.getHint().toString().trim());
        } else if (!binding.ck.isChecked()) {
            ToastUtils.showToast(mContext, "请阅读并同意《用户协议》和《隐私协议》");
        } else {
            // The dialog stays up until loginSuccess or onFail cancels it.
            ProgressDialogUtils.createLoadingDialog(this);
            presenter.login(phone, DensityUtil.getOnlyOneId(getApplicationContext()), password);
        }
    }

    @Override
    public void loginSuccess(LoginResult data) {
        ProgressDialogUtils.cancelLoadingDialog();
        // With no data, only the dialog is closed; nothing is stored and the user stays on this
        // screen.
        if (data == null) {
            return;
        }
        // These values are saved before the IM login, so they remain stored even when that login
        // fails.
        SPUtils.put(mContext, "ACCESS_TOKEN", data.getUserinfo().getToken());
        SPUtils.put(mContext, "uid", data.getUserinfo().getId() + "");
        SPUtils.put(mContext, "userSig", data.getUserSig());
        LoginUtil.login(data.getUserinfo().getId() + "", new TUICallback() {
            @Override
            public void onError(int errorCode, String desc) {
                // The toast is posted with runOnUiThread, so it runs on the main thread whichever
                // thread calls this callback.
                runOnUiThread(() -> ToastUtils.showToast(mContext, "登录失败:" + desc));
            }

            @Override
            public void onSuccess() {
                // Closing every tracked screen first means back from MainActivity does not return
                // here.
                AppManager.getAppManager().finishAllActivity();
                goToActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // keyboardEnable(true) makes ImmersionBar adjust the layout when the soft keyboard opens,
        // keeping the fields reachable.
        return super.createStatusBarConfig().keyboardEnable(true);
    }
}
