/*
 * Loads the daily and the overall VIP rankings, each with a joinRanking flag. Each result reports
 * either the ranking list together with the user's own entry, or a failure with no details.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.VipRankingDetail

interface VipRankingContract {

    interface Presenter {

        /**
         * 获取日排行列表
         */
        fun getTodayRankingList(joinRanking: Boolean)

        /**
         * 获取总排行列表
         */
        fun getTotalRankingList(joinRanking: Boolean)
    }

    interface View : IBaseView {

        /**
         * selfRanking is non-null, so a success always carries the user's own entry.
         */
        fun getTodayRankingListSuccess(rankingList: List<VipRankingDetail>, selfRanking: VipRankingDetail)

        fun getTodayRankingListFailed()

        fun getTotalRankingListSuccess(rankingList: List<VipRankingDetail>, selfRanking: VipRankingDetail)

        fun getTotalRankingListFailed()
    }

}
