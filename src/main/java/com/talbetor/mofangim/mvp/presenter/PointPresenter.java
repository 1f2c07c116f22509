/*
 * Handles the points screen. getData loads point data for one p value into the view, and
 * redemptionVip sends a redemption for one recharge-history id. Both methods show loading in
 * onStart, hide it in onComplete, and check on success that the view is still attached before they
 * deliver. They differ in how errors are reported. The data load calls the onFail that takes no
 * message and hides loading on both error paths. The redemption passes the server's message to
 * onFail(msg), and on a network error it only hides loading.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.PointContract;
import com.talbetor.mofangim.mvp.model.PointBean;

public class PointPresenter extends BasePresenter<PointContract.View> implements PointContract.Presenter {

    @Override
    public void getData(int p) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getPointData(p),
                    new BaseObserver<PointBean>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(PointBean pointBean, String msg) {
                            if (isViewAttached()) {
                                // The whole PointBean goes to getPointList.
                                getView().getPointList(pointBean);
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

    @Override
    public void redemptionVip(int rechargeHistoryId) {
        if (isViewAttached()) {
            addSubscribe(((ApiService) create(ApiService.class)).redemptionVip(rechargeHistoryId),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            // The server's message goes to the view's one-argument onFail, so the
                            // view gets the reason text and not just a failure signal.
                            getView().onFail(msg);
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(Object pointBean, String msg) {
                            if (isViewAttached()) {
                                // Only the server message is delivered on success; the response
                                // body is ignored.
                                getView().redemptionVipSuccess(msg);
                            }
                        }

                        @Override
                        protected void onHttpError() {
                            // A network error gives the view no failure callback; all it does is
                            // remove the loading indicator.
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
