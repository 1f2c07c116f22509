/* Stand-in for the TIM push component (not served here): process-wide push configuration. */
package com.tencent.qcloud.tim.push;

import android.content.Context;

import com.tencent.qcloud.tim.push.bean.TIMPushJsonBean;

public class TIMPushConfig {
    private static final TIMPushConfig INSTANCE = new TIMPushConfig();

    private Context context;
    private int brandId;
    private String readJsonVersion;
    private TIMPushJsonBean registerPushBean;
    private boolean enableFCMPrivateRing;
    private boolean enableNotificationListener;

    public static TIMPushConfig getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getReadJsonVersion() {
        return readJsonVersion;
    }

    public void setReadJsonVersion(String readJsonVersion) {
        this.readJsonVersion = readJsonVersion;
    }

    public TIMPushJsonBean getRegisterPushBean() {
        return registerPushBean;
    }

    public void setRegisterPushBean(TIMPushJsonBean registerPushBean) {
        this.registerPushBean = registerPushBean;
    }

    public boolean isEnableFCMPrivateRing() {
        return enableFCMPrivateRing;
    }

    public void setEnableFCMPrivateRing(boolean enable) {
        this.enableFCMPrivateRing = enable;
    }

    /** Whether registering asks for the notification listener permission (off by default). */
    public boolean getEnableNotificationListener() {
        return enableNotificationListener;
    }

    public void setEnableNotificationListener(boolean enable) {
        this.enableNotificationListener = enable;
    }
}
