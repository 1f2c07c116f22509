/*
 * Loads province and city lists, each as List<CityBeanResult>. getProvince takes no input, and
 * getCity takes an int id from the caller. Each result goes to its own view callback, getProvince
 * or getCity, so the view can tell the two lists apart even though their element type is the same.
 * The presenter keeps no state between calls and does not check which call comes first. Both
 * observers hide loading in onFail and onComplete; onHttpError only reports failure.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.ProvinceAndCityContract;
import com.talbetor.mofangim.mvp.model.CityBeanResult;

import java.util.List;

public class ProvinceAndCityPresenter extends BasePresenter<ProvinceAndCityContract.View> implements ProvinceAndCityContract.Presenter {

    @Override
    public void getProvince() {
        // If no view is attached, no request is made.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getProvince(),
                    new BaseObserver<List<CityBeanResult>>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(List<CityBeanResult> cityBeanResults, String msg) {
                            // The list is forwarded exactly as received; an empty or null list is
                            // not checked here.
                            getView().getProvince(cityBeanResults);

                        }

                        @Override
                        protected void onHttpError() {
                            // Only failure is reported; this handler does not call hideLoading.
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
    public void getCity(int id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getCity(id),
                    new BaseObserver<List<CityBeanResult>>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(List<CityBeanResult> cityBeanResults, String msg) {
                            // The list is forwarded exactly as received, with no check for an
                            // empty list and no check that the view is still attached.
                            getView().getCity(cityBeanResults);

                        }

                        @Override
                        protected void onHttpError() {
                            // Only failure is reported; this handler does not call hideLoading.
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
