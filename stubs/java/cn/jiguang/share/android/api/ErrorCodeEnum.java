/* Stand-in for JShare (not served here): error codes reported through PlatActionListener.onError. */
package cn.jiguang.share.android.api;

public enum ErrorCodeEnum {
    /** JShareInterface.init has not been called, or without keys for the platform. */
    NOT_CONFIGURED(1),
    /** The platform's app is not installed. */
    NOT_INSTALL_APP(2),
    /** The platform is unknown, or sharing to it is not possible in this build. */
    NOT_SUPPORTED(3);

    private final int code;

    ErrorCodeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
