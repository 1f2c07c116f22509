/*
 * Single callback passing four strings together. It is a standalone interface, not Android's View
 * listener.
 */
package com.talbetor.commonhttp.interfaces;

public interface OnClickListeners {
    void onClick(String shaderDate, String title, String content, String imageurl);
}
