/*
 * Configures the JShare SDK: init builds a PlatformConfig from the Constants values for WeChat, QQ
 * and Sina Weibo, sets the SDK debug mode from the flag, then initializes the SDK with the
 * application and that config.
 */
package com.pelsanix.share

import android.app.Application
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatformConfig

object LibShare {

    fun init(application: Application, debug: Boolean) {
        // 提供上述PlatformConfig对象初始化
        val config = PlatformConfig().apply {
            setWechat(Constants.WECHAT_APP_ID, Constants.WECHAT_APP_SECRET)
            setQQ(Constants.QQ_APP_ID, Constants.QQ_APP_KEY)
            setSinaWeibo(Constants.SINA_APP_ID, Constants.SINA_APP_SECRET, null)
        }
        // 调用JShareInterface的setDebugMode和init方法
        JShareInterface.setDebugMode(debug)
        JShareInterface.init(application, config)
    }
}
