/* Stand-in for TUIKit (not served here): opens the chat screen of a user or a group. */
package com.tencent.qcloud.tuikit.tuicontact.classicui.util;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;

public class ContactStartChatUtils {

    private ContactStartChatUtils() {
    }

    /**
     * chatType is V2TIMConversation.V2TIM_C2C (1) or V2TIM_GROUP (2); groupType is the group's
     * kind (e.g. "Public") and only matters for groups.
     */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putInt("chatType", chatType);
        bundle.putString("chatName", chatName);
        if (chatType == V2TIMConversation.V2TIM_GROUP) {
            bundle.putString("groupType", groupType);
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }
}
