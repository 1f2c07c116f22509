/*
 * Entry point for sharing. showShareDialog shows the bottom menu dialog with the caller's
 * item-click listener, and share converts a ShareInfo to ShareParams and sends it to
 * JShareInterface under the platform's SDK name. share then maps the SDK's complete, error and
 * cancel callbacks to a ShareResult tagged with the requested platform.
 */
package com.pelsanix.share

import androidx.fragment.app.FragmentManager
import cn.jiguang.share.android.api.ErrorCodeEnum
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import com.pelsanix.share.view.dialog.ShareBottomMenuDialog

object ShareManager {

    /**
     * 显示分享弹窗
     */
    fun showShareDialog(fragmentManager: FragmentManager, onItemClickListener: ShareBottomMenuDialog.OnItemClickListener) {
        val dialog = ShareBottomMenuDialog.newInstance()
        // The listener is set before show, so the dialog has it from its first display.
        dialog.onItemClickListener = onItemClickListener
        dialog.show(fragmentManager,"ShareBottomMenuDialog")
    }

    /**
     * 分享
     */

    fun share(shareInfo: ShareInfo, callback: ShareResultCallback? = null) {
        val platType = shareInfo.platformType
        val shareParams = shareInfo.toShareParams()
        JShareInterface.share(platType.platformName,shareParams,object : PlatActionListener {
            override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
                callback?.onResult(ShareResult(ShareResultStatus.SUCCESS, shareInfo.platformType))
            }

            override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable?) {
                // A missing target app gets a fixed message; any other error uses the throwable's
                // message, which may be null.
                val errMsg = if (errorCode == ErrorCodeEnum.NOT_INSTALL_APP.code) "未安装该应用" else error?.message
                // data reads as the error code, then "---", then the message; success and cancel
                // leave data null.
                callback?.onResult(ShareResult(ShareResultStatus.FAIL, shareInfo.platformType, "分享失败：$errorCode---$errMsg"))
            }

            override fun onCancel(platform: Platform?, action: Int) {
                callback?.onResult(ShareResult(ShareResultStatus.CANCEL, shareInfo.platformType))
            }
        })
    }
}
