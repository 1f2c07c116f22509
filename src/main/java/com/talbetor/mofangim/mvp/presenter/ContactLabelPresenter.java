/*
 * Manages friend labels: listing them, creating or changing one, loading one label's details and
 * deleting one. Each method subscribes an ApiService request through addSubscribe straight away,
 * without checking for an attached ContactLabelContract.View first; only onSuccess checks
 * isViewAttached before it delivers. Every server failure toasts msg, reports onFail and hides
 * loading, while HTTP errors only report onFail. Loading is shown on start and hidden on
 * completion.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.ContactLabelContract;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;
import com.talbetor.mofangim.mvp.model.ContactLabelDetailsBean;
import com.talbetor.mofangim.utils.ToastUtils;

import java.util.List;

public class ContactLabelPresenter extends BasePresenter<ContactLabelContract.View> implements ContactLabelContract.Presenter {

    /**
     * 朋友标签列表
     */
    @Override
    public void getData() {
        // Requests the full label list; the server returns a List of ContactLabelBean that the
        // view receives unchanged.
        addSubscribe(create(ApiService.class).getContactLabel(), new BaseObserver<List<ContactLabelBean>>() {
            @Override
            protected void onFail(int code, String msg) {
                // The toast comes first so the server msg is still shown, since the view is only
                // told that the request failed.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(List<ContactLabelBean> listPaySource, String msg) {
                // A list that arrives after the view has gone is dropped rather than delivered.
                if (isViewAttached()) {
                    getView().getData(listPaySource);
                }
            }

            @Override
            protected void onHttpError() {

                getView().onFail();
            }

            // super.onStart runs before showLoading so the base observer's own start handling is
            // kept.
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
     * 设置好友标签
     */
    @Override
    public void getSetLabel(String friendGroupId, String name, int type) {
        // friendGroupId, name and type go to setContactLabel unchanged. The reply is a
        // ContactLabelDetailsBean, the same type getDetails delivers.
        addSubscribe(create(ApiService.class).setContactLabel(friendGroupId, name, type), new BaseObserver<ContactLabelDetailsBean>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(ContactLabelDetailsBean object, String msg) {
                // As in getData, the result is delivered only while a view is attached.
                if (isViewAttached()) {
                    getView().getSetLabel(object);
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

    /**
     * 好友标签详情
     */
    @Override
    public void getDetails(String friendGroupId) {
        // Loads the details of one label by friendGroupId and hands the ContactLabelDetailsBean to
        // view.getDetails.
        addSubscribe(create(ApiService.class).getContactLabelDetails(friendGroupId), new BaseObserver<ContactLabelDetailsBean>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(ContactLabelDetailsBean object, String msg) {
                if (isViewAttached()) {
                    getView().getDetails(object);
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

    /**
     * 删除标签
     */
    @Override
    public void getDelLabel(String friendGroupId) {
        // Deletes the label friendGroupId and passes the untyped server reply to view.getDelLabel
        // as is.
        addSubscribe(create(ApiService.class).getDelLabel(friendGroupId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                // A delete that finishes after the view detaches is not reported to the view.
                if (isViewAttached()) {
                    getView().getDelLabel(object);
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
