/*
 * Lets the user pick albums from two tabs, created and collected, in a ViewPager2, then returns
 * the picks to the caller through setResult. Refresh and load-more are not sent to a fragment
 * directly. They are posted as AddAlbumEvent with the current tab's Type, and onEvent closes the
 * spinner when the matching finish event comes back. tabList is set in attachViewPager during
 * initView, so refresh and load must not run before that.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.util.SPUtils
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.adapter.AlbumHomepageStateAdapter
import com.talbetor.mofangim.adapter.AlbumHomepageStateAdapter.Type
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityAlbumSelectFowardToChatBinding
import com.talbetor.mofangim.event.AddAlbumEvent
import com.talbetor.mofangim.fragment.AlbumListFragment
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumSelectForwardToChatActivity : BaseMvpActivity<AlbumPresenter>(), AlbumContract.View {
    private lateinit var toolbarBinding: BaseToolbarContentBinding
    private lateinit var binding: ActivityAlbumSelectFowardToChatBinding
    /**
     * Reads the stored value as an Int and widens it to Long, with a default of 0 when nothing is
     * stored.
     */
    private val selfId by lazy { (SPUtils.get(application, " user_id", 0) as Int).toLong() }
    override fun createPresenter(): AlbumPresenter = AlbumPresenter()

    override fun getLayoutResId(): Int = 0

    /**
     * Each index lines up with a ViewPager position. For example, position 1 gives MINE_COLLECTION
     * for refresh and load. Reading it before attachViewPager throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabList: List<Pair<String, Type>>

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddAlbumEvent?) {
        event ?: return
        // Events are ignored while this screen is not in the foreground.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        when (event.type) {
            AddAlbumEvent.Type.FINISH_REFRESH -> {
                binding.refreshLayout.finishRefresh()
            }
            AddAlbumEvent.Type.FINISH_LOAD_MORE -> {
                binding.refreshLayout.finishLoadMore()
            }

            AddAlbumEvent.Type.FINISH_LOAD_MORE_WITH_NO_MORE_DATA -> {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            else -> {}
        }
    }

    override fun initData() {
    }

    override fun initView() {
        binding = ActivityAlbumSelectFowardToChatBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = "选择相册"
        attachViewPager()
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            load()
        }
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        binding.ivForward.setOnClickListener {
            onClickForward()
        }
    }

    private fun attachViewPager() {
        tabList = listOf("我创建的" to Type.MINE_ALBUM, "我收藏的" to Type.MINE_COLLECTION)
        // The adapter gets the same tabList, so the pages keep the same order as the tab labels
        // below.
        binding.viewPager.adapter = AlbumHomepageStateAdapter(this, tabList, selfId, true)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabList[position].first
        }.attach()
    }

    private fun onClickForward() {
        // ViewPager2's FragmentStateAdapter tags its fragments as "f" + item id
        val fragment = supportFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? AlbumListFragment
            ?: return
        // Copied into an ArrayList because putParcelableArrayListExtra requires one. The caller
        // reads the result under "albumList".
        val selectedList = fragment.getSelectedList()
        if (selectedList.isNotEmpty()) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("albumList", ArrayList(selectedList))
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.show(mContext, "暂未选中任何相册")
        }
    }

    /**
     * Sends the current tab's Type and the search text, so only the list of that type should
     * react. The finish event comes back through onEvent.
     */
    private fun refresh() {
        EventBus.getDefault().post(
            AddAlbumEvent(
                type = AddAlbumEvent.Type.REFRESH,
                pageType = tabList[binding.viewPager.currentItem].second,
                keyword = binding.etSearch.text.toString()
            )
        )
    }

    /**
     * No keyword is passed, so load-more uses AddAlbumEvent's default rather than the current
     * search text.
     */
    private fun load() {
        EventBus.getDefault().post(
            AddAlbumEvent(
                type = AddAlbumEvent.Type.LOAD_MORE,
                pageType = tabList[binding.viewPager.currentItem].second,
            )
        )
    }

}
