/*
 * Lets shared code request a call dialog whose result arrives through the onConfirm or onCancel
 * callback.
 */
package com.talbetor.commonhttp.portals

import android.app.Activity

@ServiceName("com.talbetor.mofangim.utils.CallingServiceImpl")
interface CallingService {

    fun showAudioVideoCallDialog(activity: Activity?, onConfirm: (isVideoCall: Boolean) -> Unit, onCancel: () -> Unit)

}
