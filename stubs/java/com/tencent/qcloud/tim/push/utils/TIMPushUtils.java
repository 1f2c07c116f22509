/* Stand-in for the TIM push component (not served here): push helpers. */
package com.tencent.qcloud.tim.push.utils;

import com.tencent.qcloud.tim.push.TIMPushConfig;
import com.tencent.qcloud.tim.push.bean.TIMPushJsonBean;

public class TIMPushUtils {

    /** The business id the config JSON gives for the configured brand, 0 without one. */
    public static long getDefaultBusinessId() {
        TIMPushJsonBean bean = TIMPushConfig.getInstance().getRegisterPushBean();
        if (bean == null) {
            return 0;
        }
        switch (TIMPushConfig.getInstance().getBrandId()) {
            case TIMPushBrandUtil.BRAND_XIAOMI:
                return bean.getXiaomiPushBussinessId();
            case TIMPushBrandUtil.BRAND_HUAWEI:
                return bean.getHuaweiPushBussinessId();
            case TIMPushBrandUtil.BRAND_HONOR:
                return bean.getHonorPushBussinessId();
            case TIMPushBrandUtil.BRAND_OPPO:
                return bean.getOppoPushBussinessId();
            case TIMPushBrandUtil.BRAND_VIVO:
                return bean.getVivoPushBussinessId();
            case TIMPushBrandUtil.BRAND_MEIZU:
                return bean.getMeizuPushBussinessId();
            case TIMPushBrandUtil.BRAND_GOOGLE_FCM:
                return bean.getFcmPushBussinessId();
            default:
                return 0;
        }
    }
}
