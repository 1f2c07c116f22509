package com.talbetor.mofangim.pay.model

import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * Copies every WeChat prepay field into the SDK request; _package feeds packageValue.
 */
fun PayInfo.WeChatPayInfo.asPayReq(): PayReq {
    return PayReq().also {
        it.appId = appId
        it.partnerId = partnerId
        it.prepayId = prepayId
        it.packageValue = _package
        it.nonceStr = nonceStr
        it.timeStamp = timestamp
        it.sign = sign
    }
}
