/*
 * Sends three community requests through ApiService (create a community, apply to join one, fetch
 * one community's data) and hands each result to the CreateCommunityContract.View. Each method
 * starts a call only while a view is attached and registers it with addSubscribe, together with a
 * BaseObserver whose hooks drive that view. onStart shows the loading indicator and onComplete
 * hides it. onSuccess forwards the model, and onFail and onHttpError report failure through
 * view.onFail. The presenter holds no fields; the view reached through getView is the only state
 * its callbacks write to.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.CreateCommunityContract;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.utils.ToastUtils;

/**
 * Has no fields of its own, so the three calls are independent of one another and can be issued in
 * any order.
 */
public class CreateCommunityPresenter extends BasePresenter<CreateCommunityContract.View> implements CreateCommunityContract.Presenter {
    /**
     * A create call made while no view is attached does nothing at all; the request is neither
     * sent nor queued.
     */
    @Override
    public void create(String communityName, String communityDescription, int permission) {
        if (isViewAttached()) {
            // Name, description and permission come from the caller; the last two arguments are
            // fixed at this call site.
            addSubscribe(create(ApiService.class).createCommunity(communityName, communityDescription, permission, "", 0), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    // The server message is toasted before the view hears of the failure.
                    // hideLoading is called here as well as in onComplete, so the indicator is
                    // cleared on this path whether or not onComplete follows.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object model, String msg) {
                    // A successful create toasts the server's message, which communityApply does
                    // not. Attachment is checked again because the response can arrive after the
                    // view has gone.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    if (isViewAttached()) {
                        getView().create(model);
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
     * Sends a join request carrying the applicant's message. Success is passed to
     * view.communityApply without a toast.
     */
    @Override
    public void communityApply(String communityId, String applyMsg) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getAddCommunity(communityId, applyMsg), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object model, String msg) {
                    if (isViewAttached()) {
                        getView().communityApply(model);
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
     * Fetches one community's details as a CommunityDataBean. Unlike the other two success
     * handlers, onSuccess hands the bean to the view without checking attachment again.
     */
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
                protected void onSuccess(CommunityDataBean model, String msg) {
                    getView().getCommunityData(model);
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
