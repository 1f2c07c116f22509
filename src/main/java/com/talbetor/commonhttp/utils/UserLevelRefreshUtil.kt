/*
 * Caches VIP info per user id and records when each entry was stored, so callers can ask whether a
 * user's level is more than ten minutes old and should be fetched again.
 */
package com.talbetor.commonhttp.utils

import com.talbetor.commonhttp.model.UserVipInfoBean
import kotlin.jvm.JvmStatic

object UserLevelRefreshUtil {

    private val lastRefreshMap: MutableMap<String, Long> by lazy { mutableMapOf() }

    private val userVipInfoMap: MutableMap<String, UserVipInfoBean> by lazy { mutableMapOf() }

    // 10 分钟
    private const val USER_INFO_REFRESH_INTERVAL = 600 * 1000L

    @JvmStatic
    public fun needRefreshUserLevel(userId: String, currentTimeMillis: Long): Boolean {
        val lastTimeStamp = lastRefreshMap[userId];
        // The id "administrator" never needs a refresh. For a stored time of 0, a check at 600000
        // gives false and a check at 600001 gives true.
        return if (userId == "administrator") false else lastTimeStamp == null || currentTimeMillis - lastTimeStamp > USER_INFO_REFRESH_INTERVAL
    }

    @JvmStatic
    public fun getUserVipInfo(userId: String): UserVipInfoBean? {
        return userVipInfoMap[userId]
    }

    @JvmStatic
    public fun putUserVipInfo(userId: String, userVipInfo: UserVipInfoBean) {
        lastRefreshMap[userId] = System.currentTimeMillis();
        userVipInfoMap[userId] = userVipInfo
    }
}
