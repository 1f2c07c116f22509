/* Stand-in for TUICore (not served here): factory of named objects (fragments, views) created through TUICore. */
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIObjectFactory {
    Object onCreateObject(String objectName, Map<String, Object> param);
}
