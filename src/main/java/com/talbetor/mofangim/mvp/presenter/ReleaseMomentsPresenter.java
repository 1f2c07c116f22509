/*
 * Publishes a moment and uploads images for it. uploadImage sends one multipart file and passes
 * the UploadImage result back. getRelease packs twelve strings into one RequestReleaseMoment and
 * sends it to releaseMoments. The presenter keeps no uploaded-image state, so the view has to
 * carry upload results into the strings it later passes to getRelease. In both observers, onFail
 * shows the server message as a toast and calls the view's onFail without hiding loading.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.datamodel.request.RequestReleaseMoment;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.ReleaseMomentsContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.utils.ToastUtils;

import okhttp3.MultipartBody;

public class ReleaseMomentsPresenter extends BasePresenter<ReleaseMomentsContract.View> implements ReleaseMomentsContract.Presenter {
    @Override
    public void getRelease(String title, String imageList, String content, String videoList, String notesList, String villageId, String province, String city, String district, String userId, String identifyList, String travelList) {
        if (isViewAttached()) {
            // All twelve values are placed in one request object here instead of being sent as
            // separate arguments.
            addSubscribe(create(ApiService.class).releaseMoments(new RequestReleaseMoment(title,imageList,content,videoList,notesList,villageId,province,city,district,userId,identifyList,travelList)),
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
                            // Only failure is reported; this handler shows no toast and does not
                            // call hideLoading.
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
                    // Only the UploadImage goes back to the view, so the view has to pair the
                    // result with the file it chose.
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
