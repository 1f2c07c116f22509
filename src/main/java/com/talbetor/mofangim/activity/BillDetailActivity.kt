/*
 * Shows a bill detail screen with two tabs, recharge and usage, under a toolbar placed below the
 * status bar. initView builds the layout, binds the shared toolbar views from that same root, sets
 * the title and then builds the pager. initViewEvents only wires the back button. initData loads
 * nothing, so any tab content comes from the pages BillDetailStateAdapter provides.
 */
package com.talbetor.mofangim.activity

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.BillDetailStateAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityBillDetailBinding
import com.talbetor.mofangim.mvp.contract.BillContract
import com.talbetor.mofangim.mvp.presenter.BillPresenter
import com.example.commonhttp.databinding.BaseToolbarContentBinding

class BillDetailActivity : BaseMvpActivity<BillPresenter>(), BillContract.View {

    private lateinit var binding: ActivityBillDetailBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    override fun initView() {
        binding = ActivityBillDetailBinding.inflate(layoutInflater)
        // Binds the shared toolbar layout against the root just inflated, so tvToolbarTitle and
        // btnToolbarBack are views inside this activity's own layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        // Pushes the toolbar down by the status bar height so it is not drawn under the status
        // bar.
        binding.toolbar.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(this@BillDetailActivity)
        }
        toolbarBinding.tvToolbarTitle.text = getString(R.string.bill_detail_title)
        attachViewPager()
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }
    }

    override fun initData() {

    }

    override fun createPresenter(): BillPresenter {
        return BillPresenter()
    }

    private fun attachViewPager() {
        val stateList = listOf(
            Pair(getString(R.string.bill_detail_recharge), BillDetailStateAdapter.Type.PURCHASE),
            Pair(getString(R.string.bill_detail_usage), BillDetailStateAdapter.Type.USAGE)
        )

        binding.viewPager.adapter = BillDetailStateAdapter(this, stateList)
        // With only two pages, a limit of 1 keeps the other page alive while either one is shown.
        binding.viewPager.offscreenPageLimit = 1
        // Tab titles are read from stateList by position, so tab order always matches the page
        // order given to the adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = stateList[position].first
        }.attach()
    }
    
    /**
     * Returns no layout resource because the content view is set from view binding in initView.
     */
    override fun getLayoutResId() = 0
}
