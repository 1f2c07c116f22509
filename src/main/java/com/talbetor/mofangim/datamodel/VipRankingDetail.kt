package com.talbetor.mofangim.datamodel

/**
 * 排行详情Model
 */
data class VipRankingDetail(
    // 排行
    val ranking: String?,
    // 头像
    val userAvatar: String,
    // 用户昵称
    val userName: String,
    // 用户id
    val userId: String,
    // 成长值
    val point : Int?
)
