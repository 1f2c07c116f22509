/* Stand-in for TUICore (not served here): provider of extensions (menu entries, views) for an extension id. */
package com.tencent.qcloud.tuicore.interfaces;

import android.view.View;

import java.util.List;
import java.util.Map;

public interface ITUIExtension {
    default List<TUIExtensionInfo> onGetExtension(String extensionID, Map<String, Object> param) {
        return null;
    }

    /** Puts the extension's view into parentView; true when it did. */
    default boolean onRaiseExtension(String extensionID, View parentView, Map<String, Object> param) {
        return false;
    }
}
