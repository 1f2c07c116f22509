/*
 * Defines the MVP contract for paged purchase and usage record lists. Each request has a success
 * callback carrying an isRefresh flag with the BillDetail list, plus a failure callback. The
 * presenter calls take only a page, so the caller does not supply isRefresh.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.BillDetail

interface BillContract {

    interface Presenter {
        /**
         * 获取购买记录列表
         */
        fun getPurchaseRecordList(page: Int)

        /**
         * 获取使用记录列表
         */
        fun getUsageList(page: Int)
    }

    interface View : IBaseView {
        /**
         * 获取使用记录列表
         */
        fun getUsageListSuccess(isRefresh: Boolean, usageList: List<BillDetail>) {}

        fun getUsageListFailed() {}

        /**
         * 购买记录列表
         */
        fun getPurchaseListSuccess(isRefresh: Boolean, rechargeList: List<BillDetail>) {}

        fun getPurchaseListFailed() {}
    }
}
