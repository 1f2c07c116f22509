/*
 * Bridges a BlackListContract view to two ApiService calls: one fetches a page of BlackFriendsBean
 * records, and the other deletes one entry by user id. Each method first checks that a view is
 * attached, then passes the request and a BaseObserver to addSubscribe. The observer shows loading
 * in onStart, hides it in onComplete or onFail, and reports errors to the view through onFail.
 * Results reach the view only if it is still attached when the response arrives.
 */
package com.talbetor.commonhttp.presenter;

import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.BaseObserver;
import com.talbetor.commonhttp.base.BasePresenter;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.contract.BlackListContract;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.model.BlackFriendsBean;

import java.util.List;

public class BlackListPresenter extends BasePresenter<BlackListContract.View> implements
        BlackListContract.Presenter {


    /**
     * page goes unchanged to getBlackFriends with no bounds check, so page 0 or a negative value
     * reaches the server as given.
     */
    @Override
    public void getBlackList(final int page) {
        // With no view attached nothing is requested, so a call made after the view has gone is
        // dropped without any callback.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getBlackFriends(page),
                    new BaseObserver<List<BlackFriendsBean>>() {
                        @Override
                        protected void onFail(int code, String message) {
                            // The server message is toasted through the application context, so
                            // the toast does not depend on the view. Loading is hidden on this
                            // path as well as in onComplete.
                            ToastUtils.showToast(BaseApplication.getContext(), message);
                            getView().onFail();
                            getView().hideLoading();
                        }


                        @Override
                        protected void onSuccess(List<BlackFriendsBean> result, String message) {
                            // The response arrives some time after the request, so the view is
                            // checked again before the list is delivered.
                            if (isViewAttached()) {
                                getView().getBlackList(result);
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

    /**
     * position is never sent to the server; it is only handed back to the view with the result.
     * For example, deleting the entry at row 3 returns 3 alongside the response.
     */
    @Override
    public void delBlackFriends(String userId, final int position) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getDeleteBlackFriends(userId),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String message) {
                            ToastUtils.showToast(BaseApplication.getContext(), message);
                            getView().onFail();
                            getView().hideLoading();
                        }


                        @Override
                        protected void onSuccess(Object result, String message) {
                            // The toast runs before the attachment check, so it appears even when
                            // the view has already detached.
                            ToastUtils.showToast(BaseApplication.getContext(), message);
                            if (isViewAttached()) {
                                getView().delBlackFriends(result,position);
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
