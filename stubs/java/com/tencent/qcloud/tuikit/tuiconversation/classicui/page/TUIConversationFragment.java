/* Stand-in for TUIKit (not served here): the conversation list page. It lists every
   conversation, follows changes, and opens a conversation's chat when tapped; a long press
   shows the entries registered for "ConversationPopMenuExtensionClassicID". */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.app.AlertDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIConversationFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ConversationListLayout listLayout = new ConversationListLayout(inflater.getContext());
        listLayout.setPresenter(new ConversationPresenter());
        listLayout.setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", conversationInfo.getId());
                bundle.putString("chatName", conversationInfo.getTitle());
                bundle.putInt("chatType", conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
                TUICore.startActivity(conversationInfo.isGroup() ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo conversationInfo) {
                Map<String, Object> param = new HashMap<>();
                param.put("context", view.getContext());
                param.put("keyConversationInfo", conversationInfo);
                List<TUIExtensionInfo> entries = TUICore.getExtensionList("ConversationPopMenuExtensionClassicID", param);
                if (entries.isEmpty()) {
                    return;
                }
                String[] texts = new String[entries.size()];
                for (int i = 0; i < texts.length; i++) {
                    texts[i] = entries.get(i).getText();
                }
                new AlertDialog.Builder(view.getContext()).setItems(texts, (dialog, which) -> {
                    TUIExtensionEventListener listener = entries.get(which).getExtensionListener();
                    if (listener != null) {
                        listener.onClicked(param);
                    }
                }).show();
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
            }
        });
        listLayout.loadConversation();
        return listLayout;
    }
}
