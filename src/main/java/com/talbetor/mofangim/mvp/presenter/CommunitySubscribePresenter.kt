/*
 * Sends community and city subscription requests through ApiService and passes the outcome to the
 * attached CommunitySubscribeContract.View. Each method builds a request object and hands the call
 * to addSubscribe with a BaseObserver, whose callbacks turn success, HTTP error and server failure
 * into view calls. The community and city variants share the same view callbacks. The list fetches
 * report failure through getSubscribeListFailed and never touch the loading indicator, while add,
 * modify and delete wrap the request in showLoading and hideLoading.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestAddSubscribeCommunity
import com.talbetor.mofangim.datamodel.request.RequestAddSubscribeCommunityCity
import com.talbetor.mofangim.datamodel.request.RequestCommunitySubscribeList
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.CommunitySubscribeContract
import com.talbetor.mofangim.mvp.model.CommunityCitySubscribeListResult
import com.talbetor.mofangim.mvp.model.CommunitySubscribeListResult

class CommunitySubscribePresenter : BasePresenter<CommunitySubscribeContract.View>(), CommunitySubscribeContract.Presenter {

    /**
     * Loads one page of community subscriptions; page is sent unchanged inside
     * RequestCommunitySubscribeList.
     */
    override fun getCommunitySubscribeList(page: Int) {
        addSubscribe(create(ApiService::class.java).getCommunitySubscribeList(RequestCommunitySubscribeList(page)), object : BaseObserver<CommunitySubscribeListResult>() {
            override fun onSuccess(data: CommunitySubscribeListResult?, message: String?) {
                // A response with no data list counts as a failure, so the view is told the fetch
                // failed instead of getting an empty page. An empty but non-null list still takes
                // the success path.
                if (data?.data != null) {
                    // The second argument says whether more pages remain: currentPage 2 of
                    // lastPage 3 gives true, while 3 of 3 gives false. Each server item is
                    // converted to CommunitySubscribeInfo before it reaches the view.
                    view?.getSubscribeListSuccess(data.total, data.currentPage < data.lastPage, data.data.map { it.toCommunitySubscribeInfo() })
                } else {
                    view?.getSubscribeListFailed()
                }
            }

            // A transport failure shows no toast, only the failed callback, unlike onFail below.
            override fun onHttpError() {
                view?.getSubscribeListFailed()
            }

            // An error reported by the server shows its message as a toast through the application
            // context, then tells the view the fetch failed.
            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.getSubscribeListFailed()
            }
        })
    }

    /**
     * Creates a subscription for one community; the response body is ignored and only the success
     * is forwarded.
     */
    override fun addSubscribeCommunity(communityId: Long) {
        addSubscribe(create(ApiService::class.java).addCommunitySubscribe(RequestAddSubscribeCommunity(communityId)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                view?.addSubscribeSuccess()
            }

            // The indicator shown here is hidden in onComplete and also on both error paths.
            override fun onStart() {
                view?.showLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onHttpError() {
                view?.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.hideLoading()
            }
        })
    }

    /**
     * Points the subscription identified by id at communityId; the request takes the community
     * first and the subscription id second.
     */
    override fun modifySubscribeCommunity(id: Long, communityId: Long) {
        addSubscribe(create(ApiService::class.java).modifyCommunitySubscribe(RequestAddSubscribeCommunity(communityId, id)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                view?.modifySubscribeSuccess()
            }

            override fun onStart() {
                view?.showLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onHttpError() {
                view?.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.hideLoading()
            }
        })
    }

    /**
     * Passes null in the community position, so only the subscription id identifies what to
     * delete.
     */
    override fun deleteSubscribeCommunity(id: Long) {
        addSubscribe(create(ApiService::class.java).deleteCommunitySubscribe(RequestAddSubscribeCommunity(null, id)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                view?.deleteSubscribeSuccess()
            }

            override fun onStart() {
                view?.showLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onHttpError() {
                view?.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.hideLoading()
            }
        })
    }


    /**
     * Pages through city subscriptions with the same request type and view callbacks as
     * getCommunitySubscribeList, so the callback alone does not tell the two lists apart.
     */
    override fun getCommunityCitySubscribeList(page: Int) {
        addSubscribe(create(ApiService::class.java).getCommunityCitySubscribeList(RequestCommunitySubscribeList(page)), object : BaseObserver<CommunityCitySubscribeListResult>() {
            override fun onSuccess(data: CommunityCitySubscribeListResult?, message: String?) {
                if (data?.data != null) {
                    // City items are also mapped into CommunitySubscribeInfo, and the more-pages
                    // flag follows the same currentPage < lastPage rule.
                    view?.getSubscribeListSuccess(data.total, data.currentPage < data.lastPage, data.data.map { it.toCommunitySubscribeInfo() })
                } else {
                    view?.getSubscribeListFailed()
                }
            }

            override fun onHttpError() {
                view?.getSubscribeListFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.getSubscribeListFailed()
            }
        })
    }

    /**
     * City ids are Int here while subscription ids are Long; success fires the same
     * addSubscribeSuccess as a community add.
     */
    override fun addSubscribeCommunityCity(cityId: Int) {
        addSubscribe(create(ApiService::class.java).addCommunityCitySubscribe(RequestAddSubscribeCommunityCity(cityId)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                view?.addSubscribeSuccess()
            }

            override fun onStart() {
                view?.showLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onHttpError() {
                view?.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.hideLoading()
            }
        })
    }

    /**
     * Same argument order as the community variant: the city first, then the id of the
     * subscription being changed.
     */
    override fun modifySubscribeCommunityCity(id: Long, cityId: Int) {
        addSubscribe(create(ApiService::class.java).modifyCommunityCitySubscribe(RequestAddSubscribeCommunityCity(cityId, id)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                view?.modifySubscribeSuccess()
            }

            override fun onStart() {
                view?.showLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onHttpError() {
                view?.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.hideLoading()
            }
        })
    }

    /**
     * Null city plus the subscription id, mirroring deleteSubscribeCommunity.
     */
    override fun deleteSubscribeCommunityCity(id: Long) {
        addSubscribe(create(ApiService::class.java).deleteCommunityCitySubscribe(RequestAddSubscribeCommunityCity(null, id)), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                view?.deleteSubscribeSuccess()
            }

            override fun onStart() {
                view?.showLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onHttpError() {
                view?.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.hideLoading()
            }
        })
    }
}
