/* Stand-in for TUIKit (not served here): the one-to-one chat screen ("chatId" is the user id). */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIC2CChatActivity extends TUIBaseChatActivity {

    @Override
    protected boolean isGroup() {
        return false;
    }
}
