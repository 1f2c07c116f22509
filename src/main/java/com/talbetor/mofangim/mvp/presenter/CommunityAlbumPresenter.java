/*
 * Loads a page of community albums and redeems a member card, each through an ApiService request
 * whose BaseObserver shows loading on start and hides it on completion or failure. Both methods
 * send nothing when no view is attached, and they check attachment again before delivering a
 * success.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.CommunityAlbumContract;
import com.talbetor.mofangim.mvp.model.CommunityAlbumEntity;
import com.talbetor.mofangim.utils.ToastUtils;

public class CommunityAlbumPresenter extends BasePresenter<CommunityAlbumContract.View> implements CommunityAlbumContract.Presenter {
    @Override
    public void getData(int page, int size, String type, String searchKey, String styleId) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            BaseObserver<CommunityAlbumEntity> baseObserver = new BaseObserver<CommunityAlbumEntity>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    // A failed response sends its message to getDataFailed, while a transport
                    // error falls back to the general onFail.
                    getView().getDataFailed(errorMsg);
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(CommunityAlbumEntity data, String errorMsg) {
                    if (isViewAttached()) {
                        getView().getDataSuccess(data);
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
            addSubscribe(apiService.getCommunityAlbum(page, size, type, searchKey, styleId), baseObserver);
        }
    }

    @Override
    public void redemptionMember(String memberCardSn) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            BaseObserver<Object> baseObserver = new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    // For redemption a failed response is toasted before onFail, unlike getData,
                    // which hands the message to the view instead.
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String errorMsg) {
                    if (isViewAttached()) {
                        // The response body is ignored, and the view receives the server message
                        // (errorMsg) as the success text.
                        getView().redemptionSuccess(errorMsg);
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
            // The card serial is sent as given to redemptionMember.
            addSubscribe(apiService.redemptionMember(memberCardSn), baseObserver);
        }
    }
}
