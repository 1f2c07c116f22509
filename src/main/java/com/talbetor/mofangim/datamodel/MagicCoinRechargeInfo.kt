package com.talbetor.mofangim.datamodel

import java.math.BigDecimal

data class MagicCoinRechargeInfo(
        val magicCoinInfo: MagicCoinInfo,
        val magicCoinList: MutableList<VipPurchaseInfo.VipCardInfo>,
        val payTypeList: MutableList<PayTypeInfo>
) {
    data class MagicCoinInfo(
            val userId: Long,
            val mfId: String,
            val name: String,
            val avatar: String,
            val balance: BigDecimal
    )
}
