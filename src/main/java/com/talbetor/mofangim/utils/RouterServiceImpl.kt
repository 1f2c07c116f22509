/*
 * Implements RouterService for the app. Named screens open through TUICore by name, and the group
 * member upgrade screen opens through an explicit Intent that carries the group id in the
 * "groupId" extra.
 */
package com.talbetor.mofangim.utils

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talbetor.commonhttp.portals.RouterService
import com.talbetor.mofangim.activity.GroupMemberCountUpgradeActivity
import com.tencent.qcloud.tuicore.TUICore

class RouterServiceImpl() : RouterService{
    override fun startActivity(activityName: String, param: Bundle?) {
        TUICore.startActivity(activityName, param)
    }

    override fun startGroupMemberCountUpgradeActivity(activity: AppCompatActivity, groupId: String) {
        val intent = Intent(activity, GroupMemberCountUpgradeActivity::class.java).apply {
            putExtra("groupId", groupId)
        }
        activity.startActivity(intent)
    }
}
