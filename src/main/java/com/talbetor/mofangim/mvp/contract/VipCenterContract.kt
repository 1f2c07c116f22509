/*
 * Loads VIP center and purchase info, requests payment data for an id and PayType, and redeems a
 * code. The PayType comes back with the PayVipInfoBean, and redeemVipSuccess passes a message
 * String back to the view.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.VipCenterInfo
import com.talbetor.mofangim.datamodel.VipPurchaseInfo
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.pay.model.PayType

interface VipCenterContract {

    interface Presenter {

        fun getVipCenterInfo()

        fun getVipPurchaseInfo()

        fun getPayVipInfo(id: Long, payType: PayType)

        fun redeemVip(redemptionCode: String)
    }

    interface View : IBaseView {

        fun getVipCenterInfoSuccess(vipCenterInfo: VipCenterInfo) {}

        fun getVipPurchaseInfoSuccess(vipPurchaseInfo: VipPurchaseInfo) {}

        fun getPayVipInfoSuccess(payType: PayType, payVipInfoBean: PayVipInfoBean) {}

        fun redeemVipSuccess(msg: String) {}
    }

}
