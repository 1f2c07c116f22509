/*
 * Changes the phone number linked to the account. The user enters a number and requests a code,
 * which starts a countdown on the obtain-code view and calls the presenter. The user then enters
 * the code and confirms, which calls changePhone. Presenter results return through the contract
 * callbacks: changePhoneSuccess logs the user out and restarts at login, and verifyPhoneSuccess
 * shows a confirmation dialog. The countdown timer is created in initData and cancelled in
 * onDestroy.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.jpush.LibJPush;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.mofangim.mvp.contract.VerifyAccountContract;
import com.talbetor.mofangim.mvp.presenter.VerifyAccountPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.DialogUtils;
import com.talbetor.mofangim.utils.LoginUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.utils.TimeCountUtil;
import com.talbetor.mofangim.utils.ToastUtils;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

public class ChangeAccountActivity extends BaseMvpActivity<VerifyAccountPresenter> implements VerifyAccountContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    /**
     * Countdown that drives the obtain-code view; it is built in initData and started on each
     * accepted code request.
     */
    private TimeCountUtil timer = null;

    @Override
    protected void initData() {
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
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
    public VerifyAccountPresenter createPresenter() {
        return new VerifyAccountPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against the views of a destroyed activity.
        timer.cancel();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_account;
    }


    @Override
    public void getVerificationCode(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void verifyPhoneSuccess(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        DialogUtils.showSettingDialog((FragmentActivity) mContext, 1, "确定要更换手机号吗？");
    }

    @Override
    public void changePhoneSuccess(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        // On success the push alias is cleared, preferences are wiped, a "logout" event is posted,
        // the login screen is started and all activities are finished. The error branch does the
        // same except that it posts no "logout" event.
        LoginUtil.logout(new TUICallback() {
            @Override
            public void onSuccess() {
                LibJPush.setAlias(null);
                SPUtils.clear(ChangeAccountActivity.this);
                EventBus.getDefault().post("logout");
                startActivity(new Intent(ChangeAccountActivity.this, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LibJPush.setAlias(null);
                SPUtils.clear(ChangeAccountActivity.this);
                startActivity(new Intent(ChangeAccountActivity.this, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    @Override
    public void onFail() {
        // The loading dialog is closed before the base class handles the failure.
        ProgressDialogUtils.cancelLoadingDialog();
        super.onFail();
    }



    @SingleClick
    @OnClick({R.id.tv_obtain_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, and the view's id picks the branch.
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // The trimmed number must be non-empty and pass CommonUtils.isPhoneNumberValid.
                // Either failure shows a toast and returns before the timer starts, so a rejected
                // number never starts a countdown.
                if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }

                if (!CommonUtils.isPhoneNumberValid(etAccount.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                // The countdown starts together with a loading dialog, which getVerificationCode
                // or onFail closes.
                timer.start();
                ProgressDialogUtils.createLoadingDialog(this);
                presenter.verificationCode("86", etAccount.getText().toString().trim(), "");
                break;
            case R.id.tv_sure:
                SoftInputUtils.hideSoftInput(this);
                // Only the trimmed code is checked for emptiness here; the phone number is not
                // validated again before changePhone.
                if (TextUtils.isEmpty(et_verification_code.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "验证码不能为空");
                    return;
                }
                // changePhone takes the code first and the phone number second.
                presenter.changePhone(et_verification_code.getText().toString().trim(), etAccount.getText().toString().trim());

                break;
        }
    }


}
