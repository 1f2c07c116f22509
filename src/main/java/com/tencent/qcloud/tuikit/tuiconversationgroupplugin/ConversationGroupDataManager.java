package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationGroupBean;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.ConversationGroupObserver;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupComparator;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's conversation groups, by name, as the IM SDK holds them. startSync loads them all;
 * afterwards the service's listeners keep the map current, and every change is passed on to the
 * service's observers.
 */
public class ConversationGroupDataManager {
    private static final String TAG = "ConversationGroupDataManager";

    /** The groups by name, in the order they became known. */
    public Map<String, ConversationGroupBean> groupBeanMap = new LinkedHashMap<>();

    /**
     * How many groups have been numbered since the last reset. Each new group takes the next
     * number, and its weight is that number negated, so groups known earlier sort first.
     */
    public int groupCounter = 0;

    /**
     * The known groups, sorted for display.
     */
    public List<ConversationGroupBean> getGroupBeans() {
        List<ConversationGroupBean> beans = new ArrayList<>(groupBeanMap.values());
        Collections.sort(beans, new ConversationGroupComparator());
        return beans;
    }

    /**
     * Loads every group name from the SDK, replacing the groups known so far, then tells the
     * observers. Marks the service as synced once the answer arrives.
     */
    public void startSync() {
        V2TIMManager.getConversationManager().getConversationGroupList(new V2TIMValueCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> groupNames) {
                List<String> names = groupNames == null ? new ArrayList<>() : groupNames;
                for (Iterator<String> iterator = groupBeanMap.keySet().iterator(); iterator.hasNext(); ) {
                    String name = iterator.next();
                    if (!names.contains(name)) {
                        iterator.remove();
                    }
                }
                for (String name : names) {
                    addGroupBean(name);
                }
                TUIConversationGroupService service = TUIConversationGroupService.instance;
                if (service != null) {
                    service.hasSyncedGroups = true;
                }
                notifyGroupsChanged();
            }

            @Override
            public void onError(int code, String desc) {
                IMLog.e(LogUtil.makeLogTag(TAG), "getConversationGroupList error code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Brings each bean's title in line with the name it is kept under.
     */
    public void refreshGroupBeans() {
        for (Map.Entry<String, ConversationGroupBean> entry : groupBeanMap.entrySet()) {
            entry.getValue().setTitle(entry.getKey());
        }
    }

    void onGroupCreated(String groupName) {
        if (addGroupBean(groupName)) {
            notifyGroupsChanged();
        }
    }

    void onGroupDeleted(String groupName) {
        if (groupBeanMap.remove(groupName) != null) {
            notifyGroupsChanged();
        }
    }

    /**
     * The renamed group keeps its weight, so its place in the order does not change.
     */
    void onGroupRenamed(String oldName, String newName) {
        ConversationGroupBean bean = groupBeanMap.remove(oldName);
        if (bean == null || newName == null) {
            return;
        }
        groupBeanMap.put(newName, bean);
        notifyGroupsChanged();
    }

    /**
     * Tells the observers that the conversations of a group changed.
     */
    void onGroupContentChanged(String groupName) {
        if (groupBeanMap.containsKey(groupName)) {
            notifyGroupsChanged();
        }
    }

    void notifyGroupsChanged() {
        TUIConversationGroupService service = TUIConversationGroupService.instance;
        if (service == null) {
            return;
        }
        refreshGroupBeans();
        List<ConversationGroupBean> beans = getGroupBeans();
        for (ConversationGroupObserver observer : service.getAliveObservers()) {
            observer.update(beans);
        }
    }

    /**
     * Returns false when the name is empty or already known.
     */
    private boolean addGroupBean(String groupName) {
        if (groupName == null || groupName.isEmpty() || groupBeanMap.containsKey(groupName)) {
            return false;
        }
        groupCounter++;
        ConversationGroupBean bean = new ConversationGroupBean();
        bean.setTitle(groupName);
        bean.setWeight(-groupCounter);
        groupBeanMap.put(groupName, bean);
        return true;
    }
}
