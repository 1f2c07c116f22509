/*
 * Sends two requests for a member screen, joining by invite code and setting a contact label, and
 * forwards each reply to the view. Both methods subscribe straight away through addSubscribe, and
 * onSuccess checks attachment before delivering. Business failures toast the server message,
 * report onFail and hide loading, while network failures only report onFail; onStart shows loading
 * and onComplete hides it.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.AddMemberContract;
import com.talbetor.mofangim.mvp.model.ContactLabelDetailsBean;
import com.talbetor.mofangim.utils.ToastUtils;

public class AddMemberPresenter extends BasePresenter <AddMemberContract.View> implements AddMemberContract.Presenter{

    @Override
    public void getInviteMember(String inviteCode,String userId) {
        // inviteCode and userId go to the getAddCommunity endpoint, and the untyped reply is
        // handed to the view's getInviteMember.
        addSubscribe(create(ApiService.class).getAddCommunity(inviteCode,userId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object postEntity, String msg) {
                if(isViewAttached()){
                    getView().getInviteMember(postEntity);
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

    @Override
    public void getDeleteLabel(String im_id,String labelId,int status) {
        addSubscribe(create(ApiService.class).setContactLabel(im_id,labelId,status), new BaseObserver<ContactLabelDetailsBean>() {
            @Override
            protected void onFail(int code, String msg) {
                // The server message is toasted, and loading is hidden directly on this path
                // whether or not onComplete follows.
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(ContactLabelDetailsBean postEntity, String msg) {
                if(isViewAttached()){
                    getView().getDeleteLabel(postEntity);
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
