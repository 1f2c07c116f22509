/*
 * Extension functions that read a typed Parcelable or Serializable extra from an Intent or a
 * Bundle by key. Each is inline with a reified T so that T::class.java can be passed to the
 * class-checked getters available from API 34 (UPSIDE_DOWN_CAKE). Older versions fall back to the
 * deprecated untyped getters. There, type checking is done by a cast or a filter, and not at all
 * for list and sparse-array results. A missing key yields null on both paths.
 */
package com.talbetor.commonhttp.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import java.io.Serializable

// Intent 扩展
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? {
    // Below API 34, as? T turns a value of another Parcelable type into null instead of throwing a
    // ClassCastException.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<Parcelable>(key) as? T
    }
}

inline fun <reified T : Parcelable> Intent.parcelableArray(key: String): Array<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getParcelableArrayExtra(key, T::class.java)
    } else {
        // Returns null unless every element is a T. For example, with three stored items of which
        // one is another type, the filtered size is 2, not 3, so takeIf rejects the result instead
        // of returning a shortened array.
        @Suppress("DEPRECATION")
        getParcelableArrayExtra(key)?.let { a -> a.filterIsInstance<T>().takeIf { it.size == a.size }?.toTypedArray() }
    }
}

inline fun <reified T : Parcelable> Intent.parcelableList(key: String): List<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getParcelableArrayListExtra(key, T::class.java)
    } else {
        // The element type is unchecked here because of erasure, so a list holding other
        // Parcelable types is returned as is and fails only when an element is used as T.
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra<T>(key)
    }
}

inline fun <reified T : Serializable> Intent.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as? T
    }
}

// Bundle 扩展
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
}

inline fun <reified T : Parcelable> Bundle.parcelableArray(key: String): Array<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getParcelableArray(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArray(key)?.let { a -> a.filterIsInstance<T>().takeIf { it.size == a.size }?.toTypedArray() }
    }
}

inline fun <reified T : Parcelable> Bundle.parcelableList(key: String): List<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList<T>(key)
    }
}

inline fun <reified T : Parcelable> Bundle.sparseParcelableArray(key: String): SparseArray<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getSparseParcelableArray(key, T::class.java)
    } else {
        // As with the list getters, the pre-34 path does not verify that the stored values are T.
        @Suppress("DEPRECATION")
        getSparseParcelableArray<T>(key)
    }
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
}
