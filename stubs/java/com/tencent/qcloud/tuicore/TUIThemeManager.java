/* Stand-in for TUICore (not served here): theme overlays contributed by the TUI components (light,
 * lively, serious), applied to activities as they are created and used to resolve theme attributes. */
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TUIThemeManager {
    public static final int THEME_LIGHT = 0;
    public static final int THEME_LIVELY = 1;
    public static final int THEME_SERIOUS = 2;

    private static final TUIThemeManager INSTANCE = new TUIThemeManager();

    private final Map<Integer, List<Integer>> themes = new LinkedHashMap<>();
    private int currentTheme = THEME_LIGHT;
    private boolean watching;

    public static TUIThemeManager getInstance() {
        return INSTANCE;
    }

    public static void addLightTheme(int resId) {
        INSTANCE.add(THEME_LIGHT, resId);
    }

    public static void addLivelyTheme(int resId) {
        INSTANCE.add(THEME_LIVELY, resId);
    }

    public static void addSeriousTheme(int resId) {
        INSTANCE.add(THEME_SERIOUS, resId);
    }

    private synchronized void add(int theme, int resId) {
        if (resId == 0) {
            return;
        }
        List<Integer> list = themes.computeIfAbsent(theme, k -> new ArrayList<>());
        if (!list.contains(resId)) {
            list.add(resId);
        }
    }

    public int getCurrentTheme() {
        return currentTheme;
    }

    public void changeTheme(Context context, int theme) {
        currentTheme = theme;
        if (context != null) {
            applyTheme(context.getTheme());
        }
    }

    /** Applies the overlays of the current theme to the context's theme. */
    public static void setTheme(Context context) {
        if (context != null) {
            INSTANCE.applyTheme(context.getTheme());
        }
    }

    private synchronized void applyTheme(Resources.Theme theme) {
        List<Integer> list = themes.get(currentTheme);
        if (list != null) {
            for (int resId : list) {
                theme.applyStyle(resId, true);
            }
        }
    }

    /** Applies the overlays to every activity from now on, before its views are created. */
    synchronized void watchActivities(Context context) {
        if (watching || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        watching = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                setTheme(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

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
        });
    }

    /**
     * The resource a theme attribute points to, looked up in the context's theme and then in the
     * component overlays; 0 when neither defines it.
     */
    public static int getAttrResId(Context context, int attrId) {
        if (context == null || attrId == 0) {
            return 0;
        }
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        Resources.Theme theme = context.getResources().newTheme();
        theme.setTo(context.getTheme());
        INSTANCE.applyTheme(theme);
        if (theme.resolveAttribute(attrId, value, true)) {
            return value.resourceId;
        }
        return 0;
    }
}
