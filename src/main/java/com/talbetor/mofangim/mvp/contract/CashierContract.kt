/*
 * Requests payment info by id and PayType. The View's success callback returns that PayType with
 * the result and, having no default body, must be implemented.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.pay.model.PayType

interface CashierContract {
    interface Presenter {

        /**
         * 获取支付信息
         */
        fun getPayVipInfo(id: Long, payType: PayType)
    }

    interface View : IBaseView {
        /**
         * 获取支付信息成功
         */
        fun getPayVipInfoSuccess(payType: PayType, item: PayVipInfoBean)

    }
}
