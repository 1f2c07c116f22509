/*
 * Sends notification-preference changes to the server, one toggle per method, each through the
 * same modifyUserInfo call with exactly one positional field of RequestModifyUserInfo set. Each
 * setter turns its boolean into 0 or 1 and hands the request, plus an anonymous BaseObserver, to
 * addSubscribe. The observer shows and hides loading around the request and reports back through
 * the matching ...Finish view method. That method receives a success flag and the value that was
 * requested, not anything read from the response. Server failures also raise a toast with the
 * server's message.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestModifyUserInfo
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.NoticeSetContract

class NoticeSetPresenter: BasePresenter<NoticeSetContract.View>(),
    NoticeSetContract.Presenter {

    /**
     * Push is the first positional argument. With the inverted encoding, enable=true builds
     * RequestModifyUserInfo(0).
     */
    override fun setMessagePushEnable(enable: Boolean) {
        // sent inverted: 0 when enabled, 1 when disabled
        addSubscribe(create(ApiService::class.java).modifyUserInfo(RequestModifyUserInfo(
            if (enable) 0 else 1
        )),
            object : BaseObserver<Any>() {
                // Response data and message are ignored. Success is reported with the requested
                // value, and the call is skipped when view is null.
                override fun onSuccess(data: Any?, message: String?) {
                    view?.setMessagePushEnableFinish(true, enable)
                }

                // This is a transport-level failure: unlike onFail it shows no toast. It only
                // sends a false result to an attached view.
                override fun onHttpError() {
                    if (isViewAttached) {
                        view.setMessagePushEnableFinish(false, enable)
                    }
                }

                // This is a server-reported failure. The toast uses the application context and is
                // issued whether or not a view is attached. The view callback still waits on
                // isViewAttached.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.context, errorMsg)
                    if (isViewAttached) {
                        view.setMessagePushEnableFinish(false, enable)
                    }
                }

                // Loading is shown only while a view is attached. A detached presenter still runs
                // the request.
                override fun onStart() {
                    if (isViewAttached) {
                        view.showLoading()
                    }
                }

                // This mirrors onStart, so an attached view always gets hideLoading paired with
                // the earlier showLoading.
                override fun onComplete() {
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }
            })
    }

    /**
     * Sound uses the direct encoding, the opposite of push and vibration: enable=true sends 1 and
     * false sends 0. The value goes second, behind a null first argument, so reordering the
     * constructor's parameters would send it into a different field.
     */
    override fun setMessageSoundEnable(enable: Boolean) {
        addSubscribe(create(ApiService::class.java).modifyUserInfo(RequestModifyUserInfo(
            null,
            if (enable) 1 else 0
        )),
            object : BaseObserver<Any>() {
                // Same contract as the push observer: the requested enable is echoed back and the
                // response body is unused.
                override fun onSuccess(data: Any?, message: String?) {
                    view?.setMessageSoundEnableFinish(true, enable)
                }

                override fun onHttpError() {
                    if (isViewAttached) {
                        view.setMessageSoundEnableFinish(false, enable)
                    }
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.context, errorMsg)
                    if (isViewAttached) {
                        view.setMessageSoundEnableFinish(false, enable)
                    }
                }

                override fun onStart() {
                    if (isViewAttached) {
                        view.showLoading()
                    }
                }

                override fun onComplete() {
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }
            })
    }

    /**
     * Vibration is the third argument, after two nulls. For example, enable=false builds (null,
     * null, 1).
     */
    override fun setMessageVibrationEnable(enable: Boolean) {
        // sent inverted: 0 when enabled, 1 when disabled
        addSubscribe(create(ApiService::class.java).modifyUserInfo(RequestModifyUserInfo(
            null,
            null,
            if (enable) 0 else 1
        )),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String?) {
                    view?.setMessageVibrationEnableFinish(true, enable)
                }

                override fun onHttpError() {
                    if (isViewAttached) {
                        view.setMessageVibrationEnableFinish(false, enable)
                    }
                }

                // The toast fires before the attachment check, so the message appears even if the
                // screen has gone.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.context, errorMsg)
                    if (isViewAttached) {
                        view.setMessageVibrationEnableFinish(false, enable)
                    }
                }

                override fun onStart() {
                    if (isViewAttached) {
                        view.showLoading()
                    }
                }

                override fun onComplete() {
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }
            })
    }

    /**
     * Message-box sound is the fourth argument and uses direct encoding: enable=true builds (null,
     * null, null, 1).
     */
    override fun setMessageBoxSoundEnable(enable: Boolean) {
        addSubscribe(create(ApiService::class.java).modifyUserInfo(RequestModifyUserInfo(
            null,
            null,
            null,
            if (enable) 1 else 0
        )),
            object : BaseObserver<Any>() {
                // Success is reported only if view is non-null. The failure paths instead check
                // isViewAttached.
                override fun onSuccess(data: Any?, message: String?) {
                    view?.setMessageBoxSoundEnableFinish(true, enable)
                }

                override fun onHttpError() {
                    if (isViewAttached) {
                        view.setMessageBoxSoundEnableFinish(false, enable)
                    }
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.context, errorMsg)
                    if (isViewAttached) {
                        view.setMessageBoxSoundEnableFinish(false, enable)
                    }
                }

                override fun onStart() {
                    if (isViewAttached) {
                        view.showLoading()
                    }
                }

                override fun onComplete() {
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }
            })
    }

    /**
     * Message-box vibration is the fifth argument, also with direct encoding: enable=false builds
     * (null, null, null, null, 0).
     */
    override fun setMessageBoxVibrationEnable(enable: Boolean) {
        addSubscribe(create(ApiService::class.java).modifyUserInfo(RequestModifyUserInfo(
            null,
            null,
            null,
            null,
            if (enable) 1 else 0
        )),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String?) {
                    view?.setMessageBoxVibrationEnableFinish(true, enable)
                }

                override fun onHttpError() {
                    if (isViewAttached) {
                        view.setMessageBoxVibrationEnableFinish(false, enable)
                    }
                }

                // Both failure paths pass false with the requested enable, leaving the view to
                // decide what the toggle shows.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.context, errorMsg)
                    if (isViewAttached) {
                        view.setMessageBoxVibrationEnableFinish(false, enable)
                    }
                }

                override fun onStart() {
                    if (isViewAttached) {
                        view.showLoading()
                    }
                }

                // Loading is hidden here at the end of the request, again only for an attached
                // view.
                override fun onComplete() {
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }
            })
    }
}
