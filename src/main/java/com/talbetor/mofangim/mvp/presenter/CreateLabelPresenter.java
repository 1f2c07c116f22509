/*
 * Creates a label for an activity by sending its text and activity id through ApiService, then
 * reports the outcome to CreateLabelContract.View. The observer shows loading on start and hides
 * it on complete. On a business failure it toasts the server message and calls onFail; on an HTTP
 * error it calls onFail only.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.CreateLabelContract;
import com.talbetor.mofangim.utils.ToastUtils;

public class CreateLabelPresenter extends BasePresenter<CreateLabelContract.View> implements CreateLabelContract.Presenter {
    @Override
    public void getCreateLabel(String content, String activityId) {
        addSubscribe(create(ApiService.class).getCreateLabel(content, activityId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object model, String msg) {
                if (isViewAttached()) {
                    getView().getCreateLabel(model);
                }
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
