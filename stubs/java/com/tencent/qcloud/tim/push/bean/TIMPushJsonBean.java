/* Stand-in for the TIM push component (not served here): push settings read from the app's push config JSON (per
 * vendor business ids and the FCM channel). */
package com.tencent.qcloud.tim.push.bean;

public class TIMPushJsonBean {
    private long xiaomiPushBussinessId;
    private long huaweiPushBussinessId;
    private long honorPushBussinessId;
    private long oppoPushBussinessId;
    private long vivoPushBussinessId;
    private long meizuPushBussinessId;
    private long fcmPushBussinessId;
    private String fcmPushChannelId;
    private String fcmPushChannelSoundName;

    public long getXiaomiPushBussinessId() {
        return xiaomiPushBussinessId;
    }

    public long getHuaweiPushBussinessId() {
        return huaweiPushBussinessId;
    }

    public long getHonorPushBussinessId() {
        return honorPushBussinessId;
    }

    public long getOppoPushBussinessId() {
        return oppoPushBussinessId;
    }

    public long getVivoPushBussinessId() {
        return vivoPushBussinessId;
    }

    public long getMeizuPushBussinessId() {
        return meizuPushBussinessId;
    }

    public long getFcmPushBussinessId() {
        return fcmPushBussinessId;
    }

    public String getFcmPushChannelId() {
        return fcmPushChannelId;
    }

    public void setFcmPushChannelId(String fcmPushChannelId) {
        this.fcmPushChannelId = fcmPushChannelId;
    }

    public String getFcmPushChannelSoundName() {
        return fcmPushChannelSoundName;
    }

    public void setFcmPushChannelSoundName(String fcmPushChannelSoundName) {
        this.fcmPushChannelSoundName = fcmPushChannelSoundName;
    }
}
