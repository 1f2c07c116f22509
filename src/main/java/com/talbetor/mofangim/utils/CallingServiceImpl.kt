/*
 * Shows the audio or video call choice dialog for the shared calling service and passes the user's
 * choice to the caller's callbacks.
 */
package com.talbetor.mofangim.utils

import android.app.Activity
import com.talbetor.commonhttp.portals.CallingService
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.view.dialog.VideoCallDialog

class CallingServiceImpl : CallingService {
    override fun showAudioVideoCallDialog(
        activity: Activity?,
        onConfirm: (isVideoCall: Boolean) -> Unit,
        onCancel: () -> Unit
    ) {
        // When no activity is given, the dialog attaches to the application's current activity.
        val tempActivity = activity ?: MyApplication.getCurrentActivity()
        val dialog = VideoCallDialog(tempActivity, R.style.ActionSheetDialogStyle)
        dialog.setClicklistener(object : VideoCallDialog.ClickListenerInterface {
            // Each button dismisses the dialog before its callback runs, so the dialog is already
            // closing when the callback starts.
            override fun doConfirm(isVideo: Boolean) {
                dialog.dismiss()
                onConfirm(isVideo)
            }

            override fun doCancel() {
                dialog.dismiss()
                onCancel()
            }
        })
        dialog.show()
    }
}
