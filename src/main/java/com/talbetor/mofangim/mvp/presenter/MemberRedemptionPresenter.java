/*
 * Sends the three member redemption requests through ApiService and reports each outcome to the
 * attached view. Each method subscribes only while a view is attached, and registers the
 * subscription with addSubscribe from the base presenter. Every observer shows the loading
 * indicator on start and hides it on completion and in both failure callbacks. Success results go
 * to the View callback named for the request.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.MemberRedemptionContract;
import com.talbetor.mofangim.mvp.model.MemberRedemptionEntity;
import com.talbetor.mofangim.utils.ToastUtils;

import java.util.Map;

public class MemberRedemptionPresenter extends BasePresenter<MemberRedemptionContract.View> implements MemberRedemptionContract.Presenter{
    @Override
    public void getMemberData() {
        // With no attached view, no request is made and nothing is reported back.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getMemberData(), new BaseObserver<MemberRedemptionEntity>() {
                @Override
                protected void onFail(int code, String s) {
                    // The view gets only the generic onFail signal; the failure code and message s
                    // are not passed on.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(MemberRedemptionEntity object, String message) {
                    // Attachment is checked again on success, because the view may have detached
                    // while the request was in flight.
                    if (isViewAttached()) {
                        getView().getDataSuccess(object);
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
    public void redemptionMember(String mobile) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).redemptionMember(mobile), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String s) {
                    // Unlike the other two requests, a failed redemption first shows the server's
                    // message s as a toast on the application context.
                    ToastUtils.showToast(MyApplication.getContext(),s);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object object, String message) {
                    if (isViewAttached()) {
                        // The view receives the response message, not the body, which is typed
                        // Object and left unused.
                        getView().redemptionMemberSuccess(message);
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
    public void getRule(int mode) {
        if (isViewAttached()) {
            // The mode is not sent to the server; the whole rule map is fetched each time, and
            // mode only chooses an entry from it.
            addSubscribe(create(ApiService.class).getRuleHtml(), new BaseObserver<Map<String, String>>() {
                @Override
                protected void onFail(int code, String s) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Map<String, String> map, String message) {
                    if (isViewAttached()) {
                        // mode picks which rule text of the response is passed on
                        if (mode == 0) {
                            // For example, mode 1 passes the value under key text3, or null if
                            // that key is absent; a mode outside 0 to 2 makes no getRuleSuccess
                            // call.
                            getView().getRuleSuccess(map.get("text2"), mode);
                        } else if (mode == 1) {
                            getView().getRuleSuccess(map.get("text3"), mode);
                        } else if (mode == 2) {
                            getView().getRuleSuccess(map.get("text4"), mode);
                        }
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
                    // Hiding here covers the success path, since the onSuccess handlers never hide
                    // the loading indicator themselves.
                    super.onComplete();
                    getView().hideLoading();
                }
            });
        }
    }
}
