/* Stand-in for JShare (not served here): names the QQ zone share target. */
package cn.jiguang.share.qqmodel;

public final class QZone {

    /** The platform name passed to JShareInterface.share. */
    public static final String Name = "QZone";

    private QZone() {
    }
}
