/*
 * Pairs a user's coin balance with purchasable coin packages, typed as
 * VipPurchaseInfo.VipCardInfo, and the payment options.
 */
package com.talbetor.mofangim.datamodel

import java.math.BigDecimal

data class MagicCoinRechargeInfo(
        val magicCoinInfo: MagicCoinInfo,
        val magicCoinList: List<VipPurchaseInfo.VipCardInfo>,
        val payTypeList: List<PayTypeInfo>
) {
    data class MagicCoinInfo(
            val userId: Long,
            val mfId: String,
            val name: String,
            val avatar: String,
            val balance: BigDecimal
    )
}
