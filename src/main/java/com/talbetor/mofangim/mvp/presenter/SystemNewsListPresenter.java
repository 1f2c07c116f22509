/*
 * Fetches the system message list and answers friend, community and group requests from it. All
 * four methods subscribe without checking attachment first and share one observer shape. In it,
 * onStart shows loading, both failure callbacks call onFail and hide loading, onFail also toasts
 * the server message, and onComplete hides loading. Only onSuccess is guarded by isViewAttached.
 * Friend and group replies both arrive at the view's getApplyFriends, so that one view method
 * receives two kinds of response.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.SystemNewsListContract;
import com.talbetor.mofangim.mvp.model.SystemNewsList;
import com.talbetor.mofangim.utils.ToastUtils;

public class SystemNewsListPresenter extends BasePresenter<SystemNewsListContract.View> implements SystemNewsListContract.Presenter {
    /**
     * Fetches the system message list with isRead passed through as given and hands the resulting
     * SystemNewsList to the view's getNewsList.
     */
    @Override
    public void getNewsList(int isRead) {
        addSubscribe(create(ApiService.class).getSystemNewsList(isRead), new BaseObserver<SystemNewsList>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(SystemNewsList systemNewsList, String msg) {
                if(isViewAttached()){
                    getView().getNewsList(systemNewsList);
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

    /**
     * Answers the friend request from userid with type via getAgreeAddFriend. The observer
     * parameter is named systemNewsList, but it holds this call's untyped response.
     */
    @Override
    public void getApplyFriends(String userid, int type) {
        addSubscribe(create(ApiService.class).getAgreeAddFriend(userid, type), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object systemNewsList, String msg) {
                if(isViewAttached()){
                    getView().getApplyFriends(systemNewsList);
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

    /**
     * Sends status for the community message messageId through getCommunityApply. The response
     * goes to the view's method of the same name.
     */
    @Override
    public void getCommunityApply(String messageId, int status) {
        addSubscribe(create(ApiService.class).getCommunityApply(messageId, status), new BaseObserver<Object>() {

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {

                if (isViewAttached()) {
                    getView().getCommunityApply( data);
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

    /**
     * Handles a group application via handlerGroupApply with notificationId and status. Here
     * status is a String, unlike the int status of getCommunityApply.
     */
    @Override
    public void applyGroup(String notificationId, String status) {
        addSubscribe(create(ApiService.class).handlerGroupApply(notificationId,status), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                // Group replies go to the same view method as friend replies, so the view cannot
                // tell them apart by callback.
                if(isViewAttached()){
                    getView().getApplyFriends(o);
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
