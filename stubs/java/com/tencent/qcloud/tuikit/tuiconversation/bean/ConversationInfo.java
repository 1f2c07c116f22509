/* Stand-in for TUIKit (not served here): one conversation as the conversation lists show it. */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private String id;
    private String conversationId;
    private String title;
    private boolean isGroup;
    private int unRead;
    private List<Object> iconUrlList = new ArrayList<>();
    private List<String> conversationGroupList = new ArrayList<>();
    private V2TIMMessage lastMessage;

    /** Builds the info of a conversation of the message store. */
    public static ConversationInfo from(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.isGroup = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.id = info.isGroup ? conversation.getGroupID() : conversation.getUserID();
        info.conversationId = conversation.getConversationID();
        info.title = conversation.getShowName();
        info.unRead = conversation.getUnreadCount();
        if (conversation.getFaceUrl() != null && !conversation.getFaceUrl().isEmpty()) {
            info.iconUrlList.add(conversation.getFaceUrl());
        }
        if (conversation.getConversationGroupList() != null) {
            info.conversationGroupList.addAll(conversation.getConversationGroupList());
        }
        info.lastMessage = conversation.getLastMessage();
        return info;
    }

    /** The user id of a one-to-one conversation, or the group id. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** "c2c_" or "group_" followed by the id; built from the id when not set. */
    public String getConversationId() {
        if (conversationId == null && id != null) {
            return (isGroup ? "group_" : "c2c_") + id;
        }
        return conversationId;
    }

    /** The shown name, or the id when there is none. */
    public String getTitle() {
        return title == null || title.isEmpty() ? id : title;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public int getUnRead() {
        return unRead;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList == null ? new ArrayList<>() : iconUrlList;
    }

    public List<String> getConversationGroupList() {
        return conversationGroupList;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
