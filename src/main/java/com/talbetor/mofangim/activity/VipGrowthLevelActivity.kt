/*
 * Shows the user's VIP growth level: a header with avatar, level, growth counts and progress
 * toward the next level, a VIP/SVIP growth-ratio image that can be switched, and a paged list of
 * point records. The binding is created in initView, so everything that touches it, including
 * createStatusBarConfig, depends on initView having run first. initData subscribes to the buy-VIP
 * portal channel and asks the presenter for page 1. The presenter answers through
 * getVipGrowthLevelInfoSuccess, which fills the header only on a refresh and passes every page to
 * the list. Scrolling fades the toolbar background, and a purchase broadcast triggers a fresh
 * refresh until onDestroy unsubscribes.
 */
package com.talbetor.mofangim.activity

import android.animation.ArgbEvaluator
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.getDp
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.VipGrowthLevelAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityVipGrowthLevelBinding
import com.talbetor.mofangim.datamodel.VipGrowthLevelInfo
import com.talbetor.mofangim.mvp.contract.VipGrowthLevelContract
import com.talbetor.mofangim.mvp.presenter.VipGrowthLevelPresenter
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine
import kotlin.math.abs

class VipGrowthLevelActivity : BaseMvpActivity<VipGrowthLevelPresenter>(), VipGrowthLevelContract.View {

    private lateinit var binding: ActivityVipGrowthLevelBinding

    private val argbEvaluator by lazy { ArgbEvaluator() }
    private val toolbarStartColor by lazy { ContextCompat.getColor(this, R.color.transparent) }
    private val toolbarEndColor by lazy { ContextCompat.getColor(this, R.color.white) }
    /**
     * Starts at 1f, so the updateToolbar(1f) call in initView returns early and the toolbar keeps
     * its layout background until the first scroll event.
     */
    private var currentFraction = 1f

    private val adapter by lazy { VipGrowthLevelAdapter() }
    /**
     * The page sent to the presenter: refresh resets it to 1 and load increments it before the
     * request.
     */
    private var page = 1

    /**
     * Which tab is showing; only onClickChangeGrowthRatioImg changes it.
     */
    private var selectedVip = true
    /**
     * Both image paths are null until the first refresh delivers growth info, and each refresh
     * replaces them.
     */
    private var vipGrowthRatioImg: String? = null
    private var svipGrowthRatioImg: String? = null
    private var vipType: Int? = null

    /**
     * Lazy, so subscribe and unsubscribe receive the same Subscriber instance.
     */
    private val subscriber by lazy { generateSubscriber() }

    override fun initData() {
        // Subscribing before the first refresh means a purchase made from this screen also reloads
        // it.
        Portal.subscribe(Channel.BUY_VIP_SUCCESS, subscriber)
        refresh()
    }

    override fun initView() {
        binding = ActivityVipGrowthLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.clUserInfo.let { root ->
            (root.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.topMargin = ImmersionBar.getStatusBarHeight(this) + 68.getDp().toInt()
                root.layoutParams = params
            }
        }

        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = adapter
        }

        updateToolbar(1f)
    }

    override fun initViewEvents() {
        //返回按钮
        binding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            onPageScrollChange(scrollY)
        })
        //成长值变更规则
        binding.tvPointRule.setOnClickListener {
            onClickPointRule()
        }
        //VIP加速规则
        binding.clVipSpeedUpRule.setOnClickListener {
            onClickVipSpeedUpRule()
        }
        //VIP选项卡
        binding.tvVipTypeSwitchVip.setOnClickListener {
            onClickChangeGrowthRatioImg(true)
        }
        //SVIP选项卡
        binding.tvVipTypeSwitchSvip.setOnClickListener {
            onClickChangeGrowthRatioImg(false)
        }
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener {
            load()
        }
        //购买VIP
        binding.btnBuyVip.setOnClickListener {
            onClickBuyVip()
        }
    }

    override fun createPresenter(): VipGrowthLevelPresenter {
        return VipGrowthLevelPresenter()
    }

    override fun getLayoutResId(): Int {
        // Returns 0 because the content view comes from view binding in initView rather than from
        // a layout resource.
        return 0
    }

    override fun createStatusBarConfig(): ImmersionBar {
        // titleBar keeps the toolbar clear of the transparent status bar, and dark status bar
        // icons stay readable once the toolbar turns white.
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
            .statusBarDarkFont(true)
    }

    /**
     * 页面滚动监听
     */
    private fun onPageScrollChange(scrollY: Int) {
        val toolbarHeight = binding.clToolbar.height
        // The height is 0 before layout; returning here also avoids dividing by zero.
        if (toolbarHeight <= 0) {
            return
        }
        // The fraction is the scroll offset over the toolbar height, capped at 1. For a 150px
        // toolbar, scrollY 75 gives 0.5, and scrollY 300 gives 1f.
        updateToolbar(
            if (abs(scrollY) < toolbarHeight) abs(scrollY) / toolbarHeight.toFloat() else 1f
        )
    }

    /**
     * 更新Toolbar样式
     */
    private fun updateToolbar(fraction: Float) {
        // Scrolling past the toolbar height keeps producing 1f, so repeated values are skipped
        // instead of resetting the same background.
        if (fraction == currentFraction) {
            return
        }
        currentFraction = fraction
        if (currentFraction < 1f) {
            // Blends every ARGB channel between the transparent and white colours in proportion to
            // the fraction.
            val color = argbEvaluator.evaluate(
                currentFraction,
                toolbarStartColor,
                toolbarEndColor
            ) as Int
            binding.clToolbar.setBackgroundColor(color)
        } else {
            binding.clToolbar.setBackgroundColor(toolbarEndColor)
        }
    }

    /**
     * 成长值变更规则
     */
    private fun onClickPointRule() {
        startActivity(Intent(this, VipPointRuleActivity::class.java))
    }


    /**
     * VIP加速规则
     */
    private fun onClickVipSpeedUpRule() {
        startActivity(Intent(this, WebViewActivity::class.java).also { intent ->
            intent.putExtra("url", UrlConfig.getVipSpeedUpRuleProtocol())
            intent.putExtra(
                "title",
                getString(R.string.vip_growth_level_growth_vip_speed_up_rule)
            )
        })
    }

    /**
     * VIP和SVIP切换
     */
    private fun onClickChangeGrowthRatioImg(isVip: Boolean) {
        // A tap on the tab that is already selected returns here, so the image is not reloaded.
        if (isVip && binding.tvVipTypeSwitchVip.isSelected) {
            return
        }
        if (!isVip && binding.tvVipTypeSwitchSvip.isSelected) {
            return
        }
        selectedVip = isVip
        binding.tvVipTypeSwitchVip.isSelected = selectedVip
        binding.tvVipTypeSwitchSvip.isSelected = !selectedVip
        val imageUrl = if (selectedVip) {
            vipGrowthRatioImg
        } else {
            svipGrowthRatioImg
        }
        // Uses the path stored by the latest updateGrowthLevelInfo for the tab just chosen.
        GlideEngine.loadImage(binding.ivGrowthRatio, ImageUtils.getOssUrl(imageUrl))
    }

    /**
     * 购买VIP
     */
    private fun onClickBuyVip() {
        startActivity(Intent(this, BuyVipActivity::class.java))
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // A refresh always goes back to page 1, so the list is replaced instead of appended.
        page = 1
        getVipGrowthLevelInfo()
    }

    /**
     * 加载
     */
    private fun load() {
        page += 1
        getVipGrowthLevelInfo()
    }

    /**
     * 获取等级信息
     */
    private fun getVipGrowthLevelInfo() {
        presenter.getVipGrowthLevelInfo(page)
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * 更新用户信息
     */
    private fun updateGrowthLevelInfo(growthInfo: VipGrowthLevelInfo.GrowthInfo) {
        // Stores both image paths before the tab switch at the end of this method reads them.
        vipType = growthInfo.vipType
        vipGrowthRatioImg = growthInfo.vipGrowLevelImage
        svipGrowthRatioImg = growthInfo.svipGrowLevelImage
        GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(growthInfo.avatar))
        binding.tvName.text = growthInfo.username
        binding.tvUserId.text = getString(R.string.vip_growth_level_mf_id, growthInfo.mfId)
        binding.tvUserLevel.visibility = View.VISIBLE
        binding.tvUserLevel.text =
            getString(R.string.vip_growth_level_user_level, growthInfo.level)
        binding.tvGrowthTitleDesc.text = getString(
            R.string.vip_growth_level_growth_title_desc,
            growthInfo.totalCount
        )
        binding.tvCurrentRatio.text = growthInfo.growSpeedRatio
        binding.tvTodayPoint.text = growthInfo.todayGrowCount.toString()
        binding.tvNextLevelPoint.text = growthInfo.nextLevelNeedCount.toString()
        binding.tvGrowthRatioTitleDesc.text = getString(
            R.string.vip_growth_level_growth_ratio_title_desc,
            growthInfo.growSpeedRatio
        )
        binding.tvCurrentLevel.visibility = View.VISIBLE
        binding.tvCurrentLevel.text =
            getString(R.string.vip_growth_level_user_level, growthInfo.level)
        binding.tvBuyVipDesc.text = growthInfo.growDescribe
        // A next-level requirement of 0 is treated as the top level, so the label shows the max
        // text instead of level + 1.
        if (growthInfo.nextLevelNeedCount == 0) {
            binding.tvNextLevel.text = getString(R.string.vip_center_next_level_progress_max)
        } else {
            binding.tvNextLevel.text = getString(
                R.string.vip_growth_level_user_level,
                growthInfo.level + 1
            )
        }
        binding.pbNextLevelProgress.min = 0
        // The bar covers the points already earned plus the points still needed. For example,
        // total 300 and need 200 give max 500 with progress 300, or 60%; at the top level the bar
        // is full.
        binding.pbNextLevelProgress.max = growthInfo.totalCount + growthInfo.nextLevelNeedCount
        binding.pbNextLevelProgress.progress = growthInfo.totalCount
        // vipType 2 selects the SVIP tab, anything else the VIP tab
        onClickChangeGrowthRatioImg(growthInfo.vipType != 2)
    }

    /**
     * 更新成长值列表
     */
    private fun updateFifteenDaysPointList(
        isRefresh: Boolean,
        fifteenDaysPointList: List<VipGrowthLevelInfo.FifteenDaysPointInfo>
    ) {
        // An empty page ends the refresh or load with no more data. On an empty refresh the
        // adapter is emptied, so rows from an earlier load are not shown.
        if (fifteenDaysPointList.isEmpty()) {
            if (isRefresh) {
                binding.refreshLayout.finishRefreshWithNoMoreData()
                adapter.setItemList(fifteenDaysPointList)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
                adapter.setItemList(fifteenDaysPointList)
            } else {
                // finishLoadMore is passed as a callback, so the footer stops loading only after
                // the adapter has added the rows.
                adapter.addItemList(fifteenDaysPointList) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun getVipGrowthLevelInfoSuccess(
        isRefresh: Boolean,
        vipGrowthLevelInfo: VipGrowthLevelInfo
    ) {
        // The destructuring relies on the component order of VipGrowthLevelInfo: growth info
        // first, then the point list.
        val (
            growthInfo,
            fifteenDaysPointList
        ) = vipGrowthLevelInfo

        // Only a refresh rewrites the header; load-more pages add list rows only.
        if (isRefresh) {
            updateGrowthLevelInfo(growthInfo)
        }
        updateFifteenDaysPointList(isRefresh, fifteenDaysPointList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same lazy subscriber added in initData, so purchase broadcasts no longer
        // call refresh after the screen is destroyed.
        Portal.unsubscribe(Channel.BUY_VIP_SUCCESS, subscriber)
    }

    private fun generateSubscriber() = Subscriber { channel, bundle ->
        when (channel) {
            // A successful purchase reloads from page 1, so the header, the tab and the list all
            // reflect the new VIP state.
            Channel.BUY_VIP_SUCCESS -> refresh()
            else -> {}
        }
    }
}
