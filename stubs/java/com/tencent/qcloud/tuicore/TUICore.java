/* Stand-in for TUICore (not served here): the registry through which the TUI components and the
 * app reach each other: services called by name, events, extensions, object factories, and
 * activities started by name. */
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIObjectFactory;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class TUICore {
    private static final String TAG = "TUICore";

    /** Activity names of the TUIKit chat screens, used when the manifest does not name them. */
    private static final Map<String, String> KIT_ACTIVITIES = new HashMap<>();

    static {
        KIT_ACTIVITIES.put("TUIC2CChatActivity", "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity");
        KIT_ACTIVITIES.put("TUIGroupChatActivity", "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity");
    }

    private static final Map<String, ITUIService> SERVICES = new ConcurrentHashMap<>();
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();
    private static final Map<String, List<ITUIExtension>> EXTENSIONS = new ConcurrentHashMap<>();
    private static final Map<String, ITUIObjectFactory> FACTORIES = new ConcurrentHashMap<>();
    private static final Map<String, String> ACTIVITY_NAMES = new ConcurrentHashMap<>();
    private static final AtomicInteger RESULT_KEYS = new AtomicInteger();

    // ---- services ----

    public static void registerService(String serviceName, ITUIService service) {
        if (serviceName != null && !serviceName.isEmpty() && service != null) {
            SERVICES.put(serviceName, service);
        }
    }

    public static void unregisterService(String serviceName) {
        if (serviceName != null) {
            SERVICES.remove(serviceName);
        }
    }

    public static ITUIService getService(String serviceName) {
        return serviceName == null ? null : SERVICES.get(serviceName);
    }

    /** The service's answer to method, or null when no service has that name. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = getService(serviceName);
        if (service == null) {
            Log.w(TAG, "callService: no service " + serviceName);
            return null;
        }
        return service.onCall(method, param);
    }

    public static Object callService(String serviceName, String method, Map<String, Object> param,
                                     TUIServiceCallback callback) {
        ITUIService service = getService(serviceName);
        if (service == null) {
            Log.w(TAG, "callService: no service " + serviceName);
            return null;
        }
        return service.onCall(method, param, callback);
    }

    // ---- events ----

    private static String eventKey(String key, String subKey) {
        return key + "\n" + (subKey == null ? "" : subKey);
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || notification == null) {
            return;
        }
        List<ITUINotification> list = EVENTS.computeIfAbsent(eventKey(key, subKey), k -> new CopyOnWriteArrayList<>());
        if (!list.contains(notification)) {
            list.add(notification);
        }
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = key == null ? null : EVENTS.get(eventKey(key, subKey));
        if (list != null) {
            list.remove(notification);
        }
    }

    /** Removes the notification from every event it was registered for. */
    public static void unRegisterEvent(ITUINotification notification) {
        for (List<ITUINotification> list : EVENTS.values()) {
            list.remove(notification);
        }
    }

    /** Calls every notification registered for key and subKey, at once on the calling thread. */
    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = key == null ? null : EVENTS.get(eventKey(key, subKey));
        if (list == null) {
            return;
        }
        for (ITUINotification notification : list) {
            notification.onNotifyEvent(key, subKey, param);
        }
    }

    // ---- extensions ----

    public static void registerExtension(String extensionID, ITUIExtension extension) {
        if (extensionID == null || extension == null) {
            return;
        }
        List<ITUIExtension> list = EXTENSIONS.computeIfAbsent(extensionID, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(extension)) {
            list.add(extension);
        }
    }

    public static void unRegisterExtension(String extensionID, ITUIExtension extension) {
        List<ITUIExtension> list = extensionID == null ? null : EXTENSIONS.get(extensionID);
        if (list != null) {
            list.remove(extension);
        }
    }

    /** Every registered provider's entries for extensionID, heaviest first. */
    public static List<TUIExtensionInfo> getExtensionList(String extensionID, Map<String, Object> param) {
        List<TUIExtensionInfo> result = new ArrayList<>();
        List<ITUIExtension> list = extensionID == null ? null : EXTENSIONS.get(extensionID);
        if (list != null) {
            for (ITUIExtension extension : list) {
                List<TUIExtensionInfo> infos = extension.onGetExtension(extensionID, param);
                if (infos != null) {
                    for (TUIExtensionInfo info : infos) {
                        if (info != null) {
                            result.add(info);
                        }
                    }
                }
            }
        }
        Collections.sort(result);
        return result;
    }

    /** Lets every provider of extensionID put its view into parentView; true when any did. */
    public static boolean raiseExtension(String extensionID, View parentView, Map<String, Object> param) {
        boolean raised = false;
        List<ITUIExtension> list = extensionID == null ? null : EXTENSIONS.get(extensionID);
        if (list != null) {
            for (ITUIExtension extension : list) {
                raised |= extension.onRaiseExtension(extensionID, parentView, param);
            }
        }
        return raised;
    }

    // ---- object factories ----

    public static void registerObjectFactory(String factoryName, ITUIObjectFactory factory) {
        if (factoryName != null && factory != null) {
            FACTORIES.put(factoryName, factory);
        }
    }

    public static void unRegisterObjectFactory(String factoryName) {
        if (factoryName != null) {
            FACTORIES.remove(factoryName);
        }
    }

    public static Object createObject(String factoryName, String objectName, Map<String, Object> param) {
        ITUIObjectFactory factory = factoryName == null ? null : FACTORIES.get(factoryName);
        if (factory == null) {
            Log.w(TAG, "createObject: no factory " + factoryName);
            return null;
        }
        return factory.onCreateObject(objectName, param);
    }

    // ---- activities ----

    public static void startActivity(String activityName, Bundle param) {
        startActivity(null, activityName, param, -1);
    }

    public static void startActivity(Object starter, String activityName, Bundle param) {
        startActivity(starter, activityName, param, -1);
    }

    /**
     * Starts the activity named activityName: a full class name, or the simple name of an
     * activity in the app's manifest, or one of the TUIKit chat screens. starter may be a
     * Fragment, an Activity or another Context (else the application context is used); with a
     * requestCode of 0 or more a Fragment or Activity starts it for a result. param becomes the
     * intent's extras.
     */
    public static void startActivity(Object starter, String activityName, Bundle param, int requestCode) {
        Context context = contextOf(starter);
        if (context == null) {
            Log.e(TAG, "startActivity: no context for " + activityName);
            return;
        }
        String className = resolveActivity(context, activityName);
        if (className == null) {
            Log.e(TAG, "startActivity: no activity named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (param != null) {
            intent.putExtras(param);
        }
        if (starter instanceof Fragment) {
            Fragment fragment = (Fragment) starter;
            if (requestCode >= 0) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
        } else if (starter instanceof Activity) {
            Activity activity = (Activity) starter;
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Starts activityClazz from caller (a ComponentActivity or a Fragment) and hands its result to resultCallback. */
    public static void startActivityForResult(ActivityResultCaller caller, Class<? extends Activity> activityClazz,
                                              Bundle param, ActivityResultCallback<ActivityResult> resultCallback) {
        Context context = contextOf(caller);
        if (context == null || activityClazz == null) {
            Log.e(TAG, "startActivityForResult: no context or activity");
            return;
        }
        Intent intent = new Intent(context, activityClazz);
        if (param != null) {
            intent.putExtras(param);
        }
        launchForResult(caller, intent, resultCallback);
    }

    public static void startActivityForResult(ActivityResultCaller caller, String activityName, Bundle param,
                                              ActivityResultCallback<ActivityResult> resultCallback) {
        Context context = contextOf(caller);
        String className = context == null ? null : resolveActivity(context, activityName);
        if (className == null) {
            Log.e(TAG, "startActivityForResult: no activity named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (param != null) {
            intent.putExtras(param);
        }
        launchForResult(caller, intent, resultCallback);
    }

    private static void launchForResult(ActivityResultCaller caller, Intent intent,
                                        ActivityResultCallback<ActivityResult> resultCallback) {
        ActivityResultRegistry registry;
        if (caller instanceof ComponentActivity) {
            registry = ((ComponentActivity) caller).getActivityResultRegistry();
        } else if (caller instanceof Fragment) {
            registry = ((Fragment) caller).requireActivity().getActivityResultRegistry();
        } else {
            Log.e(TAG, "startActivityForResult: unsupported caller " + caller);
            return;
        }
        String key = "TUICore#" + RESULT_KEYS.incrementAndGet();
        List<ActivityResultLauncher<Intent>> holder = new ArrayList<>();
        ActivityResultLauncher<Intent> launcher = registry.register(key, new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (!holder.isEmpty()) {
                        holder.get(0).unregister();
                    }
                    if (resultCallback != null) {
                        resultCallback.onActivityResult(result);
                    }
                });
        holder.add(launcher);
        launcher.launch(intent);
    }

    private static Context contextOf(Object starter) {
        if (starter instanceof Fragment) {
            return ((Fragment) starter).getContext();
        }
        if (starter instanceof Context) {
            return (Context) starter;
        }
        return TUIConfig.getAppContext();
    }

    /** The class name of the activity called name, or null. */
    static String resolveActivity(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        if (name.indexOf('.') >= 0) {
            return name;
        }
        String known = ACTIVITY_NAMES.get(name);
        if (known != null) {
            return known;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    String simple = activity.name.substring(activity.name.lastIndexOf('.') + 1);
                    ACTIVITY_NAMES.putIfAbsent(simple, activity.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "resolveActivity: " + e);
        }
        known = ACTIVITY_NAMES.get(name);
        if (known == null) {
            known = KIT_ACTIVITIES.get(name);
        }
        return known;
    }
}
