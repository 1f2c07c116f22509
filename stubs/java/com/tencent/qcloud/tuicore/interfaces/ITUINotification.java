/* Stand-in for TUICore (not served here): receiver of events posted with TUICore.notifyEvent. */
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
