/* Stand-in for the IM SDK (not served here): entry point over the in-memory store. Any non-empty
 * userSig is accepted for its user (there is no signature authority); results arrive on the main
 * looper. */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";
    public static final String GROUP_TYPE_COMMUNITY = "Community";

    private static final String VERSION = "7.6.5011";
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    // ---- SDK and login ----

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null) {
            return false;
        }
        // The config argument is never read in this stub, whereas the real SDK takes settings such
        // as its log level from it.
        MemoryStore s = MemoryStore.get();
        boolean first;
        synchronized (s) {
            first = !s.initialized;
            s.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            s.sdkAppID = sdkAppID;
            s.initialized = true;
        }
        if (first) {
            s.post(() -> {
                for (V2TIMSDKListener l : s.sdkListeners) {
                    l.onConnecting();
                }
                for (V2TIMSDKListener l : s.sdkListeners) {
                    l.onConnectSuccess();
                }
            });
        }
        return true;
    }

    public void unInitSDK() {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            s.initialized = false;
            s.loginUser = null;
            s.loginStatus = V2TIM_STATUS_LOGOUT;
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !MemoryStore.get().sdkListeners.contains(listener)) {
            MemoryStore.get().sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        MemoryStore.get().sdkListeners.remove(listener);
    }

    /**
     * Logs userID in (logging out whoever was logged in). On success the conversation listeners see
     * a sync start and finish and the user's total unread count.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        long total;
        synchronized (s) {
            if (!s.initialized) {
                s.fail(callback, MemoryStore.ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (userID == null || userID.isEmpty()) {
                s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            if (userSig == null || userSig.isEmpty()) {
                s.fail(callback, MemoryStore.ERR_USER_SIG_EMPTY, "userSig is empty");
                return;
            }
            if (userID.equals(s.loginUser)) {
                s.ok(callback);
                return;
            }
            s.loginUser = userID;
            s.loginStatus = V2TIM_STATUS_LOGINED;
            s.user(userID);
            s.lastTotalUnread = -1;
            total = s.totalUnread(userID);
        }
        s.ok(callback);
        s.post(() -> {
            for (V2TIMConversationListener l : s.conversationListeners) {
                l.onSyncServerStart();
            }
            for (V2TIMConversationListener l : s.conversationListeners) {
                l.onSyncServerFinish();
            }
        });
        s.fireTotalUnread(total, true);
    }

    public void logout(V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            s.loginUser = null;
            s.loginStatus = V2TIM_STATUS_LOGOUT;
            s.lastTotalUnread = -1;
        }
        s.ok(callback);
    }

    public String getLoginUser() {
        return MemoryStore.get().loginUser();
    }

    public int getLoginStatus() {
        MemoryStore s = MemoryStore.get();
        synchronized (s) {
            return s.loginStatus;
        }
    }

    public long getServerTime() {
        return MemoryStore.now();
    }

    public String getVersion() {
        return VERSION;
    }

    /**
     * Known APIs: "setBuildInfo" and "reportTUIComponentUsage" (kept, success with null) and
     * "isCommercialAbilityEnabled" (success with Boolean.TRUE: every feature of the store is on).
     */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        MemoryStore s = MemoryStore.get();
        if ("setBuildInfo".equals(api) || "reportTUIComponentUsage".equals(api)) {
            synchronized (s) {
                s.experimentalSettings.put(api, param);
            }
            s.ok(callback, null);
        } else if ("isCommercialAbilityEnabled".equals(api)) {
            s.ok(callback, Boolean.TRUE);
        } else {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "unsupported api: " + api);
        }
    }

    // ---- simple messages ----

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !MemoryStore.get().simpleMsgListeners.contains(listener)) {
            MemoryStore.get().simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        MemoryStore.get().simpleMsgListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createTextMessage(text);
        return MESSAGE_MANAGER.sendMessage(msg, userID, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
                V2TIMMessageManager.wrap(callback));
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createCustomMessage(customData);
        return MESSAGE_MANAGER.sendMessage(msg, userID, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
                V2TIMMessageManager.wrap(callback));
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createTextMessage(text);
        return MESSAGE_MANAGER.sendMessage(msg, null, groupID, priority, false, null, V2TIMMessageManager.wrap(callback));
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createCustomMessage(customData);
        return MESSAGE_MANAGER.sendMessage(msg, null, groupID, priority, false, null, V2TIMMessageManager.wrap(callback));
    }

    // ---- groups ----

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !MemoryStore.get().groupListeners.contains(listener)) {
            MemoryStore.get().groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        MemoryStore.get().groupListeners.remove(listener);
    }

    /** Creates a group owned by the logged-in user; an empty groupID gets a generated one. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType(groupType);
        info.setGroupID(groupID);
        info.setGroupName(groupName);
        GROUP_MANAGER.createGroup(info, null, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        // The message argument is dropped here, while the real SDK sends it along as the join
        // request for groups that need approval.
        GROUP_MANAGER.join(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        GROUP_MANAGER.quit(groupID, callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        GROUP_MANAGER.dismiss(groupID, callback);
    }

    // ---- users ----

    /** Profiles of the given users; users never seen before come back with only their id. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        MemoryStore s = MemoryStore.get();
        if (userIDList == null || userIDList.isEmpty()) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (s) {
            for (String id : userIDList) {
                if (id != null && !id.isEmpty()) {
                    result.add(s.user(id).copy());
                }
            }
        }
        s.ok(callback, result);
    }

    /** Applies the fields set on info to the logged-in user's profile; fires onSelfInfoUpdated. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (info == null) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        V2TIMUserFullInfo updated;
        synchronized (s) {
            V2TIMUserFullInfo mine = s.user(me);
            mine.apply(info);
            updated = mine.copy();
        }
        s.ok(callback);
        s.post(() -> {
            for (V2TIMSDKListener l : s.sdkListeners) {
                l.onSelfInfoUpdated(updated);
            }
        });
    }

    /** The logged-in user is online; everyone else is offline (one user is logged in per process). */
    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMUserStatus> result = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                V2TIMUserStatus status = new V2TIMUserStatus();
                status.userID = id;
                status.statusType = id != null && id.equals(me)
                        ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE : V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE;
                result.add(status);
            }
        }
        s.ok(callback, result);
    }
}
