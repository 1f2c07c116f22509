/*
 * Publishes a community post and uploads images for it. uploadImage sends one multipart file and
 * passes the UploadImage result to the view. getRelease sends title, content, district, templateId
 * and travelList as separate arguments to createCommunityInformation. The presenter keeps no
 * record of uploaded images, so any link between an upload result and a later publish call has to
 * be built by the view from what it receives. In both observers, onFail shows the server message
 * as a toast and calls the view's onFail without hiding loading.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.ReleaseCommunityInformationContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.utils.ToastUtils;

import okhttp3.MultipartBody;

public class ReleaseCommunityInformationPresenter extends BasePresenter<ReleaseCommunityInformationContract.View> implements ReleaseCommunityInformationContract.Presenter {

    @Override
    public void getRelease(String title, String content, String district, String templateId, String travelList) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).createCommunityInformation(title, content, district, templateId, travelList),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(),msg);
                            getView().onFail();
                        }

                        @Override
                        protected void onSuccess(Object noticeInfoBean, String msg) {
                            // The response is forwarded as an untyped Object.
                            getView().getRelease(noticeInfoBean);

                        }

                        @Override
                        protected void onHttpError() {
                            // Only failure is reported; this handler neither shows a toast nor
                            // calls hideLoading.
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
    @Override
    public void uploadImage(MultipartBody.Part file) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImage(file), new BaseObserver<UploadImage>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImage uploadImage, String msg) {
                    // Only the UploadImage goes back to the view, with no local path, so the view
                    // has to track which upload this result belongs to.
                    getView().uploadImage(uploadImage);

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
