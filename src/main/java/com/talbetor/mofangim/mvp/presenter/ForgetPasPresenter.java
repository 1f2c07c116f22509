/*
 * Drives password recovery and password change through ApiService. verificationCode requests a
 * code for a mobile number, forgetPas resets the password using mobile, new password and code, and
 * changePas changes it starting from the old password. No order is enforced between them; the code
 * that forgetPas sends is whatever the caller supplies. All three subscribe without checking for a
 * view first. Each observer toasts the server message on both success and business failure. Both
 * failure hooks clear the loader, and onComplete clears it too.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.ForgetPasContract;
import com.talbetor.mofangim.utils.ToastUtils;

public class ForgetPasPresenter extends BasePresenter<ForgetPasContract.View> implements ForgetPasContract.Presenter {

    @Override
    public void forgetPas(String mobile, String password, String code, String nickName) {
        addSubscribe(create(ApiService.class).getForgetPas1(mobile, password, code), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object model, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().forgetPasSuccess(model);
                }

            }

            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onStart() {
                super.onStart();
                getView().showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });
    }

    @Override
    public void verificationCode(String type, String mobile, String scene) {
        addSubscribe(create(ApiService.class).getVerificationCode(mobile), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object model, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().getVerificationCode(model);
                }
            }

            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onStart() {
                super.onStart();
                getView().showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });
    }

    @Override
    public void changePas(String password, String newPassword, String checkedPassword) {
        addSubscribe(create(ApiService.class).changePas(password, newPassword, checkedPassword), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object model, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().changePas(model);
                }
            }

            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onStart() {
                super.onStart();
                getView().showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });
    }
}
