/*
 * Sends note-related requests for a notes screen and hands each outcome back through the
 * MyNotesContract.View callbacks. Each public method first checks isViewAttached, builds one
 * ApiService call through create, and passes it to addSubscribe along with an anonymous
 * BaseObserver. The observers follow one pattern: onStart shows loading, onComplete hides it,
 * onSuccess forwards the response to the matching view method, and onFail and onHttpError call the
 * view's onFail. The presenter keeps no fields of its own, so getView() is its only link to the
 * screen, and results reach the screen only through those callbacks.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.commonhttp.model.NotesDetailBean;
import com.talbetor.commonhttp.model.RequestWithIds;
import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.datamodel.request.RequestAddOrEditNotes;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.MyNotesContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class MyNotesPresenter extends BasePresenter<MyNotesContract.View> implements MyNotesContract.Presenter {

    @Override
    public void  getNotesDetail(long id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getNotesDetail(id),
                    new BaseObserver<NotesDetailBean>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            // The view is told of the failure first and the indicator is removed
                            // second, so the failure is handled while loading is still showing.
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(NotesDetailBean NoticeInfoBean, String msg) {
                            // This repeats the attachment check because the response arrives some
                            // time after the call and the view may have detached in between. The
                            // other handlers in this observer do not repeat it.
                            if (isViewAttached()) {
                                getView().getNotesDetailSuccess(NoticeInfoBean);

                            }
                        }

                        @Override
                        protected void onHttpError() {
                            // Unlike onFail, this handler does not call hideLoading.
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
    public void getAddNotes(String content) {
        if (isViewAttached()) {
            // The request object is built from the note content alone, through the one-argument
            // RequestAddOrEditNotes constructor.
            addSubscribe(create(ApiService.class).getAddNotes(new RequestAddOrEditNotes(content)),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(Object NoticeInfoBean, String msg) {

                            // Because the observer is typed Object, the body is passed on without
                            // any typing, and the view has to interpret it.
                            getView().getAddNotes(NoticeInfoBean);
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
    public void getDelCollection(long id) {
        if (isViewAttached()) {
            // RequestWithIds takes a list, so the single id is wrapped in a one-element list; an
            // id of 42 is sent as [42].
            List<Long> longs = new ArrayList<>();
            longs.add(id);
            addSubscribe(create(ApiService.class).deleteCollectionList(new RequestWithIds(longs)),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(Object NoticeInfoBean, String msg) {

                            getView().getDelCollection(NoticeInfoBean);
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
    public void getEditNotes(String notes, String photos) {
        if (isViewAttached()) {
            // Both strings go to the two-argument RequestAddOrEditNotes constructor in the order
            // photos, notes. Both are Strings, so the compiler cannot catch them being swapped.
            addSubscribe(create(ApiService.class).getEditNotes(new RequestAddOrEditNotes(photos,notes)),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(Object NoticeInfoBean, String msg) {

                            getView().getEditNotes(NoticeInfoBean);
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
    public void uploadImage(MultipartBody.Part file, String path) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImage(file), new BaseObserver<UploadImage>() {
                @Override
                protected void onFail(int code, String msg) {
                    // The server's message is shown as a toast before the view is told. Unlike the
                    // other onFail handlers in this class, this one does not call hideLoading.
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImage uploadImage, String msg) {
                    // The UploadImage response and the path given by the caller arrive together in
                    // a single view call.
                    getView().uploadImage(uploadImage,path);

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
