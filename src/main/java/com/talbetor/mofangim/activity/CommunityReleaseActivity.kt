/*
 * Shows a screen with a back button and a two-tab pager whose tabs are built from one list of
 * title and page-type pairs. initView inflates the binding before building the pager, and the
 * status bar setup reads the toolbar from that same binding, so it needs initView to have run
 * first. The presenter is created here but this screen makes no calls on it.
 */
package com.talbetor.mofangim.activity

import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CommunityReleaseStateAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityReleaseBinding
import com.talbetor.mofangim.mvp.contract.CommunityHomepageContract
import com.talbetor.mofangim.mvp.presenter.CommunityHomepagePresenter

class CommunityReleaseActivity : BaseMvpActivity<CommunityHomepagePresenter>(), CommunityHomepageContract.View {

    private lateinit var binding: ActivityCommunityReleaseBinding

    override fun initData() {

    }

    override fun initView() {
        binding = ActivityCommunityReleaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        attachViewPager()
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener {
            finish()
        }
    }

    override fun createPresenter(): CommunityHomepagePresenter {
        return CommunityHomepagePresenter()
    }

    override fun createStatusBarConfig(): ImmersionBar {
        // The bar is styled as transparent, with binding.clToolbar as its title bar, which fails
        // if the binding is not yet assigned.
        return super.createStatusBarConfig().titleBar(binding.clToolbar).transparentBar()
    }

    private fun attachViewPager() {
        // The same pairs feed the adapter, which takes the page type, and the tab labels, which
        // take the title, so tab order always matches page order.
        val data = listOf(
            getString(R.string.community_release_title_release) to CommunityReleaseStateAdapter.Type.RELEASE,
            getString(R.string.community_release_title_list) to CommunityReleaseStateAdapter.Type.LIST
        )
        val adapter = CommunityReleaseStateAdapter(this, data)
        binding.viewPager.adapter = adapter
        // With two pages and a limit of 1, the page that is not showing is still kept alive, so
        // switching tabs does not rebuild it.
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = data[position].first
        }.attach()
    }

    // The layout is inflated through view binding in initView
    override fun getLayoutResId(): Int = 0
}
