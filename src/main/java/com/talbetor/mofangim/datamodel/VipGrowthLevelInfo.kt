/*
 * Holds a user's VIP growth snapshot as immutable data classes: one GrowthInfo with level, growth
 * counts, speed ratio and level images, plus a list of per-record points covering fifteen days.
 */
package com.talbetor.mofangim.datamodel

data class VipGrowthLevelInfo(
    val growthInfo: GrowthInfo,
    val fifteenDaysPointList: List<FifteenDaysPointInfo>
) {
    data class GrowthInfo(
        val userId: Long,
        val mfId: String,
        val avatar: String,
        val username: String,
        val vipType: Int,//用户vip类型
        val level: Int,           //等级
        val growSpeedRatio: String,//成长速度倍率
        val todayGrowCount: Int,  //今日成长值
        val totalCount: Int,      //当前成长值
        val nextLevelNeedCount: Int,//下一级所需成长值
        val vipGrowLevelImage: String,
        val svipGrowLevelImage: String,
        val growDescribe: String
    )
    /**
     * Each entry pairs a title and a time value with a point count; list order is whatever the
     * caller supplies.
     */
    data class FifteenDaysPointInfo(
        val id : Long,
        val title: String,
        val time: Long,
        val point: Int
    )
}
