/* Stand-in for TUIKit (not served here): told when the total unread message count changes. */
package com.tencent.qcloud.tuikit.tuichat.interfaces;

public interface TotalUnreadCountListener {
    void onTotalUnreadCountChanged(long totalUnreadCount);
}
