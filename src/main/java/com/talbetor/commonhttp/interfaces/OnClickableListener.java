/*
 * Single callback that receives an order number, an amount and an info string.
 */
package com.talbetor.commonhttp.interfaces;

public interface OnClickableListener {
    void pay(String orderNo, String amount, String info);
}
