/*
 * Handles a feedback screen through two requests that the view coordinates. uploadImage sends one
 * multipart file and returns an UploadImage model, and feedBack submits the text together with
 * image and video strings. Each request starts only while a view is attached. Its observer shows
 * loading on start, hides it on complete, and routes failures to view.onFail.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.FeedBackContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.utils.ToastUtils;

import okhttp3.MultipartBody;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {
    @Override
    public void feedBack(String feedBack, String images, String videos) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).feedBack(feedBack, images, videos), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                // Success is forwarded only if the view is still attached, without any toast.
                @Override
                protected void onSuccess(Object model, String msg) {
                    if (isViewAttached()) {
                        getView().feedBack(model);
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

    @Override
    public void uploadImage(MultipartBody.Part file) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImage(file), new BaseObserver<UploadImage>() {
                @Override
                protected void onFail(int code, String msg) {
                    // The server message is toasted, but this handler does not call hideLoading;
                    // within this observer only onComplete calls it.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImage model, String msg) {
                    getView().uploadImage(model);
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
