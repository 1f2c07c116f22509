/* Stand-in for JShare (not served here): the app keys of each share platform. */
package cn.jiguang.share.android.api;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import java.util.HashSet;
import java.util.Set;

public class PlatformConfig {

    private final Set<String> configured = new HashSet<>();

    /** Keys for WeChat friends and moments. */
    public PlatformConfig setWechat(String appId, String appSecret) {
        if (isSet(appId)) {
            configured.add(Wechat.Name);
            configured.add(WechatMoments.Name);
        }
        return this;
    }

    /** Keys for QQ friends and QQ zone. */
    public PlatformConfig setQQ(String appId, String appKey) {
        if (isSet(appId)) {
            configured.add(QQ.Name);
            configured.add(QZone.Name);
        }
        return this;
    }

    public PlatformConfig setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        if (isSet(appKey)) {
            configured.add(SinaWeibo.Name);
        }
        return this;
    }

    boolean isConfigured(String platformName) {
        return configured.contains(platformName);
    }

    private static boolean isSet(String value) {
        return value != null && !value.isEmpty();
    }
}
