/*
 * Fetches the account-cancellation text and submits the cancellation request, each through an
 * ApiService call whose BaseObserver drives the view's loading indicator and result callbacks.
 * Both requests toast the server's message on a failed response and also on success, and they hide
 * loading in onComplete as well as in the failure callbacks. Neither method checks for an attached
 * view before sending; only the success callbacks do.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.CancellationContract;
import com.talbetor.mofangim.utils.ToastUtils;

import java.util.Map;

public class CancellationPresenter extends BasePresenter<CancellationContract.View> implements CancellationContract.Presenter {

    @Override
    public void getCancellationHtml() {
        ApiService apiService = create(ApiService.class);
        BaseObserver<Map<String, String>> baseObserver = new BaseObserver<Map<String, String>>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Map<String, String> data, String errorMsg) {
                // The toast fires before the attachment check, so it appears even when no view is
                // attached.
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                if (isViewAttached()) {
                    // The response is a map, and only its "content" entry is forwarded to the view
                    // as a string.
                    getView().getCancellationHtmlSuccess(data.get("content").toString());
                }
            }

            // A transport error shows no toast, only onFail and hideLoading.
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
        addSubscribe(apiService.getCancellationHtml(), baseObserver);
    }

    @Override
    public void cancellation() {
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
                    getView().cancellationSuccess(data);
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
        // The request takes no arguments; whatever the server returns is passed untyped to
        // cancellationSuccess.
        addSubscribe(apiService.cancellation(), baseObserver);
    }
}
