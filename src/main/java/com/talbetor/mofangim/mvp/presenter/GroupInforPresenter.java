/*
 * Fetches one group chat's details by id through ApiService and hands the GroupInfor model to
 * GroupInforContract.View. The request subscribes without checking for a view. Its observer shows
 * loading on start and hides it on complete and on both failure paths. It toasts the server
 * message only on a business failure, and forwards the result only if a view is still attached.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.commonhttp.model.GroupInfor;
import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.GroupInforContract;
import com.talbetor.mofangim.utils.ToastUtils;

public class GroupInforPresenter extends BasePresenter<GroupInforContract.View> implements GroupInforContract.Presenter {


    @Override
    public void getData(String groupId) {
        addSubscribe(create(ApiService.class).getGroupChatData(groupId), new BaseObserver<GroupInfor>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(GroupInfor model, String msg) {
                if (isViewAttached()) {
                    getView().getData(model);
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
