/*
 * Single-method callback that receives one int position when invoked.
 */
package com.talbetor.commonhttp.interfaces;

public interface DeleteGoodsListener {
    void delete(int position);
}
