/*
 * Presenter for the moments feed. Each public method makes one ApiService request through
 * addSubscribe and sends the result to the MomentsContract.View that BasePresenter holds. The
 * request observers follow a common pattern: onStart shows loading, onComplete hides it, and the
 * failure hooks call onFail on the view. Several methods pass caller-supplied values such as pos
 * or digStatus back to the view along with the server response. This lets the view find the row to
 * update, since the response itself is passed on untyped. getCircleNum is the exception: it never
 * gives its result to the view and writes it into AppConfig instead.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.commonhttp.model.ScanDataBean;
import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.MomentsContract;
import com.talbetor.mofangim.mvp.model.MomentsList;
import com.talbetor.mofangim.mvp.model.MomentsListDetailsBean;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.utils.ToastUtils;

import okhttp3.MultipartBody;

public class MomentsPresenter extends BasePresenter<MomentsContract.View> implements MomentsContract.Presenter {

    @Override
    public void getList(String userId, String keyword, int page) {

        // Requests page `page` of moments for userId, filtered by keyword. The MomentsList is
        // handed to view.getList only if the view is still attached when the response arrives.
        addSubscribe(create(ApiService.class).getMomentsList(userId, keyword, page), new BaseObserver<MomentsList>() {
            @Override
            protected void onFail(int code, String msg) {
                // On this path the server message is not shown to the user. The view only gets
                // onFail and the loading indicator is cleared here, so clearing it does not depend
                // on onComplete being reached.
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(MomentsList momentsList, String msg) {
                // The response can come back after the screen has detached, so delivery is skipped
                // in that case.
                if (isViewAttached()) {
                    getView().getList(momentsList);
                }
            }

            @Override
            protected void onHttpError() {

                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onStart() {
                // super.onStart runs first so BaseObserver's own start handling still happens
                // before the loading indicator appears.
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

    /**
     * 点赞
     */
    @Override
    public void getZan(int circleId, int digStatus, int pos) {

        // digStatus goes to the server and is also passed back to the view with pos. The view can
        // then flip the like state of the row at that index without reading it from the untyped
        // response.
        addSubscribe(create(ApiService.class).getMomentsZan(circleId, digStatus), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                // The server's message is toasted through the application context, so the toast
                // does not need the view's context.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                if (isViewAttached()) {
                    getView().getZan(o, digStatus, pos);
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

    /**
     * 发表评论
     */
    @Override
    public void getComment(int circleId, String content, int replyCommentId, String replyAertName, int pos) {

        // replyCommentId and replyAertName go to the server with the content to mark which comment
        // is being answered. pos is only echoed back to view.getComment so the view can locate the
        // post.
        addSubscribe(create(ApiService.class).getMomentsComment(circleId, content, replyCommentId, replyAertName), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                if (isViewAttached()) {
                    getView().getComment(o, pos);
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

    /**
     * 删除朋友圈
     */
    @Override
    public void getDelete(int id, int pos) {

        // Deletes the moment with this id. pos is not sent to the server; it comes back through
        // view.getDelete so the view knows which list index the removed item occupied.
        addSubscribe(create(ApiService.class).getMomentsDelete(id), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                if (isViewAttached()) {
                    getView().getDelete(o, pos);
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

    /**
     * 朋友圈详情
     *
     * @param id
     */
    @Override
    public void getDetails(int id) {
        // Fetches one moment by id for the detail screen. As in getList, failures reach the view
        // without a toast.
        addSubscribe(create(ApiService.class).getMomentsListDetails(id), new BaseObserver<MomentsListDetailsBean>() {
            @Override
            protected void onFail(int code, String msg) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(MomentsListDetailsBean momentsListDetailsBean, String msg) {
                if (isViewAttached()) {
                    getView().getDetails(momentsListDetailsBean);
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


    /**
     * 删除评论
     *
     * @param id
     */
    @Override
    public void getDeleteComments(int id) {
        // Deletes a comment by id. Unlike getDelete, no position is echoed back, so
        // view.getDeleteComments receives only the server response.
        addSubscribe(create(ApiService.class).getDeleteMomentsComment(id), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                if (isViewAttached()) {
                    getView().getDeleteComments(o);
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

    /**
     * 设置朋友圈背景
     *
     * @param url
     */
    @Override
    public void setMomentsBg(String url) {
        // When no view is attached, no request is made at all. The callbacks below therefore call
        // getView without their own attachment check.
        if (!isViewAttached())
            return;
        addSubscribe(create(ApiService.class).setMomentsBg(url), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                getView().setMomentsBg(o);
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

    /**
     * 上传图片
     *
     * @param filePart
     */
    @Override
    public void uploadImage(MultipartBody.Part filePart) {
        if (!isViewAttached())
            return;
        // The multipart part is passed to the upload endpoint unchanged. The parsed UploadImage
        // result goes to view.uploadImage.
        addSubscribe(create(ApiService.class).uploadImage(filePart), new BaseObserver<UploadImage>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
            }

            @Override
            protected void onSuccess(UploadImage uploadImage, String msg) {
                getView().uploadImage(uploadImage);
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

    /**
     * 转发朋友圈
     *
     * @param circleId
     */
    @Override
    public void getTransfer(int circleId, int pos) {
        // Forwards the moment identified by circleId. pos is echoed back to view.getTransfer the
        // same way getZan and getDelete do it.
        addSubscribe(create(ApiService.class).getMomentsTransfer(circleId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                if (isViewAttached()) {
                    getView().getTransfer(o, pos);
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
    public void getCircleNum() {
        if (!isViewAttached())
            return;
        // Fetches the unread moments count. Only loading and failure are reported to the view.
        addSubscribe(create(ApiService.class).getCircleNum(), new BaseObserver<Integer>() {
            @Override
            protected void onFail(int code, String msg) {

                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Integer num, String msg) {
                // The count goes into AppConfig rather than to the view. For example, a server
                // value of 3 is passed as 3 to updateFriendCircleUnreadCount.
                AppConfig.updateFriendCircleUnreadCount(num);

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

    @Override
    public void parseQrCode(String qrCode) {
        if (isViewAttached()) {
            // Sends the raw scanned text to getScanCode. The decoded ScanDataBean is handed to
            // parseQrCodeSuccess, and a server failure is toasted before onFail.
            addSubscribe(create(ApiService.class).getScanCode(qrCode), new BaseObserver<ScanDataBean>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(ScanDataBean scanDataBean, String msg) {
                    getView().parseQrCodeSuccess(scanDataBean);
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
