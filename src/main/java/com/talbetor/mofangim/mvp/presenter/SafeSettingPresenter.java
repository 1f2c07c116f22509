/*
 * Presents the security-settings screen's server calls. Each public method builds one request with
 * create(ApiService.class) and passes it to addSubscribe together with an anonymous BaseObserver,
 * which relays the outcome to the SafeSettingContract.View. The usual observer shape is: onStart
 * shows loading, onSuccess hands the response to a view method, both failure callbacks call the
 * view's onFail, and onComplete hides loading. Most methods check isViewAttached first and send
 * nothing without a view. verificationCode is the exception: it subscribes unconditionally and
 * checks attachment only inside onSuccess.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.datamodel.request.RequestModifyUserInfo;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.SafeSettingContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.utils.ToastUtils;

/**
 * Binding BasePresenter to SafeSettingContract.View makes getView() return that view type, so
 * every observer can call screen methods such as editData or modifyVipSkipSplashAdFinish directly.
 */
public class SafeSettingPresenter extends BasePresenter<SafeSettingContract.View> implements SafeSettingContract.Presenter {
    /**
     * Loads the personal data record through getPersonalData and passes the PersonalDataResult
     * unchanged to the view's getData. When no view is attached, no request is made.
     */
    @Override
    public void getData() {
        if(isViewAttached()){
            addSubscribe(create(ApiService.class).getPersonalData(), new BaseObserver<PersonalDataResult>() {
                @Override
                protected void onFail(int code, String msg) {
                    // The failure code and message are ignored here: no toast is shown, the view
                    // is only told it failed, and loading is hidden at once.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(PersonalDataResult personalDataResult, String msg) {
                    // Success does not hide loading itself; onComplete does that afterwards.
                    getView().getData(personalDataResult);
                }

                // This failure path calls the view's onFail but not hideLoading, unlike onFail
                // above.
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onStart() {
                    // super.onStart() runs first so the base observer's own start handling comes
                    // before the view shows its loading state.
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
     * Sends the cancellation code to getAccountCancellation and forwards the untyped response to
     * the view. Unlike getData, a server failure message is shown as a toast before the view is
     * told it failed.
     */
    @Override
    public void getAccountCancellation(String code) {
        if(isViewAttached()){
            addSubscribe(create(ApiService.class).getAccountCancellation(code), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object object, String msg) {
                    getView().getAccountCancellation(object);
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
     * Requests a verification code for the given phone number. This method subscribes even when no
     * view is attached. Only onSuccess checks attachment, so onFail, onStart, onComplete and
     * onHttpError call getView() directly and rely on a view being attached when they run.
     */
    @Override
    public void verificationCode(String phone) {
        addSubscribe(create(ApiService.class).getVerificationCode(phone), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                // The server message is toasted on success as well, and this happens before the
                // attachment check, so the toast call does not depend on the view.
                ToastUtils.showToast(MyApplication.getContext(),msg);
                if(isViewAttached()){
                    getView().getVerificationCode(object);
                }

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

            // Here the HTTP-error path also hides loading, unlike getData and
            // getAccountCancellation.
            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }
        });

    }

    /**
     * Sends status to one of three endpoints chosen by type. Type 0 uses the one-argument
     * editPersonData, 50 uses editRqyz, and every other value, for example 1 or -1, falls through
     * to editInput. All three branches use identical callbacks and report success through the
     * view's editData, so that callback does not tell the view which endpoint answered.
     */
    @Override
    public void editData(int status,int type) {
        if(isViewAttached()){
            if(type==0){
                addSubscribe(create(ApiService.class).editPersonData(status), new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(),msg
                        );
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object o, String msg) {
                        getView().editData(o);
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
            }else if(type==50){
                addSubscribe(create(ApiService.class).editRqyz(status), new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(),msg
                        );
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object o, String msg) {
                        getView().editData(o);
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
            }else {
                // Reached for any type other than 0 and 50.
                addSubscribe(create(ApiService.class).editInput(status), new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(),msg
                        );
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object o, String msg) {
                        getView().editData(o);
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

    /**
     * Overload that forwards status, type and otype unchanged to the three-argument
     * editPersonData. The type switch of the two-argument editData does not apply here, so a type
     * of 50 still goes to editPersonData.
     */
    @Override
    public void editData(int status,int type,int otype) {
        if(isViewAttached()){
            addSubscribe(create(ApiService.class).editPersonData(status,type,otype), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {
                    getView().editData(o);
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
     * Works like the three-argument overload with one more value. All four ints go to the
     * four-argument editPersonData in the order given, and success again reaches the view's
     * editData.
     */
    @Override
    public void editData(int status, int type, int otyp1, int otype2) {
        if(isViewAttached()){
            addSubscribe(create(ApiService.class).editPersonData(status,type,otyp1,otype2), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {
                    getView().editData(o);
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
     * Updates a single user-info field through modifyUserInfo and reports the outcome to
     * modifyVipSkipSplashAdFinish as a boolean: true after onSuccess, false after either failure
     * callback. Every callback re-checks attachment through the qualified
     * SafeSettingPresenter.this, since the view may detach while the request is in flight.
     */
    @Override
    public void modifyVipSkipSplashAd(boolean enable) {
        if (!this.isViewAttached()) return;

        // Only the VIP skip-splash field is set on the request. The boolean is encoded as an int,
        // so enable true sends 1 and false sends 0.
        RequestModifyUserInfo requestModifyUserInfo = new RequestModifyUserInfo();
        requestModifyUserInfo.setVipSkipSplashAd(enable ? 1 : 0);
        this.addSubscribe(
                this.create(ApiService.class).modifyUserInfo(requestModifyUserInfo),
                new BaseObserver<Object>() {
                    // Success reports true but leaves hiding loading to onComplete.
                    @Override
                    protected void onSuccess(Object o, String msg) {
                        if (SafeSettingPresenter.this.isViewAttached()) {
                            SafeSettingPresenter.this.getView().modifyVipSkipSplashAdFinish(true);
                        }
                    }

                    @Override
                    protected void onHttpError() {
                        if (SafeSettingPresenter.this.isViewAttached()) {
                            SafeSettingPresenter.this.getView().hideLoading();
                            SafeSettingPresenter.this.getView().modifyVipSkipSplashAdFinish(false);
                        }
                    }

                    // The toast is issued outside the attachment check. The view update inside the
                    // check hides loading before reporting false.
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        if (SafeSettingPresenter.this.isViewAttached()) {
                            SafeSettingPresenter.this.getView().hideLoading();
                            SafeSettingPresenter.this.getView().modifyVipSkipSplashAdFinish(false);
                        }
                    }

                    // Unlike the other methods here, onStart does not call showLoading, yet the
                    // failure callbacks and onComplete still call hideLoading.
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (SafeSettingPresenter.this.isViewAttached()) {
                            SafeSettingPresenter.this.getView().hideLoading();
                        }
                    }
                }
        );
    }
}
