/*
 * Lists public communities page by page, filtered by the search box, with pull-to-refresh,
 * load-more and a join button per item. refresh and load set the page, then getPublicCommunityList
 * asks the presenter. The presenter answers through getPublicCommunityListSuccess or
 * getPublicCommunityListFailed, and its isRefresh flag decides between replacing and appending
 * items. A join result can trigger a list refresh and a join-success broadcast, or open the
 * invite-code screen. One subscriber listens on two Portal channels from initData until onDestroy,
 * and each event refreshes the list.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.dp
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CommunityPublicListAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityPublicListBinding
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.mvp.contract.CommunityContract
import com.talbetor.mofangim.mvp.model.CommunityJoinResultBean
import com.talbetor.mofangim.mvp.presenter.CommunityPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.commonhttp.utils.SoftInputUtils

class CommunityPublicListActivity : BaseMvpActivity<CommunityPresenter>(), CommunityContract.View {

    /**
     * Lazy, so the same Subscriber instance is passed to the subscribe calls in initData and the
     * unsubscribe calls in onDestroy.
     */
    private val subscriber by lazy { generateSubscriber() }
    private val adapter by lazy { CommunityPublicListAdapter() }

    private lateinit var binding: ActivityCommunityPublicListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding
    /**
     * Page numbers start at 1. refresh() resets the page and load() moves it forward before each
     * request, unless the last request for a later page failed and that page is asked for again.
     */
    private var page: Int = 1
    /**
     * Set when a request for a page above 1 fails. Example: pages 1 and 2 loaded, page 3 fails, so
     * the next load keeps page at 3 instead of moving on to 4.
     */
    private var pageFailed = false

    override fun getLayoutResId(): Int = 0

    override fun createPresenter(): CommunityPresenter = CommunityPresenter()

    override fun showLoading() = ProgressDialogUtils.createLoadingDialog(this)

    override fun hideLoading() = ProgressDialogUtils.cancelLoadingDialog()

    override fun initData() {
        Portal.subscribe(Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS, subscriber)
        Portal.subscribe(Channel.COMMUNITY_EXIT_SUCCESS, subscriber)
        // Shows the loading state before the first request so the screen is not blank while it
        // runs.
        MultiStateUtils.toLoading(binding.stateView)
        binding.refreshLayout.deepRefresh()
    }

    override fun initView() {
        binding = ActivityCommunityPublicListBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.community_public_list_title)
        setSearchHint()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    // getChildAdapterPosition returns -1 for views with no adapter position. Those
                    // and any other out-of-range positions get no offsets.
                    if (position !in 0..<this@CommunityPublicListActivity.adapter.itemCount) return
                    // The first item sits flush at the top and every later item gets a 15dp gap
                    // above it. All items get 15dp side margins.
                    outRect.top = if (position == 0) 0 else 15.dp.toInt()
                    outRect.left = 15.dp.toInt()
                    outRect.right = 15.dp.toInt()
                }
            })
            // The qualified name is needed because inside apply a bare "adapter" would refer to
            // the RecyclerView's own property.
            adapter = this@CommunityPublicListActivity.adapter
        }

    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }
        // Only the keyboard search action is consumed. Returning false leaves every other action
        // to the default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    SoftInputUtils.hideSoftInput(this@CommunityPublicListActivity)
                    binding.refreshLayout.deepRefresh()
                    true
                }

                else -> false
            }
        }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { load() }
        // Retry from the empty or error view requests the current page number again, without
        // resetting or advancing it.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getPublicCommunityList()
        }
        adapter.setOnItemClickListener(object : CommunityPublicListAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, item: CommunityInfo) {
                startActivity(Intent(this@CommunityPublicListActivity, CommunityDetailActivity::class.java).apply {
                    putExtra("communityId", item.id)
                })
            }

            // The outcome comes back through joinCommunityFinish with the same id.
            override fun onJoinClick(position: Int, item: CommunityInfo) {
                presenter.joinCommunity(item.id)
            }

        })
    }

    private fun setSearchHint() {
        val iconDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_collection_search)
        if (iconDrawable != null) {
            // The drawable needs explicit bounds for the ImageSpan to draw it at its natural size.
            iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
            // The icon replaces a single placeholder space, and two spaces follow it to separate
            // the icon from the hint text. If the drawable cannot be loaded, the hint is left
            // unchanged.
            val spannable = SpannableStringBuilder(" ")
            spannable.setSpan(
                ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE),
                0,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.append("  ")
            spannable.append(getString(R.string.collection_search_hint))
            binding.etSearch.hint = spannable
        }
    }

    private fun refresh() {
        page = 1
        getPublicCommunityList()
    }

    private fun load() {
        if (!pageFailed) page++
        getPublicCommunityList()
    }

    private fun getPublicCommunityList() {
        // Cleared before every request so the flag only reflects the most recent attempt.
        pageFailed = false
        // The search text is read at request time, so a load-more uses whatever the box holds at
        // that moment.
        presenter.getPublicCommunityList(page, binding.etSearch.text?.toString())
    }

    override fun getPublicCommunityListSuccess(
        isRefresh: Boolean,
        communityList: List<CommunityInfo>
    ) {
        // An empty first page shows the empty state. An empty later page only stops further
        // loading and keeps the items already shown.
        if (communityList.isEmpty()) {
            if (isRefresh) {
                binding.refreshLayout.finishRefreshWithNoMoreData()
                MultiStateUtils.toEmpty1(binding.stateView)
            } else binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            MultiStateUtils.toContent(binding.stateView)
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
                adapter.setItemList(communityList)
            } else {
                // Load-more is finished from the callback passed to addItemList rather than
                // immediately.
                adapter.addItemList(communityList) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun getPublicCommunityListFailed() {
        // A failure on page 1 leaves the flag false, because refresh resets the page to 1 anyway.
        pageFailed = page > 1
        MultiStateUtils.toError(binding.stateView)
        // Both are finished as failed so whichever gesture is active stops its indicator.
        binding.refreshLayout.finishRefresh(false)
        binding.refreshLayout.finishLoadMore(false)
    }

    override fun joinCommunityFinish(id: Long, joinResult: CommunityJoinResultBean) {
        // Any state other than the three handled here is ignored.
        when (joinResult.state) {
            CommunityJoinResultBean.WAITING_REVIEW -> {
                ToastUtils.showToast(this, getString(R.string.community_join_waiting_review))
                binding.refreshLayout.deepRefresh()
            }

            CommunityJoinResultBean.SUCCESS -> {
                Portal.send(Channel.COMMUNITY_JOIN_SUCCESS)
                ToastUtils.showToast(this, getString(R.string.community_join_success))
                binding.refreshLayout.deepRefresh()
            }

            CommunityJoinResultBean.NEED_INVITE_CODE -> startActivity(Intent(this, CommunityJoinActivity::class.java).apply {
                putExtra("communityId", id)
            })
        }
    }

    /**
     * The data argument is unused. Both handled channels just refresh the list, and any other
     * channel is ignored.
     */
    private fun generateSubscriber(): Subscriber = Subscriber { channel, data -> when(channel) {
        Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS -> binding.refreshLayout.deepRefresh()
        Channel.COMMUNITY_EXIT_SUCCESS -> binding.refreshLayout.deepRefresh()
        else -> {}
    } }

    override fun onDestroy() {
        super.onDestroy()
        Portal.unsubscribe(Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS, subscriber)
        Portal.unsubscribe(Channel.COMMUNITY_EXIT_SUCCESS, subscriber)
    }
}
