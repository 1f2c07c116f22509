/*
 * Coordinates offline push for the app as a lazily created singleton: `init` stores the context,
 * builds the provider, lifecycle, click and report helpers, then loads the push configuration from
 * a JSON asset into `TIMPushConfig`. The asset name comes from a `BuildConfig` field or
 * `setCustomConfigs`, and the asset's object under the app's package name is parsed with Gson into
 * the register bean. Registration asks `TIMPushRequestToken` for a vendor token and hands it to
 * `setPushTokenToTIM`, which passes it to the provider with a business ID. On success, the
 * notification listener may be requested. `init` must run before the register, report and token
 * methods, since they use `provider`, `reportData` and `context`.
 */
package com.tencent.qcloud.tim.push.impl;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.tencent.imsdk.offlinepush.OfflinePushEventItem;
import com.tencent.qcloud.tim.push.TIMPushConfig;
import com.tencent.qcloud.tim.push.bean.TIMPushJsonBean;
import com.tencent.qcloud.tim.push.interfaces.TIMPushCallback;
import com.tencent.qcloud.tim.push.model.TIMPushProvider;
import com.tencent.qcloud.tim.push.notification.TIMPushNotificationClickNotify;
import com.tencent.qcloud.tim.push.notification.TIMPushNotificationListenerService;
import com.tencent.qcloud.tim.push.permission.PermissionCallback;
import com.tencent.qcloud.tim.push.permission.PermissionRequester;
import com.tencent.qcloud.tim.push.utils.TIMPushBrandUtil;
import com.tencent.qcloud.tim.push.utils.TIMPushLog;
import com.tencent.qcloud.tim.push.utils.TIMPushUtils;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class TIMPushServiceImpl {
    public static final String TAG = TIMPushServiceImpl.class.getSimpleName();
    /**
     * Created on the first `getInstance` call and never replaced afterwards.
     */
    private static TIMPushServiceImpl instance;

    /**
     * Holds the intent from the most recent notification click, passed on by
     * `onNotificationClick`.
     */
    private Intent notificationIntent;
    /**
     * Asset file name of the push config. It is set from `BuildConfig` or `setCustomConfigs`, and
     * `.json` is appended in place when missing.
     */
    private String customConfigName;
    private Context context;

    private TIMPushProvider provider;
    private TIMPushActivityLifecycle activityLifecycle;
    private TIMPushNotificationClickNotify clickNotify;
    private TIMPushReportData reportData;
    /**
     * Accumulates every item given to `addOfflinePushEvents`; only `init` clears it.
     */
    private List<OfflinePushEventItem> offlineEventItems = new ArrayList<>();
    /**
     * Assigned here and again in `init`, so it is usable even before `init` runs.
     */
    private TIMPushRequestToken requestToken = TIMPushRequestToken.getInstance();
    /**
     * Error code reported when `setPushTokenToTIM` receives an empty token.
     */
    public static final int ERROR_CODE = -1;

    private TIMPushServiceImpl() {
    }

    /**
     * Overwrites any name set earlier through `setCustomConfigs`. If the field cannot be read, an
     * empty string comes back, which `initConfig` treats as no custom name.
     */
    private void loadCustomConfigs() {
        // 读取BuildConfig中用户自定义的推送json文件名
        customConfigName = (String) getBuildConfigField("custom_timpush_configs");
    }

    /**
     * Called after a token is accepted by the provider; does nothing unless the config flag is on.
     */
    private void requestNotificationListenerIfEnabled() {
        if (TIMPushConfig.getInstance().getEnableNotificationListener()) {
            // 请求通知监听权限
            requestNotificationPermission();
        }
    }

    /**
     * The token is forwarded with business ID 0, so `setPushTokenToTIM` substitutes the default
     * business ID. A token-request failure goes straight to the caller's callback.
     */
    public void registerPush(Context context, String tag, TIMPushCallback callback) {
        resetReportData();
        requestToken.requestPushToken(context, tag, new TIMPushCallback() {
            @Override
            public void onSuccess(Object token) {
                setPushTokenToTIM(0L, (String)token, callback);
            }

            @Override
            public void onError(int errorCode, String errorMsg, Object data) {
                TIMPushCallback.callbackOnError(callback, errorCode, errorMsg, data);
            }
        });
    }

    /**
     * Records the context and the detected device brand before reading JSON, so the config holds
     * them even if reading fails.
     */
    public void initConfig() {
        TIMPushConfig.getInstance().setContext(context);
        TIMPushConfig.getInstance().setBrandId(TIMPushBrandUtil.getCurrentBrandId());

        // 未设置自定义json文件名时使用默认配置文件
        String currentKey;
        // For example, `mypush` becomes `mypush.json` and is stored back into `customConfigName`,
        // while null or empty falls back to `timpush-configs.json`.
        if (!TextUtils.isEmpty(customConfigName)) {
            if (!customConfigName.endsWith(".json")) {
                customConfigName += ".json";
            }
            currentKey = customConfigName;
        } else {
            currentKey = "timpush-configs.json";
        }
        TIMPushLog.d(TAG, "initConfig = " + currentKey);

        // 读json之后，保存注册配置
        readConfigJson(currentKey);
    }

    /**
     * Enabled when the system's list of notification-listener packages contains this app's package
     * name.
     */
    public boolean isNotificationListenerEnabled() {
        Set<String> enabledPackages = NotificationManagerCompat.getEnabledListenerPackages(TUIConfig.getAppContext());
        // 包含我们的包名，就是是开启的
        return enabledPackages.contains(TUIConfig.getAppContext().getPackageName());
    }

    public void resetReportData() {
        reportData.reset();
    }

    public void requestNotificationPermission() {
        TIMPushLog.d(TAG, "requestPermission NotificationListener");
        // When not yet enabled, the user is sent to the notification-listener settings page.
        // `onGranted` checks again because access is only granted there, and denial does nothing.
        if (!isNotificationListenerEnabled()) {
            PermissionCallback callback = new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (isNotificationListenerEnabled()) {
                        Toast.makeText(TUIConfig.getAppContext(), "notification service opened", Toast.LENGTH_SHORT).show();
                        enableNotificationListenerComponent();
                    } else {
                        Toast.makeText(TUIConfig.getAppContext(), "notification service not opened", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDenied() {

                }
            };
            PermissionRequester.create(new String[]{"system.call"})
                    .title("")
                    .description("")
                    .settingsTip("")
                    .settingsAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    .callback(callback)
                    .request();
        } else {
            Toast.makeText(TUIConfig.getAppContext(), "notification service opened", Toast.LENGTH_SHORT).show();
            enableNotificationListenerComponent();
        }
    }

    /**
     * Disables and then re-enables the listener service. Both calls use `DONT_KILL_APP` so the app
     * process survives, and the pair always ends in the enabled state.
     */
    public void enableNotificationListenerComponent() {
        PackageManager packageManager = TUIConfig.getAppContext().getPackageManager();
        packageManager.setComponentEnabledSetting(new ComponentName(TUIConfig.getAppContext(), TIMPushNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(TUIConfig.getAppContext(), TIMPushNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Does not call `init`; callers must do so before using provider-dependent methods.
     */
    public static TIMPushServiceImpl getInstance() {
        if (null == instance) {
            instance = new TIMPushServiceImpl();
        }
        return instance;
    }

    /**
     * Rereads the config and resets the saved token before asking the provider to unregister.
     */
    public void unregisterPush(TIMPushCallback callback) {
        TIMPushLog.d(TAG, "unRegisterPush");
        unRegisterPushInternal(callback);
    }

    private void registerActivityLifecycle() {
        // Each call registers the current `activityLifecycle`, so calling `init` again adds
        // another callback object.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(activityLifecycle);
    }

    /**
     * Reads the asset line by line and joins the lines without separators, which still yields
     * valid JSON.
     */
    private void readConfigJson(String key) {
        String module = ServiceInitializer.getAppContext().getPackageName();

        try {
            InputStreamReader inputReader = new InputStreamReader(ServiceInitializer.getAppContext().getAssets().open(key),
                    "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;

            StringBuilder result = new StringBuilder();

            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }

            bufReader.close();
            inputReader.close();

            // Expected shape is a top-level `version` string plus an object keyed by the app's
            // package name. A missing key, wrong type or missing asset throws, is caught below,
            // and leaves the previously stored register bean in place.
            JSONObject jsonObject = new JSONObject(result.toString());
            // key就是包名
            JSONObject keyObj = (JSONObject) jsonObject.get(module);

            String version = (String) jsonObject.get("version");
            TIMPushConfig.getInstance().setReadJsonVersion(version);

            String databaseResult = keyObj.toString();
            Gson gson = new Gson();
            TIMPushJsonBean timPushJsonBean = gson.fromJson(databaseResult, TIMPushJsonBean.class);
            if (timPushJsonBean != null) {
                // 配置注册数据
                TIMPushConfig.getInstance().setRegisterPushBean(timPushJsonBean);
            } else {
                TIMPushLog.e(TAG, "read json timPushJsonBean is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            TIMPushLog.e(TAG, "read json error e = " + e);
        }
    }

    /**
     * Order matters. `loadCustomConfigs` must precede `initConfig`, which reads
     * `customConfigName`. The lifecycle and report helpers share the single `provider` created
     * here.
     */
    public void init(Context context) {
        this.context = context;
        provider = new TIMPushProvider();
        activityLifecycle = new TIMPushActivityLifecycle(this.context, provider);
        clickNotify = new TIMPushNotificationClickNotify();
        reportData = new TIMPushReportData(this.context, provider);
        requestToken = TIMPushRequestToken.getInstance();
        offlineEventItems.clear();

        // 加载用户自定义json名
        loadCustomConfigs();

        // 读取推送的各种数据
        initConfig();

        // 监听Activity生命周期
        registerActivityLifecycle();
    }

    /**
     * A null or empty name is stored but triggers no reread. Otherwise, for example, `abc` becomes
     * `abc.json` and is read immediately.
     */
    public void setCustomConfigs(String customTIMPushConfigs) {
        this.customConfigName = customTIMPushConfigs;
        if (!TextUtils.isEmpty(customTIMPushConfigs)) {
            if (!customConfigName.endsWith(".json")) {
                customConfigName += ".json";
            }
            TIMPushLog.d(TAG, "customTIMPushConfigs = " + customConfigName);
            readConfigJson(customConfigName);
        }
    }

    /**
     * Loads the class `<package>.BuildConfig` by reflection and reads the named public static
     * field with a null receiver. One package name is redirected to another module's
     * `BuildConfig`. Any exception is printed and an empty string is returned.
     */
    private Object getBuildConfigField(String fieldName) {
        try {
            String packageName = context.getPackageName();

            if (TextUtils.equals("com.tencent.qcloud.tim.tuikit", packageName)) {
                // TUIKit包名下读取demo模块的BuildConfig
                packageName = "com.tencent.qcloud.tim.demo";
            }

            String buildConfigFile = packageName + ".BuildConfig";

            Class<?> clazz = Class.forName(buildConfigFile);
            Field field = clazz.getField(fieldName);
            Object value = field.get(null);
            return value;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setNotificationIntent(Intent mNotificationIntent) {
        this.notificationIntent = mNotificationIntent;
    }


    /**
     * Clears the provider's register callback before anything else, including the empty-token
     * early return.
     */
    public void setPushTokenToTIM(long businessID, String thirdToken, TIMPushCallback callback) {
        provider.setRegisterCallback(null);

        // An empty token never reaches the provider; the caller gets `ERROR_CODE` (-1) with `token
        // is empty`.
        if (TextUtils.isEmpty(thirdToken)) {
            TIMPushLog.i(TAG, "setPushTokenToTIM third token is empty");
            String message = "token is empty";
            TIMPushCallback.callbackOnError(callback, ERROR_CODE, message, null);
            return;
        }

        long bizId = businessID;
        // Zero or negative IDs, such as the 0 passed by `registerPush`, are replaced by the
        // default business ID.
        if (businessID <= 0) {
            // 未设置businessID时使用默认值
            bizId = TIMPushUtils.getDefaultBusinessId();
        }

        provider.setOfflinePushToken(thirdToken, bizId, new TIMPushCallback() {
            @Override
            public void onSuccess(Object data) {
                // The caller receives the vendor token itself, not the provider's result data.
                TIMPushCallback.callbackOnSuccess(callback, thirdToken);
                TIMPushServiceImpl.checkNotificationListener(TIMPushServiceImpl.this);
            }

            @Override
            public void onError(int errorCode, String errorMsg, Object data) {
                TIMPushCallback.callbackOnError(callback, errorCode, errorMsg, null);
            }
        });

    }

    /**
     * Static bridge so callbacks can reach the private listener check.
     */
    public static void checkNotificationListener(TIMPushServiceImpl timPushService) {
        timPushService.requestNotificationListenerIfEnabled();
    }

    /**
     * `loadCustomConfigs` overwrites any name from `setCustomConfigs`, so the config is reread
     * from the `BuildConfig` name or the default asset.
     */
    private void unRegisterPushInternal(TIMPushCallback callback) {
        // 读取推送的各种数据
        loadCustomConfigs();
        initConfig();

        requestToken.resetToken();

        provider.unregisterOfflinePush(new TIMPushCallback() {
            @Override
            public void onSuccess(Object data) {
                // Success is reported with a null result.
                TIMPushCallback.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int errorCode, String errorMsg, Object data) {
                TIMPushCallback.callbackOnError(callback, errorCode, errorMsg, null);
            }
        });
    }

    /**
     * Creates the click notifier lazily, so clicks still work if `init` has not run.
     */
    public void onNotificationClick(Intent clickIntent) {
        this.setNotificationIntent(clickIntent);
        if (clickNotify == null) {
            clickNotify = new TIMPushNotificationClickNotify();
        }
        clickNotify.notifyClick(notificationIntent);
    }

    /**
     * The whole accumulated list is reported each time. For example, adding `[a]` and then `[b]`
     * reports `[a]` and then `[a, b]`.
     */
    public void addOfflinePushEvents(List<OfflinePushEventItem> itemList) {
        offlineEventItems.addAll(itemList);
        reportData.reportCachedEvents(offlineEventItems);
    }

    /**
     * Reports only the given items; nothing is cached.
     */
    public void reportOfflinePushEvents(List<OfflinePushEventItem> itemList) {
        reportData.reportEvents(itemList);
    }

    public void setPushToken(long bizId, String token, TIMPushCallback callback) {
        // A non-positive ID is only logged; `setPushTokenToTIM` then substitutes the default.
        if (bizId <= 0) {
            TIMPushLog.e(TAG, "invalid bussinessId " + bizId);
        }
        // The token is saved before registration, even when it is empty and registration then
        // fails.
        requestToken.saveToken(token);
        setPushTokenToTIM(bizId, token, callback);
    }

    public void requestToken(Context context, String token, TIMPushCallback callback) {
        requestToken.requestToken(context, token, callback);
    }

    /**
     * Enabling writes the channel ID and sound name into the currently loaded register bean.
     * Disabling only clears the flag and leaves those values set.
     */
    public void setFcmPrivateRing(String channelId, String channelName, boolean isEnable) {
        if (isEnable) {
            TIMPushConfig.getInstance().setEnableFCMPrivateRing(true);
            TIMPushJsonBean jsonBean = TIMPushConfig.getInstance().getRegisterPushBean();
            jsonBean.setFcmPushChannelId(channelId);
            jsonBean.setFcmPushChannelSoundName(channelName);
        } else {
            TIMPushConfig.getInstance().setEnableFCMPrivateRing(false);
        }
    }
    /**
     * Switches the brand for one token request: the saved token is reset, a new token is fetched
     * for `brandId` and registered with business ID 0. Every outcome reaches the caller through
     * `onSuccess` as text, for example `5:true`, or `5:-1,token is empty` when brand 5 returns an
     * empty token.
     */
    public void setBrandId2(final int brandId, final TIMPushCallback<String> callback) {
        TIMPushConfig.getInstance().setBrandId(brandId);

        requestToken.resetToken();
        requestToken.requestPushToken(ServiceInitializer.getAppContext(), "", new TIMPushCallback() {
            @Override
            public void onSuccess(Object customToken) {
                setPushTokenToTIM(0, (String) customToken, new TIMPushCallback() {
                    @Override
                    public void onSuccess(Object token) {
                        String result = String.valueOf(brandId) + ":" + "true";
                        notifyBrandResult(TIMPushServiceImpl.this, result, callback);
                    }

                    @Override
                    public void onError(int errCode, String errMsg, Object data) {
                        String result = String.valueOf(brandId) + ":" + errCode + "," + errMsg;
                        notifyBrandResult(TIMPushServiceImpl.this, result, callback);
                    }
                });
            }

            @Override
            public void onError(int errCode, String errMsg, Object data) {
                String result = String.valueOf(brandId) + ":" + errCode + "," + errMsg;
                notifyBrandResult(TIMPushServiceImpl.this, result, callback);
            }
        });
    }

    /**
     * Restores the detected device brand, so the override in `setBrandId2` lasts only for that
     * request. Failures are also reported through `onSuccess`, carrying the error text.
     */
    private void handleBrandResult(String result, TIMPushCallback<String> callback) {
        TIMPushConfig.getInstance().setBrandId(TIMPushBrandUtil.getCurrentBrandId());
        if (null != callback) {
            TIMPushCallback.callbackOnSuccess(callback, result);
        }
    }

    /**
     * Static bridge used by the anonymous callbacks in `setBrandId2`.
     */
    public static void notifyBrandResult(TIMPushServiceImpl timPushService, String result, TIMPushCallback<String> callback) {
        timPushService.handleBrandResult(result, callback);
    }

}
