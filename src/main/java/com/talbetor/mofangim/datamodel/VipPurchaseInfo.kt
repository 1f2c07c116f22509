/*
 * Groups the payment types and the VIP tiers on offer; tiers and their cards are Parcelable, so
 * they can be passed through Android Intents or Bundles.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

data class VipPurchaseInfo(
    val payTypeList: List<PayTypeInfo>,
    val vipTypeList: List<VipTypeInfo>
) {

    @Parcelize
    data class VipTypeInfo(
        val type: Int,
        val name: String,
        val cardList: List<VipCardInfo>,
        val privilegeList: List<VipCenterInfo.PrivilegeInfo>
    ) : Parcelable

    /**
     * Both prices use BigDecimal, so they keep exact decimal values rather than floating-point
     * rounding.
     */
    @Parcelize
    data class VipCardInfo(
        val id: Long,
        val name: String,
        val price: BigDecimal,
        val coinPrice: BigDecimal
    ) : Parcelable
}
