/*
 * Fetches a UserDataBean for a user id and shows it in a UserDataContract view; it can also send a
 * friend request. getUserData starts a user-data request and, when a group id is supplied, a
 * second, independent request for that user's group info. Nothing here orders the two results.
 * Only the user-data observer drives the loading indicator, and getAddFriend follows the same
 * observer pattern and also toasts the server message on success.
 */
package com.talbetor.commonhttp.presenter;

import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.BaseObserver;
import com.talbetor.commonhttp.base.BasePresenter;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.contract.UserDataContract;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.commonhttp.model.UserGroupInfoBean;

public class UserDataPresenter extends BasePresenter<UserDataContract.View> implements
        UserDataContract.Presenter {


    /**
     * groupId may be null. userId is sent with both requests.
     */
    @Override
    public void getUserData(String userId,String groupId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getUserData(userId),
                    new BaseObserver<UserDataBean>() {
                        @Override
                        protected void onFail(int code, String message) {
                            ToastUtils.showToast(BaseApplication.getContext(), message);
                            getView().onFail();
                            getView().hideLoading();
                        }


                        @Override
                        protected void onSuccess(UserDataBean result, String message) {
                            if (isViewAttached()) {
                                getView().getUserData(result);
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
            // Only null skips the group request; an empty string still triggers it with an empty
            // group id.
            if(groupId != null){

                // This subscription starts right after the first one without waiting for it, so
                // its result may reach the view before or after the user data.
                addSubscribe(create(ApiService.class).getUserGroupInfo(userId, groupId),
                        new BaseObserver<UserGroupInfoBean>() {
                            // This observer never shows loading, so its failure path only toasts
                            // and reports onFail.
                            @Override
                            protected void onFail(int code, String message) {
                                ToastUtils.showToast(BaseApplication.getContext(), message);
                                getView().onFail();
                            }


                            @Override
                            protected void onSuccess(UserGroupInfoBean result, String message) {
                                if (isViewAttached()) {
                                    getView().getUserGroupInfoSuccess(result);
                                }

                            }

                            @Override
                            protected void onHttpError() {
                                getView().onFail();
                            }

                            // onStart and onComplete only call the superclass, so the loading
                            // indicator reflects the user-data request alone.
                            @Override
                            protected void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();

                            }
                        });

            }
        }
    }

    @Override
    public void getUserBeizhu(String friendId, String remark) {

    }


    /**
     * friendId, remark and type go unchanged to getAddFriendOne, and the reply is decoded as a
     * UserDataBean.
     */
    @Override
    public void getAddFriend(String friendId, String remark, int type) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getAddFriendOne(friendId, remark, type),
                    new BaseObserver<UserDataBean>() {
                        @Override
                        protected void onFail(int code, String message) {
                            ToastUtils.showToast(BaseApplication.getContext(), message);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(UserDataBean result, String message) {
                            // The server's message is toasted on success before the attachment
                            // check, so it appears even if the view has gone.
                            ToastUtils.showToast(BaseApplication.getContext(), message);
                            if (isViewAttached()) {
                                getView().getAddFriend(result);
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
