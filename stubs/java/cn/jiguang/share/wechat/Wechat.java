/* Stand-in for JShare (not served here): names the WeChat friends share target. */
package cn.jiguang.share.wechat;

public final class Wechat {

    /** The platform name passed to JShareInterface.share. */
    public static final String Name = "Wechat";

    private Wechat() {
    }
}
