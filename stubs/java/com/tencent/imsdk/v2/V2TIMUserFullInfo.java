/* Stand-in for the IM SDK (not served here): full user profile; the setters mark which fields setSelfInfo changes. */
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    public static final int V2TIM_FRIEND_ALLOW_ANY = 0;
    public static final int V2TIM_FRIEND_NEED_CONFIRM = 1;
    public static final int V2TIM_FRIEND_DENY_ANY = 2;

    static final int SET_NICK = 1;
    static final int SET_FACE = 2;
    static final int SET_SIGNATURE = 4;
    static final int SET_GENDER = 8;
    static final int SET_ROLE = 16;
    static final int SET_LEVEL = 32;
    static final int SET_BIRTHDAY = 64;
    static final int SET_ALLOW = 128;
    static final int SET_CUSTOM = 256;

    String selfSignature;
    int gender;
    int role;
    int level;
    long birthday;
    int allowType = V2TIM_FRIEND_NEED_CONFIRM;
    HashMap<String, byte[]> customInfo = new HashMap<>();
    int modified;

    public void setNickname(String nickName) {
        this.nickName = nickName;
        modified |= SET_NICK;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        modified |= SET_FACE;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
        modified |= SET_SIGNATURE;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        modified |= SET_GENDER;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
        modified |= SET_ROLE;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        modified |= SET_LEVEL;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
        modified |= SET_BIRTHDAY;
    }

    public int getAllowType() {
        return allowType;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
        modified |= SET_ALLOW;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo == null ? new HashMap<>() : customInfo;
        modified |= SET_CUSTOM;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.selfSignature = selfSignature;
        c.gender = gender;
        c.role = role;
        c.level = level;
        c.birthday = birthday;
        c.allowType = allowType;
        c.customInfo = new HashMap<>(customInfo);
        return c;
    }

    /** Applies the fields that were set on {@code from}. */
    void apply(V2TIMUserFullInfo from) {
        int m = from.modified;
        if ((m & SET_NICK) != 0) nickName = from.nickName;
        if ((m & SET_FACE) != 0) faceUrl = from.faceUrl;
        if ((m & SET_SIGNATURE) != 0) selfSignature = from.selfSignature;
        if ((m & SET_GENDER) != 0) gender = from.gender;
        if ((m & SET_ROLE) != 0) role = from.role;
        if ((m & SET_LEVEL) != 0) level = from.level;
        if ((m & SET_BIRTHDAY) != 0) birthday = from.birthday;
        if ((m & SET_ALLOW) != 0) allowType = from.allowType;
        if ((m & SET_CUSTOM) != 0) {
            for (Map.Entry<String, byte[]> e : from.customInfo.entrySet()) {
                customInfo.put(e.getKey(), e.getValue());
            }
        }
    }
}
