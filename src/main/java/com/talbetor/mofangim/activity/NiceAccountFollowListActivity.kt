/*
 * Shows the followed accounts as a three-column grid where header rows span the full width, and
 * swaps a multi-state view between loading, content, empty and error. The binding is assigned in
 * initView, and every other method that touches views relies on that having happened first. The
 * initial load, pull-to-refresh and a tap on the empty or error view all call refresh, and the
 * presenter answers through the success or failure callback. Tapping an account opens the detail
 * screen with that account's id.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.utils.getDp
import com.talbetor.mofangim.adapter.NiceAccountSquareAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityNiceAccountFollowListBinding
import com.talbetor.mofangim.datamodel.NiceAccountInfo
import com.talbetor.mofangim.datamodel.NiceAccountSquareInfo
import com.talbetor.mofangim.datamodel.NiceAccountTypeInfo
import com.talbetor.mofangim.mvp.contract.NiceAccountContract
import com.talbetor.mofangim.mvp.presenter.NiceAccountPresenter
import com.talbetor.mofangim.utils.MultiStateUtils

class NiceAccountFollowListActivity : BaseMvpActivity<NiceAccountPresenter>(), NiceAccountContract.View {

    private lateinit var binding: ActivityNiceAccountFollowListBinding

    private val adapter: NiceAccountSquareAdapter by lazy { NiceAccountSquareAdapter(false) }

    override fun getLayoutResId(): Int {
        // The content view comes from view binding in initView, not from this resource id.
        return 0
    }

    override fun createPresenter(): NiceAccountPresenter {
        return NiceAccountPresenter()
    }

    override fun initView() {
        binding = ActivityNiceAccountFollowListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The whole list arrives in one request, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false)

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A header takes all three spans and fills its own row, while each account
                        // takes one span, so three accounts share a row.
                        return if (this@NiceAccountFollowListActivity.adapter.getItemViewType(position) == NiceAccountSquareInfo.TYPE.TYPE_HEADER.value) SPAN_SIZE_HEADER else SPAN_SIZE_CONTENT
                    }
                }
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    // getChildAdapterPosition returns a negative value when the view has no known
                    // position, so this guard keeps getItemViewType from receiving an invalid
                    // index.
                    if (childAdapterPosition < 0 || childAdapterPosition >= this@NiceAccountFollowListActivity.adapter.itemCount) return

                    val itemViewType = this@NiceAccountFollowListActivity.adapter.getItemViewType(childAdapterPosition)
                    // spanIndex is the column the item occupies, from 0 to 2, and it decides the
                    // side margins below.
                    val groudIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex

                    if (itemViewType == NiceAccountSquareInfo.TYPE.TYPE_HEADER.value) {
                        outRect.top = getDp(15).toInt()
                        outRect.left = getDp(15).toInt()
                        outRect.right = getDp(23).toInt()
                    } else {
                        outRect.top = getDp(10).toInt()
                        // Outer edges get 15dp and inner sides 4dp, so column 0 gets left 15 and
                        // right 4, column 1 gets 4 and 4, and column 2 gets 4 and 15.
                        outRect.left = getDp(if (groudIndex == 0) 15 else 4).toInt()
                        outRect.right = getDp(if (groudIndex == 2) 15 else 4).toInt()
                    }
                }
            })
            adapter = this@NiceAccountFollowListActivity.adapter
        }
    }

    override fun initData() {
        // Only the initial load shows the loading state; pull-to-refresh keeps the current content
        // visible.
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            refresh()
        }

        adapter.setOnItemClickListener(object : NiceAccountSquareAdapter.OnItemClickListener {
            override fun onClickNiceAccount(position: Int, item: NiceAccountInfo) {
                this@NiceAccountFollowListActivity.onClickNiceAccount(item.id)
            }

            // Taps on a type entry are ignored on this screen.
            override fun onClickNiceAccountTYpe(position: Int, item: NiceAccountTypeInfo) {
            }
        })
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
    }

    private fun onClickNiceAccount(id: Long) {
        startActivity(Intent(this, NiceAccountDetailActivity::class.java).apply {
            putExtra("id", id)
        })
    }

    private fun refresh() {
        presenter.getNiceAccountFollowList()
    }

    override fun getNiceAccountFollowListSuccess(niceAccountFollowList: MutableList<NiceAccountSquareInfo>) {
        // An empty result shows the empty state but does not clear the adapter, so earlier items
        // stay in it.
        if (niceAccountFollowList.isEmpty()) {
            binding.refreshLayout.finishRefreshWithNoMoreData()
            MultiStateUtils.toEmpty1(binding.stateView)
        } else {
            MultiStateUtils.toContent(binding.stateView)
            binding.refreshLayout.finishRefresh()
            adapter.setItemList(niceAccountFollowList)
        }
    }

    /**
     * Both the refresh and load-more indicators are stopped, so no spinner stays active whichever
     * one was running.
     */
    override fun getNiceAccountFollowListFailed() {
        MultiStateUtils.toError(binding.stateView)
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    companion object {
        private val TAG = "NiceAccountFollowList"

        private val SPAN_COUNT = 3

        /**
         * Equal to SPAN_COUNT, so a header always occupies a full row.
         */
        private val SPAN_SIZE_HEADER = SPAN_COUNT
        private val SPAN_SIZE_CONTENT = 1
    }
}
