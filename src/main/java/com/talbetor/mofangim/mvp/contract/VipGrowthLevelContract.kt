/*
 * Loads VIP growth level info by page; the required success callback adds an isRefresh flag
 * alongside the result.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.VipGrowthLevelInfo

interface VipGrowthLevelContract {

    interface Presenter {

        fun getVipGrowthLevelInfo(page: Int)

    }

    interface View : IBaseView {

        fun getVipGrowthLevelInfoSuccess(isRefresh: Boolean, vipGrowthLevelInfo: VipGrowthLevelInfo)

    }

}
