/*
 * Adds conversation grouping to the TUI kit by registering with TUICore as a service, an object
 * factory, a login-event listener and an extension provider, and by attaching SDK conversation and
 * state listeners plus a local language broadcast receiver. When login succeeds, onNotifyEvent
 * asks the SDK whether the grouping ability is enabled. The answer is stored in isSupportAbility,
 * which gates the group fragment, the menus and the extension lists handed out here, and it may
 * start groupDataManager's sync. Kick-off, expired signature and logout clear the manager's group
 * map and counter. Observers are held through soft references and pruned whenever they are read.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuicore.interfaces.ITUIObjectFactory;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationGroupBean;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.ConversationGroupSettingDialog;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.ConversationGroupObserver;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.AbilityResultCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupComparator;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ExperimentalAPICallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.LogUtil;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.view.fragment.ConversationGroupFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TUIConversationGroupService extends TUIConversationService implements ITUIExtension, ITUIObjectFactory {
    public static final String TAG = "TUIConversationGroupService";
    /**
     * Set in init, so it points at the most recently initialized service object.
     */
    public static TUIConversationGroupService instance;
    /**
     * Must be true, along with isSupportAbility and !hasSyncedGroups, for the login callback to
     * start a group sync.
     */
    public boolean isLoginReady = false;
    /**
     * Soft references let observers be reclaimed without explicit removal; cleared entries are
     * dropped lazily by getAliveObservers.
     */
    public List<SoftReference<ConversationGroupObserver>> conversationGroupObservers = new ArrayList<>();
    public ConversationGroupDataManager groupDataManager = new ConversationGroupDataManager();
    /**
     * Stays false until the asynchronous ability check reports true; logout events do not reset
     * it.
     */
    public boolean isSupportAbility = false;
    public BroadcastReceiver languageChangedReceiver;
    /**
     * Reset to false on init and checked before starting a sync, so a sync is started only while
     * it is false.
     */
    public boolean hasSyncedGroups = false;

    /**
     * These three overrides return this plugin's style resource for the light, lively and serious
     * themes respectively.
     */
    @Override
    public int getLightThemeResId() {
        return R.style.TUIConversationGroupLightTheme;
    }

    @Override
    public int getLivelyThemeResId() {
        return R.style.TUIConversationGroupLivelyTheme;
    }

    @Override
    public int getSeriousThemeResId() {
        return R.style.TUIConversationGroupSeriousTheme;
    }

    @Override
    public void init(Context context) {
        // Assigned before any registration, so callbacks fired during registration can already
        // reach instance.
        instance = this;
        hasSyncedGroups = false;

        // The string keys here must match the ones used by callers of TUICore, or this service,
        // factory or extension is never looked up.
        TUICore.registerService("TUIConversationGroupService", this);
        TUICore.registerObjectFactory("objectConversationGroup", this);
        TUICore.registerEvent("eventLoginStateChanged",
                "eventSubKeyUserLoginSuccess", this);
        TUICore.registerEvent("eventLoginStateChanged",
                "eventSubKeyUserKickedOffline", this);
        TUICore.registerEvent("eventLoginStateChanged",
                "eventSubKeyUserSigExpired", this);
        TUICore.registerEvent("eventLoginStateChanged",
                "eventSubKeyUserLogoutSuccess", this);
        TUICore.registerExtension("ProfileSettingsViewClassicID", this);
        TUICore.registerExtension("extensionGroupSettingMenu", this);

        TUICore.registerExtension("ConversationPopMenuExtensionClassicID", this);
        TUICore.registerExtension("ConversationGroupPopMenuExtensionClassicID", this);
        TUICore.registerExtension("ConversationGroupBeanExtensionClassicID", this);

        // Both SDK listeners receive this service so they can act on its state, such as
        // groupDataManager.
        V2TIMManager.getConversationManager().addConversationListener(new ConversationChangeListener(this));

        V2TIMManager.getInstance().addIMSDKListener(new IMSDKStateListener(this));

        // Registered with LocalBroadcastManager, so it only receives "demoLanguageChangedAction"
        // broadcasts sent through that manager inside this process.
        languageChangedReceiver = new DemoLanguageReceiver(this);
        IntentFilter languageIntentFilter = new IntentFilter();
        languageIntentFilter.addAction("demoLanguageChangedAction");
        LocalBroadcastManager.getInstance(getAppContext())
                .registerReceiver(languageChangedReceiver, languageIntentFilter);
        // The parent init runs last, after every registration and listener above is in place.
        super.init(context);
    }

    @Override
    public Object onCreateObject(String objectName, Map<String, Object> param) {
        // Unknown object names get this plain Object, not null; null is returned only when the
        // ability is off or param is missing.
        Object obj = new Object();
        if ("objectConversationGroupFragment".equals(objectName)) {
            if (!isSupportAbility) {
                return null;
            }
            if (param == null) {
                IMLog.e(LogUtil.makeLogTag(TAG), "onCreateObject OBJECT_CONVERSATION_GROUP_FRAGMENT,  param is null");
                return null;
            }
            // An empty name is not an error return: for example, param
            // {"conversationGroupNameKey": ""} logs an error and still returns the plain Object
            // from above.
            String groupName = (String) param.get("conversationGroupNameKey");
            if (!TextUtils.isEmpty(groupName)) {
                BaseFragment fragment = new ConversationGroupFragment();
                Bundle bundle = new Bundle();
                // The group name travels to the fragment only through its arguments Bundle.
                bundle.putString("conversationGroupNameKey", groupName);
                IMLog.d(LogUtil.makeLogTag(ConversationGroupFragment.TAG), "newInstance groupName = " + groupName);
                fragment.setArguments(bundle);
                obj = fragment;
            } else {
                IMLog.e(LogUtil.makeLogTag(TAG), "onCreateObject OBJECT_CONVERSATION_GROUP_FRAGMENT,  groupName is null");
            }
        }
        return obj;
    }

    @Override
    public List<TUIExtensionInfo> onGetExtension(String extensionID, Map<String, Object> param) {
        // Each branch returns null while isSupportAbility is false, so no grouping UI appears
        // before the ability check succeeds.
        if (TextUtils.equals(extensionID, "ProfileSettingsViewClassicID")) {
            if (!isSupportAbility) {
                return null;
            }
            View groupSettingExtension =
                    LayoutInflater.from(getAppContext()).inflate(R.layout.conversation_group_setting_extention_layout, null);
            groupSettingExtension.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the settings page with an empty Bundle, so that page receives no
                    // arguments from here.
                    TUICore.startActivity("ConversationGroupSettingActivity", new Bundle());
                }
            });
            LineControllerView line = groupSettingExtension.findViewById(R.id.group_setting);
            line.setCanNav(true);
            HashMap<String, Object> extensionInfo = new HashMap<>();
            extensionInfo.put("view", groupSettingExtension);
            TUIExtensionInfo groupSettingExtensionInfo = new TUIExtensionInfo();
            groupSettingExtensionInfo.setData(extensionInfo);
            // The weight positions this entry relative to other extensions registered under the
            // same ID.
            groupSettingExtensionInfo.setWeight(550);
            return Collections.singletonList(groupSettingExtensionInfo);
        } else if (TextUtils.equals(extensionID, "ConversationPopMenuExtensionClassicID")
                || TextUtils.equals(extensionID, "ConversationGroupPopMenuExtensionClassicID")) {
            if (!isSupportAbility) {
                return null;
            }
            if (param == null) {
                IMLog.e(LogUtil.makeLogTag(TAG), "onGetExtension CLASSIC_EXTENSION_ID, param is null");
                return null;
            }
            // The context and conversationInfo read here are captured by the click listener below,
            // so the dialog uses the values from when the menu was built, not from when it is
            // clicked.
            Context context = (Context) param.get("context");
            if (context == null) {
                IMLog.e(LogUtil.makeLogTag(TAG), "onGetExtension CLASSIC_EXTENSION_ID, context is null");
                return null;
            }
            ConversationInfo conversationInfo =
                    (ConversationInfo) param.get("keyConversationInfo");
            if (conversationInfo == null) {
                IMLog.e(LogUtil.makeLogTag(TAG), "onGetExtension CLASSIC_EXTENSION_ID, info is null");
                return null;
            }
            TUIExtensionInfo extensionInfo = new TUIExtensionInfo();
            extensionInfo.setText(getAppContext().getString(R.string.conversation_add_group));
            extensionInfo.setExtensionListener(new TUIExtensionEventListener() {
                @Override
                public void onClicked(Map<String, Object> param) {
                    // Passing true together with setConversation builds the dialog for one
                    // conversation; showGroupSettingDialog passes false and sets no conversation.
                    ConversationGroupSettingDialog conversationGroupSettingDialog = new ConversationGroupSettingDialog(true);
                    conversationGroupSettingDialog.setConversation(conversationInfo);
                    conversationGroupSettingDialog.showConversationMoreActionDialog(context);
                }
            });
            extensionInfo.setWeight(500);
            return Collections.singletonList(extensionInfo);
        } else if (TextUtils.equals(extensionID, "ConversationGroupBeanExtensionClassicID")) {
            if (!isSupportAbility) {
                return null;
            }
            TUIExtensionInfo extensionInfo = new TUIExtensionInfo();
            HashMap<String, Object> groupBeanParam = new HashMap<>();
            // Exposes the manager's current group beans as data under "conversationGroupBeanData";
            // no text, listener or weight is set for this entry.
            groupBeanParam.put("conversationGroupBeanData", groupDataManager.getGroupBeans());
            extensionInfo.setData(groupBeanParam);
            return Collections.singletonList(extensionInfo);
        }
        return null;
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
        IMLog.d(LogUtil.makeLogTag(TAG), "onNotifyEvent key = " + key + "subKey = " + subKey);
        // Only login-state events are handled; any other key is logged and ignored.
        if ("eventLoginStateChanged".equals(key)) {
            if (TextUtils.equals(subKey, "eventSubKeyUserLoginSuccess")) {

                // Runs asynchronously once the ability check answers; data must be a Boolean, or
                // the unboxing cast throws.
                IUIKitCallback callback = new IUIKitCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        isSupportAbility = (boolean) data;
                        IMLog.d(LogUtil.makeLogTag(TAG), "isSupportAbility = " + isSupportAbility);
                        // Sync starts only when the ability is enabled, login is ready and no sync
                        // has happened yet; otherwise nothing starts here.
                        if (isSupportAbility && isLoginReady && !hasSyncedGroups) {
                            groupDataManager.startSync();
                        }
                        if (TUIConversationGroupService.this.isSupportAbility) {
                            // report that this UI component is in use
                            try {
                                // Any exception from building the JSON or calling the SDK is
                                // logged at info level and swallowed, so usage reporting cannot
                                // break the ability handling above.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("UIComponentType", 12L);
                                jsonObject.put("UIStyleType", 0L);
                                V2TIMManager.getInstance().callExperimentalAPI("reportTUIComponentUsage",
                                        jsonObject.toString(), new ReportUsageCallback(TUIConversationGroupService.this));
                            } catch (Exception e) {
                                IMLog.i(LogUtil.makeLogTag(TAG), "reportTUIConversationGroupComponentUsage exception = " + e);
                            }
                        }
                    }
                };
                // ask the SDK whether the conversation group ability is enabled for this app
                AbilityResultCallback abilityResultCallback = new AbilityResultCallback(callback);
                V2TIMManager.getInstance().callExperimentalAPI("isCommercialAbilityEnabled", 1024L,
                        new ExperimentalAPICallback(abilityResultCallback));
                IMLog.i(LogUtil.makeLogTag(TAG), "TUIConversationGroup version:7.6.5011");
            } else if ("eventSubKeyUserKickedOffline".equals(subKey)
                    || "eventSubKeyUserSigExpired".equals(subKey)
                    || "eventSubKeyUserLogoutSuccess".equals(subKey)) {
                // Only the map and the counter are reset here; isSupportAbility, isLoginReady and
                // hasSyncedGroups keep their values.
                groupDataManager.groupBeanMap.clear();
                groupDataManager.groupCounter = 0;
            }
        }
    }

    @Override
    public boolean onRaiseExtension(String extensionID, View parentView, Map<String, Object> param) {
        if (TextUtils.equals(extensionID, "extensionGroupSettingMenu")) {
            if (!isSupportAbility) {
                return false;
            }
            ViewGroup viewGroup = null;
            // A parentView that is not a ViewGroup is treated the same as a null one and makes the
            // method return false.
            if (parentView instanceof ViewGroup) {
                viewGroup = (ViewGroup) parentView;
            }
            if (viewGroup == null || param == null) {
                IMLog.e(LogUtil.makeLogTag(TAG), "onRaiseExtension EXTENSION_GROUP_SETTING_MENU, viewGroup or param is null");
                return false;
            }
            Context context = (Context) param.get("context");
            if (context == null) {
                IMLog.e(LogUtil.makeLogTag(TAG), "onRaiseExtension EXTENSION_GROUP_SETTING_MENU, context is null");
                return false;
            }
            // A fresh layout and listener are built on every call, but the layout is discarded
            // when the container already has children.
            View groupMenuLayout = LayoutInflater.from(context).inflate(R.layout.conversation_group_setting_menu, null);
            groupMenuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showGroupSettingDialog(context);
                }
            });
            viewGroup.setVisibility(View.VISIBLE);
            // The menu is added only to an empty container, so raising the extension again does
            // not stack duplicate menus, yet the method still returns true.
            if (viewGroup.getChildCount() == 0) {
                viewGroup.addView(groupMenuLayout);
            }
            return true;
        }
        return false;
    }

    private void showGroupSettingDialog(Context context) {
        // Built with false and without a conversation, unlike the per-conversation dialog in
        // onGetExtension.
        ConversationGroupSettingDialog conversationGroupSettingDialog = new ConversationGroupSettingDialog(false);
        conversationGroupSettingDialog.showConversationMoreActionDialog(context);
    }

    /**
     * Returns strong references to the observers that are still alive and removes cleared entries
     * through the iterator, which is safe during traversal. For example, with three references
     * whose middle one was cleared, two observers are returned and the stored list shrinks to two.
     */
    public List<ConversationGroupObserver> getAliveObservers() {
        List<ConversationGroupObserver> aliveObservers = new ArrayList<>();
        for (Iterator<SoftReference<ConversationGroupObserver>> iterator = conversationGroupObservers.listIterator();
             iterator.hasNext(); ) {
            SoftReference<ConversationGroupObserver> observerReference = iterator.next();
            ConversationGroupObserver observer = observerReference.get();
            if (observer == null) {
                iterator.remove();
                continue;
            }
            aliveObservers.add(observer);
        }
        return aliveObservers;
    }

    /**
     * An empty group map returns an empty list without calling refreshGroupBeans. Otherwise the
     * beans are refreshed first, hidden groups are skipped, the rest are sorted with
     * ConversationGroupComparator, and their titles are collected in that order.
     */
    public List<String> getVisibleGroupTitles() {
        ArrayList<String> groupTitles;
        if (groupDataManager.groupBeanMap.isEmpty()) {
            groupTitles = new ArrayList<>();
        } else {
            groupDataManager.refreshGroupBeans();
            ArrayList<ConversationGroupBean> visibleGroups = new ArrayList<>();
            for (String groupName : groupDataManager.groupBeanMap.keySet()) {
                ConversationGroupBean groupBean = groupDataManager.groupBeanMap.get(groupName);
                // Visibility is taken from each bean's hide flag after the refresh, so the flags
                // reflect the refreshed state.
                if (!groupBean.getIsHide()) {
                    visibleGroups.add(groupBean);
                }
            }
            Collections.sort(visibleGroups, new ConversationGroupComparator());
            groupTitles = new ArrayList<>();
            for (ConversationGroupBean groupBean : visibleGroups) {
                groupTitles.add(groupBean.getTitle());
            }
            // The sorted title list is passed to processGroupTitles before it is returned.
            ConversationGroupUtils.processGroupTitles(groupTitles);
        }
        return groupTitles;
    }

}
