/* Stand-in for TUIKit (not served here): order of the conversation group tabs: higher weight
   first, then by title. */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationGroupBean;

import java.util.Comparator;

public class ConversationGroupComparator implements Comparator<ConversationGroupBean> {

    @Override
    public int compare(ConversationGroupBean a, ConversationGroupBean b) {
        int byWeight = Integer.compare(b.getWeight(), a.getWeight());
        if (byWeight != 0) {
            return byWeight;
        }
        String titleA = a.getTitle() == null ? "" : a.getTitle();
        String titleB = b.getTitle() == null ? "" : b.getTitle();
        return titleA.compareTo(titleB);
    }
}
