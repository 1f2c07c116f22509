/* Stand-in for the IM SDK (not served here): a message of the in-memory store. The viewer-dependent
 * fields (isSelf, isRead, userID, sender profile) are read for the user logged in at the time. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    String msgID;
    long seq;
    long random;
    long timestamp;
    String sender;
    String receiver;
    String groupID;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMElem elem;
    int priority;
    String localCustomData;
    int localCustomInt;
    String cloudCustomData;
    boolean excludedFromUnreadCount;
    boolean excludedFromLastMessage;
    boolean needReadReceipt;
    V2TIMOfflinePushInfo offlinePushInfo;
    List<String> groupAtUserList = new ArrayList<>();
    boolean stored;

    V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    public long getRandom() {
        return random;
    }

    /** Seconds since the epoch at which the message was sent. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getGroupID() {
        return groupID;
    }

    /** For a one-to-one message, the other party as seen by the logged-in user. */
    public String getUserID() {
        if (groupID != null) {
            return null;
        }
        return isSelf() ? receiver : sender;
    }

    public String getNickName() {
        // The nickname and face URL come from the sender's current profile in the store, while the
        // real SDK returns the ones carried with the message.
        V2TIMUserFullInfo info = MemoryStore.get().findUser(sender);
        return info == null ? null : info.nickName;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = MemoryStore.get().findUser(sender);
        return info == null ? null : info.faceUrl;
    }

    public String getFriendRemark() {
        return MemoryStore.get().friendRemarkOf(sender);
    }

    public String getNameCard() {
        return groupID == null ? null : MemoryStore.get().nameCardOf(groupID, sender);
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public boolean isSelf() {
        String me = MemoryStore.get().loginUser();
        return sender != null && sender.equals(me);
    }

    public boolean isRead() {
        return isSelf() || MemoryStore.get().isReadBy(this, MemoryStore.get().loginUser());
    }

    public boolean isPeerRead() {
        return groupID == null && MemoryStore.get().isReadBy(this, isSelf() ? receiver : sender);
    }

    public int getPriority() {
        return priority;
    }

    public V2TIMTextElem getTextElem() {
        return elem instanceof V2TIMTextElem ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elem instanceof V2TIMCustomElem ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elem instanceof V2TIMImageElem ? (V2TIMImageElem) elem : null;
    }

    public V2TIMSoundElem getSoundElem() {
        return elem instanceof V2TIMSoundElem ? (V2TIMSoundElem) elem : null;
    }

    public V2TIMVideoElem getVideoElem() {
        return elem instanceof V2TIMVideoElem ? (V2TIMVideoElem) elem : null;
    }

    public V2TIMFileElem getFileElem() {
        return elem instanceof V2TIMFileElem ? (V2TIMFileElem) elem : null;
    }

    public V2TIMLocationElem getLocationElem() {
        return elem instanceof V2TIMLocationElem ? (V2TIMLocationElem) elem : null;
    }

    public V2TIMFaceElem getFaceElem() {
        return elem instanceof V2TIMFaceElem ? (V2TIMFaceElem) elem : null;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public boolean isExcludedFromUnreadCount() {
        return excludedFromUnreadCount;
    }

    public void setExcludedFromUnreadCount(boolean excluded) {
        this.excludedFromUnreadCount = excluded;
    }

    public boolean isExcludedFromLastMessage() {
        return excludedFromLastMessage;
    }

    public void setExcludedFromLastMessage(boolean excluded) {
        this.excludedFromLastMessage = excluded;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    V2TIMMessage copyUnsent() {
        V2TIMMessage c = new V2TIMMessage();
        c.msgID = MemoryStore.get().newMessageID();
        c.random = c.msgID.hashCode();
        c.elemType = elemType;
        c.elem = elem;
        c.cloudCustomData = cloudCustomData;
        c.excludedFromUnreadCount = excludedFromUnreadCount;
        c.excludedFromLastMessage = excludedFromLastMessage;
        c.needReadReceipt = needReadReceipt;
        c.groupAtUserList = new ArrayList<>(groupAtUserList);
        return c;
    }
}
