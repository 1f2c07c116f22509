/*
 * Runs the user's collection screen: loading the list, pinning, unpinning and batch deletion. Each
 * call sends a request through ApiService and routes the BaseObserver callbacks back to the view.
 * Successful actions return the caller's position or ids, so the view can change its list in place
 * instead of reloading. Failed actions call view.onFail and hide the loading indicator, and server
 * error messages appear as toasts.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.MyCollectionBean
import com.talbetor.commonhttp.model.RequestWithId
import com.talbetor.commonhttp.model.RequestWithIds
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestCollectionList
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.MyCollectionContract

class MyCollectionPresenter : BasePresenter<MyCollectionContract.View>(),
    MyCollectionContract.Presenter {
    /**
     * Returns at once when no view is attached, so no request is sent. type, keywords and page go
     * into RequestCollectionList in that order.
     */
    override fun getCollectionList(page: Int, type: Int, keywords: String) {
        if (!isViewAttached) return
        create(ApiService::class.java).getMyCollection(
            RequestCollectionList(
                type,
                keywords,
                page
            )
        )
            .addSubscribe(object : BaseObserver<MyCollectionBean>() {
                override fun onSuccess(data: MyCollectionBean?, message: String?) {
                    if (isViewAttached) {
                        // data is passed on even when it is null, so the view has to handle a null
                        // result.
                        view.getCollectionListSuccess(data)
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached) {
                        view.getCollectionListFailed()
                    }
                }

                // Here the toast only shows while the view is attached, whereas the action
                // callbacks below show it regardless.
                override fun onFail(code: Int, errorMsg: String?) {
                    if (isViewAttached) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view.getCollectionListFailed()
                    }
                }
            })
    }

    /**
     * Pins the collection with this id. position is used only in the success callback, to tell the
     * view which row changed.
     */
    override fun topCollection(id: Long, position: Int) {
        create(ApiService::class.java).topCollection(RequestWithId(id))
            .addSubscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String?) {
                    if (isViewAttached) view.topCollectionSuccess(position)
                }

                // Failures notify the view through its general onFail and also hide the loading
                // indicator.
                override fun onHttpError() {
                    if (isViewAttached) {
                        view.onFail()
                        view.hideLoading()
                    }
                }

                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    if (isViewAttached) {
                        view.onFail()
                        view.hideLoading()
                    }

                }

                override fun onStart() {
                    view.showLoading()
                }

                override fun onComplete() {
                    view.hideLoading()
                }
            })
    }

    /**
     * Works like topCollection but calls the cancel endpoint and reports through
     * cancelTopCollectionSuccess.
     */
    override fun cancelTopCollection(id: Long, position: Int) {
        create(ApiService::class.java).cancelTopCollection(
            RequestWithId(id)
        )
            .addSubscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String?) {
                    if (isViewAttached) view.cancelTopCollectionSuccess(position)
                }

                override fun onHttpError() {
                    if (isViewAttached) {
                        view.onFail()
                        view.hideLoading()
                    }
                }

                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    if (isViewAttached) {
                        view.onFail()
                        view.hideLoading()
                    }

                }

                override fun onStart() {
                    view.showLoading()
                }

                override fun onComplete() {
                    view.hideLoading()
                }
            })
    }

    override fun deleteCollection(id: Long, position: Int) {
    }

    /**
     * Deletes several collections in one request. On success the same ids list goes back to the
     * view so it can drop those entries.
     */
    override fun deleteCollectionList(ids: List<Long>) {
        create(ApiService::class.java).deleteCollectionList(
            RequestWithIds(ids)
        ).addSubscribe(object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                if (isViewAttached) view.deleteCollectionListSuccess(ids)
            }

            override fun onHttpError() {
                if (isViewAttached) {
                    view.onFail()
                    view.hideLoading()
                }
            }

            override fun onFail(code: Int, errorMsg: String?) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached) {
                    view.onFail()
                    view.hideLoading()
                }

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
