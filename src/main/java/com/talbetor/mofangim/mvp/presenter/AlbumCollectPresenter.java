/*
 * Loads one page of collected albums of a given type and passes the AlbumEntity to the view. The
 * request is skipped without an attached view; loading is shown in onStart and hidden in
 * onComplete, and both failure kinds report onFail and hide loading directly.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.datamodel.request.RequestAlbumList;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.AlbumCollectContract;

public class AlbumCollectPresenter extends BasePresenter<AlbumCollectContract.View> implements AlbumCollectContract.Presenter {

    @Override
    public void getData(int page,String type) {
        if (isViewAttached()) {
            // RequestAlbumList takes type before page, the reverse of this method's parameter
            // order, so getData(2, "x") builds RequestAlbumList("x", 2).
            addSubscribe(create(ApiService.class).getAlbumCollect(new RequestAlbumList(type,page)), new BaseObserver<AlbumEntity>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(AlbumEntity data, String msg) {
                    // Attachment is re-checked because the page arrives asynchronously.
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
