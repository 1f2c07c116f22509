/* Stand-in for the IM SDK (not served here): one changed group field, reported to V2TIMGroupListener. */
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NAME = 0x01;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION = 0x02;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION = 0x03;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL = 0x04;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER = 0x05;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_CUSTOM = 0x06;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL = 0x08;

    int type;
    String value;
    String key;
    boolean boolValue;

    V2TIMGroupChangeInfo(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public boolean getBoolValue() {
        return boolValue;
    }
}
