/* Stand-in for TUIKit (not served here): loads the conversation list (in the store's order: pinned
   first, then newest first) and tells its list when conversations change. */
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationLog;

import java.util.ArrayList;
import java.util.List;

public class ConversationPresenter {
    private static final String TAG = "ConversationPresenter";
    private static final String MODULE = "TUIConversation";
    private static final int PAGE_SIZE = 100;

    private V2TIMConversationListener conversationListener;

    /**
     * Calls onChanged whenever a conversation is added, changed or deleted. Only the last
     * listener set stays registered.
     */
    public void setOnConversationChangedListener(Runnable onChanged) {
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
        if (onChanged == null) {
            return;
        }
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                onChanged.run();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                onChanged.run();
            }

            @Override
            public void onConversationDeleted(List<String> conversationIDList) {
                onChanged.run();
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    /** Loads every page of conversations. */
    public void loadConversationList(IUIKitCallback<List<ConversationInfo>> callback) {
        loadPage(0, new ArrayList<>(), callback);
    }

    private void loadPage(long nextSeq, List<ConversationInfo> loaded, IUIKitCallback<List<ConversationInfo>> callback) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        if (result.getConversationList() != null) {
                            for (V2TIMConversation conversation : result.getConversationList()) {
                                if (conversation != null) {
                                    loaded.add(ConversationInfo.from(conversation));
                                }
                            }
                        }
                        if (!result.isFinished() && result.getNextSeq() != nextSeq) {
                            loadPage(result.getNextSeq(), loaded, callback);
                            return;
                        }
                        callback.onSuccess(loaded);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIConversationLog.e(TAG, "getConversationList error " + code + " " + desc);
                        callback.onError(MODULE, code, desc);
                    }
                });
    }
}
