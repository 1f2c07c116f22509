/*
 * Declares account queries and flag-to-icon lookups, reached through PortalS.from, which loads the
 * implementation class named in @ServiceName.
 */
package com.talbetor.commonhttp.portals

@ServiceName("com.talbetor.mofangim.utils.AccountServiceImpl")
interface AccountService {

    fun isSelf(id: String?): Boolean

    fun isEnableMessageVibration(): Boolean
    fun isEnableMessageSound(): Boolean

    fun getNiceAccountIconRes(isNiceAccount: Boolean, expired: Boolean): Int

    fun getVipIconRes(isVip: Boolean, vipType: Int, vipLevel: Int): Int
    fun getVipType(isVip: Boolean, vipType: Int): Int


}
