/*
 * Drives a community message screen: it loads the message list and sends subscription switches,
 * album filter saves, deletions and read marks to the backend. Each method builds a BaseObserver
 * for one ApiService call; onStart shows loading and onComplete hides it. The failure callbacks
 * toast server errors and call onFail, and only getList's also hide loading. The two settings
 * changes post a SaveAblumEvent on the default EventBus after success for any subscribers. Apart
 * from getList, every method sends nothing unless a view is attached.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.event.SaveAblumEvent;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.CommunityDetailsContract;
import com.talbetor.mofangim.mvp.model.CommunityDetailsBean;
import com.talbetor.mofangim.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CommunityDetailsPresenter extends BasePresenter<CommunityDetailsContract.View> implements CommunityDetailsContract.Presenter {

    @Override
    public void getList(String d, int size, String type) {
        // Only size reaches getCommunityDetails, and the result goes to the view's getList while a
        // view is still attached.
        ApiService apiService = create(ApiService.class);
        BaseObserver<CommunityDetailsBean> baseObserver = new BaseObserver<CommunityDetailsBean>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                // A failed response is toasted, and unlike the four update methods below, both
                // failure paths here also hide the loading indicator.
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(CommunityDetailsBean data, String errorMsg) {
                if (isViewAttached()) {
                    getView().getList(data);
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
        addSubscribe(apiService.getCommunityDetails(size), baseObserver);
    }

    @Override
    public void getSwitch(String type, String userId, int state) {
        // The type, userId and state values are sent unchanged to getCommunityMessageSubscription.
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            BaseObserver<Object> baseObserver = new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    // Failure callbacks in this and the next three methods call onFail without
                    // hideLoading; their only hideLoading call is in onComplete.
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String errorMsg) {
                    // Success is delivered without rechecking attachment, and the SaveAblumEvent
                    // is posted after the view has been told.
                    getView().getSwitch(data);
                    EventBus.getDefault().post(new SaveAblumEvent());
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
            };
            addSubscribe(apiService.getCommunityMessageSubscription(type, userId, state), baseObserver);
        }
    }

    @Override
    public void saveAlbumFilter(String type, String id) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            BaseObserver<Object> baseObserver = new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String errorMsg) {
                    // A saved filter reports through the same getSwitch view callback as a
                    // subscription change and posts the same SaveAblumEvent, so the callback alone
                    // does not tell the two apart.
                    getView().getSwitch(data);
                    EventBus.getDefault().post(new SaveAblumEvent());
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
            };
            // type and id are sent as given to saveAlbumFilter.
            addSubscribe(apiService.saveAlbumFilter(type, id), baseObserver);
        }
    }

    @Override
    public void getDelNews(String type, String userId) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            BaseObserver<Object> baseObserver = new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String errorMsg) {
                    // Deletion posts no event; only the view's getDelNews is told of the result.
                    getView().getDelNews(data);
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
            };
            // type and userId are passed to getDelCommunityMessage unchanged.
            addSubscribe(apiService.getDelCommunityMessage(type, userId), baseObserver);
        }
    }

    @Override
    public void getReadNews(String type) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            BaseObserver<Object> baseObserver = new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String errorMsg) {
                    // Marking as read likewise posts no event and delivers the result to
                    // getReadNews without an attachment check.
                    getView().getReadNews(data);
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
            };
            // Only the message type is sent, to getReadCommunityMessage.
            addSubscribe(apiService.getReadCommunityMessage(type), baseObserver);
        }
    }
}
