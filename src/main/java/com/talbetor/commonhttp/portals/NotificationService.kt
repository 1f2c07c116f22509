/*
 * Declares notification actions bound through PortalS. The companion holds type codes 1 to 3 and
 * the key names for type and content.
 */
package com.talbetor.commonhttp.portals

@ServiceName("com.talbetor.mofangim.utils.NotificationServiceImpl")
interface NotificationService {
    fun sendIMMessageNotification(
        id: String?,
        title: String?,
        content: String
    )

    fun playSoundAndVibration(resId: Int)

    companion object {
        const val TYPE_IM_MESSAGE = 1
        const val TYPE_MESSAGE_BOX = 2
        const val TYPE_MESSAGE_BOX_COMMUNITY = 3
        const val KEY_TYPE = "type"
        const val KEY_CONTENT = "content"
    }


}
