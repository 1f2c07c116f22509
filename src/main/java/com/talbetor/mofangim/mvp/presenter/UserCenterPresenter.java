package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseJson;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.UserCenterContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.utils.ToastUtils;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * Presenter for the profile screens: loads the profile, saves one field at a time (avatar,
 * nickname, gender, birthday, city, signature) and uploads the avatar image. Server failures are
 * shown as a toast; every failure reaches the view through onFail.
 */
public class UserCenterPresenter extends BasePresenter<UserCenterContract.View> implements UserCenterContract.Presenter {

    @Override
    public void getData() {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getPersonalData(), new BaseObserver<PersonalDataResult>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(PersonalDataResult data, String msg) {
                    if (isViewAttached()) {
                        getView().getData(data);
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

    /**
     * 修改头像
     */
    @Override
    public void editData1(String code) {
        editData(create(ApiService.class).editPersonData1(code));
    }

    /**
     * 修改昵称
     */
    @Override
    public void editData2(String code) {
        editData(create(ApiService.class).editPersonData2(code));
    }

    /**
     * 修改性别
     */
    @Override
    public void editData3(int code) {
        editData(create(ApiService.class).editPersonData3(code));
    }

    /**
     * 修改生日
     */
    @Override
    public void editData4(String code) {
        editData(create(ApiService.class).editPersonData4(code));
    }

    /**
     * 修改城市
     */
    @Override
    public void editData5(String code) {
        editData(create(ApiService.class).editPersonData5(code));
    }

    /**
     * The five field edits share this request flow and all report through the view's editData.
     */
    private void editData(Observable<BaseJson<Object>> request) {
        if (isViewAttached()) {
            addSubscribe(request, new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    if (isViewAttached()) {
                        getView().editData(data);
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

    /**
     * 修改个性签名
     */
    @Override
    public void editAutographData(String code) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).editAutograph(code), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    if (isViewAttached()) {
                        getView().editAutographData(data);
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
    public void uploadImage(MultipartBody.Part part) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImage(part), new BaseObserver<UploadImage>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(UploadImage data, String msg) {
                    if (isViewAttached()) {
                        getView().uploadImage(data);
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
}
