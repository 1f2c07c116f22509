/*
 * Fetches the level-up rules as a string-to-string map and hands the map to
 * UpLevelRuleContract.View. Nothing is sent when no view is attached. Loading is shown while the
 * request runs, and either failure callback is reported through onFail.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.UpLevelRuleContract;

import java.util.Map;

public class UpLevelRulePresenter extends BasePresenter<UpLevelRuleContract.View> implements UpLevelRuleContract.Presenter{
    /**
     * The map from getUpLevelRule is passed whole to getRuleSuccess, and no key or value is read
     * here. Unlike most presenters alongside it, onFail shows no toast, so the server message is
     * dropped.
     */
    @Override
    public void getData() {
        if (!isViewAttached()) return;
        addSubscribe(create(ApiService.class).getUpLevelRule(), new BaseObserver<Map<String, String>>() {
            @Override
            protected void onFail(int code, String msg) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Map<String, String> data, String msg) {
                if (isViewAttached()){
                    getView().getRuleSuccess(data);
                }
            }

            // The HTTP-error path matches onFail exactly: the view is notified and loading is
            // hidden.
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
