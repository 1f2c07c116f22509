/*
 * Lets the user choose a VIP tier to buy or redeem a code. initData asks the presenter for
 * purchase info. When getVipPurchaseInfoSuccess returns, the pay types and tiers build a pager
 * with one page per tier, and each page gets the full pay-type list. The tab whose type matches
 * the vipType extra is preselected. Redemption goes from a dialog to presenter.redeemVip. On
 * success, BUY_VIP_SUCCESS is sent through Portal and the returned message is shown in a tip
 * dialog.
 */
package com.talbetor.mofangim.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.dp
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.BuyVipStateAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityBuyVipV2Binding
import com.talbetor.mofangim.datamodel.PayTypeInfo
import com.talbetor.mofangim.datamodel.VipPurchaseInfo
import com.talbetor.mofangim.mvp.contract.VipCenterContract
import com.talbetor.mofangim.mvp.presenter.VipCenterPresenter
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.view.dialog.MemberRedemptionDialog
import com.talbetor.mofangim.view.dialog.TipDialog

class BuyVipActivity : BaseMvpActivity<VipCenterPresenter>(), VipCenterContract.View {

    companion object {
        const val KEY_VIP_TYPE = "vipType"
    }

    private lateinit var binding: ActivityBuyVipV2Binding
    /**
     * Falls back to type 1 when the intent is null or has no extra.
     */
    private val vipType by lazy { intent?.getIntExtra(KEY_VIP_TYPE, 1) ?: 1 }

    override fun initView() {
        binding = ActivityBuyVipV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tabLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Clears the status bar height plus a further 48dp above the tabs.
            topMargin = ImmersionBar.getStatusBarHeight(this@BuyVipActivity) + 48.dp.toInt()
        }
    }

    override fun initData() {
        presenter.getVipPurchaseInfo()
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener { finish() }
        binding.tvRedeemVip.setOnClickListener { onClickRedeemVip() }
    }

    override fun createPresenter(): VipCenterPresenter {
        return VipCenterPresenter()
    }

    /**
     * Reads binding, so this must not run before initView has inflated it, or the lateinit access
     * throws.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
            .statusBarDarkFont(false)
    }

    override fun getLayoutResId() = 0

    private fun attachViewPager(payTypeList: List<PayTypeInfo>, vipTypeList: List<VipPurchaseInfo.VipTypeInfo>) {
        // Stays null when no tier matches vipType, leaving the pager on its first page. If several
        // tiers match, the last one wins. For tier types 1, 2, 3 and vipType 2, it ends as 1.
        var currentIndex: Int? = null
        val dataList = vipTypeList.mapIndexed { index, vipTypeInfo ->
            if (vipTypeInfo.type == vipType) {
                currentIndex = index
            }
            Pair(vipTypeInfo, payTypeList)
        }

        binding.viewPager.adapter = BuyVipStateAdapter(this, dataList)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = dataList[position].first.name
        }.attach()

        currentIndex?.let {
            // Jumps straight to the tab without a scroll animation.
            binding.viewPager.setCurrentItem(it, false)
        }
    }

    private fun onClickRedeemVip() {
        MemberRedemptionDialog(this,
            R.style.DialogStyle,
            getString(R.string.buy_vip_redeem),
            getString(R.string.buy_vip_enter_redemption_code)
        ).setClicklistener { dialog, code ->
            presenter.redeemVip(code ?: "")
            // The redeem request is sent first, then the dialog is closed. A null code is passed
            // on as an empty string.
            dialog.dismiss()
        }.show()
    }

    override fun getVipPurchaseInfoSuccess(vipPurchaseInfo: VipPurchaseInfo) {
        // Destructures by component order, so the pay-type list must be the first component and
        // the tier list the second.
        val (payTypeList, vipTypeList) = vipPurchaseInfo
        attachViewPager(payTypeList, vipTypeList)
    }

    override fun redeemVipSuccess(msg: String) {
        // An empty bundle is sent, so the channel event itself is the only signal of success.
        val data = Bundle()
        Portal.send(Channel.BUY_VIP_SUCCESS, data)

        TipDialog(this, R.style.DialogStyle, msg)
            .setClicklistener {
                it.dismiss()
            }.show()
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }
}
