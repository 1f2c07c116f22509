/* Stand-in for TUIKit (not served here): the conversation group dialog. Made for a conversation
   (isConversationMoreAction true) it lists the groups to add that conversation to, plus "New
   group"; otherwise it manages the groups: "New group" creates an empty one and tapping a group
   offers to delete it. */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationGroupSettingDialog {
    private static final String NEW_GROUP = "新建分组";

    private final boolean isConversationMoreAction;
    private ConversationInfo conversationInfo;

    public ConversationGroupSettingDialog(boolean isConversationMoreAction) {
        this.isConversationMoreAction = isConversationMoreAction;
    }

    public void setConversation(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }

    /** Loads the groups, then shows the dialog. */
    public void showConversationMoreActionDialog(Context context) {
        V2TIMManager.getConversationManager().getConversationGroupList(new V2TIMValueCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> groupNames) {
                showGroups(context, groupNames == null ? new ArrayList<>() : groupNames);
            }

            @Override
            public void onError(int code, String desc) {
                toast(context, desc);
            }
        });
    }

    private void showGroups(Context context, List<String> groupNames) {
        List<String> items = new ArrayList<>(groupNames);
        items.add(NEW_GROUP);
        new AlertDialog.Builder(context)
                .setTitle(isConversationMoreAction ? "Add to group" : "Conversation groups")
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which == items.size() - 1) {
                        askNewGroupName(context);
                    } else if (isConversationMoreAction) {
                        addToGroup(context, items.get(which));
                    } else {
                        confirmDelete(context, items.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private List<String> conversationIds() {
        if (isConversationMoreAction && conversationInfo != null && conversationInfo.getConversationId() != null) {
            return Collections.singletonList(conversationInfo.getConversationId());
        }
        return new ArrayList<>();
    }

    private void askNewGroupName(Context context) {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle(NEW_GROUP)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        toast(context, "The group name is empty");
                        return;
                    }
                    V2TIMManager.getConversationManager().createConversationGroup(name, conversationIds(),
                            resultCallback(context, "Group created"));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void addToGroup(Context context, String groupName) {
        V2TIMManager.getConversationManager().addConversationsToGroup(groupName, conversationIds(),
                resultCallback(context, "Added to " + groupName));
    }

    private void confirmDelete(Context context, String groupName) {
        new AlertDialog.Builder(context)
                .setMessage("Delete the group \"" + groupName + "\"?")
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        V2TIMManager.getConversationManager().deleteConversationGroup(groupName, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                toast(context, "Group deleted");
                            }

                            @Override
                            public void onError(int code, String desc) {
                                toast(context, desc);
                            }
                        }))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static V2TIMValueCallback<List<V2TIMConversationOperationResult>> resultCallback(Context context, String done) {
        return new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMConversationOperationResult> results) {
                toast(context, done);
            }

            @Override
            public void onError(int code, String desc) {
                toast(context, desc);
            }
        };
    }

    private static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
