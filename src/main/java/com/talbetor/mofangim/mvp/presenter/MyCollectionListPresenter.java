/*
 * Presenter for the user's collection list, with two operations: loading a page filtered by type
 * and keyword, and deleting one entry. Each operation builds a request body object before calling
 * ApiService. Neither starts a request unless a view is attached. Both report progress and errors
 * through the view's showLoading, hideLoading and onFail.
 */
package com.talbetor.mofangim.mvp.presenter;

import android.util.Log;

import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.commonhttp.model.RequestWithIds;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.datamodel.request.RequestCollectionList;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.MyCollectionListContract;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionListPresenter extends BasePresenter<MyCollectionListContract.View> implements MyCollectionListContract.Presenter {

    @Override
    public void getData(int type, String keyword, int currPage) {
        if (isViewAttached()) {
            // type, keyword and currPage are packed into a RequestCollectionList that is sent as
            // the body of getMyCollection. The resulting MyCollectionBean goes straight to
            // view.getData.
            addSubscribe(create(ApiService.class).getMyCollection(new RequestCollectionList(type, keyword, currPage)), new BaseObserver<MyCollectionBean>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(MyCollectionBean bean, String msg) {

                    getView().getData(bean);
                }

                @Override
                protected void onHttpError() {

                    // Network-level errors are written to the Android log under the tag
                    // "onhttperror" before the view is told, which leaves a trace apart from the
                    // UI.
                    Log.e("onhttperror", "网络错误");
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

    @Override
    public void getDelCollection(long collectionId) {
        if (isViewAttached()) {
            // The delete endpoint takes a list of ids, so the single collectionId is wrapped in a
            // one-element list. For example, an id of 42 is sent as RequestWithIds holding [42].
            List<Long> idList = new ArrayList<>();
            idList.add(collectionId);
            addSubscribe(create(ApiService.class).deleteCollectionList(new RequestWithIds(idList)), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {

                    // The untyped server response is passed through unchanged. The deleted id is
                    // not echoed back to the view.
                    getView().getDelCollection(o);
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
