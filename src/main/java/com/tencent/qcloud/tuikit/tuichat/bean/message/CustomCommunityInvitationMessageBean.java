/*
 * Turns an IM custom message carrying a community invitation into a chat message bean.
 * onProcessMessage decodes the element bytes and parses them with Gson into a
 * CustomCommunityInvitationMessage. On success the summary becomes the localized
 * community_invitation_extra string; otherwise it becomes no_support_msg. onGetDisplayString
 * returns whichever was stored, and the getters expose the invitation's fields, returning "" until
 * a parse has succeeded.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityInvitationMessage;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomCommunityInvitationMessageBean extends TUIMessageBean {
    private CustomCommunityInvitationMessage customCommunityInvitationMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String jsonData = new String(v2TIMMessage.getCustomElem().getData());

        // Empty data skips parsing entirely, so the field stays null and the unsupported text is
        // chosen.
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                Gson gson = new Gson();
                customCommunityInvitationMessage = gson.fromJson(jsonData, CustomCommunityInvitationMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLocationMessage", "exception e = " + e);
            }
        }

        if (customCommunityInvitationMessage != null) {
            setExtra(TUIChatService.getAppContext().getString(R.string.community_invitation_extra));
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * Overrides the inherited getId, so any caller of getId on this bean receives the community
     * id, or "" before a successful parse.
     */
    @Override
    public String getId() {
        if (customCommunityInvitationMessage != null) {
            return customCommunityInvitationMessage.communityId;
        }
        return "";
    }

    public String getCommunityName() {
        if (customCommunityInvitationMessage != null) {
            return customCommunityInvitationMessage.communityName;
        }
        return "";
    }

    /**
     * Returns the raw number string from the payload without converting it.
     */
    public String getCommunityNumber() {
        if (customCommunityInvitationMessage != null) {
            return customCommunityInvitationMessage.number;
        }
        return "";
    }

    public String getCommunityCreator() {
        if (customCommunityInvitationMessage != null) {
            return customCommunityInvitationMessage.communityCreater;
        }
        return "";
    }

    public String getCommunityAvatar() {
        if (customCommunityInvitationMessage != null) {
            return customCommunityInvitationMessage.communityImage;
        }
        return "";
    }
}
