/* Stand-in for TUIKit (not served here): helpers for conversation group titles. */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ConversationGroupUtils {

    private ConversationGroupUtils() {
    }

    /**
     * Cleans the list in place: empty titles and repeated titles (after the first) are removed,
     * the order of the rest is kept.
     */
    public static void processGroupTitles(List<String> groupTitles) {
        if (groupTitles == null) {
            return;
        }
        Set<String> seen = new HashSet<>();
        for (Iterator<String> iterator = groupTitles.iterator(); iterator.hasNext(); ) {
            String title = iterator.next();
            if (TextUtils.isEmpty(title) || !seen.add(title)) {
                iterator.remove();
            }
        }
    }
}
