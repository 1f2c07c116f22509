/*
 * Loads the friend list from getMyFriends and passes the ContactListBean to the attached
 * ContactsListContract.View, showing loading while the request runs.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.ContactsListContract;
import com.talbetor.mofangim.mvp.model.ContactListBean;
import com.talbetor.mofangim.utils.ToastUtils;

public class ContactsListPresenter extends BasePresenter<ContactsListContract.View> implements ContactsListContract.Presenter {
    /**
     * Subscribes without first checking for a view; only onSuccess checks isViewAttached. A server
     * failure toasts msg, reports onFail and hides loading, while an HTTP error only reports
     * onFail.
     */
    @Override
    public void getData() {
        addSubscribe(create(ApiService.class).getMyFriends(), new BaseObserver<ContactListBean>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(ContactListBean object, String msg) {
                // A result arriving after the view detaches is dropped.
                if (isViewAttached()) {
                    getView().getData(object);
                }
            }

            @Override
            protected void onHttpError() {

                getView().onFail();
            }

            // super.onStart runs first so the base observer's start handling is kept before
            // loading is shown.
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
