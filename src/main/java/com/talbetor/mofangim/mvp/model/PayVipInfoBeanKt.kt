/*
 * Builds the PayInfo variant for the chosen PayType from one order: WeChat takes the signed
 * fields, Ali the zfb string, magic coin only the id, with nulls becoming empty strings or 0.
 */
@file:JvmName("PayVipInfoBeanKt")

package com.talbetor.mofangim.mvp.model

import com.talbetor.mofangim.pay.model.PayInfo
import com.talbetor.mofangim.pay.model.PayType

fun PayVipInfoBean.asPayInfo(payType: PayType): PayInfo {
    // This when has no else branch, so these three cases cover every PayType.
    return when (payType) {
        PayType.WECHAT -> asWeChatPayInfo()
        PayType.ALI -> asAliPayInfo()
        PayType.MAGIC_COIN -> asMagicCoinPayInfo()
    }
}

private fun PayVipInfoBean.asAliPayInfo(): PayInfo.AliPayInfo {
    return PayInfo.AliPayInfo(orderInfo = zfb.orEmpty())
}

private fun PayVipInfoBean.asWeChatPayInfo(): PayInfo.WeChatPayInfo {
    return PayInfo.WeChatPayInfo(
        appId = appId.orEmpty(),
        partnerId = partnerId.orEmpty(),
        _package = _package.orEmpty(),
        prepayId = prepayId.orEmpty(),
        nonceStr = nonceStr.orEmpty(),
        timestamp = timestamp.orEmpty(),
        sign = sign.orEmpty(),
    )
}

private fun PayVipInfoBean.asMagicCoinPayInfo(): PayInfo.MagicCoinPayInfo.BuyVip {
    return PayInfo.MagicCoinPayInfo.BuyVip(id = id ?: 0L)
}
