/* Stand-in for TUIKit (not served here): the video player seen by its listeners. */
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.video.proxy;

public interface IPlayer {
    /** Length in milliseconds. */
    int getDuration();

    /** Position in milliseconds. */
    int getCurrentPosition();

    interface OnPreparedListener {
        void onPrepared(IPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IPlayer mp);
    }
}
