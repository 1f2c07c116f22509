/*
 * Loads a paged list of friend-circle permission entries and removes single entries, reporting to
 * FriendCirclePermissionListContract.View. getList sends pageNum and pageSize and forwards the
 * FriendCirclePermissionEntity it receives. remove sends a permission id and type and, on success,
 * tells the view which list position to drop. Both start only while a view is attached, show
 * loading in onStart and hide it in onComplete. Toasts here use the commonhttp ToastUtils with
 * BaseApplication's context.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.FriendCirclePermissionListContract;
import com.talbetor.mofangim.mvp.model.FriendCirclePermissionEntity;

public class FriendCirclePermissionListPresenter extends BasePresenter<FriendCirclePermissionListContract.View>
        implements FriendCirclePermissionListContract.Presenter {

    @Override
    public void getList(int pageNum, int pageSize) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getFriendCirclePermissionList(pageNum, pageSize), new BaseObserver<FriendCirclePermissionEntity>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(FriendCirclePermissionEntity model, String msg) {
                    if (isViewAttached()) {
                        getView().getDataSuccess(model);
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

    @Override
    public void remove(int permissionId, int type, int position) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).removeFriendCirclePermissionList(permissionId,type), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(BaseApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object model, String msg) {
                    ToastUtils.showToast(BaseApplication.getContext(), msg);
                    if (isViewAttached()) {
                        getView().removeSuccess(position);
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
