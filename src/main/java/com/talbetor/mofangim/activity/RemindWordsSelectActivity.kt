/*
 * Lets the user pick groups or remind words from a list and returns the picks to the caller. The
 * kind comes from the KEY_TYPE extra and defaults to GROUP, and items whose ids were passed in
 * KEY_SELECTED_LIST start out selected. getContentList asks the presenter for all groups in one
 * call or for remind words by page. Both success callbacks map their results into
 * RemindWordsSelectBean and share getContentListSuccess, and both failure callbacks share
 * getContentListFailed. page and pageFailed together decide which page the next request asks for,
 * and confirm returns the selected items with RESULT_OK.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.model.MyGroupBean
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.RemindWordsSelectAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityRemindWordsSelectBinding
import com.talbetor.mofangim.datamodel.RemindWordsListInfo
import com.talbetor.mofangim.mvp.contract.RemindWordsContract
import com.talbetor.mofangim.mvp.model.RemindWordsSelectBean
import com.talbetor.mofangim.mvp.presenter.RemindWordsPresenter
import com.talbetor.mofangim.utils.MultiStateUtils

class RemindWordsSelectActivity : BaseMvpActivity<RemindWordsPresenter>(),
    RemindWordsContract.View {

    companion object {
        const val KEY_TYPE = "type"
        /**
         * Read for the preselected ids and reused as the key of the result intent.
         */
        const val KEY_SELECTED_LIST = "selectedList"
    }

    private lateinit var binding: ActivityRemindWordsSelectBinding

    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * Read once on first use; a missing extra, or one of another type, falls back to GROUP.
     */
    private val type by lazy {
        intent?.getSerializableExtra(KEY_TYPE) as? RemindWordsSelectBean.Type
            ?: RemindWordsSelectBean.Type.GROUP
    }

    /**
     * Only the ids of these items are used, to mark freshly loaded items as selected.
     */
    private val selectedList: List<RemindWordsSelectBean> by lazy {
        intent?.getParcelableArrayListExtra<RemindWordsSelectBean>(KEY_SELECTED_LIST) ?: emptyList()
    }

    private val adapter by lazy {
        RemindWordsSelectAdapter()
    }

    /**
     * Page number starting at 1, used only for REMIND_WORDS; group requests ignore it.
     */
    private var page = 1
    /** Set when a later page fails, so the next load-more asks for that page again. */
    private var pageFailed = false

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initView() {
        binding = ActivityRemindWordsSelectBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        setTitle()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@RemindWordsSelectActivity.adapter
        }
        // Groups arrive in a single request, so load-more is turned off for them.
        if (type == RemindWordsSelectBean.Type.GROUP) {
            binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            load()
        }
        // Retry keeps the current page. A failed later page keeps the list instead of showing
        // this state, and the next load-more asks for it again.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getContentList()
        }
        binding.tvConfirm.setOnClickListener {
            onClickConfirm()
        }
    }

    override fun createPresenter(): RemindWordsPresenter = RemindWordsPresenter()

    private fun setTitle() {
        toolbarBinding.tvToolbarTitle.text = when (type) {
            RemindWordsSelectBean.Type.GROUP -> getString(R.string.remind_words_select_title_group)
            RemindWordsSelectBean.Type.REMIND_WORDS -> getString(R.string.remind_words_select_title_remind_words)
        }
    }

    /**
     * Takes the selected flags from the adapter's current items, so ids that were passed in but
     * never loaded are dropped from the result.
     */
    private fun onClickConfirm() {
        val newSelectedList = adapter.itemList.filter { it.selected }
        val intent = Intent().apply {
            putParcelableArrayListExtra(KEY_SELECTED_LIST, ArrayList(newSelectedList))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun refresh() {
        page = 1
        getContentList()
    }

    private fun load() {
        // Example: page 2 fails, so pageFailed becomes true and page stays 2; the next load-more
        // then asks for page 2 again instead of page 3.
        if (!pageFailed) page++
        getContentList()
    }

    private fun getContentList() {
        // Cleared before each request, so only a failure of this request can stop the next
        // increment.
        pageFailed = false
        when (type) {
            RemindWordsSelectBean.Type.GROUP -> presenter.getGroupList()
            RemindWordsSelectBean.Type.REMIND_WORDS -> presenter.getGroupRemindWordsList(page)
        }
    }

    private fun getContentListSuccess(contentList: List<RemindWordsSelectBean>) {
        when (type) {
            RemindWordsSelectBean.Type.GROUP -> {
                // Groups never page, so the footer is marked as having no more data on every
                // success.
                binding.refreshLayout.finishRefreshWithNoMoreData()
                if (contentList.isNotEmpty()) {
                    adapter.itemList = contentList
                    MultiStateUtils.toContent(binding.stateView)
                } else {
                    MultiStateUtils.toEmpty1(binding.stateView)
                }
            }
            RemindWordsSelectBean.Type.REMIND_WORDS -> {
                binding.refreshLayout.finishRefresh()
                if (contentList.isNotEmpty()) {
                    MultiStateUtils.toContent(binding.stateView)
                    // Page 1 replaces the list, which covers pull-to-refresh; later pages are
                    // appended.
                    if (page == 1) {
                        adapter.itemList = contentList
                    } else {
                        binding.refreshLayout.finishLoadMore()
                        adapter.addItemList(contentList)
                    }
                } else {
                    // An empty later page keeps the list on screen and only ends loading with no
                    // more data.
                    if (page == 1) {
                        MultiStateUtils.toEmpty1(binding.stateView)
                    }
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun getContentListFailed() {
        if (page > 1) {
            pageFailed = true
        } else {
            MultiStateUtils.toError(binding.stateView)
        }
        // Both finish calls run, so whichever indicator started this request stops.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun getGroupListSuccess(groupList: List<MyGroupBean>) {
        // Titles use beizhu unless it is null or blank, and otherwise group_name, which is
        // asserted non-null with !!; a missing tx_groupid becomes an empty id.
        val mappedGroupList = groupList.map {
            RemindWordsSelectBean(
                it.tx_groupid ?: "",
                it.beizhu.takeUnless { beizhu -> beizhu.isNullOrBlank() } ?: it.group_name!!,
                RemindWordsSelectBean.Type.GROUP,
                it.tx_groupid in selectedList.map(RemindWordsSelectBean::id)
            )
        }
        getContentListSuccess(mappedGroupList)
    }

    override fun getGroupListFailed() {
        getContentListFailed()
    }

    override fun getRemindWordsListSuccess(info: RemindWordsListInfo) {
        // Numeric ids are turned into strings so they compare with the ids in selectedList.
        val mappedRemindWordsList = info.remindWordsList.map {
            RemindWordsSelectBean(
                it.id.toString(),
                it.content,
                RemindWordsSelectBean.Type.REMIND_WORDS,
                it.id.toString() in selectedList.map(RemindWordsSelectBean::id)
            )
        }
        getContentListSuccess(mappedRemindWordsList)
    }

    override fun getRemindWordsListFailed() {
        getContentListFailed()
    }

}
