/* Stand-in for TUIKit (not served here): the conversations of one conversation group (argument
   "conversationGroupNameKey"). Tapping one opens its chat. */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;

public class ConversationGroupFragment extends BaseFragment {
    public static final String TAG = "ConversationGroupFragment";
    private static final String KEY_GROUP_NAME = "conversationGroupNameKey";

    private ConversationListLayout listLayout;
    private V2TIMConversationListener groupListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String groupName = getArguments() == null ? null : getArguments().getString(KEY_GROUP_NAME);
        listLayout = new ConversationListLayout(inflater.getContext());
        listLayout.setConversationFilter(info -> groupName != null && info.getConversationGroupList().contains(groupName));
        listLayout.setPresenter(new ConversationPresenter());
        listLayout.setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                openChat(conversationInfo);
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo conversationInfo) {
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
            }
        });
        groupListener = new V2TIMConversationListener() {
            @Override
            public void onConversationsAddedToGroup(String name, List<V2TIMConversation> conversationList) {
                listLayout.loadConversation();
            }

            @Override
            public void onConversationsDeletedFromGroup(String name, List<V2TIMConversation> conversationList) {
                listLayout.loadConversation();
            }

            @Override
            public void onConversationGroupDeleted(String name) {
                listLayout.loadConversation();
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(groupListener);
        listLayout.loadConversation();
        return listLayout;
    }

    @Override
    public void onDestroyView() {
        if (groupListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(groupListener);
            groupListener = null;
        }
        super.onDestroyView();
    }

    private static void openChat(ConversationInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", info.getId());
        bundle.putString("chatName", info.getTitle());
        bundle.putInt("chatType", info.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        TUICore.startActivity(info.isGroup() ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
    }
}
