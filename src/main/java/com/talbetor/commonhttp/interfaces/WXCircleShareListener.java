/*
 * Callback that hands over a bitmap and a type string in one call.
 */
package com.talbetor.commonhttp.interfaces;

import android.graphics.Bitmap;

//微信接口回调
public interface WXCircleShareListener {
    void WXCircleShare(Bitmap bitmap, String type);
}
