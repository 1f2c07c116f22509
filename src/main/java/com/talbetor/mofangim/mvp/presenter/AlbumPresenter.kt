/*
 * Connects the album screens to the backend: each method builds a request object, gets the API
 * from create(ApiService::class.java), and hands the call plus a BaseObserver to addSubscribe.
 * Results come back only through the observer callbacks, which forward data to the
 * AlbumContract.View or, for the unread count, to AppConfig. Several operations share view
 * callbacks, so the view must remember which request it issued. Failures show a toast through the
 * application context, call view.onFail and hideLoading, or call a dedicated failure callback,
 * depending on the method. The presenter keeps no fields; positions, flags and submitted values
 * are captured in the observer closures and echoed back.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.AlbumEntity
import com.talbetor.commonhttp.model.RequestWithIds
import com.talbetor.commonhttp.model.RequestWithUserId
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestAlbumList
import com.talbetor.mofangim.datamodel.request.RequestAlbumNotificationList
import com.talbetor.mofangim.datamodel.request.RequestListWithPageAndSize
import com.talbetor.mofangim.datamodel.request.RequestSetAlbumAccessStatus
import com.talbetor.mofangim.datamodel.request.RequestVerifyAlbum
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.model.AlbumAccessTypeBean
import com.talbetor.mofangim.mvp.model.AlbumFansBean
import com.talbetor.mofangim.mvp.model.AlbumForwardLinkBean
import com.talbetor.mofangim.mvp.model.AlbumNotificationResult
import com.talbetor.mofangim.mvp.model.AlbumUnreadNotificationCountBean

class AlbumPresenter : BasePresenter<AlbumContract.View>(), AlbumContract.Presenter {
    override fun getSelfAlbumList(page: Int, key: String?) {
        // The attach check runs before the request is built, so nothing is sent when no view is
        // attached. The success path checks again because the view can detach while the call is in
        // flight.
        if (isViewAttached) {
            // The two-argument RequestAlbumList carries only key and page, with no id, unlike the
            // three-argument form used by getOtherAlbumList; both go to getAlbumList.
            addSubscribe(create(ApiService::class.java).getAlbumList(RequestAlbumList(key, page)), object : BaseObserver<AlbumEntity>() {
                // Failure resets the error and loading state but shows no toast, unlike the write
                // operations further down.
                override fun onFail(code: Int, errorMsg: String) {
                    view.onFail()
                    view.hideLoading()
                }

                override fun onSuccess(data: AlbumEntity?, message: String) {
                    if (isViewAttached)
                        view.getAlbumListSuccess(data)
                }

                override fun onHttpError() {
                    view.onFail()
                    view.hideLoading()
                }
            })
        }
    }

    /**
     * Same flow as getSelfAlbumList except that id is passed as the first RequestAlbumList
     * argument; both report through getAlbumListSuccess, so the view cannot tell the two result
     * sets apart by callback.
     */
    override fun getOtherAlbumList(id: String?, page: Int, key: String?) {
        if (isViewAttached) {
            addSubscribe(create(ApiService::class.java).getAlbumList(RequestAlbumList(id, key, page)), object : BaseObserver<AlbumEntity>() {
                override fun onFail(code: Int, errorMsg: String) {
                    view.onFail()
                    view.hideLoading()
                }

                override fun onSuccess(data: AlbumEntity?, message: String) {
                    if (isViewAttached)
                        view.getAlbumListSuccess(data)
                }

                override fun onHttpError() {
                    view.onFail()
                    view.hideLoading()
                }
            })
        }
    }

    /**
     * There is no attach check before subscribing, so the request is sent even without a view. A
     * null userId is sent as 0L instead of being rejected locally.
     */
    override fun attention(userId: Long?, position: Int) {
        addSubscribe(create(ApiService::class.java).attention(RequestWithUserId(userId ?: 0L)), object : BaseObserver<String>() {
            override fun onFail(code: Int, errorMsg: String) {
                // The toast uses the application context, so it does not depend on the view;
                // errorMsg is whatever BaseObserver delivers with the failure.
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view.onFail()
                view.hideLoading()
            }

            // The String payload is ignored; only position is echoed so the view can update the
            // row the action started from.
            override fun onSuccess(pic: String?, message: String) {
                if (isViewAttached) {
                    view.attentionSuccess(position)
                }
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            // showLoading here pairs with hideLoading in onComplete and on both failure paths, so
            // the indicator is cleared whichever way the call ends.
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

    override fun setAlbumAccessType(accessInfo: AlbumAccessTypeBean.Info) {
        addSubscribe(create(ApiService::class.java).setAlbumAccessType(accessInfo), object : BaseObserver<AlbumAccessTypeBean.Info>() {
            override fun onSuccess(info: AlbumAccessTypeBean.Info?, message: String) {
                if (!isViewAttached) return
                // Passes the submitted accessInfo, not the returned info, so the view sees exactly
                // what was sent even if the response body is null.
                view.setAlbumAccessTypeSuccess(accessInfo)
            }

            override fun onHttpError() {
                if (!isViewAttached) return
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                // The toast is shown before the attach check, so the message still appears after
                // the view is gone.
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (!isViewAttached) return
                view.onFail()
                view.hideLoading()
            }

            // These lifecycle overrides call no super method; like every callback in this
            // observer, they touch the view only while it is attached.
            override fun onStart() {
                if (!isViewAttached) return
                view.showLoading()
            }

            override fun onComplete() {
                if (!isViewAttached) return
                view.hideLoading()
            }
        })
    }

    /**
     * Read-only lookup with no loading indicator and no toast; failure only resets the view's
     * error and loading state.
     */
    override fun getAlbumAccessType(userId: Long) {
        addSubscribe(create(ApiService::class.java).getAlbumAccessType(RequestWithUserId(userId)), object : BaseObserver<AlbumAccessTypeBean>() {
            override fun onSuccess(info: AlbumAccessTypeBean?, message: String) {
                if (!isViewAttached) return
                // info may be null and is passed on unchanged.
                view.getAlbumAccessTypeSuccess(info)
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                view.onFail()
                view.hideLoading()
            }
        })
    }

    override fun verifyAlbum(userId: Long, accessAnswer: String?, accessPassword: String?) {
        // RequestVerifyAlbum takes answer, then password, then userId, an order different from
        // this method's parameters. Either answer or password may be null, and the returned Info,
        // possibly null, goes to verifyAlbumSuccess.
        addSubscribe(create(ApiService::class.java).verifyAlbum(RequestVerifyAlbum(accessAnswer, accessPassword, userId)), object : BaseObserver<AlbumAccessTypeBean.Info>() {
            override fun onSuccess(info: AlbumAccessTypeBean.Info?, message: String) {
                if (isViewAttached) {
                    view.verifyAlbumSuccess(info)
                }
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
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

    override fun getCollectionAlbumList(page: Int, key: String?) {
        // Collected albums come from getAlbumCollect with the same key and page request, and land
        // in the same getAlbumListSuccess callback as the other two list methods.
        addSubscribe(create(ApiService::class.java).getAlbumCollect(RequestAlbumList(key, page)), object : BaseObserver<AlbumEntity>() {
            override fun onSuccess(data: AlbumEntity?, message: String) {
                if (isViewAttached)
                    view.getAlbumListSuccess(data)
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                view.onFail()
                view.hideLoading()
            }
        })
    }

    override fun collectAlbumList(ids: List<Long>) {
        // ids go unchanged into RequestWithIds; the response is typed Any and discarded, so
        // success is signalled without data.
        addSubscribe(create(ApiService::class.java).collectAlbumList(RequestWithIds(ids)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {
                if (isViewAttached)
                    view.collectAlbumListSuccess()
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view.onFail()
                view.hideLoading()
            }

            // Shows the indicator for the duration of the write; it is hidden in onComplete and
            // again on both failure paths.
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

    override fun deleteSelfAlbumList(ids: List<Long>) {
        // Shares deleteAlbumListSuccess with deleteCollectionAlbumList, so the view must know
        // which list it asked to delete from.
        addSubscribe(create(ApiService::class.java).deleteSelfAlbumList(RequestWithIds(ids)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {
                if (isViewAttached)
                    view.deleteAlbumListSuccess()
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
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

    override fun deleteCollectionAlbumList(ids: List<Long>) {
        // Identical to deleteSelfAlbumList except for the endpoint; the same ids list and the same
        // success callback are used.
        addSubscribe(create(ApiService::class.java).deleteCollectionAlbumList(RequestWithIds(ids)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {
                if (isViewAttached)
                    view.deleteAlbumListSuccess()
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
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

    override fun getFollowList(page: Int) {
        // Asks for 100 entries per page explicitly, whereas getFansList uses the one-argument
        // RequestListWithPageAndSize constructor and its own size.
        addSubscribe(create(ApiService::class.java).getAlbumFollowList(RequestListWithPageAndSize(page, 100)), object : BaseObserver<AlbumFansBean>() {
            override fun onSuccess(data: AlbumFansBean?, msg: String?) {
                if (isViewAttached)
                    // Follows and fans share getFansListSuccess and getFansListFailed, so one list
                    // screen can serve both.
                    view.getFansListSuccess(data)
            }

            // No loading indicator is shown for these lists, so failures only call
            // getFansListFailed, never onFail or hideLoading.
            override fun onHttpError() {
                if (isViewAttached)
                    view.getFansListFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached)
                    view.getFansListFailed()
            }

        })
    }
    override fun getFansList(page: Int) {
        // Same callbacks as getFollowList; only the endpoint and the page size differ.
        addSubscribe(create(ApiService::class.java).getAlbumFansList(RequestListWithPageAndSize(page)), object : BaseObserver<AlbumFansBean>() {
            override fun onSuccess(data: AlbumFansBean?, msg: String?) {
                if (isViewAttached)
                    view.getFansListSuccess(data)
            }

            override fun onHttpError() {
                if (isViewAttached)
                    view.getFansListFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached)
                    view.getFansListFailed()
            }

        })
    }

    override fun removeFans(id: Long, position: Int) {
        // id goes out as the user id of RequestWithUserId; position is echoed back on success so
        // the view can locate the affected row.
        addSubscribe(create(ApiService::class.java).removeAlbumFans(RequestWithUserId(id)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {
                if (isViewAttached)
                    view.removeFansSuccess(position)
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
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

    override fun getNotificationList(page: Int, type: Int) {
        // page and type are forwarded unchanged in RequestAlbumNotificationList; type is not
        // checked here.
        addSubscribe(create(ApiService::class.java).getAlbumNotificationList(RequestAlbumNotificationList(page, type)), object : BaseObserver<AlbumNotificationResult>() {
            override fun onSuccess(data: AlbumNotificationResult?, msg: String?) {
                if (isViewAttached) {
                    // A successful response with no body is treated like a failure, so
                    // getNotificationListSuccess only ever receives non-null data.
                    if (data != null)
                        view.getNotificationListSuccess(data)
                    else
                        view.getNotificationListFailed()
                }
            }

            override fun onHttpError() {
                if (isViewAttached)
                    view.getNotificationListFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached)
                    view.getNotificationListFailed()
            }

        })
    }

    override fun getNotificationUnreadCount() {
        // Has no view callbacks: the count is written to AppConfig, and because both failure
        // handlers are empty, a failed call leaves AppConfig untouched.
        addSubscribe(create(ApiService::class.java).getAlbumUnreadNotificationCount(), object : BaseObserver<AlbumUnreadNotificationCountBean>() {
            override fun onSuccess(data: AlbumUnreadNotificationCountBean?, msg: String?) {
                // A null body passes null to updateAlbumNotificationUnreadCount rather than
                // skipping the update.
                AppConfig.updateAlbumNotificationUnreadCount(data?.unReadCount)
            }

            override fun onHttpError() {

            }

            override fun onFail(code: Int, errorMsg: String) {
            }

        })
    }

    override fun setAccessStatus(position: Int, id: Long, status: Int) {
        // id and status go into RequestSetAlbumAccessStatus; position stays local and is only
        // echoed back.
        addSubscribe(create(ApiService::class.java).setAlbumAccessStatus(RequestSetAlbumAccessStatus(id, status)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {
                if (isViewAttached)
                    // status is returned with position on success so the view can apply the new
                    // status to that row.
                    view.setAccessStatusSuccess(position, status)
            }

            override fun onHttpError() {
                // Failures here only hide the indicator; onFail is not called, so the view keeps
                // its previous state.
                if (isViewAttached)
                    view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached)
                    view.hideLoading()
            }

            override fun onStart() {
                if (isViewAttached)
                    view.showLoading()
            }

            override fun onComplete() {
                if (isViewAttached)
                    view.hideLoading()
            }

        })
    }

    override fun getForwardLink(isQrcode: Boolean) {
        // isQrcode is not sent with the request; it is captured and passed back with the link so
        // the view can decide how to present it.
        addSubscribe(create(ApiService::class.java).getAlbumForwardLink(), object : BaseObserver<AlbumForwardLinkBean>() {
            override fun onSuccess(data: AlbumForwardLinkBean?, msg: String?) {
                if (isViewAttached)
                    view.getForwardLinkSuccess(isQrcode, data)
            }

            override fun onHttpError() {
                if (isViewAttached)
                    view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                // The toast is shown regardless of attachment, while hideLoading runs only for an
                // attached view.
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached)
                    view.hideLoading()
            }

            override fun onStart() {
                if (isViewAttached)
                    view.showLoading()
            }

            override fun onComplete() {
                if (isViewAttached)
                    view.hideLoading()
            }

        })
    }

}
