/*
 * Sends a password change and requests a verification code, each as one ApiService call observed
 * by a BaseObserver. The observer shows loading on start, hides it on completion or failure, and
 * toasts the server message on both success and failed responses. Transport errors skip the toast
 * and only call onFail. Success results are forwarded untyped to the view method of the same name,
 * and only while a view is attached.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.ChangePasswordContract;
import com.talbetor.mofangim.utils.ToastUtils;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {
    @Override
    public void settingPayPass(String oldPassword, String newPassword, String confirmPassword, String authCode) {
        ApiService apiService = create(ApiService.class);
        BaseObserver<Object> baseObserver = new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                if (isViewAttached()) {
                    getView().settingPayPass(data);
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
        };
        // All four strings go to settingPayPass1 in the order old, new, confirmation, code; no
        // check is made here that the new and confirmation values match or are non-empty.
        addSubscribe(apiService.settingPayPass1(oldPassword, newPassword, confirmPassword, authCode), baseObserver);
    }

    @Override
    public void getVerificationCode(String type, String codeType, String phone) {
        // Like settingPayPass, this sends the request whether or not a view is attached.
        ApiService apiService = create(ApiService.class);
        BaseObserver<Object> baseObserver = new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                if (isViewAttached()) {
                    getView().getVerificationCode(data);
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
        };
        // Only codeType is placed in the request sent to getVerificationCode.
        addSubscribe(apiService.getVerificationCode(codeType), baseObserver);
    }
}
