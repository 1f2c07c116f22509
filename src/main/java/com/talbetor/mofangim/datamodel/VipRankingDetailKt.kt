/*
 * Converts one ranking entry of a VIP ranking result into a VipRankingDetail.
 */
@file:JvmName("VipRankingDetailKt")

package com.talbetor.mofangim.datamodel

import com.talbetor.mofangim.mvp.model.VipRankingResult

/**
 * 转换VipRankingDetail
 */
fun VipRankingResult.Ranking.toVipRankingDetail(): VipRankingDetail {
    // Arguments are positional: mfId fills userId and growCount fills point.
    return VipRankingDetail(this.rankingNumber, this.avatar, this.nickname, this.mfId, this.growCount)
}
