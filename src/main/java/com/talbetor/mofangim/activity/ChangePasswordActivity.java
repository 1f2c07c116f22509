/*
 * Lets the user change the login password with three password fields, each with an eye icon that
 * flips its own visibility flag, and a confirm button. A tap on the button hides the keyboard,
 * trims the three entries and passes them to judgePhoneNum1. That method stops at the first failed
 * check with a toast, or else shows a loading dialog and hands the values to the presenter. The
 * presenter answers through changePas, which closes the dialog and the screen, or through onFail,
 * which only closes the dialog so the user can try again.
 */
package com.talbetor.mofangim.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.ForgetPasContract;
import com.talbetor.mofangim.mvp.presenter.ForgetPasPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.utils.ToastUtils;

/**
 * 修改登录密码
 */
public class ChangePasswordActivity extends BaseMvpActivity<ForgetPasPresenter> implements ForgetPasContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_login_pas)
    EditText etOldLoginPas;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.et_new_login_pas)
    EditText etNewLoginPas;
    @BindView(R.id.iv_hide1)
    ImageView ivHide1;
    @BindView(R.id.et_confirm_login_pas)
    EditText etConfirmLoginPas;
    @BindView(R.id.iv_hide2)
    ImageView ivHide2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * The visibility flags start true and are flipped before each call to CommonUtils.isShowPass,
     * so the first tap on an icon passes false for its field. The three flags are independent of
     * one another.
     */
    private boolean isPwdShow = true;
    private boolean isPwdShow1 = true;
    private boolean isPwdShow2 = true;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_changepassword;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.modify_login_pas));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public ForgetPasPresenter createPresenter() {
        return new ForgetPasPresenter();
    }

    @Override
    public void getVerificationCode(Object result) {
    }

    @Override
    public void forgetPasSuccess(Object result) {
    }

    /**
     * This is the success path of the presenter's changePas request, and the loading dialog opened
     * in judgePhoneNum1 must be cancelled here before the screen closes.
     */
    @Override
    public void changePas(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @OnClick({R.id.iv_hide, R.id.iv_hide1, R.id.iv_hide2, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hide:
                isPwdShow = !isPwdShow;
                CommonUtils.isShowPass(isPwdShow, ivHide, etOldLoginPas);
                break;
            case R.id.iv_hide1:
                isPwdShow1 = !isPwdShow1;
                CommonUtils.isShowPass(isPwdShow1, ivHide1, etNewLoginPas);
                break;
            case R.id.iv_hide2:
                isPwdShow2 = !isPwdShow2;
                CommonUtils.isShowPass(isPwdShow2, ivHide2, etConfirmLoginPas);
                break;
            // Values are trimmed before validation, so a field holding only spaces counts as
            // empty.
            case R.id.tv_sure:
                SoftInputUtils.hideSoftInput(this);
                judgePhoneNum1(etOldLoginPas.getText().toString().trim(), etNewLoginPas.getText().toString().trim(), etConfirmLoginPas.getText().toString().trim());
                break;
        }
    }

    /**
     * The checks run in a fixed order and return at the first failure: empty old password, empty
     * new password, a new password of 5 characters or fewer, empty confirmation, then a
     * confirmation that differs from the new password. The empty-field toasts use that field's
     * hint text as the message.
     */
    private void judgePhoneNum1(String oldPas, String newPas, String confirm) {
        if (TextUtils.isEmpty(oldPas)) {
            ToastUtils.showToast(mContext, etOldLoginPas.getHint().toString().trim());
            return;
        }
        if (TextUtils.isEmpty(newPas)) {
            ToastUtils.showToast(mContext, etNewLoginPas.getHint().toString().trim());
            return;
        }
        // The "<= 5" test means at least six characters are needed, so "abcde" is rejected and
        // "abcdef" passes. Only the new password is length-checked; the confirmation is covered by
        // the equality test below.
        if (newPas.length() <= 5) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_length));
            return;
        }
        if (TextUtils.isEmpty(confirm)) {
            ToastUtils.showToast(mContext, etConfirmLoginPas.getHint().toString().trim());
            return;
        }
        if (!newPas.equals(confirm)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_not_equally));
            return;
        }
        // The dialog opens before the request so that changePas or onFail can cancel it. All three
        // values, including the confirmation, go to the presenter.
        ProgressDialogUtils.createLoadingDialog(this);
        presenter.changePas(oldPas, newPas, confirm);
    }

    /**
     * On failure the screen stays open with the entered text, and only the loading dialog is
     * dropped after the base handling.
     */
    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
