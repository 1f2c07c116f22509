/* Stand-in for TUIKit (not served here): chat constants and helpers. */
package com.tencent.qcloud.tuikit.tuichat;

import android.text.TextUtils;

public class TUIChatConstants {
    /** Version written into the app's custom message payloads. */
    public static final int version = 4;

    private TUIChatConstants() {
    }

    /**
     * Escapes the HTML special characters of a text that is put into HTML: "<b>" becomes
     * "&lt;b&gt;".
     */
    public static String covert2HTMLString(String original) {
        if (original == null) {
            return "";
        }
        return TextUtils.htmlEncode(original);
    }
}
