package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseJson;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.LoginContract;
import com.talbetor.mofangim.mvp.model.LoginResult;
import com.talbetor.mofangim.utils.ToastUtils;

import io.reactivex.Observable;

/**
 * Logs in by phone number and password (login) or by account and password (loginOne); both send
 * the device id as uu_id. A failure shows the server's message.
 */
public class LoginPersenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(String userName, String numCode, String password) {
        request(create(ApiService.class).login(userName, password, numCode));
    }

    @Override
    public void loginOne(String userName, String password, String code) {
        request(create(ApiService.class).loginOne(userName, password, code));
    }

    private void request(Observable<BaseJson<LoginResult>> login) {
        if (!isViewAttached()) {
            return;
        }
        addSubscribe(login, new BaseObserver<LoginResult>() {
            @Override
            protected void onSuccess(LoginResult data, String msg) {
                if (isViewAttached()) {
                    getView().loginSuccess(data);
                }
            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                if (isViewAttached()) {
                    getView().onFail();
                }
            }

            @Override
            protected void onHttpError() {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }
        });
    }
}
