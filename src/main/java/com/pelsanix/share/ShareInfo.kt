/*
 * Describes one share request; ShareManager.share turns it into the SDK's ShareParams through
 * toShareParams, which copies each field, mapping content to text and shareType to its integer
 * code.
 */
package com.pelsanix.share

import android.graphics.Bitmap
import cn.jiguang.share.android.api.ShareParams

data class ShareInfo(
        //平台管理类型
        val platformType: PlatformType,
        //分享的类型
        val shareType: ShareType,
        //标题
        val title: String = "",
        //内容
        val content: String = "",
        //跳转的链接
        val url: String,
        //图片路径
        val image: String? = "",
        //图片BitMap
        val imageBitmap: Bitmap? = null
)

fun ShareInfo.toShareParams() = ShareParams().let {
    it.title = this.title
    it.text = this.content
    it.shareType = this.shareType.type
    it.url = this.url
    /**
     * image defaults to an empty string rather than null, so imagePath is empty unless the caller
     * sets it.
     */
    it.imagePath = this.image
    it.imageData = imageBitmap
    it
}
