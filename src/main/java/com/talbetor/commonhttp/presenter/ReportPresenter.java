/*
 * Sends feedback, user reports and image uploads for a ReportContract view, one ApiService request
 * per method. Each method runs only while a view is attached and subscribes a BaseObserver that
 * shows loading in onStart, hides it in onComplete, and reports failures through onFail. feedBack
 * and report both deliver success through the view's feedBack callback, while uploadImage hands
 * its UploadImage result to the view's uploadImage.
 */
package com.talbetor.commonhttp.presenter;

import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.BaseObserver;
import com.talbetor.commonhttp.base.BasePresenter;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.contract.ReportContract;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements
        ReportContract.Presenter {


    /**
     * All four arguments go to the server as given. images is a single String, not a list, and
     * nothing here checks any value for null or empty.
     */
    @Override
    public void feedBack(String contents, String mobile, String images, String type) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).feedBack(contents, mobile, images, type),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String message) {
                            ToastUtils.showToast(BaseApplication.getContext(), message);
                            getView().onFail();
                            getView().hideLoading();
                        }


                        @Override
                        protected void onSuccess(Object result, String message) {
                            // The response can arrive after the view is gone, so attachment is
                            // checked again before delivering.
                            if (isViewAttached()) {
                                getView().feedBack(result);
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
     * tortUserId, content, reason and type are forwarded unchanged to ApiService.report.
     */
    @Override
    public void report(String tortUserId, String content, String reason, int type) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).report(tortUserId, content, reason, type),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String message) {
                            ToastUtils.showToast(BaseApplication.getContext(), message);
                            getView().onFail();
                            getView().hideLoading();
                        }


                        @Override
                        protected void onSuccess(Object result, String message) {
                            // A successful report goes to the view's feedBack method, the same one
                            // feedBack uses, so the view receives both results through one
                            // callback.
                            if (isViewAttached()) {
                                getView().feedBack(result);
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
     * The caller builds the multipart part; this method only forwards it to uploadImageOne.
     */
    @Override
    public void uploadImage(MultipartBody.Part file) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImageOne(file),
                    new BaseObserver<UploadImage>() {
                        @Override
                        protected void onFail(int code, String message) {
                            ToastUtils.showToast(BaseApplication.getContext(), message);
                            getView().onFail();
                        }

                        @Override
                        protected void onSuccess(UploadImage result, String message) {
                            getView().uploadImage(result);
                        }

                        @Override
                        protected void onHttpError() {
                            getView().onFail();
                        }

                        @Override
                        protected void onStart() {
                            // Loading is shown for the upload as for the other two requests and is
                            // hidden again in onComplete.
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
