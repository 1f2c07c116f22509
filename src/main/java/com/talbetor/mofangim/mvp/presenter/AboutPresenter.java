/*
 * Fetches two pieces of server data for an about screen, a version result and a rule text, and
 * hands each to the attached view. Both methods follow one pattern: skip the request when no view
 * is attached, build the call through create(ApiService.class), register the observer with
 * addSubscribe, show loading in onStart and hide it in onComplete. Both business failures and
 * network failures go to the view's single onFail callback, with no message attached.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.AboutContract;
import com.talbetor.mofangim.mvp.model.VersionResult;

import java.util.Map;

public class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter{

    @Override
    public void getVersion() {
        // Without an attached view no request is made and nothing is reported back.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getVersion(), new BaseObserver<VersionResult>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                }

                @Override
                protected void onSuccess(VersionResult data, String msg) {
                    // The response arrives asynchronously, so attachment is checked again before
                    // the result is delivered.
                    if (isViewAttached()) {
                        getView().getVersion(data);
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

    @Override
    public void getRule() {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getRuleHtml(), new BaseObserver<Map<String, String>>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Map<String, String> data, String msg) {
                    if (isViewAttached()) {
                        // Only the value under the key text1 is passed on; if the map lacks that
                        // key, Map.get yields null and the view receives null.
                        getView().getRuleSuccess(data.get("text1"));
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
}
