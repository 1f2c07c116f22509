/*
 * Loads the magic-coin recharge options and, for a chosen item id and payment type, the payment
 * details. The answer to getPayVipInfo arrives through getPayMagicInfoSuccess rather than a
 * callback named after the request.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.MagicCoinRechargeInfo
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.pay.model.PayType

interface WalletContract {

    interface Presenter {

        /**
         * 获取魔币充值信息
         */
        fun getMagicCoinRechargeInfo()

        /**
         * payType returns with the result, so the view can start the matching payment.
         */
        fun getPayVipInfo(id: Long, payType: PayType)
    }

    interface View : IBaseView {

        fun getMagicCoinRechargeInfoSuccess(magicCoinRechargeInfo: MagicCoinRechargeInfo)

        /**
         * payType comes first here, ahead of the PayVipInfoBean.
         */
        fun getPayMagicInfoSuccess(payType: PayType, payVipInfoBean: PayVipInfoBean)
    }

}
