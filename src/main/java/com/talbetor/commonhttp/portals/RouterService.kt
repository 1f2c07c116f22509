/*
 * Opens screens by activity name with an optional Bundle, through the class PortalS loads from
 * @ServiceName.
 */
package com.talbetor.commonhttp.portals

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

@ServiceName("com.talbetor.mofangim.utils.RouterServiceImpl")
interface RouterService {

    fun startActivity(activityName: String, param: Bundle? = null)

    fun startGroupMemberCountUpgradeActivity(activity: AppCompatActivity, groupId: String)
}
