/*
 * Shows the user's communities in three tabs (created, managed, joined), using a ViewPager2 linked
 * to a TabLayout, plus a link to the public community list. The same list of title and page-type
 * pairs feeds both the pager adapter and the tab titles, so the tabs line up with the pages.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CommunityHomepageStateAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityHomepageBinding
import com.talbetor.mofangim.mvp.contract.CommunityHomepageContract
import com.talbetor.mofangim.mvp.presenter.CommunityHomepagePresenter

class CommunityHomepageActivity : BaseMvpActivity<CommunityHomepagePresenter>(),
    CommunityHomepageContract.View {

    override fun getLayoutResId(): Int = 0

    private lateinit var binding: ActivityCommunityHomepageBinding

    override fun initData() = Unit

    override fun initView() {
        binding = ActivityCommunityHomepageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        attachViewPager()
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.tvCommunityList.setOnClickListener {
            onClickCommunityPublicList()
        }
    }

    override fun createPresenter(): CommunityHomepagePresenter = CommunityHomepagePresenter()

    /**
     * Reads binding.clToolbar, so binding must already be assigned by initView when this runs;
     * otherwise the lateinit access throws.
     */
    override fun createStatusBarConfig(): ImmersionBar =
        super.createStatusBarConfig().titleBar(binding.clToolbar).transparentBar()

    /**
     * 绑定 ViewPager2 与 TabLayout
     */
    private fun attachViewPager() {
        // List order sets tab order: create at 0, manage at 1, join at 2.
        val pages = listOf(
            getString(R.string.community_homepage_tab_create) to CommunityHomepageStateAdapter.Type.CREATE,
            getString(R.string.community_homepage_tab_manage) to CommunityHomepageStateAdapter.Type.MANAGE,
            getString(R.string.community_homepage_tab_join) to CommunityHomepageStateAdapter.Type.JOIN,
        )

        binding.viewPager.adapter = CommunityHomepageStateAdapter(this, pages)
        // Keeps one page on each side of the current tab alive when switching tabs.
        binding.viewPager.offscreenPageLimit = 1

        // The tab at a given position takes its title from the same pair the adapter uses for that
        // page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pages[position].first
        }.attach()
    }

    /**
     * 跳转“所有公共圈”
     */
    private fun onClickCommunityPublicList() {
        startActivity(Intent(this, CommunityPublicListActivity::class.java))
    }
}
