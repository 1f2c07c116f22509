/* Stand-in for the IM SDK (not served here): messages over the in-memory store. A sent message is
 * kept under its conversation for every party; only the logged-in user gets listener events, so a
 * message to another user is seen by that user on their next login (unread until marked read). */
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !MemoryStore.get().msgListeners.contains(listener)) {
            MemoryStore.get().msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        MemoryStore.get().msgListeners.remove(listener);
    }

    // ---- creating ----

    private static V2TIMMessage create(int elemType, V2TIMElem elem) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = MemoryStore.get().newMessageID();
        m.random = m.msgID.hashCode();
        m.elemType = elemType;
        m.elem = elem;
        return m;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.text = text;
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, elem);
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage m = createTextMessage(text);
        if (atUserList != null) {
            m.groupAtUserList.addAll(atUserList);
        }
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.data = data;
        elem.description = description;
        elem.extension = extension;
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMImageElem elem = new V2TIMImageElem();
        elem.path = imagePath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (imagePath != null) {
            BitmapFactory.decodeFile(imagePath, options);
        }
        String uuid = MemoryStore.get().newMessageID();
        int[] types = {V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN, V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB,
                V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE};
        // Origin, thumb and large all get the local path as url and the original file's size,
        // width and height in this stub, whereas the SDK's thumb and large images are scaled-down
        // copies with their own sizes and download URLs.
        for (int type : types) {
            V2TIMImageElem.V2TIMImage image = new V2TIMImageElem.V2TIMImage();
            image.type = type;
            image.uuid = uuid + "-" + type;
            image.url = imagePath;
            image.size = (int) fileSize(imagePath);
            image.width = Math.max(options.outWidth, 0);
            image.height = Math.max(options.outHeight, 0);
            elem.imageList.add(image);
        }
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, elem);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMSoundElem elem = new V2TIMSoundElem();
        elem.path = soundPath;
        elem.duration = duration;
        elem.dataSize = (int) fileSize(soundPath);
        elem.uuid = MemoryStore.get().newMessageID();
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, elem);
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMVideoElem elem = new V2TIMVideoElem();
        elem.videoPath = videoFilePath;
        elem.videoType = type;
        elem.duration = duration;
        elem.videoSize = (int) fileSize(videoFilePath);
        elem.videoUUID = MemoryStore.get().newMessageID();
        elem.snapshotPath = snapshotPath;
        elem.snapshotUUID = MemoryStore.get().newMessageID();
        elem.snapshotSize = (int) fileSize(snapshotPath);
        if (snapshotPath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(snapshotPath, options);
            elem.snapshotWidth = Math.max(options.outWidth, 0);
            elem.snapshotHeight = Math.max(options.outHeight, 0);
        }
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, elem);
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        V2TIMFileElem elem = new V2TIMFileElem();
        elem.path = filePath;
        elem.fileName = fileName;
        elem.fileSize = (int) fileSize(filePath);
        elem.uuid = MemoryStore.get().newMessageID();
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, elem);
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        V2TIMLocationElem elem = new V2TIMLocationElem();
        elem.desc = desc;
        elem.longitude = longitude;
        elem.latitude = latitude;
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION, elem);
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMFaceElem elem = new V2TIMFaceElem();
        elem.index = index;
        elem.data = data;
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, elem);
    }

    /** A new unsent message with the same content as message. */
    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        return message == null ? null : message.copyUnsent();
    }

    private static long fileSize(String path) {
        if (path == null) {
            return 0;
        }
        File f = new File(path);
        return f.isFile() ? f.length() : 0;
    }

    // ---- sending ----

    static V2TIMSendCallback<V2TIMMessage> wrap(V2TIMValueCallback<V2TIMMessage> callback) {
        if (callback == null) {
            return null;
        }
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }

    /**
     * Sends message to receiver (one-to-one) or to groupID; exactly one of them must be given. A
     * message that was already sent is sent as a fresh copy. One-to-one sends fail when the
     * receiver has the sender on their black list; group sends need membership and no muting.
     * Messages sent with onlineUserOnly are not stored. Returns the message id, or null on a
     * parameter error.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return null;
        }
        boolean toUser = receiver != null && !receiver.isEmpty();
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (message == null || toUser == toGroup) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "give a message and either receiver or groupID");
            return null;
        }
        V2TIMMessage m = message.stored ? message.copyUnsent() : message;
        String convID = toGroup ? "group_" + groupID : "c2c_" + receiver;
        boolean wasPresent;
        synchronized (s) {
            if (toGroup) {
                MemoryStore.Group g = s.groups.get(groupID);
                if (g == null) {
                    m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    s.fail(callback, MemoryStore.ERR_GROUP_NOT_FOUND, "group not found");
                    return m.msgID;
                }
                MemoryStore.Member member = g.members.get(me);
                if (member == null) {
                    m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "not a member of the group");
                    return m.msgID;
                }
                boolean common = member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                if (member.muteUntil > MemoryStore.now() || (g.info.allMuted && common)) {
                    m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    s.fail(callback, MemoryStore.ERR_GROUP_MUTED, "muted in the group");
                    return m.msgID;
                }
            } else if (s.blackListOf(receiver).contains(me)) {
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                s.fail(callback, MemoryStore.ERR_IN_PEER_BLACKLIST, "blocked by the receiver");
                return m.msgID;
            }
            if (!toGroup) {
                s.user(receiver);
            }
            MemoryStore.ConvState st = s.findState(me, convID);
            wasPresent = st != null && st.present;
            m.sender = me;
            m.receiver = toGroup ? null : receiver;
            m.groupID = toGroup ? groupID : null;
            // Priority is kept on the message but changes nothing in this stub; the service uses
            // it to choose which group messages to drop first when a group is sending too fast.
            m.priority = priority;
            m.offlinePushInfo = offlinePushInfo;
            m.seq = s.nextSeq();
            m.timestamp = MemoryStore.now();
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            if (!onlineUserOnly) {
                s.storeMessage(m);
            }
        }
        if (callback != null) {
            // Image, sound, video and file sends get a single onProgress(100) here, with no upload
            // and no intermediate values, whereas the SDK reports upload progress step by step as
            // the file goes out.
            if (m.elemType >= V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE && m.elemType <= V2TIMMessage.V2TIM_ELEM_TYPE_FILE) {
                s.post(() -> callback.onProgress(100));
            }
            s.ok(callback, m);
        }
        if (!onlineUserOnly) {
            s.fireConversations(me, wasPresent ? new ArrayList<>() : MemoryStore.list(convID), MemoryStore.list(convID));
        }
        if (!toGroup && receiver.equals(me)) {
            deliver(m);
        }
        return m.msgID;
    }

    /** Tells the listeners that the logged-in user received m. */
    static void deliver(V2TIMMessage m) {
        MemoryStore s = MemoryStore.get();
        s.post(() -> {
            for (V2TIMAdvancedMsgListener l : s.msgListeners) {
                l.onRecvNewMessage(m);
            }
            V2TIMUserInfo sender = new V2TIMUserInfo();
            sender.userID = m.sender;
            sender.nickName = m.getNickName();
            sender.faceUrl = m.getFaceUrl();
            for (V2TIMSimpleMsgListener l : s.simpleMsgListeners) {
                if (m.getTextElem() != null) {
                    l.onRecvC2CTextMessage(m.msgID, sender, m.getTextElem().getText());
                } else if (m.getCustomElem() != null) {
                    l.onRecvC2CCustomMessage(m.msgID, sender, m.getCustomElem().getData());
                }
            }
        });
    }

    // ---- reading ----

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setUserID(userID);
        option.setCount(count);
        option.setLastMsg(lastMsg);
        getHistoryMessageList(option, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGroupID(groupID);
        option.setCount(count);
        option.setLastMsg(lastMsg);
        getHistoryMessageList(option, callback);
    }

    /**
     * Older types return the messages before the anchor (lastMsg, else up to and including
     * lastMsgSeq, else the newest), newest first. Newer types return the messages after the anchor,
     * oldest first; without an anchor they return the newest count messages, oldest first.
     * getTimeBegin/getTimePeriod bound the message time, messageTypeList the element types.
     */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (option == null || (option.getUserID() == null) == (option.getGroupID() == null) || option.getCount() <= 0) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "give a count and either userID or groupID");
            return;
        }
        String convID = option.getGroupID() != null ? "group_" + option.getGroupID() : "c2c_" + option.getUserID();
        boolean older = option.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                || option.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
        List<V2TIMMessage> picked = new ArrayList<>();
        synchronized (s) {
            V2TIMMessage lastMsg = option.getLastMsg();
            long begin = option.getGetTimeBegin();
            long period = option.getGetTimePeriod();
            List<Integer> types = option.getMessageTypeList();
            for (V2TIMMessage m : s.visibleMessages(me, convID)) {
                if (lastMsg != null && (older ? m.seq >= lastMsg.seq : m.seq <= lastMsg.seq)) {
                    continue;
                }
                if (lastMsg == null && option.getLastMsgSeq() > 0
                        && (older ? m.seq > option.getLastMsgSeq() : m.seq < option.getLastMsgSeq())) {
                    continue;
                }
                if (begin > 0) {
                    boolean in = older
                            ? m.timestamp <= begin && (period <= 0 || m.timestamp >= begin - period)
                            : m.timestamp >= begin && (period <= 0 || m.timestamp <= begin + period);
                    if (!in) {
                        continue;
                    }
                }
                if (!types.isEmpty() && !types.contains(m.elemType)) {
                    continue;
                }
                picked.add(m);
            }
            boolean anchored = lastMsg != null || option.getLastMsgSeq() > 0 || begin > 0;
            int count = option.getCount();
            if (older) {
                picked = new ArrayList<>(picked.subList(Math.max(0, picked.size() - count), picked.size()));
                Collections.reverse(picked);
            } else if (anchored) {
                picked = new ArrayList<>(picked.subList(0, Math.min(count, picked.size())));
            } else {
                picked = new ArrayList<>(picked.subList(Math.max(0, picked.size() - count), picked.size()));
            }
        }
        s.ok(callback, picked);
    }

    /** The messages with the given ids that the logged-in user can see. */
    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (s) {
            if (messageIDList != null) {
                for (String id : messageIDList) {
                    V2TIMMessage m = s.findMessage(id);
                    if (m != null && s.visibleMessages(me, MemoryStore.conversationID(me, m)).contains(m)) {
                        result.add(m);
                    }
                }
            }
        }
        s.ok(callback, result);
    }

    // ---- read state ----

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(userID == null ? null : "c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(groupID == null ? null : "group_" + groupID, callback);
    }

    public void markAllMessageAsRead(V2TIMCallback callback) {
        markRead("", callback);
    }

    /** Marks convID read for the logged-in user; "" marks every conversation, "c2c"/"group" every one of a kind. */
    static void markRead(String convID, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (convID == null || (!convID.isEmpty() && !convID.equals("c2c") && !convID.equals("group")
                && MemoryStore.storeKey(me, convID) == null)) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "invalid conversation");
            return;
        }
        List<String> changed = new ArrayList<>();
        synchronized (s) {
            List<String> targets = new ArrayList<>();
            if (convID.isEmpty() || convID.equals("c2c") || convID.equals("group")) {
                for (String id : s.conversationIDs(me)) {
                    if (id.startsWith(convID)) {
                        targets.add(id);
                    }
                }
            } else {
                targets.add(convID);
            }
            for (String id : targets) {
                if (s.unreadCount(me, id) == 0) {
                    continue;
                }
                List<V2TIMMessage> visible = s.visibleMessages(me, id);
                s.state(me, id).readSeq = visible.get(visible.size() - 1).seq;
                changed.add(id);
            }
        }
        s.ok(callback);
        s.fireConversations(me, new ArrayList<>(), changed);
    }

    // ---- changing stored messages ----

    /** The sender, or an owner/admin of the message's group, marks it revoked for everyone. */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (msg == null || !msg.stored) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "message was not sent");
            return;
        }
        synchronized (s) {
            boolean allowed = me.equals(msg.sender);
            if (!allowed && msg.groupID != null) {
                MemoryStore.Group g = s.groups.get(msg.groupID);
                MemoryStore.Member member = g == null ? null : g.members.get(me);
                allowed = member != null && member.role >= V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
            }
            if (!allowed) {
                s.fail(callback, MemoryStore.ERR_GROUP_PERMISSION, "no permission to revoke");
                return;
            }
            // No age limit is checked in this stub, while the service by default refuses to revoke
            // a message sent more than two minutes ago.
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        }
        s.ok(callback);
        s.fireConversations(me, new ArrayList<>(), MemoryStore.list(MemoryStore.conversationID(me, msg)));
    }

    /** Removes the messages from the logged-in user's view of their conversations. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<String> changed = new ArrayList<>();
        synchronized (s) {
            if (messages != null) {
                for (V2TIMMessage m : messages) {
                    if (m == null || !m.stored) {
                        continue;
                    }
                    String id = MemoryStore.conversationID(me, m);
                    s.state(me, id).deleted.add(m.msgID);
                    if (!changed.contains(id)) {
                        changed.add(id);
                    }
                }
            }
        }
        s.ok(callback);
        s.fireConversations(me, new ArrayList<>(), changed);
    }

    /**
     * Does exactly what deleteMessages does in this stub; the SDK separates removing only the
     * local copy from deleting the message in the cloud as well.
     */
    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        List<V2TIMMessage> list = new ArrayList<>();
        list.add(msg);
        deleteMessages(list, callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clearHistory(userID == null ? null : "c2c_" + userID, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clearHistory(groupID == null ? null : "group_" + groupID, callback);
    }

    private static void clearHistory(String convID, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (MemoryStore.storeKey(me, convID) == null) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "invalid conversation");
            return;
        }
        synchronized (s) {
            List<V2TIMMessage> visible = s.visibleMessages(me, convID);
            if (!visible.isEmpty()) {
                MemoryStore.ConvState st = s.state(me, convID);
                st.clearedSeq = visible.get(visible.size() - 1).seq;
                st.readSeq = Math.max(st.readSeq, st.clearedSeq);
            }
        }
        s.ok(callback);
        s.fireConversations(me, new ArrayList<>(), MemoryStore.list(convID));
    }

    public void setLocalCustomData(V2TIMMessage msg, String localCustomData, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        if (msg == null) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "message is null");
            return;
        }
        synchronized (s) {
            msg.localCustomData = localCustomData;
        }
        s.ok(callback);
    }

    public void setLocalCustomInt(V2TIMMessage msg, int localCustomInt, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        if (msg == null) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "message is null");
            return;
        }
        synchronized (s) {
            msg.localCustomInt = localCustomInt;
        }
        s.ok(callback);
    }

    // ---- receive options ----

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<String> changed = new ArrayList<>();
        synchronized (s) {
            if (userIDList != null) {
                for (String id : userIDList) {
                    s.state(me, "c2c_" + id).recvOpt = opt;
                    if (s.state(me, "c2c_" + id).present) {
                        changed.add("c2c_" + id);
                    }
                }
            }
        }
        s.ok(callback);
        s.fireConversations(me, new ArrayList<>(), changed);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        boolean present;
        synchronized (s) {
            if (!s.groups.containsKey(groupID)) {
                s.fail(callback, MemoryStore.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            MemoryStore.ConvState st = s.state(me, "group_" + groupID);
            st.recvOpt = opt;
            present = st.present;
        }
        s.ok(callback);
        if (present) {
            s.fireConversations(me, new ArrayList<>(), MemoryStore.list("group_" + groupID));
        }
    }
}
