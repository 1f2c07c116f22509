/*
 * Presenter for the communities screen, with three operations: listing communities page by page,
 * leaving a community, and removing a member from one. Each operation first checks that a view is
 * attached, then makes one ApiService request. The server result is forwarded to the matching view
 * method. The observers share one pattern: onStart shows loading, onComplete hides it, and failure
 * hooks call onFail. On the onFail path the loading indicator is also hidden directly.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.MyCommunityListContract;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;

import java.util.List;

public class MyCommunityListPresenter extends BasePresenter<MyCommunityListContract.View> implements MyCommunityListContract.Presenter {

    @Override
    public void getData(int currPage, int onPage) {
        if (isViewAttached()) {
            // currPage and onPage are passed to getCreateCommunityList unchanged. The returned
            // list of MyCommunityListBean is delivered to view.getData as it arrives, with no
            // filtering or merging here.
            addSubscribe(create(ApiService.class).getCreateCommunityList(currPage, onPage), new BaseObserver<List<MyCommunityListBean>>() {
                @Override
                protected void onFail(int code, String msg) {
                    // On this path the loading indicator is cleared directly rather than left to
                    // onComplete, and no server message is shown.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<MyCommunityListBean> bean, String msg) {

                    getView().getData(bean);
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
    public void getQuitCommunity(int communityId) {
        if (isViewAttached()) {
            // Leaves the community with communityId. The server response, typed only as Object, is
            // handed to view.getQuitCommunity so the view decides how to refresh.
            addSubscribe(create(ApiService.class).getQuitCommunity(communityId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object bean, String msg) {

                    getView().getQuitCommunity(bean);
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
    public void getDelMember(int communityId, String userId) {
        if (isViewAttached()) {
            // Removes the user identified by userId from the community communityId. Both values go
            // to the server unchanged, and the raw response is passed to view.getDelMember.
            addSubscribe(create(ApiService.class).getDelCommunityMember(communityId, userId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object bean, String msg) {

                    getView().getDelMember(bean);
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
