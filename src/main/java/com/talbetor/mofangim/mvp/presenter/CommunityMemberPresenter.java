/*
 * Runs community administration requests: adding administrators, paging through a filtered list of
 * CommunityMemberBean entries, loading community details, removing a member, calling
 * laheiCommunityMember and changing an administrator's status. Each public method returns at once
 * when no CommunityAdministratorContract.View is attached. Otherwise it subscribes an ApiService
 * observable with an anonymous BaseObserver through addSubscribe. The observer shows loading on
 * start, hides it on completion and in onFail, reports onFail for server and HTTP errors alike,
 * and forwards the payload to the matching view method on success. Only the first three requests
 * toast the server message on failure.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.CommunityAdministratorContract;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.model.CommunityMemberBean;
import com.talbetor.mofangim.utils.ToastUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

public class CommunityMemberPresenter extends BasePresenter<CommunityAdministratorContract.View> implements CommunityAdministratorContract.Presenter {

    /**
     * id, identity and type go unchanged to getAddCommunityAdmin, and the untyped result is handed
     * to view.addAdministrator.
     */
    @Override
    public void addAdministrator(String id, String identity, int type) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getAddCommunityAdmin(id, identity, type), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {

                    ToastUtils.showToast(MyApplication.getContext(), msg);

                    getView().onFail();
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(Object object, String msg) {


                    getView().addAdministrator(object);
                }

                @Override
                protected void onHttpError() {

                    getView().onFail();
                }

                // super.onStart runs first so the base observer's start handling happens before
                // the indicator is shown.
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

    /**
     * Requests one page of entries for id, filtered by type and the search key. page and key are
     * forwarded as given and the presenter keeps no paging state. The caller therefore decides
     * which page comes next and whether a result list replaces or extends what is shown.
     */
    @Override
    public void getAdministrator(String id, int type, int page, String key) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getCommunityAdmin(id, type, page, key), new BaseObserver<List<CommunityMemberBean>>() {
                @Override
                protected void onFail(int code, String msg) {

                    // The server msg is toasted through the application context before the view is
                    // told to fail.
                    ToastUtils.showToast(MyApplication.getContext(), msg);

                    getView().onFail();
                    getView().hideLoading();
                }


                // The list is handed to the view exactly as received, with no merging or sorting.
                @Override
                protected void onSuccess(List<CommunityMemberBean> list, String msg) {
                    getView().getAdministrator(list);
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

    /**
     * Loads the details of community id for this screen and passes the result to
     * view.getCommunityData unchanged.
     */
    @Override
    public void getCommunityData(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getCommunityData(id), new BaseObserver<CommunityDataBean>() {
                @Override
                protected void onFail(int code, String msg) {

                    ToastUtils.showToast(MyApplication.getContext(), msg);

                    getView().onFail();
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(CommunityDataBean oCommunityDataBean, String msg) {
                    getView().getCommunityData(oCommunityDataBean);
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

    /**
     * Removes member user_id from community id and passes the untyped result to view.getDelMember.
     */
    @Override
    public void getDelMember(int user_id, String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getDelCommunityMember(user_id, id), new BaseObserver<Object>() {
                // There is no toast here: msg is discarded and the view only learns that the
                // request failed.
                @Override
                protected void onFail(int code, String msg) {

                    getView().onFail();
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(Object object, String msg) {

                    getView().getDelMember(object);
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

    /**
     * Forwards user_id, id and state unchanged to laheiCommunityMember and reports the untyped
     * result through view.laheiSuccess.
     */
    @Override
    public void laheiMember(int user_id, String id, int state) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).laheiCommunityMember(user_id, id, state), new BaseObserver<Object>() {
                // As in getDelMember, failure shows no toast and drops msg.
                @Override
                protected void onFail(int code, String msg) {


                    getView().onFail();
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(Object object, String msg) {
                    getView().laheiSuccess(object);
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

    /**
     * Sets status on the administrator entry id. The success toast is chosen from the requested
     * status rather than from the server reply.
     */
    @Override
    public void editAdministrator(int id, int status) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).editCommunityMember(id, status), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {


                    getView().onFail();
                    getView().hideLoading();
                }


                @Override
                protected void onSuccess(Object object, String msg) {
                    // status 1 selects the first fixed message and every other value selects the
                    // second. It is shown through the tuicore ToastUtil instead of the app's
                    // ToastUtils. The server msg is ignored, and the toast appears before the view
                    // is notified.
                    if (status == 1) {
                        ToastUtil.toastShortMessage("关闭该管理员的审核资格");
                    } else {
                        ToastUtil.toastShortMessage("打开该管理员的审核资格");
                    }
                    getView().editAdministratorSuccess(object);
                }

                // HTTP errors report onFail without hiding loading here.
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
