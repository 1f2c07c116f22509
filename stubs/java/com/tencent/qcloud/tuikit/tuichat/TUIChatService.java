/* Stand-in for TUIKit (not served here): the chat component's service. It keeps the
   businessID -> (message bean, row holder) registry of custom messages, tells listeners about
   the total unread count, and answers TUICore calls ("updateDatastoreChatUri" stores a chat's
   background as "thumbnail,full"). As a ServiceInitializer it is created at application start
   when the manifest declares it as a provider; getInstance() creates it otherwise. */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.interfaces.TotalUnreadCountListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIChatService extends ServiceInitializer implements ITUIService {
    private static final String TAG = "TUIChatService";
    public static final String SERVICE_NAME = "TUIChatService";
    public static final String METHOD_UPDATE_DATASTORE_CHAT_URI = "updateDatastoreChatUri";
    private static final String DATASTORE = "tuichat_datastore";
    private static final String CHAT_BACKGROUND_PREFIX = "chat_background_";
    private static final String VIEW_HOLDER_PACKAGE = "com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.";
    private static final String MESSAGE_BEAN_PACKAGE = "com.tencent.qcloud.tuikit.tuichat.bean.message.";

    private static TUIChatService instance;

    private static final Map<String, Class<? extends TUIMessageBean>> CUSTOM_BEANS = new ConcurrentHashMap<>();
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageBaseHolder>> CUSTOM_HOLDERS =
            new ConcurrentHashMap<>();

    static {
        // The app's custom messages, found by name because they are the app's own classes.
        registerByName("album_message", "CustomAlbumMessageBean", "CustomAlbumMessageHolder");
        registerByName("collect_note_message", "CustomNotesMessageBean", "CustomNotesMessageHolder");
        registerByName("location_message", "CustomLocationMessageBean", "CustomLocationMessageHolder");
        registerByName("user_card_message", "CustomBusinessCardMessageBean", "CustomBusinessCardMessageHolder");
        registerByName("new_community_invite_message", "CustomCommunityInvitationMessageBean",
                "CustomCommunityInvitationMessageHolder");
        registerByName("remind", "CustomSafeRemindMessageBean", "CustomSafeRemindMessageHolder");
        // Nothing in the app sends group tips; this is the id they are shown under.
        registerByName("group_tips_message", "CustomGroupTipsMessageBean", "CustomGroupTipsMessageHolder");
    }

    private final List<WeakReference<TotalUnreadCountListener>> unreadCountListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    public static synchronized TUIChatService getInstance() {
        if (instance == null) {
            TUIChatService service = new TUIChatService();
            service.init(getAppContext());
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        synchronized (TUIChatService.class) {
            instance = this;
        }
        TUICore.registerService(SERVICE_NAME, this);
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                mainHandler.post(() -> notifyTotalUnreadCount(totalUnreadCount));
            }
        });
    }

    /**
     * Registers a custom message: messages whose custom data is JSON with this "businessID" are
     * shown through beanClass and holderClass.
     */
    public static void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass,
                                            Class<? extends MessageBaseHolder> holderClass) {
        CUSTOM_BEANS.put(businessID, beanClass);
        CUSTOM_HOLDERS.put(beanClass, holderClass);
    }

    @SuppressWarnings("unchecked")
    private static void registerByName(String businessID, String beanName, String holderName) {
        try {
            ClassLoader loader = TUIChatService.class.getClassLoader();
            Class<?> beanClass = Class.forName(MESSAGE_BEAN_PACKAGE + beanName, false, loader);
            Class<?> holderClass = Class.forName(VIEW_HOLDER_PACKAGE + holderName, false, loader);
            addCustomMessageType(businessID, (Class<? extends TUIMessageBean>) beanClass,
                    (Class<? extends MessageBaseHolder>) holderClass);
        } catch (ClassNotFoundException | LinkageError e) {
            Log.w(TAG, "custom message " + businessID + " is not available: " + e);
        }
    }

    /** The bean class registered for businessID, or null. */
    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return businessID == null ? null : CUSTOM_BEANS.get(businessID);
    }

    /** The holder class registered with the bean class, or null. */
    public static Class<? extends MessageBaseHolder> getMessageHolderClass(Class<? extends TUIMessageBean> beanClass) {
        return beanClass == null ? null : CUSTOM_HOLDERS.get(beanClass);
    }

    public void addUnreadCountListener(TotalUnreadCountListener listener) {
        if (listener != null) {
            unreadCountListeners.add(new WeakReference<>(listener));
        }
    }

    private void notifyTotalUnreadCount(long totalUnreadCount) {
        for (WeakReference<TotalUnreadCountListener> reference : unreadCountListeners) {
            TotalUnreadCountListener listener = reference.get();
            if (listener == null) {
                unreadCountListeners.remove(reference);
            } else {
                listener.onTotalUnreadCountChanged(totalUnreadCount);
            }
        }
    }

    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if (METHOD_UPDATE_DATASTORE_CHAT_URI.equals(method) && param != null) {
            Object chatId = param.get("chatId");
            Object uri = param.get("chatBackgroundUri");
            if (chatId != null) {
                datastore().edit().putString(CHAT_BACKGROUND_PREFIX + chatId, uri == null ? null : uri.toString()).apply();
            }
        }
        return null;
    }

    /** The background stored for the chat as "thumbnail,full", or null. */
    public static String getChatBackgroundUri(String chatId) {
        return datastore().getString(CHAT_BACKGROUND_PREFIX + chatId, null);
    }

    private static SharedPreferences datastore() {
        return getAppContext().getSharedPreferences(DATASTORE, Context.MODE_PRIVATE);
    }
}
