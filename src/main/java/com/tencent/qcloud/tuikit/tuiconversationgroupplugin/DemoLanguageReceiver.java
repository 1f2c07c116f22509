package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the app's language change and has the group tabs drawn again in the new language.
 */
public class DemoLanguageReceiver extends BroadcastReceiver {
    private final TUIConversationGroupService service;

    public DemoLanguageReceiver(TUIConversationGroupService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"demoLanguageChangedAction".equals(intent.getAction())) {
            return;
        }
        service.groupDataManager.notifyGroupsChanged();
    }
}
