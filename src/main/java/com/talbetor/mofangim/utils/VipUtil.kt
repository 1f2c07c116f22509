/*
 * Maps a user's membership flags to drawable resource ids for badge icons. getVipIconRes first
 * turns the flags into a tier with getVipType, then joins that tier and the level into a
 * "tier_level" key for a lazy lookup table. Any combination with no icon yields 0, as does
 * getNiceAccountIconRes unless the account is flagged and not expired.
 */
package com.talbetor.mofangim.utils

import com.talbetor.mofangim.R
import kotlin.jvm.JvmStatic

object VipUtil {

    const val TYPE_NORMAL = 0
    const val TYPE_VIP = 1
    const val TYPE_SVIP = 2

    /**
     * Keys are "tier_level" strings built in getVipIconRes, for tiers 1 and 2 and levels 1 through
     * 10 only.
     */
    private val vipIconMap by lazy {
        mapOf(
            "1_1" to R.drawable.ic_vip_1,
            "1_2" to R.drawable.ic_vip_2,
            "1_3" to R.drawable.ic_vip_3,
            "1_4" to R.drawable.ic_vip_4,
            "1_5" to R.drawable.ic_vip_5,
            "1_6" to R.drawable.ic_vip_6,
            "1_7" to R.drawable.ic_vip_7,
            "1_8" to R.drawable.ic_vip_8,
            "1_9" to R.drawable.ic_vip_9,
            "1_10" to R.drawable.ic_vip_10,
            "2_1" to R.drawable.ic_svip_1,
            "2_2" to R.drawable.ic_svip_2,
            "2_3" to R.drawable.ic_svip_3,
            "2_4" to R.drawable.ic_svip_4,
            "2_5" to R.drawable.ic_svip_5,
            "2_6" to R.drawable.ic_svip_6,
            "2_7" to R.drawable.ic_svip_7,
            "2_8" to R.drawable.ic_svip_8,
            "2_9" to R.drawable.ic_svip_9,
            "2_10" to R.drawable.ic_svip_10
        )
    }

    @JvmStatic
    fun getVipIconRes(isVip: Boolean, vipType: Int, vipLevel: Int): Int {
        if (!isVip) return 0

        val type = getVipType(isVip, vipType)
        // For example vipType 2 and level 3 give "2_3" and the svip_3 icon, while level 0 or 11
        // finds no key and returns 0.
        val key = "${type}_$vipLevel"
        return vipIconMap[key] ?: 0
    }

    @JvmStatic
    fun getNiceAccountIconRes(isNiceAccount: Boolean, expired: Boolean): Int {
        return if (isNiceAccount && !expired) R.drawable.ic_nice_account else 0
    }

    fun getVipType(isVip: Boolean, vipType: Int): Int {
        if (!isVip) return TYPE_NORMAL
        // Only the value 2 selects the higher tier; every other value of vipType, including 0,
        // counts as the basic tier once isVip is true.
        return when (vipType) {
            2 -> TYPE_SVIP
            else -> TYPE_VIP
        }
    }
}
