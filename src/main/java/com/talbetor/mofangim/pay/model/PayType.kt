/*
 * Payment channels with integer codes; fromType maps a code back, so 2 gives ALI, while 5 or null
 * give null.
 */
package com.talbetor.mofangim.pay.model

enum class PayType(val type: Int) {
    WECHAT(1),
    ALI(2),
    MAGIC_COIN(3);

    companion object {
        private val valueMap: Map<Int, PayType> = values().associateBy(PayType::type)

        fun fromType(type: Int?) = type?.let { valueMap[it] }
    }

    val isMagicCoin get() = this == MAGIC_COIN
}
