/*
 * Turns a screen name into a full activity class name and starts that activity with extras. init
 * must run first: it stores the application context and fills a shared map from short name to full
 * name. setDestination looks a name up and returns a Navigation, which collects extras and builds
 * the Intent. navigate starts the Intent from a Fragment or a Context and logs, rather than
 * throws, when no activity matches.
 */
package com.talbetor.commonhttp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app's screens by name. init reads the activities the manifest declares, so a
 * destination can be given by its simple class name (e.g. "WechatMomentsActivity") or in full.
 */
public class TUIRouter {

    private static final String TAG = "TUIRouter";
    private static final TUIRouter router = new TUIRouter();
    /**
     * Maps short names to full class names; two activities with the same simple name in different
     * packages share one key, and the one read last wins.
     */
    private static final Map<String, String> routerMap = new HashMap<>();
    /**
     * Application context from init; null until init has run.
     */
    private static Context context;

    public static TUIRouter getInstance() {
        return router;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized void init(Context context) {
        // Keeps only the application context, so the static field never holds on to an Activity
        // that was passed in.
        TUIRouter.context = context.getApplicationContext();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    String name = activity.name;
                    // For example, "com.a.b.LoginActivity" is stored under "LoginActivity"; a name
                    // with no dot is stored under itself, since lastIndexOf returns -1 and
                    // substring(0) is the whole string.
                    routerMap.put(name.substring(name.lastIndexOf('.') + 1), name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "init: " + e);
        }
    }

    public Navigation setDestination(String name) {
        Navigation navigation = new Navigation();
        String full = routerMap.get(name);
        // A full class name is not a key in the map, so it passes through unchanged, as does an
        // unknown short name, which then fails only when navigate runs.
        navigation.destination = full != null ? full : name;
        return navigation;
    }

    public static class Navigation {
        private String destination;
        private final Bundle options = new Bundle();

        public Navigation putExtras(Bundle bundle) {
            if (bundle != null) {
                options.putAll(bundle);
            }
            return this;
        }

        private Intent intent(Context from) {
            Intent intent = new Intent();
            // The package is always the caller's own, so only this app's activities can be
            // targets.
            intent.setClassName(from.getPackageName(), destination);
            intent.putExtras(options);
            if (!(from instanceof Activity)) {
                // Android requires the new-task flag when an activity is started from a
                // non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        public void navigate(Fragment fragment, int requestCode) {
            Intent intent = intent(fragment.requireContext());
            try {
                // A negative requestCode means no result is wanted: -1 starts plainly, while 0
                // starts for a result.
                if (requestCode >= 0) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    fragment.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "navigate: " + destination + " " + e);
            }
        }

        public void navigate(Context from, int requestCode) {
            // A null from falls back to the init context, which is an application context and so
            // gets NEW_TASK from intent(); this needs init to have run.
            Context start = from != null ? from : context;
            Intent intent = intent(start);
            try {
                // Starts for a result only when the start context is an Activity; otherwise
                // requestCode is ignored and a plain start is used.
                if (start instanceof Activity && requestCode >= 0) {
                    ((Activity) start).startActivityForResult(intent, requestCode);
                } else {
                    start.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "navigate: " + destination + " " + e);
            }
        }
    }
}
