/*
 * Drives a community screen by turning each user action into one ApiService request and reporting
 * the outcome to the attached CommunityListContract.View. Every public method does nothing when no
 * view is attached. Otherwise it passes the request observable and an anonymous BaseObserver to
 * addSubscribe. Each observer shows loading in onStart, hides it in onComplete and in onFail, and
 * hands the typed payload to the matching view method on success. The presenter keeps no state of
 * its own, so every value a request needs arrives as a parameter.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.CommunityListContract;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.model.CommunityListBean;
import com.talbetor.mofangim.utils.ToastUtils;

public class CommunityListPresenter extends BasePresenter<CommunityListContract.View> implements CommunityListContract.Presenter {

    /**
     * Loads the community list for the given joined value, which is forwarded unchanged. With no
     * attached view, no request is made and the view gets no callback.
     */
    @Override
    public void getData(int joined) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getCommunityList(joined), new BaseObserver<CommunityListBean>() {
                // A server-side failure reports onFail and hides loading. Unlike the other
                // requests in this class it shows no toast, so msg is dropped.
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(CommunityListBean communityListBean, String msg) {
                    getView().getData(communityListBean);
                }

                // Calls only onFail and does not hide the loading indicator itself.
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                // super.onStart runs before showLoading so the base observer's own start handling
                // is kept.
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

    /**
     * Sends a community name and passes the untyped server result to the view as is.
     */
    @Override
    public void getAddCommunity(String communityName) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getAddCommunity(communityName), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    // The toast uses the application context, not the view, to show the server
                    // msg.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(Object object, String msg) {
                    getView().getAddCommunity(object);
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
    public void getCommunityData(String communityId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getCommunityData(communityId), new BaseObserver<CommunityDataBean>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(CommunityDataBean communityDataBean, String msg) {


                    getView().getCommunityData(communityDataBean);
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

    /**
     * Sets community id to state. The view gets the requested state on success, or its inverse on
     * failure.
     */
    @Override
    public void edit(String id, int state) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).editCommunity(id, state), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {

                    ToastUtils.showToast(MyApplication.getContext(), msg);

                    // The failure value is the inverse of the requested state for a 0/1 toggle:
                    // state 0 gives 1, state 1 gives 0, and any other value, such as 2, also gives
                    // 0.
                    getView().editFailed(state == 0 ? 1 : 0);
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(Object object, String msg) {

                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    // Attachment is checked again because the view may have been detached while
                    // the request was in flight. editSuccess receives the requested state, not a
                    // value from the server.
                    if (isViewAttached()) {
                        getView().editSuccess(state);
                    }
                }

                @Override
                protected void onHttpError() {
                    // HTTP errors send the same inverted state but show no toast and do not hide
                    // loading here.
                    getView().editFailed(state == 0 ? 1 : 0);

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
