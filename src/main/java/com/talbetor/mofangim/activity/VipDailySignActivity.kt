/*
 * Loads this week's sign-in state first. That result fills the week strip, the streak and the
 * point total, enables the sign button only when today is unsigned, and sets the current month
 * that the calendar moves around. Month calendars arrive separately through
 * getMonthSIgnDetailSuccess and are cached in monthSignMap, so the month arrows only look up the
 * cache. Signing shows a success dialog with today's points, then reloads the week detail, which
 * refreshes the button and the shown month.
 */
package com.talbetor.mofangim.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.VipDailySignAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityVipDailySignBinding
import com.talbetor.mofangim.datamodel.DailySignInfo
import com.talbetor.mofangim.fragment.VipDailySuccessDialogFragment
import com.talbetor.mofangim.mvp.contract.VipDailySIgnContract
import com.talbetor.mofangim.mvp.presenter.VipDailySignPresenter
import java.time.LocalDate

/**
 * VIP每日签到：本周签到情况、签到按钮和按月的签到日历
 */
class VipDailySignActivity : BaseMvpActivity<VipDailySignPresenter>(), VipDailySIgnContract.View {

    companion object {
        /**
         * Seven columns per row in both grids, one per day of the week.
         */
        private const val SPAN_COUNT = 7
    }

    private lateinit var binding: ActivityVipDailySignBinding

    private val weekAdapter by lazy { VipDailySignAdapter() }

    /**
     * A separate adapter from weekAdapter, so the week strip and the calendar each keep their own
     * list.
     */
    private val monthAdapter by lazy { VipDailySignAdapter() }

    /**
     * First day of the server's current month; null until the week detail has loaded.
     */
    private var currentMonth: LocalDate? = null

    /**
     * First day of the month the calendar shows.
     */
    private var shownMonth: LocalDate? = null

    /**
     * Month calendars by their first day, kept as they arrive so switching months needs no
     * request.
     */
    private val monthSignMap = HashMap<LocalDate, List<DailySignInfo>>()

    /**
     * Points today's sign-in earns, shown in the success dialog.
     */
    private var todayPoint = 0

    override fun getLayoutResId(): Int = 0

    override fun initView() {
        binding = ActivityVipDailySignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerViewWeek.apply {
            layoutManager = GridLayoutManager(mContext, SPAN_COUNT)
            adapter = weekAdapter
        }
        binding.recyclerViewMonth.apply {
            layoutManager = GridLayoutManager(mContext, SPAN_COUNT)
            adapter = monthAdapter
        }
        // The button stays off until the week detail says whether today is already signed, so no
        // sign request can go out before that.
        binding.btnSign.isEnabled = false
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener { finish() }
        binding.btnSign.setOnClickListener { presenter.sign() }
        // Until the first week detail sets shownMonth, both arrows do nothing.
        binding.btnPrevMonth.setOnClickListener { shownMonth?.let { showMonth(it.minusMonths(1)) } }
        binding.btnNextMonth.setOnClickListener { shownMonth?.let { showMonth(it.plusMonths(1)) } }
    }

    override fun initData() {
        presenter.getWeekSignDetail()
    }

    override fun createPresenter(): VipDailySignPresenter = VipDailySignPresenter()

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
            .statusBarDarkFont(false)
    }

    /**
     * Only the months the presenter requests can be shown: MIN_MONTH_LENGTH before the current
     * month up to MAX_MONTH_LENGTH after it.
     */
    private fun showMonth(month: LocalDate) {
        val current = currentMonth ?: return
        // Both bounds are whole months counted from the current month. A month past either bound
        // is ignored, and the calendar stays where it was.
        if (month.isBefore(current.minusMonths(VipDailySignPresenter.MIN_MONTH_LENGTH))) return
        if (month.isAfter(current.plusMonths(VipDailySignPresenter.MAX_MONTH_LENGTH))) return
        shownMonth = month
        binding.tvMonth.text = getString(R.string.vip_daily_sign_month, month.year, month.monthValue)
        // A month that is not cached yet is passed as null. getMonthSIgnDetailSuccess fills the
        // calendar when that month arrives.
        monthAdapter.setItemList(monthSignMap[month])
    }

    override fun getWeekSignDetailSuccess(
        todaySigned: Boolean,
        continuousDays: Int,
        totalPoint: Int,
        currentMonth: LocalDate?,
        signList: List<DailySignInfo>
    ) {
        binding.tvContinuousDays.text = getString(R.string.vip_daily_sign_continuous_days, continuousDays)
        binding.tvTotalPoint.text = getString(R.string.vip_daily_sign_total_point, totalPoint)
        weekAdapter.setItemList(signList)
        // Points come from the entry marked as today. When there is no such entry, the dialog
        // shows 0.
        todayPoint = signList.firstOrNull { it.isToday }?.point ?: 0
        // A signed day disables the button and swaps its text, so a second sign request cannot be
        // sent from here.
        binding.btnSign.isEnabled = !todaySigned
        binding.btnSign.setText(if (todaySigned) R.string.vip_daily_sign_signed else R.string.vip_daily_sign_sign)
        this.currentMonth = currentMonth
        // A reload keeps the month the user is looking at.
        if (currentMonth != null) showMonth(shownMonth ?: currentMonth)
    }

    override fun getMonthSIgnDetailSuccess(month: LocalDate, signList: List<DailySignInfo>) {
        monthSignMap[month] = signList
        // Months other than the shown one are only cached, and showMonth reads them later.
        if (month == shownMonth) monthAdapter.setItemList(signList)
    }

    override fun signSuccess() {
        // todayPoint comes from the week load made before signing, not from the sign response.
        VipDailySuccessDialogFragment.newInstance(todayPoint)
            .show(supportFragmentManager, "VipDailySuccessDialogFragment")
        // Reloads the week with false, which refreshes the streak, the total and the button state.
        presenter.getWeekSignDetail(false)
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }
}
