/*
 * Lets a payment flow hand its PayResult to a listener when payment ends.
 */
package com.talbetor.mofangim.pay.interfaces

import com.talbetor.mofangim.pay.model.PayResult

interface PayCallback {
    /**
     * 支付结束
     */
    fun onPayFinish(result: PayResult)
}
