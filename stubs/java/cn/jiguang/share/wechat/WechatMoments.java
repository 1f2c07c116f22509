/* Stand-in for JShare (not served here): names the WeChat moments share target. */
package cn.jiguang.share.wechat;

public final class WechatMoments {

    /** The platform name passed to JShareInterface.share. */
    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
