/*
 * Sends contact label and remark changes to the server and relays each response to
 * SettingRemarksAndLabelContract.View. Both methods share one pattern: show loading on start; on
 * failure, toast the server message, call onFail and hide loading; on success, pass the response
 * on if a view is still attached; hide loading on completion. Neither method checks attachment
 * before subscribing, so only onSuccess is guarded and the other callbacks assume a view is
 * present.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.SettingRemarksAndLabelContract;
import com.talbetor.mofangim.mvp.model.ContactLabelDetailsBean;
import com.talbetor.mofangim.utils.ToastUtils;

public class SettingRemarksAndLabelPresenter extends BasePresenter<SettingRemarksAndLabelContract.View> implements SettingRemarksAndLabelContract.Presenter {
    /**
     * Applies opt for userId within the label group groupId via setContactLabel. The returned
     * ContactLabelDetailsBean goes to the view's setLabel.
     */
    @Override
    public void setLabel(String groupId, String userId, int opt) {

        addSubscribe(create(ApiService.class).setContactLabel(groupId, userId, opt), new BaseObserver<ContactLabelDetailsBean>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(ContactLabelDetailsBean data, String msg) {
                // Skips forwarding when the view detached before the response arrived.
                if (isViewAttached()) {
                    getView().setLabel(data);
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
     * Saves noteOther as the remark for userId via setUserRemark and passes the untyped response
     * to the view's setRemarks.
     */
    @Override
    public void setRemarks(String userId, String noteOther) {
        addSubscribe(create(ApiService.class).setUserRemark(userId, noteOther), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                if (isViewAttached()) {
                    getView().setRemarks(data);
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
