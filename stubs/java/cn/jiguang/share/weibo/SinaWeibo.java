/* Stand-in for JShare (not served here): names the Sina Weibo share target. */
package cn.jiguang.share.weibo;

public final class SinaWeibo {

    /** The platform name passed to JShareInterface.share. */
    public static final String Name = "SinaWeibo";

    private SinaWeibo() {
    }
}
