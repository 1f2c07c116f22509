/*
 * Runs a membership center screen: it loads the user's VIP details through the presenter and
 * redraws a header card, a level progress bar and a privilege list to match one of three tiers.
 * Data comes back through getVipCenterInfoSuccess, which sends type 1 to updateVipInfo, type 2 to
 * updateSVipInfo and every other value to updateNormalInfo. The three update methods share binding
 * state, so each one must set every view it touches. A Portal subscription fetches the data again
 * after a purchase. Scrolling blends the toolbar and status bar from transparent with white
 * content to white with black content.
 */
package com.talbetor.mofangim.activity

import android.animation.ArgbEvaluator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.formatTime
import com.talbetor.commonhttp.utils.getDp
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityVipCenterBinding
import com.talbetor.mofangim.datamodel.VipCenterInfo
import com.talbetor.mofangim.fragment.VipPrivilegeDetailDialogFragment
import com.talbetor.mofangim.mvp.contract.VipCenterContract
import com.talbetor.mofangim.mvp.presenter.VipCenterPresenter
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import kotlin.math.abs

class VipCenterActivity : BaseMvpActivity<VipCenterPresenter>(), VipCenterContract.View {

    private lateinit var binding: ActivityVipCenterBinding

    private var vipType: Int? = null

    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }
    /**
     * The four lazy colours are the two ends of the toolbar blends: the background goes
     * transparent to white and the title, sign text and back icon go white to black.
     */
    private val toolbarStartColor: Int by lazy { ContextCompat.getColor(this, R.color.transparent) }
    private val toolbarEndColor: Int by lazy { ContextCompat.getColor(this, R.color.white) }
    private val iconStartColor: Int by lazy { ContextCompat.getColor(this, R.color.white) }
    private val iconEndColor: Int by lazy { ContextCompat.getColor(this, R.color.black) }
    /**
     * Last fraction applied by updateToolbar. Because it starts at 1f, a call with 1f changes
     * nothing until a scroll has first applied a smaller fraction.
     */
    private var currentFraction: Float = 1f

    /**
     * Date format passed to formatTime for the expiry text on the VIP and SVIP cards.
     */
    private val pattern: String by lazy { "yyyy年MM月dd日" }

    /**
     * Returns 0 because initView inflates the view binding and sets the content view itself.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * Lazy, so that onDestroy unsubscribes the very instance that initData subscribed. A new
     * Subscriber would not match.
     */
    private val subscriber: Subscriber by lazy { generateSubscriber() }

    private fun generateSubscriber(): Subscriber {
        // Ignores every channel except BUY_VIP_SUCCESS and then reloads, so a purchase made on
        // another screen redraws this card in place, possibly with a different tier.
        return Subscriber { channel, _ ->
            if (channel == Channel.BUY_VIP_SUCCESS) {
                presenter.getVipCenterInfo()
            }
        }
    }

    override fun initData() {
        Portal.subscribe(Channel.BUY_VIP_SUCCESS, subscriber)
        presenter.getVipCenterInfo()
    }

    override fun initView() {
        binding = ActivityVipCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The status bar is transparent and content draws beneath it, so the card's top margin is
        // the status bar height plus 68dp to clear the toolbar.
        binding.clVipCard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(this@VipCenterActivity) + 68.getDp().toInt()
        }

        updateToolbar(1f)
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener { finish() }
        // Sends only the vertical offset on. The toolbar colour depends on nothing else.
        binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            onPageScrollChange(scrollY = scrollY)
        }
        binding.vipPrivilegeView.setOnItemClickListener { position, privilegeList ->
            showPrivilegeDetail(position, privilegeList)
        }
        binding.btnBuyVip.setOnClickListener { onClickBuyVip() }
        binding.clWallet.setOnClickListener { onClickWallet() }
        binding.clBill.setOnClickListener { onClickBillDetail() }
        binding.clExp.setOnClickListener { onClickVipGrowthLevel() }
        binding.clRanking.setOnClickListener { onClickVipRanking() }
        binding.tvDailySign.setOnClickListener { onClickVipDailySign() }
    }

    override fun createPresenter(): VipCenterPresenter {
        return VipCenterPresenter()
    }

    override fun createStatusBarConfig(): ImmersionBar {
        val immersionBar = super.createStatusBarConfig()
        // Used both at setup and on every toolbar update. It reads binding.clToolbar, so it must
        // not run before initView has set binding.
        return immersionBar.titleBar(binding.clToolbar).transparentBar().statusBarDarkFont(false)
    }

    override fun getVipCenterInfoSuccess(vipCenterInfo: VipCenterInfo) {
        vipType = vipCenterInfo.vipInfo.type
        // Type 1 is VIP and type 2 is SVIP. Any other value, including 0 or an unknown code, falls
        // back to the normal card.
        when (vipCenterInfo.vipInfo.type) {
            1 -> updateVipInfo(vipCenterInfo)
            2 -> updateSVipInfo(vipCenterInfo)
            else -> updateNormalInfo(vipCenterInfo)
        }
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun onPageScrollChange(scrollY: Int) {
        // A height of 0 means the toolbar has not been laid out yet. Returning early avoids
        // dividing by zero.
        val toolbarHeight = binding.clToolbar.height
        if (toolbarHeight <= 0) return

        // Maps the scroll distance to 0..1 over one toolbar height. With a 200px toolbar, scrollY
        // 50 gives 0.25, and 200 or more gives 1f.
        val fraction = if (abs(scrollY) < toolbarHeight) {
            abs(scrollY).toFloat() / toolbarHeight
        } else {
            1f
        }
        updateToolbar(fraction)
    }

    private fun updateToolbar(fraction: Float) {
        // Skips the work when the fraction is unchanged, since each call rebuilds and applies an
        // ImmersionBar configuration.
        if (fraction == currentFraction) return
        currentFraction = fraction
        if (currentFraction < 1f) {
            // At 0.25 the background is a quarter of the way from transparent to white and the
            // icons a quarter of the way from white to black. The status bar gets the same colour
            // so the two read as one strip.
            val evaluateColor =
                argbEvaluator.evaluate(currentFraction, toolbarStartColor, toolbarEndColor) as Int
            val evaluateIconColor =
                argbEvaluator.evaluate(currentFraction, iconStartColor, iconEndColor) as Int

            binding.clToolbar.setBackgroundColor(evaluateColor)
            binding.tvToolbarTitle.setTextColor(evaluateIconColor)
            binding.tvDailySign.setTextColor(evaluateIconColor)
            ImageViewCompat.setImageTintMode(binding.btnToolbarBack, PorterDuff.Mode.SRC_IN)
            ImageViewCompat.setImageTintList(binding.btnToolbarBack, ColorStateList.valueOf(evaluateIconColor))
            createStatusBarConfig().statusBarDarkFont(false, currentFraction)
                .statusBarColorInt(evaluateColor).init()
        } else {
            // A fraction of 1 uses the end colours directly and turns on dark status bar font so
            // the icons stay visible on white.
            binding.clToolbar.setBackgroundColor(toolbarEndColor)
            binding.tvToolbarTitle.setTextColor(iconEndColor)
            binding.tvDailySign.setTextColor(iconEndColor)
            ImageViewCompat.setImageTintMode(binding.btnToolbarBack, PorterDuff.Mode.SRC_IN)
            ImageViewCompat.setImageTintList(binding.btnToolbarBack, ColorStateList.valueOf(iconEndColor))
            createStatusBarConfig().statusBarColorInt(toolbarEndColor)
                .statusBarDarkFont(true, currentFraction).init()
        }
    }

    /**
     * The normal tier hides the daily sign entry and tier icon. It also restores the 15dp title
     * margin and bold default font, because a refresh can follow a VIP layout that changed them.
     */
    private fun updateNormalInfo(vipCenterInfo: VipCenterInfo) {
        val (vipInfo, privilegeList) = vipCenterInfo
        // 顶部
        binding.tvDailySign.visibility = View.GONE
        binding.ivVipType.visibility = View.GONE
        binding.sbNextLevelProgress.visibility = View.VISIBLE
        binding.tvNextLevelProgress.visibility = View.VISIBLE

        binding.tvVipType.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 15.getDp().toInt()
        }

        // vip信息
        binding.clVipCard.setBackgroundResource(R.drawable.ic_vip_center_card_normal_bg)
        binding.tvVipExpireTime.text = getString(R.string.vip_center_card_tag_normal)
        binding.tvVipExpireTime.setTextColor(Color.parseColor("#FF888888"))
        binding.tvVipType.typeface = Typeface.DEFAULT_BOLD
        binding.tvVipType.text = getString(R.string.vip_center_vip_type_normal)
        binding.ivVipLogo.setImageResource(R.drawable.ic_vip_center_vip_logo_normal)

        updateNextLevelProgress(
            vipInfo.type,
            vipInfo.level,
            vipInfo.totalCount,
            vipInfo.nextLevelNeedCount
        )
        binding.btnBuyVip.setTextColor(ContextCompat.getColor(this, R.color.black))

        // 权益
        binding.btnBuyVip.text = getString(R.string.vip_center_buy_vip)
        // The privilege list is hidden for this tier but still fed its data, so it is ready if the
        // view is shown again.
        binding.vipPrivilegeView.visibility = View.GONE
        binding.vipPrivilegeView.setPrivilegeInfo(vipInfo.type, privilegeList)
    }

    /**
     * VIP tier: gold-tinted expiry text and buy button, a renew label, and the level rendered in
     * two sizes by updateCurrentVipLevel.
     */
    private fun updateVipInfo(vipCenterInfo: VipCenterInfo) {
        val (vipInfo, privilegeList) = vipCenterInfo
        // 顶部
        binding.tvDailySign.visibility = View.VISIBLE
        binding.ivVipType.visibility = View.VISIBLE
        binding.sbNextLevelProgress.visibility = View.VISIBLE
        binding.tvNextLevelProgress.visibility = View.VISIBLE

        // vip信息
        binding.clVipCard.setBackgroundResource(R.drawable.ic_vip_center_card_vip_bg)
        binding.tvVipExpireTime.text =
            getString(R.string.vip_center_card_tag_vip, vipInfo.expireTme.formatTime(pattern = pattern))
        binding.tvVipExpireTime.setTextColor(Color.parseColor("#FFC28D25"))
        updateCurrentVipLevel(vipInfo.level)
        binding.ivVipType.setImageResource(R.drawable.ic_vip_center_vip_type_vip)
        binding.ivVipLogo.setImageResource(R.drawable.ic_vip_center_vip_logo_vip)

        updateNextLevelProgress(
            vipInfo.type,
            vipInfo.level,
            vipInfo.totalCount,
            vipInfo.nextLevelNeedCount
        )
        binding.btnBuyVip.setTextColor(Color.parseColor("#FFC28D25"))

        // 权益
        binding.btnBuyVip.text = getString(R.string.vip_center_renew_vip)
        binding.vipPrivilegeView.visibility = View.VISIBLE
        binding.vipPrivilegeView.setPrivilegeInfo(vipInfo.type, privilegeList)
    }

    /**
     * Same layout as updateVipInfo but with SVIP drawables, white expiry text and a blue buy
     * button colour.
     */
    private fun updateSVipInfo(vipCenterInfo: VipCenterInfo) {
        val (vipInfo, privilegeList) = vipCenterInfo
        // 顶部
        binding.tvDailySign.visibility = View.VISIBLE
        binding.ivVipType.visibility = View.VISIBLE
        binding.sbNextLevelProgress.visibility = View.VISIBLE
        binding.tvNextLevelProgress.visibility = View.VISIBLE

        // vip信息
        binding.clVipCard.setBackgroundResource(R.drawable.ic_vip_center_card_svip_bg)
        binding.tvVipExpireTime.text =
            getString(R.string.vip_center_card_tag_vip, vipInfo.expireTme.formatTime(pattern = pattern))
        binding.tvVipExpireTime.setTextColor(ContextCompat.getColor(this, R.color.white))
        updateCurrentVipLevel(vipInfo.level)
        binding.ivVipType.setImageResource(R.drawable.ic_vip_center_vip_type_svip)
        binding.ivVipLogo.setImageResource(R.drawable.ic_vip_center_vip_logo_svip)

        updateNextLevelProgress(
            vipInfo.type,
            vipInfo.level,
            vipInfo.totalCount,
            vipInfo.nextLevelNeedCount
        )
        binding.btnBuyVip.setTextColor(Color.parseColor("#FF3F559B"))

        // 权益
        binding.btnBuyVip.text = getString(R.string.vip_center_renew_vip)
        binding.vipPrivilegeView.visibility = View.VISIBLE
        binding.vipPrivilegeView.setPrivilegeInfo(vipInfo.type, privilegeList)
    }

    private fun updateCurrentVipLevel(currentLevel: Int) {
        // The level title uses a 10dp margin and a custom font. The normal tier puts back 15dp and
        // the bold default.
        binding.tvVipType.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 10.getDp().toInt()
        }
        binding.tvVipType.typeface = ResourcesCompat.getFont(this, R.font.fugazone_m8jn)

        // The prefix is drawn at the sp_38 dimension and the level number text at sp_24.
        // AbsoluteSizeSpan takes pixels, which is why getDimensionPixelSize is used.
        val vipLevelSpan1 = SpannableString(getString(R.string.vip_center_current_level_prefix))
        val size1 = resources.getDimensionPixelSize(R.dimen.sp_38)
        vipLevelSpan1.setSpan(
            AbsoluteSizeSpan(size1),
            0,
            vipLevelSpan1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val vipLevelSpan2 =
            SpannableString(getString(R.string.vip_center_current_level, currentLevel))
        val size2 = resources.getDimensionPixelSize(R.dimen.sp_24)
        vipLevelSpan2.setSpan(
            AbsoluteSizeSpan(size2),
            0,
            vipLevelSpan2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Joining the two spanned strings keeps each one's size span in the combined title.
        val vipLevelSpan = SpannableStringBuilder().append(vipLevelSpan1).append(vipLevelSpan2)
        binding.tvVipType.text = vipLevelSpan
    }

    private fun updateNextLevelProgress(
        vipType: Int,
        currentLevel: Int,
        currentCount: Int,
        nextLevelNeedCount: Int
    ) {
        // Picks the bar drawable with the same type mapping as getVipCenterInfoSuccess, so unknown
        // types get the normal style.
        val progressDrawableRes = when (vipType) {
            1 -> R.drawable.bg_vip_center_next_level_progress_vip
            2 -> R.drawable.bg_vip_center_next_level_progress_svip
            else -> R.drawable.bg_vip_center_next_level_progress_normal
        }
        val progressDrawable = ContextCompat.getDrawable(this, progressDrawableRes)

        binding.sbNextLevelProgress.progressDrawable = progressDrawable
        binding.sbNextLevelProgress.min = 0
        // The bar's maximum is the points already earned plus the points still needed. For
        // example, 300 earned and 200 needed give max 500 and progress 300, a 60% fill.
        binding.sbNextLevelProgress.max = currentCount + nextLevelNeedCount
        binding.sbNextLevelProgress.progress = currentCount

        // Zero points needed marks the top level. Max then equals progress, so the bar is full and
        // the next-level label is hidden.
        if (nextLevelNeedCount == 0) {
            // 已经升到满级
            binding.tvNextLevel.visibility = View.GONE
            binding.tvNextLevelProgress.text = getString(R.string.vip_center_next_level_progress_max)
        } else {
            // Shown as the current level plus one, together with the earned and still-needed
            // counts in the progress text.
            val nextLevel = currentLevel + 1
            binding.tvNextLevel.visibility = View.VISIBLE
            binding.tvNextLevel.text = getString(R.string.vip_center_next_level, nextLevel)
            binding.tvNextLevelProgress.text = getString(
                R.string.vip_center_next_level_progress,
                currentCount, nextLevel, nextLevelNeedCount
            )
        }
    }

    private fun showPrivilegeDetail(
        position: Int,
        privilegeList: List<VipCenterInfo.PrivilegeInfo>
    ) {
        // Passes every privilege's detail image along with the tapped position, so the dialog can
        // open on that item and page through the rest.
        val imageList = privilegeList.map { it.detailImage }
        VipPrivilegeDetailDialogFragment
            .newInstance(position, imageList)
            .show(supportFragmentManager, "VipPrivilegeDetailDialogFragment")
    }

    private fun onClickBuyVip() {
        startActivity(Intent(this, BuyVipActivity::class.java))
    }

    private fun onClickWallet() {
        startActivity(Intent(this, WalletRechargeActivity::class.java))
    }

    private fun onClickBillDetail() {
        startActivity(Intent(this, BillDetailActivity::class.java))
    }

    private fun onClickVipGrowthLevel() {
        startActivity(Intent(this, VipGrowthLevelActivity::class.java))
    }

    private fun onClickVipRanking() {
        startActivity(Intent(this, VipRankingActivity::class.java))
    }

    private fun onClickVipDailySign() {
        startActivity(Intent(this, VipDailySignActivity::class.java))
    }

    companion object {}

    override fun onDestroy() {
        super.onDestroy()
        // Removes the purchase listener registered in initData, so a later purchase no longer
        // calls the presenter on this destroyed screen.
        Portal.unsubscribe(Channel.BUY_VIP_SUCCESS, subscriber)
    }
}
