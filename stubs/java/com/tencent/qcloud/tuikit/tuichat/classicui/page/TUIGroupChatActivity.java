/* Stand-in for TUIKit (not served here): the group chat screen ("chatId" is the group id). */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIGroupChatActivity extends TUIBaseChatActivity {

    @Override
    protected boolean isGroup() {
        return true;
    }
}
