package com.pelsanix.share

import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import cn.jiguang.share.weibo.SinaWeibo

/**
 * 平台类型
 */
enum class PlatformType(val platformName: String) {
        //分享到微信好友 Wechat.Name
        WECHAT(Wechat.Name),

        //微信朋友圈 WechatMoments.Name
        WECHAT_CIRCLE(WechatMoments.Name),

        //QQ QQ.Name
        QQ(cn.jiguang.share.qqmodel.QQ.Name),

        //Qzone QZone.Name
        QQ_ZONE(QZone.Name),

        //新浪微博 SinaWeibo.Name
        SINA_WEIBO(SinaWeibo.Name)
}
