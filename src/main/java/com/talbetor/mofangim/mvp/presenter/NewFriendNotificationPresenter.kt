/*
 * Turns the new-friend notification screen's requests into ApiService calls and sends each result
 * back to the attached view. Every method builds a request, registers it through addSubscribe and
 * handles the outcome in an anonymous BaseObserver. Fetching the list only reports success or
 * failure. Accepting, rejecting and deleting also show a loading indicator when the request starts
 * and hide it on completion or on error. Success results reach the view only while isViewAttached
 * is true, and the row position or ids the caller passed in are handed back so the view can update
 * those entries.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.NewFriendNotificationContract
import com.talbetor.mofangim.mvp.model.SystemNewsList
import com.talbetor.mofangim.utils.ToastUtils

class NewFriendNotificationPresenter: BasePresenter<NewFriendNotificationContract.View>(), NewFriendNotificationContract.Presenter {

    /**
     * The page and both type filters go to the server unchanged; no loading indicator is shown for
     * this call.
     */
    override fun getNotificationList(page: Int,baseType:Int,queryType:Int) {
        addSubscribe(create(ApiService::class.java).getSystemNewsList(page,baseType, queryType),
            object : BaseObserver<SystemNewsList>() {
                override fun onFail(code: Int, msg: String) {
                    // The server's message is shown as a toast before the view is told the request
                    // failed.
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    view.onFail()
                }

                override fun onSuccess(data: SystemNewsList?, message: String) {
                    // A null list from the server is still passed through, so the view must handle
                    // null.
                    if(isViewAttached)
                        view.getNotificationListSuccess(data)
                }

                override fun onHttpError() {
                    view.onFail()
                }
            })
    }

    override fun dealFriendApplication(position: Int, id:Int, accept: Boolean) {
        // The request encodes accept as 1 and reject as 2; for example, accept = false gives
        // agreeType 2.
        val agreeType = if (accept) 1 else 2
        // Only the id is sent, as a decimal string; position never leaves the device and is only
        // echoed back in the success callback.
        addSubscribe(create(ApiService::class.java).getAgreeAddFriend(id.toString(), agreeType),
            object : BaseObserver<Any>(){
                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    view.onFail()
                    // The indicator is also hidden here so that a failed request does not leave it
                    // on screen.
                    view.hideLoading()
                }
                override fun onSuccess(data: Any?, msg: String) {
                    if(isViewAttached){
                        view.dealFriendApplicationSuccess(position,accept)
                    }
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
     * 处理类型：1 同意，2 拒绝
     */
    override fun dealGroupApplication(position: Int, id: Int, accept: Boolean) {
        // This endpoint takes the handle type as the string "1" or "2", not as an Int like the
        // friend request.
        val handleType = if (accept) "1" else "2"
        addSubscribe(create(ApiService::class.java).handlerGroupApply(id.toString(),handleType),
            object : BaseObserver<Any>(){
                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    view.onFail()
                    view.hideLoading()
                }
                override fun onSuccess(data: Any?, msg: String) {
                    if(isViewAttached){
                        view.dealGroupApplicationSuccess(position,accept)
                    }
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
     * The same ids string that was sent is passed back to the view on success, so it knows which
     * entries to remove.
     */
    override fun deleteNewFriendNotification(ids: String) {
        addSubscribe(
            create(ApiService::class.java).deleteNewFriendNotification(ids),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String) {
                    if(isViewAttached) {
                        view.deleteNewFriendNotificationSuccess(ids)
                    }
                }

                override fun onHttpError() {
                    view.onFail()
                    view.hideLoading()
                }

                // Unlike the other methods, a failure here shows no toast; the error message is
                // not used.
                override fun onFail(code: Int, errorMsg: String) {
                    view.onFail()
                    view.hideLoading()
                }

                override fun onStart() {
                    view.showLoading()
                }

                override fun onComplete() {
                    view.hideLoading()
                }
            })
    }

}
