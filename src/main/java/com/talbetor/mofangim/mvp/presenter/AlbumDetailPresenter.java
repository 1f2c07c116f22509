/*
 * Loads an album's detail and runs album actions (follow, collect, delete) against the backend,
 * and reports each outcome to the attached view. Every method follows one pattern: it gets an
 * ApiService from create, builds an anonymous BaseObserver whose callbacks drive the view, then
 * passes the request and the observer to addSubscribe. Loading is shown in onStart and hidden in
 * onComplete, and both failure callbacks hide it too. Every success callback checks isViewAttached
 * before touching the view, but only the two detail loaders check it before sending.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.commonhttp.model.RequestWithId;
import com.talbetor.commonhttp.model.RequestWithIds;
import com.talbetor.commonhttp.model.RequestWithUserId;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.AlbumDetailContract;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailPresenter extends BasePresenter<AlbumDetailContract.View> implements AlbumDetailContract.Presenter {
    @Override
    public void getMyDetailData(String id) {
        // With no view attached the call does nothing: no request is built and no loading
        // indicator appears.
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            // Both onFail (with its error code and message) and onHttpError end in the no-argument
            // view onFail plus hideLoading; success hands the parsed AlbumDetailEntity to
            // getDataSuccess.
            BaseObserver<AlbumDetailEntity> baseObserver = new BaseObserver<AlbumDetailEntity>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(AlbumDetailEntity data, String errorMsg) {
                    // The view may have been detached while the request was in flight, so success
                    // is delivered only if it is still attached.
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
            // Uses the getMyAlbumDetail endpoint; getOtherDetailData below differs only in calling
            // getOtherAlbumDetail and in forwarding the error message on a failed response.
            addSubscribe(apiService.getMyAlbumDetail(id), baseObserver);
        }
    }

    @Override
    public void getOtherDetailData(String id) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            BaseObserver<AlbumDetailEntity> baseObserver = new BaseObserver<AlbumDetailEntity>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    // Unlike getMyDetailData, a failed response passes errorMsg to the view; a
                    // transport error still uses the no-argument onFail.
                    getView().onFail(errorMsg);
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(AlbumDetailEntity data, String errorMsg) {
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
            addSubscribe(apiService.getOtherAlbumDetail(id), baseObserver);
        }
    }

    @Override
    public void attention(String id) {
        // Unlike the detail loaders, this sends the request without first checking that a view is
        // attached.
        ApiService apiService = create(ApiService.class);
        // The id is sent as a long inside RequestWithUserId: "1024" becomes 1024, while "abc" or
        // null leaves l at 0 and the request is still sent.
        long l = 0;
        try {
            l = Long.parseLong(id);
        } catch (NumberFormatException e) {
            // an unparsable id falls back to 0
        }
        BaseObserver<String> baseObserver = new BaseObserver<String>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(String data, String errorMsg) {
                if (isViewAttached()) {
                    // The server's string result goes unchanged to attentionSuccess.
                    getView().attentionSuccess(data);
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
        addSubscribe(apiService.attention(new RequestWithUserId(l)), baseObserver);
    }

    @Override
    public void collectAlbum(String userId) {
        ApiService apiService = create(ApiService.class);
        BaseObserver<Object> baseObserver = new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String errorMsg) {
                if (isViewAttached()) {
                    getView().collectSuccess(data);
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
        // The argument is wrapped as-is in RequestWithId, with no numeric parsing, and sent to
        // getAddCollectionAlbum; the untyped response goes to collectSuccess.
        addSubscribe(apiService.getAddCollectionAlbum(new RequestWithId(userId)), baseObserver);
    }

    @Override
    public void deleteAlbum(String id) {
        // The delete endpoint takes a list of ids, and this call always sends exactly one, e.g.
        // "42" gives [42].
        List<Long> ids = new ArrayList<>();
        try {
            long l = Long.parseLong(id);
            ids.add(l);
        } catch (NumberFormatException e) {
            // An id that is not a valid long, null included, ends the call here before any
            // request, so no loading is shown and the view gets neither success nor failure.
            return;
        }
        ApiService apiService = create(ApiService.class);
        BaseObserver<Object> baseObserver = new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String errorMsg) {
                if (isViewAttached()) {
                    getView().deleteSuccess(data);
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
        // RequestWithIds carries the one-element list to deleteSelfAlbumList, and deleteSuccess
        // receives the response.
        addSubscribe(apiService.deleteSelfAlbumList(new RequestWithIds(ids)), baseObserver);
    }

}
