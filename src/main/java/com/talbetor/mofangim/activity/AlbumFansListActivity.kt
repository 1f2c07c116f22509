/*
 * Shows a paged list of users, either followed accounts or fans depending on the type passed in
 * the intent, loaded through AlbumPresenter. Pull-to-refresh and load-more call refresh() or
 * load(), which set the page and hand off to getFansList(). That method asks the presenter for the
 * list matching the type. The presenter answers through getFansListSuccess or getFansListFailed,
 * which fill the adapter, switch the multi-state view and stop the refresh layout's animations.
 * Row actions unfollow a user or remove a fan; each success drops that row and is counted, and the
 * count is returned to the caller on back.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.adapter.AlbumFansListAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityAlbumFansListBinding
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.model.AlbumFansBean
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter
import com.talbetor.mofangim.utils.MultiStateUtils

class AlbumFansListActivity : BaseMvpActivity<AlbumPresenter>(), AlbumContract.View {

    private lateinit var binding: ActivityAlbumFansListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding
    /**
     * Read lazily so the intent is available. A missing or non-matching extra falls back to FANS.
     */
    private val type by lazy {
        intent.getSerializableExtra(KEY_TYPE) as? AlbumFansListAdapter.Type ?: AlbumFansListAdapter.Type.FANS
    }
    /**
     * Built lazily from the same type, so the adapter's row actions match the title and the list
     * request.
     */
    private val adapter by lazy { AlbumFansListAdapter(type) }
    /**
     * 1-based page; refresh resets it to 1 and each load-more advances it before the request,
     * unless the last load-more failed and that page is asked for again.
     */
    private var page = 1
    /**
     * Set only when a load-more page (page > 1) fails, so the next load() asks for that same page
     * again instead of skipping it.
     */
    private var pageFailed = false
    /**
     * Number of rows removed by unfollow or remove-fan, sent back as a result on back.
     */
    private var removedCount = 0

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_REMOVED_COUNT = "removedCount"
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createPresenter(): AlbumPresenter {
        return AlbumPresenter()
    }

    override fun initView() {
        binding = ActivityAlbumFansListBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        val title = when (type) {
            AlbumFansListAdapter.Type.FOLLOW -> "关注"
            AlbumFansListAdapter.Type.FANS -> "粉丝"
        }
        toolbarBinding.tvToolbarTitle.text = title

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { load() }

        // Retry from the empty or error state requests the current page without resetting it;
        // after a failed first load that page is 1.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getFansList()
        }
    }

    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            onBackPressed()
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            load()
        }

        adapter.setOnItemClickListener(object : AlbumFansListAdapter.OnItemClickListener {

            override fun onCLickItem(position: Int, item: AlbumFansBean.UserInfo) {
                val intent = Intent(this@AlbumFansListActivity, AlbumHomepageActivity::class.java)
                intent.putExtra("id", item.id)
                startActivity(intent)
            }

            override fun onCLickCancelFollow(position: Int, item: AlbumFansBean.UserInfo) {
                presenter.attention(item.id, position)
            }

            override fun onCLickRemoveFans(position: Int, item: AlbumFansBean.UserInfo) {
                presenter.removeFans(item.id, position)
            }

        })
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(mContext)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun refresh() {
        page = 1
        getFansList()
    }

    private fun load() {
        // Example: page 3 fails, so pageFailed is true and the retry asks for 3 again; had it
        // succeeded, the next load would ask for 4.
        if (!pageFailed) ++page
        getFansList()
    }

    private fun getFansList() {
        // Cleared before every request, so only a failure of this request can set it again.
        pageFailed = false
        when (type) {
            AlbumFansListAdapter.Type.FOLLOW -> {
                /**
                 * 关注列表
                 */
                presenter.getFollowList(page)
            }
            AlbumFansListAdapter.Type.FANS -> {
                /**
                 * 粉丝列表
                 */
                presenter.getFansList(page)
            }
        }
    }

    override fun getFansListSuccess(fansBean: AlbumFansBean?) {
        val userInfoList = fansBean?.userInfoList

        // A missing bean or missing list is handled exactly like a network failure.
        if (userInfoList == null) {
            getFansListFailed()
            return
        }

        binding.refreshLayout.finishRefresh()

        // An empty page ends paging. The empty state appears only on page 1, so rows loaded
        // earlier stay visible.
        if (userInfoList.isEmpty()) {
            if (page == 1) {
                MultiStateUtils.toEmpty1(binding.stateView)
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }

        MultiStateUtils.toContent(binding.stateView)

        // Page 1 replaces the whole list, as a refresh should; later pages are appended.
        if (page == 1) {
            adapter.setItemList(userInfoList)
        } else {
            binding.refreshLayout.finishLoadMore()
            adapter.addItemList(userInfoList)
        }

    }

    override fun getFansListFailed() {
        // A first-page failure shows the error state. A later failure keeps the loaded rows and
        // marks the page for retry. Both finish calls run so that whichever animation is active
        // stops.
        if (page > 1) {
            pageFailed = true
        } else {
            MultiStateUtils.toError(binding.stateView)
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun attentionSuccess(position: Int) {
        removeItem(position)
    }

    override fun removeFansSuccess(position: Int) {
        removeItem(position)
    }

    private fun removeItem(position: Int) {
        // Builds a new list without the row at the reported position instead of changing the
        // adapter's list in place.
        val list = adapter.itemList.filterIndexed { index, _ ->
            index != position
        }

        if (list.isEmpty()) {
            MultiStateUtils.toEmpty1(binding.stateView)
        }

        adapter.setItemList(list)
        ++removedCount
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // A result is set only after a removal; otherwise the activity finishes without setting
        // one.
        if (removedCount > 0) {
            val intent = Intent().apply {
                putExtra(KEY_REMOVED_COUNT, removedCount)
                putExtra(KEY_TYPE, type)
            }
            setResult(RESULT_OK, intent)
        }
        finish()
    }

}
