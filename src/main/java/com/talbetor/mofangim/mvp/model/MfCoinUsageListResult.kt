package com.talbetor.mofangim.mvp.model

import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.adapter.BillDetailStateAdapter
import com.talbetor.mofangim.datamodel.BillDetail
import java.math.BigDecimal

/**
 * 魔法币使用记录（一页）
 */
data class MfCoinUsageListResult(
    @SerializedName("data")
    val mfCoinUsageList: List<MfCoinUsageBean>? = null
) {

    /**
     * One spending of magic coins: what it was spent on (name), when (createtime, as the server
     * sends it) and how many coins (mfCoin, a decimal string such as "12.50").
     */
    data class MfCoinUsageBean(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("createtime")
        val createtime: Long = 0,
        @SerializedName("mfCoin")
        val mfCoin: String = "0"
    ) {
        /**
         * An amount that is not a decimal string counts as zero.
         */
        fun toBillDetail(): BillDetail {
            return BillDetail(
                id, BillDetailStateAdapter.Type.USAGE, name, createtime,
                mfCoin.toBigDecimalOrNull() ?: BigDecimal.ZERO
            )
        }
    }
}
