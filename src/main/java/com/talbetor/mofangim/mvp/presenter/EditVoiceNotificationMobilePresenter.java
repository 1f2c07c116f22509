/*
 * Backs a screen that edits a mobile number and nickname. getData loads the current personal data,
 * verificationCode asks for a code to be sent to a mobile number, and editData submits the new
 * mobile and nickname. All three go through ApiService and report to
 * EditVoiceNotificationMobileContract.View, showing loading in onStart and hiding it in
 * onComplete. getData and editData start only while a view is attached, while verificationCode
 * subscribes unconditionally. The presenter keeps no state between calls, so their order is
 * entirely up to the view.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.EditVoiceNotificationMobileContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.utils.ToastUtils;

public class EditVoiceNotificationMobilePresenter extends BasePresenter<EditVoiceNotificationMobileContract.View> implements EditVoiceNotificationMobileContract.Presenter {

    @Override
    public void editData(String mobile, String nickName) {
        if (isViewAttached()){
            addSubscribe(create(ApiService.class).editVoiceNotificationMobile(mobile,nickName), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object model, String msg) {
                    getView().editData(model);
                }

                @Override
                protected void onHttpError() {
                    getView().onFail();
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

    @Override
    public void getData() {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getPersonalData(), new BaseObserver<PersonalDataResult>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(PersonalDataResult model, String msg) {
                    getView().getData(model);
                }

                @Override
                protected void onHttpError() {
                    getView().onFail();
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

    @Override
    public void verificationCode(String mobile) {

        addSubscribe(create(ApiService.class).getVerificationCode(mobile), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object model, String msg) {
                // A fixed local confirmation string is toasted before the attachment check, so it
                // appears even if the view has already gone.
                ToastUtils.showToast(MyApplication.getContext(), "发送成功");
                if (isViewAttached()) {
                    getView().getVerificationCode(model);
                }
            }

            @Override
            protected void onHttpError() {
                if (isViewAttached()) {
                    getView().onFail();
                    getView().hideLoading();
                }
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
