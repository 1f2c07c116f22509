/*
 * Models an Alipay payment result as three nullable strings, which transfer fills from a raw
 * key/value map.
 */
package com.talbetor.mofangim.pay.model

data class AliPayResult(
    var resultStatus: String? = null,
    var result: String? = null,
    var memo: String? = null
) {
    companion object {
        /**
         * A null map leaves every field null, and any key other than result, resultStatus and memo
         * is ignored.
         */
        fun transfer(rawResult: Map<String, String>?): AliPayResult {
            return AliPayResult().apply {
                rawResult?.forEach { (k, v) ->
                    when (k) {
                        "result" -> result = v
                        "resultStatus" -> resultStatus = v
                        "memo" -> memo = v
                    }
                }
            }
        }
    }
}
