/*
 * Issues four independent server calls for a contact's settings: adding and removing a not-see
 * entry for a user, and adding and removing a user through the black-friends endpoints. Each call
 * is built from ApiService, registered with addSubscribe and watched by an anonymous BaseObserver
 * of the same shape. That shape is: showLoading in onStart; toast, onFail and hideLoading in
 * onFail; onFail and hideLoading in onHttpError; hideLoading in onComplete. Only onSuccess checks
 * isViewAttached before forwarding the untyped response to the matching view method, so the other
 * callbacks rely on the view being attached.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.SettingUserDataContract;
import com.talbetor.mofangim.utils.ToastUtils;

public class SettingUserDataPresenter extends BasePresenter<SettingUserDataContract.View>
        implements SettingUserDataContract.Presenter {

    /**
     * Sends userId and opt to addNotSee with opt passed through unchanged. The response goes to
     * the view's setAddNotSee.
     */
    @Override
    public void setAddNotSee(String userId, int opt) {

        addSubscribe(create(ApiService.class).addNotSee(userId,opt), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                // Skips the view update when the view detached before the response arrived.
                if (isViewAttached()) {
                    getView().setAddNotSee(data);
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
     * Counterpart of setAddNotSee that calls delNotSee with the same two arguments and delivers
     * the response to the view's setDelNotSee.
     */
    @Override
    public void setDelNotSee(String userId, int opt) {
        addSubscribe(create(ApiService.class).delNotSee(userId,opt), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                if (isViewAttached()) {
                    getView().setDelNotSee(data);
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
     * Sends userId alone to addBlackFriends, with no opt value, unlike the not-see calls. The
     * response goes to the view's addBlackFriends.
     */
    @Override
    public void addBlackFriends(String userId) {
        addSubscribe(create(ApiService.class).addBlackFriends(userId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                if (isViewAttached()) {
                    getView().addBlackFriends(data);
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
     * Calls the endpoint deleteBlackFriends even though the presenter and view methods are named
     * delBlackFriends. Only userId is sent.
     */
    @Override
    public void delBlackFriends(String userId) {
        addSubscribe(create(ApiService.class).deleteBlackFriends(userId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                if (isViewAttached()) {
                    getView().delBlackFriends(data);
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
