/*
 * Loads VIP daily sign-in data for one week and for a run of months around the current month, and
 * sends the sign action itself. It turns server timestamps into per-day DailySignInfo rows for the
 * view. getWeekSignDetail drives the flow: from the week response it works out whether today is
 * signed and which month today is in, pushes the week list to the view, then calls
 * getMonthSignDetail, which sends one month request per entry of getMonthList. Week and month
 * lists build each day the same way: match a history entry by calendar date in the Asia/Shanghai
 * zone, then derive status with getSignStatus and reward with getSignPoint. Today's date, the
 * today-signed flag and the continuous-day count come from the week response and are reused for
 * every month.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.DailySignInfo
import com.talbetor.mofangim.datamodel.request.RequestVipDailySIgn
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.VipDailySIgnContract
import com.talbetor.mofangim.mvp.model.VipDailySignResult
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.math.min

class VipDailySignPresenter : BasePresenter<VipDailySIgnContract.View>(), VipDailySIgnContract.Presenter {

    companion object {
        private const val TAG = "VipDailySignPresenter"

        /**
         * Number of months before the current month at which getMonthList starts.
         */
        const val MIN_MONTH_LENGTH = 3L

        /**
         * Number of months after the current month at which getMonthList ends.
         */
        const val MAX_MONTH_LENGTH = 1L

        /**
         * Upper bound on the reward getSignPoint predicts for a day with no history entry; amounts
         * returned by the server are not capped by it.
         */
        private const val MAX_POINT = 7

    }

    /**
     * Matches the full date-time strings from the server; LocalDate.parse with this formatter
     * keeps only the date part, so the time of day is ignored.
     */
    private val dtf by lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    /**
     * Zone used to turn sign-in epoch milliseconds into calendar dates, so history entries are
     * matched to days in this zone rather than the device's.
     */
    private val zoneId by lazy {
        ZoneId.of("Asia/Shanghai")
    }

    /**
     * showLoading only decides whether the indicator is shown at start; hideLoading is called on
     * completion and on each failure path whatever its value.
     */
    override fun getWeekSignDetail(showLoading: Boolean) {
        val request = RequestVipDailySIgn(timeType = "week")
        addSubscribe(create(ApiService::class.java)
                .getVipDailySignInfo(request),
                object : BaseObserver<VipDailySignResult>() {
                    override fun onSuccess(data: VipDailySignResult?, message: String?) {
                        // A missing history list is treated as a failed load: the view gets no
                        // callback, only a toast is shown, and no month requests are sent.
                        if (data?.signInHists != null) {
                            val todaySigned = getTodaySigned(data.currentDate, data.signInHists)

                            val currentMonth = getCurrentMonth(data.currentDate)

                            val signList = getWeekSignList(data.startDate, data.endDate,
                                    data.currentDate, todaySigned, data.continuiteDay, data.signInHists)

                            view?.getWeekSignDetailSuccess(todaySigned, data.continuiteDay, data.totalCount,
                                    currentMonth, signList)

                            // Month requests are sent only after the week data arrives, because
                            // they need today's date, the today-signed flag and the streak from
                            // this response.
                            getMonthSignDetail(data.currentDate, currentMonth, todaySigned, data.continuiteDay)
                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), MyApplication.getContext()
                                    .getString(R.string.vip_daily_sign_detail_error))
                        }
                    }

                    override fun onHttpError() {
                        if (isViewAttached()) {
                            view.hideLoading()
                        }
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        if (isViewAttached()) {
                            view.hideLoading()
                        }
                    }

                    override fun onStart() {
                        if (showLoading && isViewAttached()) {
                            view.showLoading()
                        }
                    }

                    override fun onComplete() {
                        if (isViewAttached()) {
                            view.hideLoading()
                        }
                    }
                })
    }

    /**
     * Sends the sign request with no parameters; on success the view only gets signSuccess, and
     * this presenter does not reload the week or month lists itself.
     */
    override fun sign() {
        addSubscribe(create(ApiService::class.java).dailySign(),
                object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any?, message: String?) {
                        view?.signSuccess()
                    }

                    override fun onHttpError() {
                        if (isViewAttached()) {
                            view.hideLoading()
                        }
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        if (isViewAttached()) {
                            view.hideLoading()
                        }
                    }

                    override fun onStart() {
                        if (isViewAttached()) {
                            view.showLoading()
                        }
                    }

                    override fun onComplete() {
                        if (isViewAttached()) {
                            view.hideLoading()
                        }
                    }
                })
    }


    /**
     * 获取月签到记录
     */
    private fun getMonthSignDetail(todayDateStr: String, currentMonth: LocalDate,
                                   todaySigned: Boolean, continuousDays: Int) {
        // Each month gets its own request in this loop, so results can reach the view in any
        // order; the month passed back with each result tells the view which grid it fills.
        val monthLists = getMonthList(currentMonth)
        for (month in monthLists) {
            val year = month.year
            // The month is zero-padded, so month 3 gives "03" and the request value is the year
            // followed by exactly two digits.
            val monthStr = String.format("%02d", month.monthValue)
            val request = RequestVipDailySIgn(timeType = "month",
                    month = "$year$monthStr")
            addSubscribe(create(ApiService::class.java)
                    .getVipDailySignInfo(request),
                    object : BaseObserver<VipDailySignResult>() {
                        override fun onSuccess(data: VipDailySignResult?, message: String?) {
                            // A month whose history list is missing is skipped silently, so that
                            // month's grid gets no update.
                            if (data?.signInHists != null) {
                                val signList = getMonthSignList(month, todayDateStr, todaySigned,
                                        continuousDays, data.signInHists)

                                view?.getMonthSIgnDetailSuccess(month, signList)
                            }
                        }

                        override fun onHttpError() {
                        }

                        override fun onFail(code: Int, errorMsg: String) {
                        }
                    })
        }
    }

    /**
     * Returns true when any history entry falls on the same calendar date as todayStr. An
     * unparsable todayStr or any other exception yields false, which then makes today and future
     * days WAIT_SING with predicted rewards.
     */
    private fun getTodaySigned(todayStr: String, signedList: List<VipDailySignResult.SignInHist>): Boolean {
        try {
            val todayDate = LocalDate.parse(todayStr, dtf)

            var signedInfo: VipDailySignResult.SignInHist? = null
            for (signed in signedList) {
                val signedDate =
                        Instant.ofEpochMilli(signed.signInDate).atZone(zoneId).toLocalDate()
                if (signedDate.isEqual(todayDate)) {
                    signedInfo = signed
                    break
                }
            }
            return signedInfo != null

        } catch (e: Exception) {

        }
        return false
    }

    /**
     * A signed day is SIGNED whatever its date; an unsigned day is WAIT_SING if it is today or
     * later, and UN_SIGN if it is already past.
     */
    private fun getSignStatus(signed: Boolean, currentDate: LocalDate,
                              todayDate: LocalDate): DailySignInfo.SignStatus {
        return if (signed) {
            DailySignInfo.SignStatus.SIGNED
        } else {
            if (currentDate == todayDate || currentDate.isAfter(todayDate)) {
                DailySignInfo.SignStatus.WAIT_SING
            } else {
                DailySignInfo.SignStatus.UN_SIGN
            }
        }

    }

    /**
     * A signed day shows the server's rewardMoney and a past unsigned day earns 0. Today and
     * future days get a predicted value that grows by one per day of streak, capped at MAX_POINT.
     */
    private fun getSignPoint(signedInfo: VipDailySignResult.SignInHist?,
                             currentDate: LocalDate, todayDate: LocalDate,
                             todaySigned: Boolean,
                             continuousDays: Int): Int {
        return if (signedInfo != null) {
            signedInfo.rewardMoney
        } else {
            if (currentDate.isBefore(todayDate)) {
                0
            } else if (currentDate.isEqual(todayDate)) {
                // An unsigned today continues the streak: with continuousDays 3 the prediction is
                // min(4, 7) = 4.
                min(continuousDays + 1, MAX_POINT)
            } else {
                // For a future day the offset counts the signs needed to reach it. With
                // continuousDays 3 and a day two days ahead, duration is 2. If today is unsigned,
                // offset is 3 and the result is min(6, 7) = 6; if today is signed, offset is 2 and
                // the result is 5.
                val duration = ChronoUnit.DAYS.between(todayDate, currentDate).toInt()
                val offset = if (todaySigned) {
                    duration
                } else {
                    duration + 1
                }
                min(continuousDays + offset, MAX_POINT)
            }
        }
    }

    /**
     * Returns the first day of the month containing todayDateStr. If parsing fails it falls back
     * to the current month from the device clock in the default zone.
     */
    private fun getCurrentMonth(todayDateStr: String): LocalDate {
        return try {
            val todayDate = LocalDate.parse(todayDateStr, dtf)

            todayDate.withDayOfMonth(1)

        } catch (e: Exception) {
            LocalDate.now().withDayOfMonth(1)
        }
    }

    private fun getMonthList(currentMonth: LocalDate): List<LocalDate> {
        val monthList = ArrayList<LocalDate>()

        try {
            // The range includes both ends. For current month March, dt starts at December and the
            // loop runs while before May, giving December, January, February, March and April:
            // five months, oldest first.
            var dt = currentMonth.minusMonths(MIN_MONTH_LENGTH).withDayOfMonth(1)

            val maxDate = currentMonth.plusMonths(MAX_MONTH_LENGTH).withDayOfMonth(1)

            while (dt.isBefore(maxDate.plusMonths(1))) {
                monthList.add(dt)
                dt = dt.plusMonths(1)
            }
        } catch (e: Exception) {

        }
        return monthList
    }

    /**
     * Builds leading filler cells so the 1st lands in its weekday column, with Monday as the first
     * column. If the 1st is a Wednesday (dayOfWeek 3), placeholderIndex is 2 and the cells are the
     * preceding Monday at index 0 and Tuesday at index 1; a month starting on Monday gets none.
     */
    private fun getPlaceHolderList(firstDayOfMonth: LocalDate): List<DailySignInfo> {
        val placeholderIndex = firstDayOfMonth.dayOfWeek.value - 1

        val placeholderList = ArrayList<DailySignInfo>()

        var length = placeholderIndex

        while (length > 0) {
            val placeDate = firstDayOfMonth.minusDays(length.toLong())

            // Placeholders carry status NONE, reward 0 and a final argument of true, which sets
            // them apart from real day cells built with false.
            placeholderList.add(DailySignInfo(placeholderIndex - length,
                    placeDate, false, 0, DailySignInfo.SignStatus.NONE, true))

            length--
        }
        return placeholderList
    }

    /**
     * Walks every day from startDateStr to endDateStr inclusive, numbering cells from 0. Any parse
     * failure jumps to the catch and returns whatever was built so far, which is an empty list if
     * a date fails to parse.
     */
    private fun getWeekSignList(
            startDateStr: String, endDateStr: String,
            todayDateStr: String,
            todaySigned: Boolean,
            continuousDays: Int,
            signedList: List<VipDailySignResult.SignInHist>): List<DailySignInfo> {

        val signInfoList = ArrayList<DailySignInfo>()
        try {
            var startDate = LocalDate.parse(startDateStr, dtf)
            val endDate = LocalDate.parse(endDateStr, dtf)
            val todayDate = LocalDate.parse(todayDateStr, dtf)

            var signedInfo: VipDailySignResult.SignInHist?

            var index = 0
            while (startDate.isBefore(endDate.plusDays(1))) {
                signedInfo = null
                // Linear scan for each day; the first history entry on that date wins, so later
                // entries for the same date are ignored.
                for (signed in signedList) {
                    val signedDate = Instant.ofEpochMilli(signed.signInDate).atZone(zoneId).toLocalDate()
                    if (startDate.isEqual(signedDate)) {
                        signedInfo = signed
                        break
                    }
                }
                val isToday = startDate.isEqual(todayDate)
                val signStatus = getSignStatus(signedInfo != null, startDate, todayDate)
                val money = getSignPoint(signedInfo, startDate, todayDate, todaySigned, continuousDays)
                signInfoList.add(DailySignInfo(index, startDate, isToday, money, signStatus, false))

                startDate = startDate.plusDays(1)
                index++
            }
        } catch (e: Exception) {
        }

        return signInfoList
    }


    /**
     * Uses the same per-day logic as getWeekSignList, but covers every day of currentMonth's month
     * and puts placeholders first. Real indices continue from the placeholder count, so in a month
     * starting on Wednesday the 1st gets index 2.
     */
    private fun getMonthSignList(
            currentMonth: LocalDate,
            todayDateStr: String,
            todaySigned: Boolean,
            continuousDays: Int,
            signedList: List<VipDailySignResult.SignInHist>): List<DailySignInfo> {

        val signInfoList = ArrayList<DailySignInfo>()
        try {
            var startDate = currentMonth.with(TemporalAdjusters.firstDayOfMonth())
            val endDate = currentMonth.with(TemporalAdjusters.lastDayOfMonth())
            // If todayDateStr fails to parse here, the list stays empty, because the placeholders
            // are added only after this point.
            val todayDate = LocalDate.parse(todayDateStr, dtf)

            val placeHolderList = getPlaceHolderList(startDate)

            signInfoList.addAll(placeHolderList)

            var signedInfo: VipDailySignResult.SignInHist?

            var index = placeHolderList.size
            while (startDate.isBefore(endDate.plusDays(1))) {
                signedInfo = null
                for (signed in signedList) {
                    val signedDate = Instant.ofEpochMilli(signed.signInDate).atZone(zoneId).toLocalDate()
                    if (startDate.isEqual(signedDate)) {
                        signedInfo = signed
                        break
                    }
                }
                val isToday = startDate.isEqual(todayDate)
                val signStatus = getSignStatus(signedInfo != null, startDate, todayDate)
                val money = getSignPoint(signedInfo, startDate, todayDate, todaySigned, continuousDays)
                signInfoList.add(DailySignInfo(index, startDate, isToday, money, signStatus, false))

                startDate = startDate.plusDays(1)
                index++
            }
        } catch (e: Exception) {
        }

        return signInfoList
    }
}
