/* Stand-in for JShare (not served here): names the QQ friends share target. */
package cn.jiguang.share.qqmodel;

public final class QQ {

    /** The platform name passed to JShareInterface.share. */
    public static final String Name = "QQ";

    private QQ() {
    }
}
