/*
 * Handles an agent management screen: adding an agent by phone, listing agents, changing an
 * agent's settings, uploading an image, adding a remark, loading personal data and ending a
 * session. Each of the seven methods returns without a request when no view is attached. Otherwise
 * it creates the ApiService call, registers an observer with addSubscribe, shows loading in
 * onStart and hides it in onComplete, and routes the reply to the matching view method. Business
 * failures in every method but getData toast the server message before onFail, while network
 * failures report onFail with no toast.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.AgentManagementContract;
import com.talbetor.mofangim.mvp.model.AddAgentBean;
import com.talbetor.mofangim.mvp.model.AgentListBean;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.utils.ToastUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class AgentManagementPresenter extends BasePresenter<AgentManagementContract.View> implements AgentManagementContract.Presenter {

    @Override
    public void getAddAgent(String phone) {
        // The phone number is the only request argument, and the AddAgentBean reply is passed to
        // the view unchanged.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getAddAgentData(phone), new BaseObserver<AddAgentBean>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(AddAgentBean data, String msg) {
                    getView().getAddAgent(data);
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
    public void getAgentList() {

        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getAgentList(), new BaseObserver<List<AgentListBean>>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(List<AgentListBean> data, String msg) {
                    // The list is forwarded as received, without filtering or sorting.
                    getView().getAgentList(data);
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
    public void settingAgentData(String userId, String is_save, String type) {
        if (isViewAttached()) {
            // userId, is_save and type are passed through as strings in the same order, with no
            // checking here.
            addSubscribe(create(ApiService.class).getSettingAgentData(userId,is_save, type), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    getView().getSettingAgentData(data);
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
     * The caller supplies a ready multipart part; this method neither builds nor inspects it.
     */
    @Override
    public void uploadImage(MultipartBody.Part part) {
        if (isViewAttached()) {
            // Only the part is sent; on success the UploadImage reply goes to the view, and the
            // failure callbacks carry no reference to the part.
            addSubscribe(create(ApiService.class).uploadImage(part), new BaseObserver<UploadImage>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImage data, String msg) {
                    getView().uploadImage(data);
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
        }    }

    @Override
    public void getAddAgentBaizhu(String code, String remark) {
        if (isViewAttached()) {
            // The request sends code and remark, and the untyped reply is passed to the view's
            // getAddAgentBaizhu.
            addSubscribe(create(ApiService.class).getAddAgentBeizhu(code,remark), new BaseObserver<Object>() {
                // Inside the observer, onFail's int parameter named code shadows this method's
                // String code, so code there means the error code, not the request argument.
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    getView().getAddAgentBaizhu(data);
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
     * Requests personal data with no arguments and passes the PersonalDataResult to the view's
     * getData.
     */
    @Override
    public void getData() {

        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getPersonalData(), new BaseObserver<PersonalDataResult>() {
                @Override
                protected void onFail(int code, String msg) {
                    // getData is the only method here whose business failure is not toasted;
                    // loading is hidden directly, so it is dismissed whether or not onComplete
                    // follows.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(PersonalDataResult data, String msg) {
                    getView().getData(data);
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
    public void getEndSession(String communityId,String im_id) {
        if (isViewAttached()) {
            // Only communityId is sent; im_id is captured by the observer, so it must stay
            // effectively final, and it comes back with the reply through getEndSession.
            addSubscribe(create(ApiService.class).getEndSession(communityId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    // Loading is hidden directly on this business-failure path, whether or not
                    // onComplete follows.
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {
                    getView().getEndSession(o,im_id);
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
