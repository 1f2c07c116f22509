/*
 * Shows VIP rankings in two tabs, daily and total, each with a three-place podium, a list from
 * fourth place down and a section for the user's own entry. The presenter answers through the four
 * Success and Failed callbacks. Success callbacks cache the list and own entry for their tab. Both
 * paths draw only when the result belongs to the selected tab, so a late answer for the other tab
 * is kept but not shown. Switching tabs redraws from that cache. The join toggle refetches both
 * tabs with the new flag, while pull-to-refresh and the retry tap refetch only the selected tab.
 */
package com.talbetor.mofangim.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.VipRankingAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityVipRankingBinding
import com.talbetor.mofangim.datamodel.VipRankingDetail
import com.talbetor.mofangim.fragment.VipRankingRuleDialogFragment
import com.talbetor.mofangim.mvp.contract.VipRankingContract
import com.talbetor.mofangim.mvp.presenter.VipRankingPresenter
import com.talbetor.mofangim.utils.AccountUtil
import com.talbetor.mofangim.utils.MultiStateUtils
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

/**
 * VIP排行榜
 */
class VipRankingActivity : BaseMvpActivity<VipRankingPresenter>(), VipRankingContract.View {

    companion object {
        /**
         * NONE equals the initial value of currentRankingType, so the first switch to TODAY in
         * initView is not skipped by the same-type check.
         */
        private const val RANKING_TYPE_NONE = 0
        private const val RANKING_TYPE_TODAY = 1
        private const val RANKING_TYPE_TOTAL = 2
    }

    private lateinit var binding: ActivityVipRankingBinding

    private val adapter by lazy { VipRankingAdapter() }

    /** 排行类型（日榜 和 总榜） */
    private var currentRankingType = 0

    /** 是否参与排行 */
    private var joinRanking = false

    /** vip日排行集合 */
    private var todayRankingList: List<VipRankingDetail>? = null

    /** vip日自己的排行 */
    private var todaySelfRanking: VipRankingDetail? = null

    /** vip总排行集合 */
    private var totalRankingList: List<VipRankingDetail>? = null

    /** vip总自己的排行 */
    private var totalSelfRanking: VipRankingDetail? = null

    override fun getLayoutResId(): Int = 0

    /**
     * Requests both tabs up front so a later tab switch can draw from the cache; joinRanking is
     * still false here.
     */
    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        presenter.getTodayRankingList(joinRanking)
        presenter.getTotalRankingList(joinRanking)
    }

    override fun initView() {
        binding = ActivityVipRankingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@VipRankingActivity.adapter
        }
        // Nothing is cached yet, so this call takes the failure path and shows the error state for
        // the daily tab.
        onClickRankingTypeSwitch(RANKING_TYPE_TODAY)
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener { finish() }
        binding.ivVipRankingRule.setOnClickListener { showRankingRule() }
        binding.tvRankingTypeSwitchToday.setOnClickListener { onClickRankingTypeSwitch(RANKING_TYPE_TODAY) }
        binding.tvRankingTypeSwitchTotal.setOnClickListener { onClickRankingTypeSwitch(RANKING_TYPE_TOTAL) }
        binding.tvSelfRankingTag.setOnClickListener { onClickJoinRanking() }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        // Retry from the empty or error view refetches only the selected tab, through refresh.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            refresh()
        }
    }

    override fun createPresenter(): VipRankingPresenter = VipRankingPresenter()

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
            .statusBarDarkFont(false)
    }

    /**
     * 显示规则
     */
    private fun showRankingRule() {
        VipRankingRuleDialogFragment.newInstance().show(supportFragmentManager, "VipRankingRuleDialogFragment")
    }

    /**
     * 切换排行显示
     */
    private fun onClickRankingTypeSwitch(rankingType: Int) {
        if (currentRankingType == rankingType) return
        currentRankingType = rankingType

        when (rankingType) {
            RANKING_TYPE_TODAY -> {
                binding.tvRankingTypeSwitchToday.isSelected = true
                binding.tvRankingTypeSwitchTotal.isSelected = false
                (todayRankingList to todaySelfRanking)
                    .let { (todayList, selfRanking) ->
                        todayList?.run list@{
                            // run on a null receiver yields null, so the failure path runs when
                            // either the cached list or the cached own entry is missing. The list@
                            // label lets the inner block pass the list as this@list.
                            selfRanking?.run {
                                this@VipRankingActivity.getTodayRankingListSuccess(this@list, this)
                            }
                        }
                    } ?: getTodayRankingListFailed()
            }

            RANKING_TYPE_TOTAL -> {
                binding.tvRankingTypeSwitchToday.isSelected = false
                binding.tvRankingTypeSwitchTotal.isSelected = true
                (totalRankingList to totalSelfRanking)
                    .let { (totalList, selfRanking) ->
                        totalList?.run list@{
                            selfRanking?.run {
                                this@VipRankingActivity.getTotalRankingListSuccess(this@list, this)
                            }
                        }
                    } ?: getTotalRankingListFailed()
            }
        }

    }

    /**
     * 点击参与/拒绝参与
     */
    private fun onClickJoinRanking() {
        // Only VIP users may change participation; others get a toast and the flag stays as it
        // was.
        if (!AccountUtil.isVip()) {
            ToastUtils.showToast(
                this,
                getString(
                    R.string.vip_ranking_not_vip_tip
                )
            )
            return
        }
        // Both tabs are refetched because the flag is sent with each request and both caches were
        // built with the old value.
        joinRanking = !joinRanking
        MultiStateUtils.toLoading(binding.stateView)
        presenter.getTodayRankingList(joinRanking)
        presenter.getTotalRankingList(joinRanking)
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // With type NONE neither branch matches, so no request is made.
        when (currentRankingType) {
            RANKING_TYPE_TODAY -> presenter.getTodayRankingList(joinRanking)
            RANKING_TYPE_TOTAL -> presenter.getTotalRankingList(joinRanking)
        }
    }

    /**
     * 请求日排行列表成功
     */
    override fun getTodayRankingListSuccess(
        rankingList: List<VipRankingDetail>,
        selfRanking: VipRankingDetail
    ) {
        // Cached even while the total tab is selected, so a later switch to daily can draw it
        // without a request.
        todayRankingList = rankingList
        todaySelfRanking = selfRanking
        getRankingListSuccess(RANKING_TYPE_TODAY, rankingList, selfRanking)
    }

    /**
     * 请求日排行数据失败
     */
    override fun getTodayRankingListFailed() {
        getRankingListFailed(RANKING_TYPE_TODAY)
    }

    /**
     * 请求总排行列表成功
     */
    override fun getTotalRankingListSuccess(
        rankingList: List<VipRankingDetail>,
        selfRanking: VipRankingDetail
    ) {
        // Cached whichever tab is selected, for the same reason as the daily result.
        totalRankingList = rankingList
        totalSelfRanking = selfRanking
        getRankingListSuccess(RANKING_TYPE_TOTAL, rankingList, selfRanking)
    }

    /**
     * 获取总排行数据失败
     */
    override fun getTotalRankingListFailed() {
        getRankingListFailed(RANKING_TYPE_TOTAL)
    }

    /**
     * 获取排行数据成功
     */
    private fun getRankingListSuccess(
        rankingType: Int,
        rankingList: List<VipRankingDetail>,
        selfRanking: VipRankingDetail
    ) {
        // 排行类型 如果切换了 则不作处理
        if (rankingType != currentRankingType) return

        // Places 1 to 3 go to the podium and the rest go to the list. With 5 entries, indices 0 to
        // 2 fill the podium and topElse holds 2 items; with 3 or fewer entries, topElse is empty.
        val top1 = rankingList.getOrNull(0)
        val top2 = rankingList.getOrNull(1)
        val top3 = rankingList.getOrNull(2)
        val topElse = rankingList.filterIndexed { index, _ -> index >= 3 }

        // An empty remainder shows the empty state and stops further loading, even though the
        // podium below may still be filled.
        if (topElse.isEmpty()) {
            binding.refreshLayout.finishRefreshWithNoMoreData()
            MultiStateUtils.toEmpty1(binding.stateView)
        } else {
            MultiStateUtils.toContent(binding.stateView)
            binding.refreshLayout.finishRefresh()
            adapter.setItemList(topElse)
        }

        // 排名第一
        top1?.run {
            GlideEngine.loadUserIcon(binding.ivAvatarTop1, ImageUtils.getOssUrl(userAvatar))
            binding.tvNameTop1.text = userName
            binding.tvPointTop1.text = point?.toString()
        } ?: run {
            // Each empty podium slot is cleared so values drawn earlier, for instance from the
            // other tab, do not stay on screen.
            binding.ivAvatarTop1.setImageDrawable(null)
            binding.tvNameTop1.text = null
            binding.tvPointTop1.text = null
        }

        // 排名第二
        top2?.run {
            GlideEngine.loadUserIcon(binding.ivAvatarTop2, ImageUtils.getOssUrl(userAvatar))
            binding.tvNameTop2.text = userName
            binding.tvPointTop2.text = point?.toString()
        } ?: run {
            binding.ivAvatarTop2.setImageDrawable(null)
            binding.tvNameTop2.text = null
            binding.tvPointTop2.text = null
        }

        // 排名第三
        top3?.run {
            GlideEngine.loadUserIcon(binding.ivAvatarTop3, ImageUtils.getOssUrl(userAvatar))
            binding.tvNameTop3.text = userName
            binding.tvPointTop3.text = point?.toString()
        } ?: run {
            binding.ivAvatarTop3.setImageDrawable(null)
            binding.tvNameTop3.text = null
            binding.tvPointTop3.text = null
        }

        // 自己排行 加载头像
        GlideEngine.loadUserIcon(binding.ivSelfAvatar, ImageUtils.getOssUrl(selfRanking.userAvatar))

        // 自己排行 数据
        binding.tvSelfRanking.text = selfRanking.ranking?.toString()
        binding.tvSelfName.text = selfRanking.userName
        // The own user id is inserted into the wallet_recharge_user_id format string.
        binding.tvSelfUserId.text = getString(R.string.wallet_recharge_user_id, selfRanking.userId)
        binding.tvSelfPoint.text = selfRanking.point?.toString()
        // The own points line is hidden when the entry carries no points.
        binding.tvSelfPoint.visibility = if (selfRanking.point != null) View.VISIBLE else View.GONE
        binding.tvSelfRankingTag.visibility = View.VISIBLE
        // The label follows the current flag: joined shows vip_ranking_tag_not_join and otherwise
        // vip_ranking_tag_join, since tapping it flips the flag.
        binding.tvSelfRankingTag.text = getString(
            if (joinRanking) {
                R.string.vip_ranking_tag_not_join
            } else {
                R.string.vip_ranking_tag_join
            }
        )
    }

    /**
     * 获取排行数据失败
     */
    private fun getRankingListFailed(rankingType: Int) {
        // 排行类型 如果切换了 则不作处理
        if (rankingType != currentRankingType) return

        // Clears the list and shows the error state; the podium and the own section keep what was
        // drawn before.
        adapter.setItemList(emptyList<VipRankingDetail>())
        MultiStateUtils.toError1(binding.stateView)
        binding.refreshLayout.finishRefresh()
    }

}
