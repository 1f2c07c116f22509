/* Stand-in for TUIKit (not served here): told when the conversation groups change. */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationGroupBean;

import java.util.List;

public interface ConversationGroupObserver {
    /** The current groups, after any of them was added, removed, renamed or changed. */
    default void update(List<ConversationGroupBean> groupBeans) {
    }
}
