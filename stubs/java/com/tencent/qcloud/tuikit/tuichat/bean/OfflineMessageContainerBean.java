/* Stand-in for TUIKit (not served here): the JSON envelope of an offline push payload. */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;

    @Override
    public String toString() {
        return "OfflineMessageContainerBean{entity.chatType=" + (entity == null ? "null" : entity.chatType)
                + ", entity.sender=" + (entity == null ? "null" : entity.sender) + "}";
    }
}
