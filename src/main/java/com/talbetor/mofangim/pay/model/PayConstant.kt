/*
 * Shared constants for payment outcomes: Alipay uses string status codes, WeChat Pay uses integer
 * codes plus a string key.
 */
package com.talbetor.mofangim.pay.model

object PayConstant {
    const val ALIPAY_RESULT_SUCCESS = "9000"
    const val ALIPAY_RESULT_CANCEL = "6001"

    /**
     * A key name, not a result code, so it is kept apart from the integer WeChat codes below.
     */
    const val WECHAT_PAY_RESULT = "key_wechat_pay_result"
    const val WECHAT_PAY_RESULT_SUCCESS = 0
    const val WECHAT_PAY_RESULT_CANCEL = -2
}
