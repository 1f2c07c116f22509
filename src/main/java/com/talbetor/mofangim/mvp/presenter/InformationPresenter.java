/*
 * Loads one page of information items by page number and passes the resulting
 * List<InformationResult> to InformationContract.View. The request starts only while a view is
 * attached. Loading is shown in onStart and hidden in onComplete, and both failure hooks call
 * onFail and hideLoading without any toast.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.InformationContract;
import com.talbetor.mofangim.mvp.model.InformationResult;

import java.util.List;

public class InformationPresenter extends BasePresenter<InformationContract.View> implements InformationContract.Presenter {
    @Override
    public void getData(int pageNum) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getZixunList(pageNum), new BaseObserver<List<InformationResult>>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<InformationResult> model, String msg) {
                    getView().getData(model);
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
}
