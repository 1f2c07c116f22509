/* Stand-in for the IM SDK (not served here): read receipt of a message or a conversation. */
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    String msgID;
    String userID;
    String groupID;
    long timestamp;
    long readCount;
    long unreadCount;
    boolean peerRead;

    public String getMsgID() {
        return msgID;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getReadCount() {
        return readCount;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public boolean isPeerRead() {
        return peerRead;
    }
}
