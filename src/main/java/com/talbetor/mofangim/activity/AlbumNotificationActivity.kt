/*
 * Shows the messages screen: a toolbar and a ViewPager with one tab per entry in a title-and-type
 * list. That list is passed both to AlbumNotificationStateAdapter, which builds a page for each
 * AlbumNotificationStateAdapter.Type, and to TabLayoutMediator, which labels the tabs. Tabs and
 * pages therefore line up by position. No presenter calls are made here.
 */
package com.talbetor.mofangim.activity

import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.AlbumNotificationStateAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityAlbumNotificationBinding
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter

class AlbumNotificationActivity : BaseMvpActivity<AlbumPresenter>(), AlbumContract.View {

    private lateinit var binding: ActivityAlbumNotificationBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createPresenter(): AlbumPresenter {
        return AlbumPresenter()
    }

    override fun initView() {
        binding = ActivityAlbumNotificationBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.tvToolbarTitle.text = getString(R.string.message)

        attachViewPager()
    }

    override fun initData() {
    }

    override fun initViewEvents() {
        // Back only finishes the activity and returns no result.
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }
    }

    private fun attachViewPager() {
        // The order of these pairs sets both the page order and the tab order; adding a pair adds
        // a page and its tab together.
        val data = listOf(
            "申请信息" to AlbumNotificationStateAdapter.Type.ACCESS,
            "访客记录" to AlbumNotificationStateAdapter.Type.VISIT
        )
        val adapter = AlbumNotificationStateAdapter(this, data)
        binding.viewPager.adapter = adapter
        // The adapter must be set before attach(), because the mediator requires ViewPager2 to
        // already have an adapter. Each tab's text is read from the same list at that position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = data[position].first
        }.attach()
    }

}
