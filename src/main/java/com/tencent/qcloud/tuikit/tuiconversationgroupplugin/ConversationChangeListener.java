package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;

import java.util.List;

/**
 * Keeps the service's conversation groups in step with the SDK. The end of the server sync after
 * login marks the login as ready and starts the group sync when the ability is on.
 */
public class ConversationChangeListener extends V2TIMConversationListener {
    private final TUIConversationGroupService service;

    public ConversationChangeListener(TUIConversationGroupService service) {
        this.service = service;
    }

    @Override
    public void onSyncServerFinish() {
        service.isLoginReady = true;
        if (service.isSupportAbility && !service.hasSyncedGroups) {
            service.groupDataManager.startSync();
        }
    }

    @Override
    public void onConversationGroupCreated(String groupName, List<V2TIMConversation> conversationList) {
        service.groupDataManager.onGroupCreated(groupName);
    }

    @Override
    public void onConversationGroupDeleted(String groupName) {
        service.groupDataManager.onGroupDeleted(groupName);
    }

    @Override
    public void onConversationGroupNameChanged(String oldName, String newName) {
        service.groupDataManager.onGroupRenamed(oldName, newName);
    }

    @Override
    public void onConversationsAddedToGroup(String groupName, List<V2TIMConversation> conversationList) {
        service.groupDataManager.onGroupContentChanged(groupName);
    }

    @Override
    public void onConversationsDeletedFromGroup(String groupName, List<V2TIMConversation> conversationList) {
        service.groupDataManager.onGroupContentChanged(groupName);
    }
}
