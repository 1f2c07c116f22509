/*
 * Runs the message box screen. Each method builds a request object, sends it through the
 * ApiService returned by create, and subscribes a BaseObserver whose callbacks become calls on the
 * attached view. List loads end in either a success call or a failed call. The detail,
 * do-not-disturb, clear, delete and pin actions show a loading indicator in onStart and hide it on
 * failure or completion. Server error messages from onFail appear as a toast before the view is
 * told. The class holds no fields of its own, so calls do not depend on each other and can run in
 * any order.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.RequestWithId
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestAddMessageBoxNotDisturb
import com.talbetor.mofangim.datamodel.request.RequestCommunitySubscribeList
import com.talbetor.mofangim.datamodel.request.RequestListWithPageAndSize
import com.talbetor.mofangim.datamodel.request.RequestMessageBoxNotDisturbList
import com.talbetor.mofangim.datamodel.request.RequestTopCommunityMessage
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.MessageBoxContract
import com.talbetor.mofangim.mvp.model.CommunityMessageListResult
import com.talbetor.mofangim.mvp.model.MessageBoxListResult
import com.talbetor.mofangim.mvp.model.MessageBoxNotDisturbListResult
import com.talbetor.mofangim.mvp.model.MessageBoxSettingBean
import com.talbetor.mofangim.mvp.model.toMessageBoxBean

class MessageBoxPresenter : BasePresenter<MessageBoxContract.View>(),
    MessageBoxContract.Presenter {

    /**
     * Loads one page of the message box. The view learns whether this is a fresh list from page ==
     * 1: page 1 gives true and page 3 gives false, so later pages can be appended.
     */
    override fun getMessageBoxList(page: Int) {
        create(ApiService::class.java).getMessageBoxList(RequestListWithPageAndSize(page = page))
            .addSubscribe(object : BaseObserver<MessageBoxListResult>() {
                override fun onSuccess(data: MessageBoxListResult?, message: String?) {
                    if (isViewAttached) {
                        // A missing body or a missing list counts as a failure, not an empty
                        // success, so the view only gets an empty list when the server sends one.
                        if (data?.data != null) {
                            // Each server item is converted with toMessageBoxBean before it
                            // reaches the view.
                            view.getMessageBoxListSuccess(page == 1, data.data!!.map { it.toMessageBoxBean() })
                        } else {
                            view.getMessageBoxListFailed()
                        }
                    }
                }

                // Network-level errors show no toast; only onFail shows a message to the user.
                override fun onHttpError() {
                    if (isViewAttached) view.getMessageBoxListFailed()
                }

                // The toast sits outside the attachment check and uses the application context, so
                // it still appears after the view has detached.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    if (isViewAttached) view.getMessageBoxListFailed()
                }
            })
    }

    /**
     * Fetches a single message by id and shows the loading indicator for the length of the
     * request.
     */
    override fun getMessageBoxDetail(id: Long) {
        create(ApiService::class.java).getMessageBoxDetail(
            RequestWithId(id)
        ).addSubscribe(object : BaseObserver<MessageBoxListResult.Data>() {
            override fun onSuccess(data: MessageBoxListResult.Data?, message: String?) {
                if (isViewAttached) {
                    if (data != null) {
                        view.getMessageBoxDetailSuccess(data.toMessageBoxBean())
                    } else {
                        ToastUtils.showToast(
                            MyApplication.getContext(),
                            MyApplication.getContext().getString(R.string.remind_words_detail_error)
                        )
                    }
                }
            }

            // This method has no detail-failed callback, so the view only sees the loading
            // indicator disappear.
            override fun onHttpError() {
                if (isViewAttached) view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached) view.hideLoading()
            }

            override fun onStart() {
                if (isViewAttached) view.showLoading()
            }

            override fun onComplete() {
                if (isViewAttached) view.hideLoading()
            }
        })
    }

    /**
     * Pages through the do-not-disturb list filtered by key. The request takes key first and page
     * second, and success uses the same page == 1 first-page flag as getMessageBoxList.
     */
    override fun getMessageBoxNotDisturbList(page: Int, key: String) {
        create(ApiService::class.java).getMessageBoxNotDisturbList(
            RequestMessageBoxNotDisturbList(key, page)
        ).addSubscribe(object : BaseObserver<MessageBoxNotDisturbListResult>() {
            override fun onSuccess(data: MessageBoxNotDisturbListResult?, message: String?) {
                if (isViewAttached) {
                    if (data?.notDisturbList != null) {
                        // The list goes to the view as received, without any conversion.
                        view.getMessageBoxNotDisturbListSuccess(page == 1, data.notDisturbList!!)
                    } else {
                        view.getMessageBoxNotDisturbListFailed()
                    }
                }
            }

            override fun onHttpError() {
                if (isViewAttached) view.getMessageBoxNotDisturbListFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached) view.getMessageBoxNotDisturbListFailed()
            }
        })
    }

    /**
     * Adds userId to do-not-disturb. The response body is ignored and the view only hears that it
     * succeeded, so the view has to update its own list.
     */
    override fun addMessageBoxNotDisturb(userId: Long) {
        create(ApiService::class.java).addMessageBoxNotDisturb(
            RequestAddMessageBoxNotDisturb(
                userId
            )
        ).addSubscribe(object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                if (isViewAttached) view.addMessageBoxNotDisturbSuccess()
            }

            override fun onHttpError() {
                if (isViewAttached) view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached) view.hideLoading()
            }

            override fun onStart() {
                if (isViewAttached) view.showLoading()
            }

            override fun onComplete() {
                if (isViewAttached) view.hideLoading()
            }
        })
    }

    /**
     * Removal sends userId as the id field of a RequestWithId.
     */
    override fun removeMessageBoxNotDisturb(userId: Long) {
        create(ApiService::class.java).removeMessageBoxNotDisturb(
            RequestWithId(userId)
        ).addSubscribe(object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                if (isViewAttached) view.removeMessageBoxNotDisturbSuccess()
            }

            override fun onHttpError() {
                if (isViewAttached) view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached) view.hideLoading()
            }

            override fun onStart() {
                if (isViewAttached) view.showLoading()
            }

            override fun onComplete() {
                if (isViewAttached) view.hideLoading()
            }
        })
    }

    /**
     * This load has no onStart, so no indicator is shown here, yet failure and completion still
     * call hideLoading.
     */
    override fun getMessageBoxSetting() {
        create(ApiService::class.java).getMessageBoxSetting()
            .addSubscribe(object : BaseObserver<MessageBoxSettingBean>() {
                override fun onSuccess(data: MessageBoxSettingBean?, message: String?) {
                    if (isViewAttached) {
                        if (data != null) {
                            view.getMessageBoxSettingSuccess(data)
                        } else {
                            ToastUtils.showToast(
                                MyApplication.getContext(),
                                MyApplication.getContext()
                                    .getString(R.string.message_box_setting_detail_error)
                            )
                        }
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached) view.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    if (isViewAttached) view.hideLoading()
                }

                override fun onComplete() {
                    if (isViewAttached) view.hideLoading()
                }
            })
    }

    /**
     * Clears the whole message box on the server. The view is only told that it succeeded, so it
     * must empty its own list.
     */
    override fun cleanMessageBox() {
        create(ApiService::class.java).cleanMessageBox()
            .addSubscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String?) {
                    if (isViewAttached) view?.cleanMessageBoxSuccess()
                }

                override fun onHttpError() {
                    if (isViewAttached) view.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    if (isViewAttached) view.hideLoading()
                }

                override fun onStart() {
                    if (isViewAttached) view.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached) view.hideLoading()
                }
            })
    }

    /**
     * Requests community messages with a fixed page size of 10. Unlike the message box list, no
     * first-page flag reaches the view.
     */
    override fun getCommunityMessageList(page: Int) {
        create(ApiService::class.java).getCommunityMessageBoxList(
            RequestCommunitySubscribeList(page, 10)
        ).addSubscribe(object : BaseObserver<CommunityMessageListResult>() {

            override fun onSuccess(data: CommunityMessageListResult?, message: String?) {
                if (data?.data != null) {
                    // Each item is converted with toCommunityMessage before delivery.
                    view?.getCommunityMessageListSuccess(data.data!!.map { it.toCommunityMessage() })
                } else {
                    view?.getCommunityMessageListFailed()
                }
            }

            override fun onHttpError() {
                view?.getCommunityMessageListFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.getCommunityMessageListFailed()
            }
        })
    }

    /**
     * position is never sent to the server. It is handed back on success so the view knows which
     * row to remove.
     */
    override fun deleteCommunityMessage(position: Int, id: Long) {
        create(ApiService::class.java).deleteCommunityMessage(
            RequestWithId(id)
        ).addSubscribe(object : BaseObserver<Any>() {

            override fun onSuccess(data: Any?, message: String?) {
                view?.deleteCommunityMessageSuccess(position)
            }

            override fun onHttpError() {
                view?.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.hideLoading()
            }

            override fun onStart() {
                view?.showLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    /**
     * top is passed back together with position so the view can update that row's pinned state
     * without reloading.
     */
    override fun topCommunityMessage(position: Int, id: Long, top: Boolean) {
        create(ApiService::class.java).topCommunityMessage(
            RequestTopCommunityMessage(
                id,
                // 999 marks the message as pinned, 100 as not pinned
                if (top) 999 else 100
            )
        ).addSubscribe(object : BaseObserver<Any>() {

            override fun onSuccess(data: Any?, message: String?) {
                view?.topCommunityMessageSuccess(position, top)
            }

            override fun onHttpError() {
                view?.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.hideLoading()
            }

            override fun onStart() {
                view?.showLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

}
