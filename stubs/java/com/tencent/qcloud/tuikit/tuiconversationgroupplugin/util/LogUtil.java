/* Stand-in for TUIKit (not served here): log tags of the conversation group plugin. */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util;

public class LogUtil {
    private static final String PREFIX = "TUIConversationGroup-";

    private LogUtil() {
    }

    /** "Foo" gives "TUIConversationGroup-Foo". */
    public static String makeLogTag(String tag) {
        return PREFIX + tag;
    }
}
