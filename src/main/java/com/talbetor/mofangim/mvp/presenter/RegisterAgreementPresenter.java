/*
 * Fetches a registration agreement for a code and delivers the RegisterAgreementResult to the
 * view. It subscribes without checking isViewAttached first and shows server failure messages as a
 * toast. It checks attachment only before it delivers a successful result.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.RegisterAgreementContract;
import com.talbetor.mofangim.mvp.model.RegisterAgreementResult;
import com.talbetor.mofangim.utils.ToastUtils;

public class RegisterAgreementPresenter extends BasePresenter<RegisterAgreementContract.View> implements RegisterAgreementContract.Presenter {

    @Override
    public void getData(String code, String code2) {
        // Only code goes to getRegisterAgreement.
        addSubscribe(create(ApiService.class).getRegisterAgreement(code),
                new BaseObserver<RegisterAgreementResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        // The server's message is shown as a toast, then the view gets onFail and
                        // hideLoading.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(RegisterAgreementResult verificationCodeBean, String msg) {
                        if (isViewAttached()) {
                            getView().getData(verificationCodeBean);
                        }
                    }

                    @Override
                    protected void onHttpError() {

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
