/* Stand-in for TUIKit (not served here): base of every chat message bean. A subclass parses its
   message in onProcessMessage and gives the preview text in onGetDisplayString. */
package com.tencent.qcloud.tuikit.timcommon.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    // Not serialized: Gson and Java serialization see only the bean's own values.
    private transient V2TIMMessage v2TIMMessage;
    private String id;
    private String sender;
    private String nickName;
    private long messageTime;
    private boolean self;
    private String extra = "";

    /**
     * Takes the common values from the message, then lets the subclass parse it.
     */
    public final void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        if (v2TIMMessage != null) {
            id = v2TIMMessage.getMsgID();
            sender = v2TIMMessage.getSender();
            nickName = v2TIMMessage.getNickName();
            messageTime = v2TIMMessage.getTimestamp();
            self = v2TIMMessage.isSelf();
        }
        onProcessMessage(v2TIMMessage);
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public abstract String onGetDisplayString();

    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    /**
     * The sender's nick name, or the sender id when the sender has none.
     */
    public String getNickName() {
        return TextUtils.isEmpty(nickName) ? sender : nickName;
    }

    /** Seconds since the epoch, as the message carries it. */
    public long getMessageTime() {
        return messageTime;
    }

    public boolean isSelf() {
        return self;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
