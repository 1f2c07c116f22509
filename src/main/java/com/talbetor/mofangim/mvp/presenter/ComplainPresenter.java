/*
 * Sends a complaint in two kinds of request: uploadImage posts one multipart image and returns an
 * UploadImage result, and report posts an id, text, an image string and a type. Both skip the
 * request when no ComplainContract.View is attached. Both subscribe through addSubscribe with a
 * BaseObserver that shows loading on start and hides it on completion.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.ComplainContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.utils.ToastUtils;

import okhttp3.MultipartBody;

public class ComplainPresenter extends BasePresenter<ComplainContract.View> implements ComplainContract.Presenter {
    /**
     * Failures pass the same MultipartBody.Part back to uploadFail along with a message, so the
     * view knows which image failed; success passes the UploadImage result.
     */
    @Override
    public void uploadImage(MultipartBody.Part image) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImage(image), new BaseObserver<UploadImage>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().uploadFail(image, msg);
                }

                @Override
                protected void onSuccess(UploadImage uploadImage, String msg) {

                    getView().uploadImage(uploadImage);
                }

                @Override
                protected void onHttpError() {
                    // HTTP errors use a fixed message instead of a server one, and no toast is
                    // shown.
                    getView().uploadFail(image, "网络错误,上传失败");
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
     * id, content, img and type go unchanged to ApiService.report, and the untyped reply is passed
     * to view.commitSuccess.
     */
    @Override
    public void report(String id, String content, String img, int type) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).report(id,content,img,type), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    // This failure path toasts through the commonhttp module's ToastUtils and
                    // BaseApplication context, unlike uploadImage, which uses the app's own.
                    com.talbetor.commonhttp.base.ToastUtils.showToast(BaseApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(Object object, String msg) {

                    // Attachment is checked again because the view may have detached while the
                    // report was being sent.
                    if (isViewAttached()){
                        getView().commitSuccess(object);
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
}
