/*
 * Answers the shared account-service interface from app state: self checks go against the IM SDK's
 * logged-in user, sound and vibration flags come from AccountUtil, and VIP and special-account
 * icons come from VipUtil.
 */
package com.talbetor.mofangim.utils

import com.talbetor.commonhttp.portals.AccountService
import com.tencent.imsdk.v2.V2TIMManager

class AccountServiceImpl : AccountService {
    override fun isSelf(id: String?): Boolean {
        // A null id yields false without asking the SDK.
        return id?.equals(V2TIMManager.getInstance().loginUser) ?: false
    }

    override fun isEnableMessageSound(): Boolean {
        return AccountUtil.isEnableMessageSound
    }

    override fun isEnableMessageVibration(): Boolean {
        return AccountUtil.isEnableMessageVibration
    }

    override fun getVipType(isVip: Boolean, vipType: Int) = VipUtil.getVipType(isVip, vipType)

    override fun getVipIconRes(isVip: Boolean, vipType: Int, vipLevel: Int) =
        VipUtil.getVipIconRes(isVip, vipType, vipLevel)

    override fun getNiceAccountIconRes(isNiceAccount: Boolean, expired: Boolean) =
        VipUtil.getNiceAccountIconRes(isNiceAccount, expired)
}
