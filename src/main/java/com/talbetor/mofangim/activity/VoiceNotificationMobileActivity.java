/*
 * Lets the user change the phone number used for voice notifications, confirmed by a verification
 * code. The number is prefilled from the intent extra "mobile". The obtain-code button starts a
 * countdown on its own label and asks the presenter for a code. The confirm button shows a loading
 * dialog and sends the number and code through presenter.editData. On success editData closes the
 * dialog and the screen, while onFail only closes the dialog so the user can retry.
 */
package com.talbetor.mofangim.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.EditVoiceNotificationMobileContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.presenter.EditVoiceNotificationMobilePresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.TimeCountUtil;
import com.talbetor.mofangim.utils.ToastUtils;

/**
 * 修改语音信箱手机号
 */
public class VoiceNotificationMobileActivity extends BaseMvpActivity<EditVoiceNotificationMobilePresenter>
        implements EditVoiceNotificationMobileContract.View {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Countdown tied to the obtain-code label; it is created in initView and cancelled in
     * onDestroy, so initView must run before any click or destroy.
     */
    private TimeCountUtil timer = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_voice_notification_mobile;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("修改语音信箱手机号");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
    }

    @Override
    protected void initData() {
        etMobile.setText(getIntent().getStringExtra("mobile"));
        // Puts the cursor after the prefilled number.
        etMobile.setSelection(etMobile.getText().toString().length());
    }

    /**
     * Required by the contract; this screen does nothing with fetched profile data or with the
     * code-request result below.
     */
    @Override
    public void getData(PersonalDataResult data) {

    }

    @Override
    public void getVerificationCode(Object data) {

    }

    @Override
    public void editData(Object data) {
        ToastUtils.showToast(mContext, "设置成功");
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @OnClick({R.id.tv_obtain_code, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // Each field's hint text doubles as the message shown when that field is empty.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, etMobile.getHint().toString().trim());
                    return;
                }
                // The countdown starts before the request is sent and does not depend on its
                // outcome.
                timer.start();
                presenter.verificationCode(etMobile.getText().toString().trim());
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, etMobile.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, etVerificationCode.getHint().toString().trim());
                    return;
                }
                // The loading dialog stays up until editData or onFail cancels it.
                ProgressDialogUtils.createLoadingDialog(this);
                presenter.editData(etMobile.getText().toString().trim(), etVerificationCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public EditVoiceNotificationMobilePresenter createPresenter() {
        return new EditVoiceNotificationMobilePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the label after the screen is gone.
        timer.cancel();
    }
}
