/*
 * Keeps older call sites in this package compiling against the shared toast helper in the
 * commonhttp base package. None of the three overloads adds logic, so the handling of null or
 * empty text is whatever that helper does.
 */
package com.talbetor.mofangim.utils;

import android.content.Context;

/**
 * Deprecated wrapper: each method only forwards its arguments unchanged to
 * com.talbetor.commonhttp.base.ToastUtils.
 */
public class ToastUtils {

    @Deprecated
    public static void show(Context context, CharSequence text) {
        com.talbetor.commonhttp.base.ToastUtils.show(context, text);
    }

    @Deprecated
    public static void show(Context context, int textResId) {
        com.talbetor.commonhttp.base.ToastUtils.show(context, textResId);
    }

    /**
     * Unlike the show overloads, this variant accepts only a String message.
     */
    @Deprecated
    public static void showToast(Context context, String toast) {
        com.talbetor.commonhttp.base.ToastUtils.showToast(context, toast);
    }
}
