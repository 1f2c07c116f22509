/*
 * Holds the app ID and key pairs that LibShare.init gives the share SDK for WeChat, QQ and Sina
 * Weibo.
 */
package com.pelsanix.share

object Constants {
    //微信
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

    //QQ
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val QQ_APP_KEY = "YOUR_QQ_APP_KEY"

    //新浪微博
    const val SINA_APP_ID = "YOUR_SINA_APP_ID"
    const val SINA_APP_SECRET = "YOUR_SINA_APP_SECRET"

}
