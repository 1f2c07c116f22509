/*
 * Single-method callback that receives an int position from its caller.
 */
package com.talbetor.commonhttp.interfaces;

public interface LookMoreListener {
    void look(int position);
}
