/*
 * Loads the two paged bill histories, purchase records and coin usage, for the bill view. Each
 * method sends a page request through ApiService, registers the observer with addSubscribe, turns
 * each returned record into a bill detail and hands the list to the view with a flag saying
 * whether it starts a fresh list. A missing body or list, an HTTP error or a failure code each end
 * in the view's failed callback, and failure codes also show their message as a toast.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestListWithPageAndSize
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.BillContract
import com.talbetor.mofangim.mvp.model.MfCoinUsageListResult
import com.talbetor.mofangim.mvp.model.PurchaseRecordListResult

class BillPresenter : BasePresenter<BillContract.View>(), BillContract.Presenter {

    override fun getPurchaseRecordList(page: Int) {
        addSubscribe(create(ApiService::class.java).getPurchaseRecordList(
            RequestListWithPageAndSize(page = page)), object : BaseObserver<PurchaseRecordListResult?>() {
            override fun onSuccess(data: PurchaseRecordListResult?, message: String?) {
                // A null result or a null record list falls through the elvis to the failed
                // callback, while an empty list still counts as success. The flag page == 1 tells
                // the view to replace rather than append, so page 1 gives true and page 3 gives
                // false.
                data?.purchaseRecordList?.map { it.toBillDetail() }?.let {
                    getView()?.getPurchaseListSuccess(page == 1, it)
                } ?: getView()?.getPurchaseListFailed()
            }

            override fun onHttpError() {
                // Error callbacks check that the view is attached before touching it, so a
                // response that arrives after the view is detached is dropped.
                if (isViewAttached) {
                    getView()?.getPurchaseListFailed()
                }
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached) {
                    getView()?.getPurchaseListFailed()
                }
            }
        })
    }

    override fun getUsageList(page: Int) {
        addSubscribe(create(ApiService::class.java).getMfCoinUsageList(
            RequestListWithPageAndSize(page = page)), object : BaseObserver<MfCoinUsageListResult?>() {
            override fun onSuccess(data: MfCoinUsageListResult?, message: String?) {
                // Uses the same mapping and first-page rule as the purchase list, applied to the
                // coin usage records.
                data?.mfCoinUsageList?.map { it.toBillDetail() }?.let {
                    getView()?.getUsageListSuccess(page == 1, it)
                } ?: getView()?.getUsageListFailed()
            }

            override fun onHttpError() {
                if (isViewAttached) {
                    getView()?.getUsageListFailed()
                }
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached) {
                    getView()?.getUsageListFailed()
                }
            }
        })
    }
}
