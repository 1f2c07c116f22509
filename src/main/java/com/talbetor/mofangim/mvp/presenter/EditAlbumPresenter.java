/*
 * Submits an album edit, built as a RequestAddAlbum, to ApiService. On success it shows a fixed
 * confirmation toast and passes the response to EditAlbumContract.View.editSuccess. The observer's
 * onStart and onComplete hooks bracket the request with showLoading and hideLoading, and both
 * failure hooks call view.onFail. Nothing is sent unless a view is attached when editAlbum is
 * called.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.datamodel.request.RequestAddAlbum;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.EditAlbumContract;
import com.talbetor.mofangim.utils.ToastUtils;

public class EditAlbumPresenter  extends BasePresenter<EditAlbumContract.View> implements EditAlbumContract.Presenter {
    @Override
    public void editAlbum(String albumName, String albumLogo, String albumSource, String albumUrl, String musicListId, String musicType, String musicId, String musicPath, String sort, String albumId) {
        if (isViewAttached()){
            addSubscribe(create(ApiService.class).editAlbum(new RequestAddAlbum(albumName,"","","")), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }
                @Override
                protected void onSuccess(Object model, String msg) {
                    // The success toast is a fixed local string rather than the server's msg, so
                    // any server message is not shown.
                    ToastUtils.showToast(MyApplication.getContext(), "设置成功");
                    getView().editSuccess(model);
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
