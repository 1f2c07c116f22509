/*
 * Result of one payment attempt: its outcome, payment channel and optional error text.
 */
package com.talbetor.mofangim.pay.model

data class PayResult(
    val code: ResultCode,
    val payType: PayType,
    var errorMessage: String = ""
) {
    enum class ResultCode {
        SUCCESS,        // 成功
        CANCEL,         // 取消
        FAILED          // 失败
    }
}
