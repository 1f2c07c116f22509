/*
 * Drives an album editing screen: uploading an image, creating or updating an album, and loading
 * an existing album's detail by id. Each method returns at once when no view is attached;
 * otherwise it subscribes an observer through addSubscribe whose onStart shows loading and whose
 * onComplete hides it. Business failures in the upload, create and edit calls toast the server
 * message before the view is told, while network failures go to the view without a toast. Creating
 * and editing build the same request type and both report success through commitSuccess, so the
 * callback alone does not tell the view which one ran.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.datamodel.request.RequestAddAlbum;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.AddAlbumContract;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.utils.ToastUtils;

import okhttp3.MultipartBody;

public class AddAlbumPresenter extends BasePresenter<AddAlbumContract.View> implements AddAlbumContract.Presenter {
    @Override
    public void uploadImage(MultipartBody.Part part, int mode) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImage(part), new BaseObserver<UploadImage>() {
                @Override
                protected void onFail(int code, String msg) {
                    // The toast shows the server's message, and the same message goes to
                    // uploadFail along with the part that failed.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().uploadFail(part, msg);
                }

                @Override
                protected void onSuccess(UploadImage data, String msg) {
                    getView().uploadImage(data, mode);
                }

                @Override
                protected void onHttpError() {
                    // Transport errors carry no server message, so a fixed Chinese text saying a
                    // network error made the upload fail is supplied instead.
                    getView().uploadFail(part, "网络错误,上传失败");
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
    public void commitAlbum(String name, String introduction, String cover,String userName,String age,String height,String weight,String city,String polyGamy,String average,String address,String sex,String category) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).commitAlbum(new RequestAddAlbum(name, introduction, cover,userName)), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    // The raw response payload is passed through untyped; reading it is left to
                    // the view.
                    getView().commitSuccess(data);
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
    public void editAlbum(String name, String introduction, String cover,String userName,String age,String height,String weight,String city,String polyGamy,String average,String address,String sex,String category) {
        if (isViewAttached()) {
            // Same request type and callbacks as commitAlbum; only the ApiService endpoint
            // differs, and success is likewise reported through commitSuccess.
            addSubscribe(create(ApiService.class).editAlbum(new RequestAddAlbum(name, introduction, cover,userName)), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    getView().commitSuccess(data);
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
    public void getMyDetailData(String id) {

        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getMyAlbumDetail(id), new BaseObserver<AlbumDetailEntity>() {
                @Override
                protected void onFail(int code, String msg) {
                    // Loading is hidden here directly, and again on the network-failure path, so
                    // the indicator is dismissed on these paths whether or not onComplete also
                    // runs.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(AlbumDetailEntity data, String msg) {
                    // Attachment is re-checked before delivering the detail, since the view may
                    // have detached while the request was in flight.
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
            });
        }
    }

}
