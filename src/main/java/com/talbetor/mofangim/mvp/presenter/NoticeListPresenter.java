/*
 * Requests paged notice lists and single notice details, and reports the results to the
 * notice-list view. Neither method checks isViewAttached before it subscribes. getNoticeInfo
 * throws away the NoticeInfoBean it gets back and reports only the list position it was called
 * with, so the caller must pass the position of the same item whose id it sends.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.NoticeListContract;
import com.talbetor.mofangim.mvp.model.NoticeInfoBean;
import com.talbetor.mofangim.mvp.model.NoticeListResult;
import com.talbetor.mofangim.utils.ToastUtils;

public class NoticeListPresenter extends BasePresenter<NoticeListContract.View> implements NoticeListContract.Presenter {


    @Override
    public void getNoticeList(int page) {
        // page is passed unchanged to getNoticeList.
        addSubscribe(create(ApiService.class).getNoticeList(page),
                new BaseObserver<NoticeListResult>() {

                    @Override
                    protected void onFail(int code, String msg) {
                        // A server-side failure shows the server's message as a toast, then the
                        // view's failure and hideLoading callbacks run.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(NoticeListResult noticeListResult, String msg) {
                        // Only the success path checks attachment before it calls into the view.
                        if (isViewAttached()) {
                            getView().getNoticeList(noticeListResult);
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

    @Override
    public void getNoticeInfo(int position, long id) {
        addSubscribe(create(ApiService.class).getNoticeInfo(id),
                new BaseObserver<NoticeInfoBean>() {
                    @Override
                    protected void onSuccess(NoticeInfoBean noticeInfoBean, String msg) {
                        // The response body is ignored, and only the position reaches the view.
                        getView().getNoticeInfoSuccess(position);
                    }
                    // Both failure handlers are empty, so on failure the view gets no callback at
                    // all. No onStart override exists either, so this request shows no loading
                    // indicator.
                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onHttpError() { }
                });

    }
}
