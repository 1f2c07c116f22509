/*
 * Shows one category of nice accounts, one page at a time, in a three-column grid. The category
 * comes from the "type" and "name" extras. initData switches the state view to loading and calls
 * load, which asks the presenter for the current page. The presenter answers with
 * getNiceAccountListSuccess, which stores lastPage and shows either the rows or the empty state,
 * or with getNiceAccountListFailed, which shows the error state. The "换一批" button moves page
 * forward and wraps back to 1, while the retry on the empty or error state reloads the same page.
 * Tapping an account opens its detail screen with its id.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.mofangim.adapter.NiceAccountSquareAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityNiceAccountSquareDetailBinding
import com.talbetor.mofangim.datamodel.NiceAccountInfo
import com.talbetor.mofangim.datamodel.NiceAccountSquareInfo
import com.talbetor.mofangim.datamodel.NiceAccountTypeInfo
import com.talbetor.mofangim.mvp.contract.NiceAccountContract
import com.talbetor.mofangim.mvp.presenter.NiceAccountPresenter
import com.talbetor.mofangim.utils.MultiStateUtils

/**
 * @Description 类描述：精选号分类页，按分类分页显示精选号，点"换一批"翻到下一页
 */
class NiceAccountSquareDetailActivity : BaseMvpActivity<NiceAccountPresenter>(), NiceAccountContract.View {

    companion object {
        /**
         * Number of grid columns.
         */
        private const val SPAN_COUNT = 3
    }

    private lateinit var binding: ActivityNiceAccountSquareDetailBinding

    private val adapter: NiceAccountSquareAdapter by lazy { NiceAccountSquareAdapter() }

    /**
     * Category type and name as put by NiceAccountSquareActivity.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 0) }

    /**
     * May be null; it is shown as is in the header.
     */
    private val name: String? by lazy { intent.getStringExtra("name") }

    /**
     * The page that load requests; it starts at 1.
     */
    private var page = 1

    /**
     * The highest page, taken from the latest successful answer. Its starting value of 1 keeps
     * refresh on page 1 until a first answer arrives.
     */
    private var lastPage = 1

    override fun getLayoutResId(): Int = 0

    override fun initView() {
        binding = ActivityNiceAccountSquareDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.tvNiceAccountType.text = name
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            adapter = this@NiceAccountSquareDetailActivity.adapter
        }
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener { finish() }
        binding.ivFollow.setOnClickListener {
            startActivity(Intent(this, NiceAccountFollowListActivity::class.java))
        }
        binding.ivMyNiceAccount.setOnClickListener {
            startActivity(Intent(this, MyNiceAccountActivity::class.java))
        }
        binding.clRefresh.setOnClickListener { onClickRefresh() }
        // The retry keeps page unchanged, so it asks for the same batch again.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            load()
        }
        adapter.setOnItemClickListener(object : NiceAccountSquareAdapter.OnItemClickListener {
            override fun onClickNiceAccount(position: Int, item: NiceAccountInfo) {
                startActivity(Intent(this@NiceAccountSquareDetailActivity, NiceAccountDetailActivity::class.java).apply {
                    putExtra("id", item.id)
                })
            }

            // Category taps are ignored on this screen.
            override fun onClickNiceAccountTYpe(position: Int, item: NiceAccountTypeInfo) {
            }
        })
    }

    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        load()
    }

    override fun createPresenter(): NiceAccountPresenter = NiceAccountPresenter()

    /**
     * Reads binding.clToolbar, so this must run after initView; the lateinit field throws if it is
     * read earlier.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
            .statusBarDarkFont(false)
    }

    /**
     * After the last page the next batch starts again from the first page.
     */
    private fun onClickRefresh() {
        // Example with lastPage 3: taps go from page 1 to 2, to 3, and back to 1.
        page = if (page >= lastPage) 1 else page + 1
        load()
    }

    private fun load() {
        presenter.getNiceAccountList(type, page)
    }

    override fun getNiceAccountListSuccess(lastPage: Int, niceAccountList: List<NiceAccountSquareInfo>) {
        // Updated on every success, including an empty page.
        this.lastPage = lastPage
        if (niceAccountList.isEmpty()) {
            // On an empty answer the adapter keeps its old rows, but the empty state covers them.
            MultiStateUtils.toEmpty1(binding.stateView)
        } else {
            MultiStateUtils.toContent(binding.stateView)
            adapter.setItemList(niceAccountList)
        }
    }

    /**
     * page and lastPage are left as they were, so a retry repeats the failed request.
     */
    override fun getNiceAccountListFailed() {
        MultiStateUtils.toError(binding.stateView)
    }
}
