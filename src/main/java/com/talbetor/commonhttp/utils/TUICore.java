/*
 * Starts an activity named by its fully qualified class name through TUIRouter, attaching the
 * Bundle as extras. The shorter overloads default object to null and requestCode to -1. The full
 * method picks the navigate overload from object's runtime type, testing Fragment before Context.
 */
package com.talbetor.commonhttp.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TUICore {
    private static final String TAG = "TUICore";

    public static void startActivity(String activityFullName, Bundle param) {
        startActivity(null, activityFullName, param, -1);
    }

    public static void startActivity(Object object, String activityFullName, Bundle param) {
        startActivity(object, activityFullName, param, -1);
    }

    /**
     * Any object that is neither a Fragment nor a Context, including null, is navigated with a
     * null Context. requestCode is passed through unchanged, so it is -1 from the shorter
     * overloads.
     */
    public static void startActivity(Object object, String activityFullName, Bundle param, int requestCode) {
        TUIRouter.Navigation navigation = TUIRouter.getInstance().setDestination(activityFullName).putExtras(param);
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            navigation.navigate(fragment, requestCode);
        } else if (object instanceof Context) {
            Context context = (Context) object;
            navigation.navigate(context, requestCode);
        } else {
            navigation.navigate((Context) null, requestCode);
        }
    }
}
