/*
 * Lets any class that exposes a Context read strings, colors, drawables and system services
 * without keeping the Context itself. Each default method calls getContext() on every use, so it
 * must not return null.
 */
package com.talbetor.mofangim.view.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public interface ResourcesAction {

    /**
     * 获取上下文
     */
    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int id) {
        return getContext().getString(id);
    }

    default String getString(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    /**
     * ContextCompat picks the right platform call for the running API level, and the result may be
     * null.
     */
    @Nullable
    default Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
