/*
 * Requests a List of MyGroupBean from ApiService.getMyGroupOne and forwards it to a
 * MyGroupContract view. Loading is shown in onStart and hidden in onComplete or onFail.
 */
package com.talbetor.commonhttp.presenter;

import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.BaseObserver;
import com.talbetor.commonhttp.base.BasePresenter;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.contract.MyGroupContract;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.model.MyGroupBean;

import java.util.List;

public class MyGroupPresenter extends BasePresenter<MyGroupContract.View> implements
        MyGroupContract.Presenter {



    /**
     * Takes no arguments, so every call requests the same list, with no paging.
     */
    @Override
    public void getData(){

        addSubscribe(create(ApiService.class).getMyGroupOne(),
                new BaseObserver<List<MyGroupBean>>() {
                    @Override
                    protected void onFail(int code, String message) {
                        // The server message is toasted through the application context, so the
                        // toast does not depend on whether a view exists.
                        ToastUtils.showToast(BaseApplication.getContext(), message);
                        getView().onFail();
                        getView().hideLoading();
                    }


                    // If the view has detached by the time the list arrives, the list is dropped
                    // instead of delivered.
                    @Override
                    protected void onSuccess(List<MyGroupBean> result, String message) {
                        if (isViewAttached()) {
                            getView().getData(result);
                        }

                    }

                    @Override
                    protected void onHttpError() {
                        getView().onFail();
                    }

                    @Override
                    protected void onStart() {
                        // super.onStart runs first, so BaseObserver's own start handling happens
                        // before loading is shown.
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
