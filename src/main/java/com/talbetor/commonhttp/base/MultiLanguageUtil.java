/*
 * Keeps the app's locale in step with a language and country saved in SharedPreferences. The saved
 * pair is used only when both parts are non-empty; otherwise the current resource locale stays.
 * attachBaseContext wraps a new context with that locale, and the lifecycle callbacks re-apply it
 * to each activity's resources at creation. changeAppLanguage changes the live resources and can
 * save the new choice for later launches.
 */
package com.talbetor.commonhttp.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.chad.library.adapter.base.util.SPUtils;

import java.util.Locale;

public class MultiLanguageUtil {
    /**
     * 返回应用了已保存语言设置的context
     */
    public static Context attachBaseContext(Context base) {
        // Meant for an attachBaseContext override, as BaseApplication uses it, so the returned
        // context carries the saved locale from the start.
        return createConfigurationResources(base);
    }

    /**
     * 将已保存的语言设置应用到context的资源配置
     */
    public static void setConfiguration(Context context) {
        Locale settingLocale = getAppLocale(context);
        String lan = (String) SPUtils.get(context, Constants.SP_LANGUAGE, "");
        String country = (String) SPUtils.get(context, Constants.SP_COUNTRY, "");
        // Example: with current en_US and saved zh and CN, the result is zh_CN. With saved zh and
        // an empty country, en_US stays.
        if (!TextUtils.isEmpty(lan) && !TextUtils.isEmpty(country) && !isSameLocal(settingLocale, lan, country)) {
            settingLocale = new Locale(lan, country);
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(settingLocale);
        // Updates these resources in place instead of building a new context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 设置语言
     */
    private static Context createConfigurationResources(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale settingLocale = getAppLocale(context);
        String lan = (String) SPUtils.get(context, Constants.SP_LANGUAGE, "");
        String country = (String) SPUtils.get(context, Constants.SP_COUNTRY, "");
        if (!TextUtils.isEmpty(lan) && !TextUtils.isEmpty(country) && !isSameLocal(settingLocale, lan, country)) {
            settingLocale = new Locale(lan, country);
        }
        configuration.setLocale(settingLocale);
        // Setting the list as well makes getAppLocale, which reads the first list entry, report
        // this locale.
        configuration.setLocales(new LocaleList(settingLocale));
        return context.createConfigurationContext(configuration);
    }

    /**
     * 修改App语言设置
     *
     * @param context context
     * @param locale 想要设置成为的语言
     * @param saveSetting 是否保存设置
     */
    public static void changeAppLanguage(Context context, Locale locale, boolean saveSetting) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        context.createConfigurationContext(config);
        // This in-place update changes the strings for anything reading these resources.
        resources.updateConfiguration(config, dm);
        //保存设置语言
        if(saveSetting) {
            // Pass false when the locale already came from storage, as the lifecycle callback
            // does.
            saveLanguageSetting(context, locale);
        }
    }

    //保存设置
    public static void saveLanguageSetting(Context context, Locale locale) {
        // Stores the two parts separately. A locale with no country saves an empty country, which
        // the both-non-empty checks elsewhere then ignore.
        SPUtils.put(context, Constants.SP_LANGUAGE, locale.getLanguage());
        SPUtils.put(context, Constants.SP_COUNTRY, locale.getCountry());
    }

    /**
     * 获取当前资源配置中的语言
     */
    public static Locale getAppLocale(Context context) {
        Locale locale ;
        Resources resources = context.getResources();
        // Takes the first entry of the locale list, the highest-priority one.
        locale = resources.getConfiguration().getLocales().get(0);
        return locale;
    }

    /**
     * 与保存的配置是否一致
     */
    public static boolean isSameWithSetting(Context context) {
        Locale appLocale = getAppLocale(context);
        String language = appLocale.getLanguage();
        String country = appLocale.getCountry();
        String lan = (String) SPUtils.get(context, Constants.SP_LANGUAGE, "");
        String cou = (String) SPUtils.get(context, Constants.SP_COUNTRY, "");
        // Requires an exact match on both parts: en_US matches saved en and US, but not saved en
        // with an empty country.
        return language.equals(lan) && country.equals(cou);
    }

    /**
     * 与给定的语言、国家是否一致
     */
    public static boolean isSameLocal(Locale appLocale, String lan, String cou) {
        String language = appLocale.getLanguage();
        String country = appLocale.getCountry();
        return language.equals(lan) && country.equals(cou);
    }


    /**
     * 监听每个Activity的生命周期，修改语言类型
     */
    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {

        // Dispatched during the activity's own super.onCreate. For BaseMvpActivity it therefore
        // runs before setContentView, so the layout inflates in the saved language.
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            //修改application语言设置
            String lan = (String) SPUtils.get(activity, Constants.SP_LANGUAGE, "");
            String country = (String) SPUtils.get(activity, Constants.SP_COUNTRY, "");
            if (!TextUtils.isEmpty(lan) && !TextUtils.isEmpty(country) && !isSameWithSetting(activity)) {
                // false, since the pair was just read from storage.
                changeAppLanguage(activity, new Locale(lan, country), false);
            }
        }

        // The other lifecycle events need no language work.
        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

}
