/* Stand-in for the IM SDK (not served here): the logged-in user's conversations over the in-memory
 * store (ids "c2c_<userID>" and "group_<groupID>"): list order, pin, draft, marks, custom data,
 * conversation groups, unread counts and deletion. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !MemoryStore.get().conversationListeners.contains(listener)) {
            MemoryStore.get().conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        MemoryStore.get().conversationListeners.remove(listener);
    }

    // ---- reading ----

    /** One page of the list; nextSeq is the index to continue from (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationListFilter all = new V2TIMConversationListFilter();
        getConversationListByFilter(all, nextSeq, count, callback);
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (filter == null || count <= 0 || nextSeq < 0) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "invalid filter or count");
            return;
        }
        V2TIMConversationResult result = new V2TIMConversationResult();
        synchronized (s) {
            List<V2TIMConversation> matching = new ArrayList<>();
            for (String id : s.conversationIDs(me)) {
                V2TIMConversation c = s.conversation(me, id);
                if (filter.getConversationType() != 0 && c.type != filter.getConversationType()) {
                    continue;
                }
                if (filter.getConversationGroup() != null && !c.conversationGroupList.contains(filter.getConversationGroup())) {
                    continue;
                }
                if (filter.getMarkType() != 0 && (s.state(me, id).marks & filter.getMarkType()) == 0) {
                    continue;
                }
                if (filter.getHasUnreadCount() && c.unreadCount == 0) {
                    continue;
                }
                matching.add(c);
            }
            int from = (int) Math.min(nextSeq, matching.size());
            int to = (int) Math.min((long) from + count, matching.size());
            result.conversationList.addAll(matching.subList(from, to));
            result.nextSeq = to;
            result.finished = to >= matching.size();
        }
        s.ok(callback, result);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (MemoryStore.storeKey(me, conversationID) == null) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        V2TIMConversation c;
        synchronized (s) {
            c = s.conversation(me, conversationID);
        }
        s.ok(callback, c);
    }

    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMConversation> result = new ArrayList<>();
        synchronized (s) {
            if (conversationIDList != null) {
                for (String id : conversationIDList) {
                    if (MemoryStore.storeKey(me, id) != null) {
                        result.add(s.conversation(me, id));
                    }
                }
            }
        }
        s.ok(callback, result);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        s.ok(callback, s.totalUnread(me));
    }

    // ---- changing ----

    /**
     * Clears unread messages: conversationID null or "" means every conversation, "c2c" / "group"
     * every conversation of that kind. cleanTimestamp (one-to-one) or cleanSequence (group), when
     * not 0, limits the clearing to messages up to that time or sequence.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        String id = conversationID == null ? "" : conversationID;
        if ((cleanTimestamp == 0 && cleanSequence == 0) || id.isEmpty() || id.equals("c2c") || id.equals("group")) {
            V2TIMMessageManager.markRead(id, callback);
            return;
        }
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (MemoryStore.storeKey(me, id) == null) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        synchronized (s) {
            MemoryStore.ConvState st = s.state(me, id);
            for (V2TIMMessage m : s.visibleMessages(me, id)) {
                boolean upTo = id.startsWith("group_") ? m.seq <= cleanSequence : m.timestamp <= cleanTimestamp;
                if (upTo && m.seq > st.readSeq) {
                    st.readSeq = m.seq;
                }
            }
        }
        s.ok(callback);
        s.fireConversations(me, new ArrayList<>(), MemoryStore.list(id));
    }

    /** Removes the conversation and its earlier messages from the logged-in user's view. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (MemoryStore.storeKey(me, conversationID) == null) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        delete(s, me, conversationID);
        s.ok(callback);
        fireDeleted(s, me, MemoryStore.list(conversationID));
    }

    public void deleteConversationList(List<String> conversationIDList, boolean clearMessage,
                                       V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        if (conversationIDList != null) {
            for (String id : conversationIDList) {
                if (MemoryStore.storeKey(me, id) == null) {
                    results.add(new V2TIMConversationOperationResult(id, MemoryStore.ERR_INVALID_PARAMETERS, "invalid conversationID"));
                    continue;
                }
                delete(s, me, id);
                deleted.add(id);
                results.add(new V2TIMConversationOperationResult(id, 0, ""));
            }
        }
        s.ok(callback, results);
        fireDeleted(s, me, deleted);
    }

    private static void delete(MemoryStore s, String me, String id) {
        synchronized (s) {
            MemoryStore.ConvState st = s.state(me, id);
            List<V2TIMMessage> visible = s.visibleMessages(me, id);
            if (!visible.isEmpty()) {
                st.clearedSeq = visible.get(visible.size() - 1).seq;
                st.readSeq = Math.max(st.readSeq, st.clearedSeq);
            }
            st.present = false;
            st.pinned = false;
            st.draft = null;
            st.draftTime = 0;
            st.marks = 0;
            st.groups.clear();
        }
    }

    private static void fireDeleted(MemoryStore s, String me, List<String> ids) {
        if (ids.isEmpty()) {
            return;
        }
        s.post(() -> {
            for (V2TIMConversationListener l : s.conversationListeners) {
                l.onConversationDeleted(ids);
            }
        });
        s.fireTotalUnread(s.totalUnread(me), false);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        update(conversationID, callback, st -> {
            st.draft = draftText == null || draftText.isEmpty() ? null : draftText;
            st.draftTime = st.draft == null ? 0 : MemoryStore.now();
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        update(conversationID, callback, st -> st.pinned = isPinned);
    }

    public void setConversationCustomData(List<String> conversationIDList, String customData,
                                          V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        updateEach(conversationIDList, callback, st -> st.customData = customData);
    }

    /** Sets (enable) or clears the mark bits markType on each conversation. */
    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
                                 V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        updateEach(conversationIDList, callback, st -> st.marks = enableMark ? st.marks | markType : st.marks & ~markType);
    }

    private interface Change {
        void apply(MemoryStore.ConvState st);
    }

    private static void update(String conversationID, V2TIMCallback callback, Change change) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (MemoryStore.storeKey(me, conversationID) == null) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        boolean wasPresent;
        synchronized (s) {
            MemoryStore.ConvState st = s.state(me, conversationID);
            wasPresent = st.present;
            change.apply(st);
            st.present = true;
        }
        s.ok(callback);
        s.fireConversations(me, wasPresent ? new ArrayList<>() : MemoryStore.list(conversationID),
                MemoryStore.list(conversationID));
    }

    private static void updateEach(List<String> ids, V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback,
                                   Change change) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        List<String> changed = new ArrayList<>();
        synchronized (s) {
            if (ids != null) {
                for (String id : ids) {
                    MemoryStore.ConvState st = MemoryStore.storeKey(me, id) == null ? null : s.findState(me, id);
                    if (st == null || !st.present) {
                        results.add(new V2TIMConversationOperationResult(id, MemoryStore.ERR_NOT_FOUND, "conversation not found"));
                        continue;
                    }
                    change.apply(st);
                    changed.add(id);
                    results.add(new V2TIMConversationOperationResult(id, 0, ""));
                }
            }
        }
        s.ok(callback, results);
        s.fireConversations(me, new ArrayList<>(), changed);
    }

    // ---- conversation groups ----

    public void getConversationGroupList(V2TIMValueCallback<List<String>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<String> names;
        synchronized (s) {
            names = new ArrayList<>(s.conversationGroups.computeIfAbsent(me, k -> new java.util.LinkedHashSet<>()));
        }
        s.ok(callback, names);
    }

    public void createConversationGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        if (groupName == null || groupName.isEmpty()) {
            s.fail(callback, MemoryStore.ERR_INVALID_PARAMETERS, "groupName is empty");
            return;
        }
        synchronized (s) {
            if (!s.conversationGroups.computeIfAbsent(me, k -> new java.util.LinkedHashSet<>()).add(groupName)) {
                s.fail(callback, MemoryStore.ERR_CONVERSATION_GROUP, "conversation group exists");
                return;
            }
        }
        List<V2TIMConversation> added = new ArrayList<>();
        List<V2TIMConversationOperationResult> results = addToGroup(s, me, groupName, conversationIDList, added);
        s.ok(callback, results);
        s.post(() -> {
            for (V2TIMConversationListener l : s.conversationListeners) {
                l.onConversationGroupCreated(groupName, added);
            }
        });
    }

    public void deleteConversationGroup(String groupName, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            java.util.LinkedHashSet<String> names = s.conversationGroups.get(me);
            if (names == null || !names.remove(groupName)) {
                s.fail(callback, MemoryStore.ERR_CONVERSATION_GROUP, "conversation group not found");
                return;
            }
            for (String id : s.conversationIDs(me)) {
                s.state(me, id).groups.remove(groupName);
            }
        }
        s.ok(callback);
        s.post(() -> {
            for (V2TIMConversationListener l : s.conversationListeners) {
                l.onConversationGroupDeleted(groupName);
            }
        });
    }

    public void renameConversationGroup(String oldName, String newName, V2TIMCallback callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            java.util.LinkedHashSet<String> names = s.conversationGroups.get(me);
            if (names == null || !names.contains(oldName) || newName == null || newName.isEmpty() || names.contains(newName)) {
                s.fail(callback, MemoryStore.ERR_CONVERSATION_GROUP, "cannot rename conversation group");
                return;
            }
            java.util.LinkedHashSet<String> renamed = new java.util.LinkedHashSet<>();
            for (String n : names) {
                renamed.add(n.equals(oldName) ? newName : n);
            }
            s.conversationGroups.put(me, renamed);
            for (String id : s.conversationIDs(me)) {
                MemoryStore.ConvState st = s.state(me, id);
                if (st.groups.remove(oldName)) {
                    st.groups.add(newName);
                }
            }
        }
        s.ok(callback);
        s.post(() -> {
            for (V2TIMConversationListener l : s.conversationListeners) {
                l.onConversationGroupNameChanged(oldName, newName);
            }
        });
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        synchronized (s) {
            java.util.LinkedHashSet<String> names = s.conversationGroups.get(me);
            if (names == null || !names.contains(groupName)) {
                s.fail(callback, MemoryStore.ERR_CONVERSATION_GROUP, "conversation group not found");
                return;
            }
        }
        List<V2TIMConversation> added = new ArrayList<>();
        List<V2TIMConversationOperationResult> results = addToGroup(s, me, groupName, conversationIDList, added);
        s.ok(callback, results);
        s.post(() -> {
            for (V2TIMConversationListener l : s.conversationListeners) {
                l.onConversationsAddedToGroup(groupName, added);
            }
        });
    }

    public void deleteConversationsFromGroup(String groupName, List<String> conversationIDList,
                                             V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        MemoryStore s = MemoryStore.get();
        String me = s.requireLogin(callback);
        if (me == null) {
            return;
        }
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        List<V2TIMConversation> removed = new ArrayList<>();
        synchronized (s) {
            if (conversationIDList != null) {
                for (String id : conversationIDList) {
                    MemoryStore.ConvState st = MemoryStore.storeKey(me, id) == null ? null : s.findState(me, id);
                    if (st == null || !st.groups.remove(groupName)) {
                        results.add(new V2TIMConversationOperationResult(id, MemoryStore.ERR_NOT_FOUND, "not in the group"));
                        continue;
                    }
                    removed.add(s.conversation(me, id));
                    results.add(new V2TIMConversationOperationResult(id, 0, ""));
                }
            }
        }
        s.ok(callback, results);
        s.post(() -> {
            for (V2TIMConversationListener l : s.conversationListeners) {
                l.onConversationsDeletedFromGroup(groupName, removed);
            }
        });
    }

    private static List<V2TIMConversationOperationResult> addToGroup(MemoryStore s, String me, String groupName,
                                                                   List<String> ids, List<V2TIMConversation> added) {
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        synchronized (s) {
            if (ids != null) {
                for (String id : ids) {
                    MemoryStore.ConvState st = MemoryStore.storeKey(me, id) == null ? null : s.findState(me, id);
                    if (st == null || !st.present) {
                        results.add(new V2TIMConversationOperationResult(id, MemoryStore.ERR_NOT_FOUND, "conversation not found"));
                        continue;
                    }
                    st.groups.add(groupName);
                    added.add(s.conversation(me, id));
                    results.add(new V2TIMConversationOperationResult(id, 0, ""));
                }
            }
        }
        return results;
    }
}
