/*
 * Process-wide holder for the current WeChat friend and moments share listeners, reached through
 * getInstance; each setter replaces the previous listener.
 */
package com.talbetor.mofangim.utils;

import com.talbetor.commonhttp.interfaces.WXCircleShareListener;
import com.talbetor.commonhttp.interfaces.WXShareListener;

/**
 * 分享的单例，保存当前页面的微信好友、朋友圈分享回调。页面销毁时应设回 null。
 */
public class ShareDialogUtils {

    private WXShareListener wxShareListener;
    private WXCircleShareListener wxCircleShareListener;

    private ShareDialogUtils() {
    }

    public static ShareDialogUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setWxShareListener(WXShareListener wxShareListener) {
        this.wxShareListener = wxShareListener;
    }

    public void setWxCircleShareListener(WXCircleShareListener wxCircleShareListener) {
        this.wxCircleShareListener = wxCircleShareListener;
    }

    /**
     * Loaded on the first getInstance call; class initialisation creates the single instance once.
     */
    private static final class InstanceHolder {
        static final ShareDialogUtils INSTANCE = new ShareDialogUtils();
    }
}
