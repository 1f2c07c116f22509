/*
 * Callback taking a parent index and a checked flag in one call.
 */
package com.talbetor.commonhttp.interfaces;

public interface CheckChildListener {
    void checkChild(int parent,boolean isCheck);
}
