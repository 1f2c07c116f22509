package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;

/**
 * Follows the connection and account state for the service: losing the account stops the login
 * from counting as ready, and a reconnect of a logged-in user syncs the groups if that has not
 * happened yet.
 */
public class IMSDKStateListener extends V2TIMSDKListener {
    private final TUIConversationGroupService service;

    public IMSDKStateListener(TUIConversationGroupService service) {
        this.service = service;
    }

    @Override
    public void onConnectSuccess() {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser == null || loginUser.isEmpty()) {
            return;
        }
        if (service.isSupportAbility && service.isLoginReady && !service.hasSyncedGroups) {
            service.groupDataManager.startSync();
        }
    }

    @Override
    public void onKickedOffline() {
        loginLost();
    }

    @Override
    public void onUserSigExpired() {
        loginLost();
    }

    /**
     * The next login syncs the groups again.
     */
    private void loginLost() {
        service.isLoginReady = false;
        service.hasSyncedGroups = false;
    }
}
