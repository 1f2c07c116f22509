/*
 * Fetches member count upgrade info by group id and requests payment details for a chosen id and
 * PayType. The PayType is passed back with the PayVipInfoBean, so the view receives both together;
 * both View callbacks are abstract and must be implemented.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.GroupMemberCountUpgradeInfo
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.pay.model.PayType

interface GroupMemberCountUpgradeContract {

    interface Presenter {

        fun getGroupMemberCountUpgradeInfo(groupId: String)

        fun getPayVipInfo(id: Long, payType: PayType)
    }

    interface View : IBaseView {

        fun getGroupMemberCountUpgradeInfoSuccess(groupMemberCountUpgradeInfo: GroupMemberCountUpgradeInfo)

        fun getPayMagicInfoSuccess(payType: PayType, payVipInfoBean: PayVipInfoBean)
    }

}
