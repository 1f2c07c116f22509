/* Stand-in for TUIKit (not served here): the chat screen shared by one-to-one and group chats,
   built in code. Extras: "chatId" (user or group id), "chatName" (title; the id when absent).
   It lists the chat's messages (custom messages through the bean and row holder registered with
   TUIChatService for their businessID, everything else as a plain text row), follows new
   messages, marks the chat read, shows the background stored for the chat, and sends the text
   typed into its field. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a one-to-one or group chat screen in code from the "chatId" and "chatName" extras. It
 * loads the latest messages once, appends new ones as they arrive and after each send, marks the
 * chat read, and shows the chat's stored background. Unlike TUIKit, whose chat screens host a chat
 * fragment with a full input panel (emoji, voice, files and more), this stub's input sends only
 * typed text.
 */
public abstract class TUIBaseChatActivity extends BaseLightActivity {
    private static final String TAG = "TUIBaseChatActivity";
    private static final int PAGE_SIZE = 50;

    protected String chatId;
    private RecyclerView messageList;
    private EditText inputView;
    private final MessageAdapter adapter = new MessageAdapter();
    private V2TIMAdvancedMsgListener msgListener;

    /** true for a group chat. */
    protected abstract boolean isGroup();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        String chatName = getIntent().getStringExtra("chatName");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle(TextUtils.isEmpty(chatName) ? chatId : chatName, ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setLeftReturnListener(this);
        // A fixed height: the bar's full-height groups would otherwise take the whole screen.
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(48 * getResources().getDisplayMetrics().density)));

        FrameLayout listArea = new FrameLayout(this);
        listArea.setBackgroundColor(0xFFF2F3F5);
        ImageView background = new ImageView(this);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        listArea.addView(background, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        messageList = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        listArea.addView(messageList, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(listArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(this);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        inputBar.setPadding(padding, padding, padding, padding);
        inputView = new EditText(this);
        inputView.setHint("Message");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendText());
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);

        showBackground(background);
        if (TextUtils.isEmpty(chatId)) {
            Toast.makeText(this, "No chat to show", Toast.LENGTH_SHORT).show();
            return;
        }
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (belongsToChat(msg)) {
                    addMessage(msg);
                    markRead();
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        loadMessages();
        markRead();
    }

    @Override
    protected void onDestroy() {
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
        super.onDestroy();
    }

    private void showBackground(ImageView background) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        String uri = TUIChatService.getChatBackgroundUri(chatId);
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // Stored as "thumbnail,full".
        String[] parts = uri.split(",", 2);
        String full = parts.length > 1 && !TextUtils.isEmpty(parts[1]) ? parts[1] : parts[0];
        Glide.with(this).load(full).centerCrop().into(background);
    }

    private boolean belongsToChat(V2TIMMessage msg) {
        if (msg == null) {
            return false;
        }
        if (isGroup()) {
            return TextUtils.equals(chatId, msg.getGroupID());
        }
        return TextUtils.isEmpty(msg.getGroupID()) && TextUtils.equals(chatId, msg.getUserID());
    }

    private void loadMessages() {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        // One request for PAGE_SIZE (50) older cloud messages is made, and this stub loads no
        // further pages when the list is scrolled up, unlike TUIKit, which fetches earlier history
        // as the user scrolls.
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        option.setCount(PAGE_SIZE);
        if (isGroup()) {
            option.setGroupID(chatId);
        } else {
            option.setUserID(chatId);
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<V2TIMMessage> ordered = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
                // Older messages come newest first; the list shows them oldest first.
                Collections.reverse(ordered);
                for (V2TIMMessage message : ordered) {
                    addMessage(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "load messages error " + code + " " + desc);
            }
        });
    }

    private void markRead() {
        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "mark read error " + code + " " + desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatId, callback);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, callback);
        }
    }

    private void sendText() {
        String text = inputView.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || TextUtils.isEmpty(chatId)) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        message.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
        inputView.setText("");
        V2TIMManager.getMessageManager().sendMessage(message, isGroup() ? null : chatId, isGroup() ? chatId : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        addMessage(sent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(TUIBaseChatActivity.this, desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void addMessage(V2TIMMessage message) {
        if (message == null || adapter.contains(message.getMsgID())) {
            return;
        }
        adapter.add(toBean(message));
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * A custom message whose JSON "businessID" is registered becomes its registered bean; every
     * other message becomes a text row.
     */
    static TUIMessageBean toBean(V2TIMMessage message) {
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && message.getCustomElem() != null) {
            Class<? extends TUIMessageBean> beanClass = TUIChatService.getMessageBeanClass(businessIdOf(message));
            if (beanClass != null) {
                try {
                    TUIMessageBean bean = beanClass.getDeclaredConstructor().newInstance();
                    bean.setV2TIMMessage(message);
                    return bean;
                } catch (Exception e) {
                    TUIChatLog.e(TAG, "custom message " + beanClass.getName() + " failed: " + e);
                }
            }
        }
        // Image, voice, video, file and other non-custom messages all become a text row with a
        // bracketed label in this stub, where TUIKit gives each of these types its own row.
        TextMessageBean bean = new TextMessageBean();
        bean.setV2TIMMessage(message);
        return bean;
    }

    private static String businessIdOf(V2TIMMessage message) {
        byte[] data = message.getCustomElem().getData();
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                JsonElement id = object.get("businessID");
                return id != null && id.isJsonPrimitive() ? id.getAsString() : null;
            }
        } catch (RuntimeException e) {
            // not JSON: no business id
        }
        return null;
    }

    private final OnItemClickListener rowListener = new OnItemClickListener() {
        @Override
        public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
            if (messageInfo == null) {
                return;
            }
            // A long press copies the display text straight to the clipboard in this stub, where
            // TUIKit opens a menu of message actions instead.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.onGetDisplayString()));
                Toast.makeText(TUIBaseChatActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCustomGroupTipsUserClick(String userId, TUIMessageBean messageInfo) {
            // The app's user profile screen takes the user id as "id".
            Bundle bundle = new Bundle();
            bundle.putString("id", userId);
            TUICore.startActivity(TUIBaseChatActivity.this, "UserDataActivity", bundle);
        }
    };

    /** A message shown as plain text: the text of a text message, a short label otherwise. */
    static class TextMessageBean extends TUIMessageBean {
        @Override
        public void onProcessMessage(V2TIMMessage message) {
            setExtra(label(message));
        }

        @Override
        public String onGetDisplayString() {
            return getExtra();
        }

        private static String label(V2TIMMessage message) {
            if (message == null) {
                return "";
            }
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    return message.getTextElem() == null ? "" : message.getTextElem().getText();
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    return "[Image]";
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    return "[Voice]";
                case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                    return "[Video]";
                case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                    return "[File]";
                case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                    return "[Location]";
                case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                    return "[Sticker]";
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    String description = message.getCustomElem() == null ? null : message.getCustomElem().getDescription();
                    return TextUtils.isEmpty(description) ? "[Unsupported message]" : description;
                default:
                    return "[Unsupported message]";
            }
        }
    }

    /** The row of a TextMessageBean. */
    static class TextMessageHolder extends MessageContentHolder {
        private final android.widget.TextView textView;

        TextMessageHolder(View itemView) {
            super(itemView);
            textView = new android.widget.TextView(itemView.getContext());
            textView.setTextSize(16);
            textView.setTextColor(0xFF000000);
            msgContentFrame.addView(textView);
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void layoutVariableViews(TUIMessageBean msg, int position) {
            textView.setText(msg.onGetDisplayString());
            msgContentFrame.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                return true;
            });
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<TUIMessageBean> messages = new ArrayList<>();
        // View type n (from 1) stands for holderTypes.get(n - 1); 0 is the text row.
        private final List<Class<? extends MessageBaseHolder>> holderTypes = new ArrayList<>();

        boolean contains(String msgId) {
            if (msgId == null) {
                return false;
            }
            for (TUIMessageBean bean : messages) {
                if (bean.getV2TIMMessage() != null && msgId.equals(bean.getV2TIMMessage().getMsgID())) {
                    return true;
                }
            }
            return false;
        }

        void add(TUIMessageBean bean) {
            messages.add(bean);
            notifyItemInserted(messages.size() - 1);
        }

        @Override
        public int getItemViewType(int position) {
            TUIMessageBean bean = messages.get(position);
            if (bean instanceof TextMessageBean) {
                return 0;
            }
            Class<? extends MessageBaseHolder> holderClass = TUIChatService.getMessageHolderClass(bean.getClass());
            if (holderClass == null) {
                return 0;
            }
            int index = holderTypes.indexOf(holderClass);
            if (index < 0) {
                holderTypes.add(holderClass);
                index = holderTypes.size() - 1;
            }
            return index + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout itemView = new FrameLayout(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MessageBaseHolder<?> holder = null;
            if (viewType > 0) {
                Class<? extends MessageBaseHolder> holderClass = holderTypes.get(viewType - 1);
                try {
                    holder = holderClass.getConstructor(View.class).newInstance(itemView);
                } catch (Exception e) {
                    TUIChatLog.e(TAG, "row holder " + holderClass.getName() + " failed: " + e);
                    itemView = new FrameLayout(parent.getContext());
                    itemView.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            if (holder == null) {
                holder = new TextMessageHolder(itemView);
            }
            holder.setOnItemClickListener(rowListener);
            return holder;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TUIMessageBean bean = messages.get(position);
            MessageBaseHolder baseHolder = (MessageBaseHolder) holder;
            if (holder instanceof TextMessageHolder && !(bean instanceof TextMessageBean)) {
                // A custom row whose holder failed falls back to its preview text.
                TextMessageBean fallback = new TextMessageBean();
                fallback.setV2TIMMessage(bean.getV2TIMMessage());
                fallback.setExtra(bean.onGetDisplayString());
                baseHolder.layoutViews(fallback, position);
                return;
            }
            try {
                baseHolder.layoutViews(bean, position);
            } catch (RuntimeException e) {
                TUIChatLog.e(TAG, "binding " + bean.getClass().getName() + " failed: " + e);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
