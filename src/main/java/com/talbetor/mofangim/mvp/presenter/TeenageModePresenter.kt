/*
 * Sends teenage-mode requests: turning the mode on or off with a password, resetting it with a
 * mobile number and verification code, and requesting that code. Each method subscribes through
 * addSubscribe with a BaseObserver that follows one pattern. onStart shows loading and onComplete
 * hides it. A business failure toasts the server message, while a network error does not, and both
 * then call view.onFail and hideLoading. The local flag in AppConfig changes only after the server
 * accepts a request: true after open, false after close or reset. getVerifyCode never touches it.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestResetTeenageMode
import com.talbetor.mofangim.datamodel.request.RequestSetTeenageMode
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.TeenageModeContract

/**
 * 青少年模式
 */
class TeenageModePresenter : BasePresenter<TeenageModeContract.View>(),
    TeenageModeContract.Presenter {

    /**
     * The password is sent wrapped in RequestSetTeenageMode, and the view learns the result
     * through openTeenageModeSuccess or onFail.
     */
    override fun openTeenageMode(password: String) {
        addSubscribe(
            create(ApiService::class.java).openTeenageMode(RequestSetTeenageMode(password)),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String) {
                    // The flag is stored before the attachment check, so the saved mode follows
                    // the server even when the screen is gone.
                    AppConfig.updateTeenageMode(true)
                    if (isViewAttached) {
                        view.openTeenageModeSuccess()
                    }
                }

                // Here the server rejected the request. Its errorMsg is shown first, then the view
                // is told to fail and drop its loading state.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view.onFail()
                    view.hideLoading()
                }

                // A transport-level error has no server message to show, so only the view
                // callbacks run.
                override fun onHttpError() {
                    view.onFail()
                    view.hideLoading()
                }

                // The base observer's start handling runs first, then the view shows loading.
                override fun onStart() {
                    super.onStart()
                    view.showLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }
            })
    }

    /**
     * This uses the same RequestSetTeenageMode body as open; only the endpoint and the stored flag
     * value differ.
     */
    override fun closeTeenageMode(password: String) {
        addSubscribe(
            create(ApiService::class.java).closeTeenageMode(RequestSetTeenageMode(password)),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String) {
                    // The mode is cleared locally only after the server confirms; on failure the
                    // stored flag keeps its previous value.
                    AppConfig.updateTeenageMode(false)
                    if (isViewAttached) {
                        view.closeTeenageModeSuccess()
                    }
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view.onFail()
                    view.hideLoading()
                }

                override fun onHttpError() {
                    view.onFail()
                    view.hideLoading()
                }

                override fun onStart() {
                    super.onStart()
                    view.showLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }
            })
    }

    /**
     * The mode is cleared without the password, using the mobile number and verification code
     * instead. On success the local flag is set to false, as with close.
     */
    override fun resetTeenageMode(mobile: String, verifyCode: String) {
        addSubscribe(
            create(ApiService::class.java).resetTeenageMode(
                RequestResetTeenageMode(
                    mobile,
                    verifyCode
                )),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String) {
                    // Reset ends in the same local state as close, and only the view callback
                    // differs.
                    AppConfig.updateTeenageMode(false)
                    if (isViewAttached) {
                        view.resetTeenageModeSuccess()
                    }
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view.onFail()
                    view.hideLoading()
                }

                override fun onHttpError() {
                    view.onFail()
                    view.hideLoading()
                }

                override fun onStart() {
                    super.onStart()
                    view.showLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }
            })
    }

    /**
     * The mobile number is passed straight to getVerificationCode. Success only notifies the view,
     * and no local state changes.
     */
    override fun getVerifyCode(mobile: String) {
        addSubscribe(
            create(ApiService::class.java).getVerificationCode(mobile),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String) {
                    if (isViewAttached) {
                        view.getVerifyCodeSuccess()
                    }
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view.onFail()
                    view.hideLoading()
                }

                override fun onHttpError() {
                    view.onFail()
                    view.hideLoading()
                }

                override fun onStart() {
                    super.onStart()
                    view.showLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }
            })
    }

}
