/*
 * Single callback that receives a position index and one string value.
 */
package com.talbetor.commonhttp.interfaces;

public interface PayListener {
    void listener(int position, String val);
}
