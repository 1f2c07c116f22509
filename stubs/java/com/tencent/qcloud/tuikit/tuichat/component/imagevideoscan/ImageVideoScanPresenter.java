/* Stand-in for TUIKit (not served here): presenter of the picture and video viewer. The app only
   creates it; the viewer screen plays its video itself. */
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

public class ImageVideoScanPresenter {

    public ImageVideoScanPresenter() {
    }
}
