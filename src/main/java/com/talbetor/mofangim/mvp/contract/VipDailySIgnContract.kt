/*
 * Fetches a week of sign-in details and performs the daily sign. The week result bundles today's
 * status, the streak, the point total, a nullable month and the day list, while the month callback
 * takes a non-null LocalDate.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.DailySignInfo
import java.time.LocalDate

interface VipDailySIgnContract {

    interface Presenter {

        /**
         * 获取用户一周签到详情
         * */
        fun getWeekSignDetail(showLoading: Boolean = true)

        /**
         * 执行签到
         * */
        fun sign()
    }

    interface View : IBaseView {

        /**
         * 获取用户一周签到详情 - 获取成功
         * */
        fun getWeekSignDetailSuccess(
            todaySigned: Boolean,
            continuousDays: Int,
            totalPoint: Int,
            currentMonth: LocalDate?,
            signList: List<DailySignInfo>
        )

        /**
         * 获取用户一月签到详情 - 获取成功
         * */
        fun getMonthSIgnDetailSuccess(
            month: LocalDate,
            signList: List<DailySignInfo>
        )

        /**
         * 签到 - 签到成功
         * */
        fun signSuccess()

    }

}
