/*
 * Drives registration. verificationCode requests a verification code for a phone number, and
 * register submits the phone number, password, code, nickname and invite code. Neither method
 * checks attachment before it subscribes. Both show server failure messages as a toast, show
 * loading in onStart, and hide it in onComplete and in both failure handlers. Their success toasts
 * differ: registration shows the server's message, while the code request shows fixed text.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.RegisterContract;
import com.talbetor.mofangim.utils.ToastUtils;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void register(String phoneNumber, String password, String verificationCode, String nickname, String inviteCode) {
        // The five arguments are passed in the same order to reister.
        addSubscribe(create(ApiService.class).reister(phoneNumber, password, verificationCode, nickname, inviteCode),
                new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object Object, String msg) {
                        // The toast is shown even when the view has detached; only the view
                        // callback is guarded.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        if (isViewAttached()) {
                            getView().registerSuccess(Object);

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
    public void verificationCode(String phone) {
        addSubscribe(create(ApiService.class).getVerificationCode(phone),
                new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object verificationCodeBean, String msg) {
                        // The toast text is fixed and ignores msg.
                        ToastUtils.showToast(MyApplication.getContext(), "发送成功");

                        if (isViewAttached()){
                            // The response body goes to the view only while it is still attached.
                            getView().getVerificationCode(verificationCodeBean);
                        }


                    }

                    // Network errors show no toast here.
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
