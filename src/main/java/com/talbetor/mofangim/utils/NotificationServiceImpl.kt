/*
 * Turns an incoming IM message into notification inputs: a numeric id, a non-null title, and an
 * IMNotification payload. The payload is serialized to JSON by Gson and wrapped in a
 * NotificationContainer tagged TYPE_IM_MESSAGE, and all of these are passed to sendNotification.
 * Sound and vibration requests are handed straight to SoundVibrateUtil.
 */
package com.talbetor.mofangim.utils

import com.chad.library.adapter.base.util.GsonUtil
import com.talbetor.commonhttp.portals.NotificationService
import com.talbetor.mofangim.datamodel.notfication.IMNotification
import com.talbetor.mofangim.datamodel.notfication.NotificationContainer

class NotificationServiceImpl() : NotificationService {

    companion object {
        private const val TAG = "NotificationServiceImpl"
    }

    /**
     * 发送IM消息通知
     * @param title 消息标题
     * @param content 消息内容
     */
    override fun sendIMMessageNotification(id: String?, title: String?, content: String) {
        val notificationId = generateNotificationId(id)
        val notificationTitle = title ?: ""
        val notificationContent = content

        // 创建推送扩展数据
        val extraData = IMNotification(id ?: "", 1, notificationTitle)
        val  extrasJson = GsonUtil.GsonString(extraData)
        sendNotification(
            notificationId,
            notificationTitle,
            notificationContent,
            NotificationContainer(NotificationService.TYPE_IM_MESSAGE,extrasJson)
        )
    }


    override fun playSoundAndVibration(resId: Int) {
        SoundVibrateUtil.playSoundAndVibrator(resId)
    }

    private fun sendNotification(notificationId: Long, title: String, content: String, extras: Any) {
        val enableSound = AccountUtil.isEnableMessageSound
    }



    /**
     * 生成通知ID
     * @param id 可转为数字的ID
     * @return 通知ID
     */
    private fun generateNotificationId(id: String?): Long {
        // "42" gives 42, but null, "abc" or a number outside the Long range all give 1, so such
        // notifications share the same id.
        return id?.toLongOrNull() ?: 1L
    }
}
