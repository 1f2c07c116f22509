/*
 * Serializable payload of community invitation messages, parsed with Gson by
 * CustomCommunityInvitationMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

import java.io.Serializable;

public class CustomCommunityInvitationMessage implements Serializable {
    private String businessID = "new_community_invite_message";
    public String communityId;
    public String communityName;
    public String communityCreater;
    public String communityImage;
    public String number;
    /**
     * Private fields still take part in Gson conversion; version starts from
     * TUIChatConstants.version.
     */
    private int version = TUIChatConstants.version;
}
