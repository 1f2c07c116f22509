/*
 * Gives any class that can supply a Bundle typed read helpers with fallbacks. Every getter calls
 * getBundle() again on each read. When the bundle is null, primitive getters return the default,
 * and strings, parcelables, serializables and lists return null, so nothing throws.
 */
package com.talbetor.mofangim.view.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleAction {

    /**
     * May return null; every default method below checks for that before reading.
     */
    Bundle getBundle();

    /**
     * The one-argument primitive getters fall back to 0, or to false for booleans, when the key is
     * absent or the bundle is null.
     */
    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getInt(key, defaultValue);
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    default long getLong(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getLong(key, defaultValue);
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    default float getFloat(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getFloat(key, defaultValue);
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getDouble(key, defaultValue);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getBoolean(key, defaultValue);
    }

    default String getString(String key) {
        return getBundle() == null ? null : getBundle().getString(key);
    }

    default  <P extends Parcelable> P getParcelable(String key) {
        return getBundle() == null ? null : getBundle().getParcelable(key);
    }

    default  <S extends Serializable> S getSerializable(String key) {
        // The cast is unchecked, so the type S is inferred from the call site and not verified
        // here.
        return getBundle() == null ? null : (S) getBundle().getSerializable(key);
    }

    default ArrayList<String> getStringArrayList(String key) {
        return getBundle() == null ? null : getBundle().getStringArrayList(key);
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        return getBundle() == null ? null : getBundle().getIntegerArrayList(key);
    }
}
