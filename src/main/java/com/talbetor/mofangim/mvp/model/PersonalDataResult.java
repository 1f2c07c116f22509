package com.talbetor.mofangim.mvp.model;

/**
 * The logged-in user's profile as the app module reads it: the base module's fields plus the app's
 * own settings and membership. Push and vibration are the base's is_received and news_vibration,
 * where 0 means on; the sound and splash-ad flags are 1 for on.
 */
public class PersonalDataResult extends com.talbetor.commonhttp.model.PersonalDataResult {

    private int im_prompt_sound;
    private int box_prompt_sound;
    private int box_shock;
    private int vip_skip_splash_ad;
    private int is_level;
    private int level;
    private int vip_type;
    private int is_nice_account;
    private int nice_account_expired;
    private int is_quen;
    private int group_switch;
    private String yuyin_tel;
    private int is_zx;
    private String zuoxi_title;
    private String zuoxi_logo;
    private String img;

    public int getEnableMessagePush() {
        return getIs_received();
    }

    public void setEnableMessagePush(int enableMessagePush) {
        setIs_received(enableMessagePush);
    }

    public int getEnableMessageVibration() {
        return getNews_vibration();
    }

    public void setEnableMessageVibration(int enableMessageVibration) {
        setNews_vibration(enableMessageVibration);
    }

    public boolean isEnableMessageSound() {
        return im_prompt_sound == 1;
    }

    public void setEnableMessageSound(boolean enable) {
        im_prompt_sound = enable ? 1 : 0;
    }

    public boolean isEnableMessageBoxSound() {
        return box_prompt_sound == 1;
    }

    public void setEnableMessageBoxSound(boolean enable) {
        box_prompt_sound = enable ? 1 : 0;
    }

    public boolean isEnableMessageBoxVibration() {
        return box_shock == 1;
    }

    public void setEnableMessageBoxVibration(boolean enable) {
        box_shock = enable ? 1 : 0;
    }

    public boolean isVipSkipSplashAd() {
        return vip_skip_splash_ad == 1;
    }

    public void setVipSkipSplashAd(boolean skip) {
        vip_skip_splash_ad = skip ? 1 : 0;
    }

    public int getIs_level() {
        return is_level;
    }

    /** Whether the user is a VIP. */
    public boolean isIs_level() {
        return is_level == 1;
    }

    public int getLevel() {
        return level;
    }

    public int getVipType() {
        return vip_type;
    }

    public boolean isNiceAccount() {
        return is_nice_account == 1;
    }

    public boolean isNiceAccountExpired() {
        return nice_account_expired == 1;
    }

    public int getIs_quen() {
        return is_quen;
    }

    public int getGroup_switch() {
        return group_switch;
    }

    /** The number voice-call notifications go to; null when none is set. */
    public String getYuyin_tel() {
        return yuyin_tel;
    }

    /** 0 when the user is not a customer-service seat. */
    public int getIs_zx() {
        return is_zx;
    }

    /** The seat's display name; null when the user has no seat. */
    public String getZuoxi_title() {
        return zuoxi_title;
    }

    public String getZuoxi_logo() {
        return zuoxi_logo;
    }

    /** The seat's QR code image. */
    public String getImg() {
        return img;
    }
}
