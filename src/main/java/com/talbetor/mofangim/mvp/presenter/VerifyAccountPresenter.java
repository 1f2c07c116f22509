package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.VerifyAccountContract;
import com.talbetor.mofangim.utils.ToastUtils;

/**
 * Presenter for changing the account phone: sends SMS codes, verifies the current phone with a
 * code and the password (api/user/usermobileedit1), then changes it to the new number
 * (api/user/usermobileedit2). Failures toast the server message and reach the view through onFail.
 */
public class VerifyAccountPresenter extends BasePresenter<VerifyAccountContract.View> implements VerifyAccountContract.Presenter {

    /**
     * Callers pass the country calling code first and the phone number second; the code service
     * takes only the phone, so the first and third arguments are not sent.
     */
    @Override
    public void verificationCode(String areaCode, String phone, String goverCode) {
        addSubscribe(create(ApiService.class).getVerificationCode(phone), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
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
        });
    }

    /**
     * Verifies the current phone with the SMS code and the account password.
     */
    @Override
    public void verifyPhone(String verificationCode, String password) {
        addSubscribe(create(ApiService.class).verifyPhone(verificationCode, password), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                if (isViewAttached()) {
                    getView().verifyPhoneSuccess(data);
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

    /**
     * Changes the account to the new phone, confirmed by the SMS code sent to it.
     */
    @Override
    public void changePhone(String verificationCode, String phone) {
        addSubscribe(create(ApiService.class).changePhone(verificationCode, phone), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().changePhoneSuccess(data);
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
