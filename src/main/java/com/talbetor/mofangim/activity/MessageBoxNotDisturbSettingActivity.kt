/*
 * Lists the users set to do-not-disturb in the message box, with paging, search and removal. Each
 * search-box edit emits the trimmed text into a shared flow, which is debounced for 200 ms before
 * calling refresh. refresh resets page to 1 and requests that page with the current search text.
 * Load-more shares page and pageFailed: a later-page failure stops page from advancing, so the
 * next load asks for the same page again. The success callback replaces the adapter list or
 * appends to it depending on isRefresh, and a removal shows a toast and then refreshes.
 */
package com.talbetor.mofangim.activity

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.MessageBoxNotDisturbAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityMessageBoxNotDisturbSettingBinding
import com.talbetor.mofangim.mvp.contract.MessageBoxContract
import com.talbetor.mofangim.mvp.model.MessageBoxNotDisturbListResult.UserInfo
import com.talbetor.mofangim.mvp.presenter.MessageBoxPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 消息盒子 - 免打扰
 */
class MessageBoxNotDisturbSettingActivity :
    BaseMvpActivity<MessageBoxPresenter>(),
    MessageBoxContract.View {

    private lateinit var binding: ActivityMessageBoxNotDisturbSettingBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    private val adapter by lazy { MessageBoxNotDisturbAdapter() }
    /**
     * Owns the debounce collector and is cancelled in onDestroy, which stops search-triggered
     * refreshes.
     */
    private val mainScope = MainScope()
    /**
     * Must stay declared after mainScope, because generateSearchDebounceFlow launches its
     * collector into mainScope during construction.
     */
    private val searchFlow = generateSearchDebounceFlow()
    /**
     * One-based page number sent with every list request.
     */
    private var page: Int = 1
    /** Set when a later page fails, so the next load-more asks for that page again. */
    private var pageFailed = false

    override fun getLayoutResId(): Int = 0

    /**
     * 获取数据
     */
    override fun initData(){
        // Uses binding, so initView has to have run before initData.
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    /**
     * 设置视图
     */
    override fun initView() {
        binding = ActivityMessageBoxNotDisturbSettingBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.tvToolbarTitle.text = getString(R.string.message_box_not_disturb_setting)

        setSearchHint()
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
    }

    /**
     * 设置点击事件
     */
    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // emit is a suspend call, so it needs a coroutine to run in.
                MainScope().launch {
                    onKeywordsChanged(s?.toString()?.trim() ?: "")
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { load() }
        // The retry tap reloads the current page without resetting it to 1.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getMessageBoxNotDisturbList()
        }
        adapter.setOnItemClickListener(object : MessageBoxNotDisturbAdapter.OnItemClickListener {
            override fun onClickRemove(position: Int, item: UserInfo) {
                // The list is not edited here; removeMessageBoxNotDisturbSuccess reloads it from
                // page 1.
                presenter.removeMessageBoxNotDisturb(item.id)
            }
        })
    }

    override fun createPresenter(): MessageBoxPresenter? = MessageBoxPresenter()

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }

    /**
     * 设置搜索框提示信息
     */
    private fun setSearchHint() {
        // If the search icon cannot be loaded, no hint is set at all.
        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_collection_search)
            ?: return
        // An ImageSpan draws its drawable at its bounds, so they are set to the intrinsic size.
        drawable.setBounds(
            0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        // The single space is covered by the icon span, and the padding and hint text are appended
        // after it.
        val hintStr = SpannableStringBuilder(" ").run {
            setSpan(
                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("  ")
            append(getString(R.string.message_box_not_disturb_search_hint))
        }
        binding.etSearch.hint = hintStr
    }

    /**
     * 使用优化Flow搜索
     */
    private fun generateSearchDebounceFlow(): MutableSharedFlow<String> {
        return MutableSharedFlow<String>().apply {
            // Only the last value inside a 200 ms pause reaches refresh, so typing "ab" quickly
            // triggers one request. The emitted text itself is ignored, because refresh reads the
            // search box directly.
            debounce(200)
                .onEach {
                    refresh()
                }.launchIn(mainScope)
        }
    }

    /**
     * 搜索关键字发生改变
     */
    private suspend fun onKeywordsChanged(keywords: String) {
        searchFlow.emit(keywords)
    }

    /**
     * 刷新
     */
    private fun refresh() {
        page = 1
        getMessageBoxNotDisturbList()
    }

    /**
     * 加载更多
     */
    private fun load() {
        // Example: page 2 loaded and page 3 failed, so page stays 3 and pageFailed is true; the
        // next load-more requests page 3 again.
        if (!pageFailed) page ++
        getMessageBoxNotDisturbList()
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /* ======================================================================
        * 请求方法
        * ===================================================================== */
    /**
     * 获取免打扰列表
     */
    private fun getMessageBoxNotDisturbList() {
        // Cleared before every request, so only a fresh failure holds page back.
        pageFailed = false
        presenter.getMessageBoxNotDisturbList(page, binding.etSearch.text.toString())
    }

    override fun getMessageBoxNotDisturbListSuccess(
        isRefresh: Boolean,
        notDisturbList: List<UserInfo>
    ) {
        // An empty first page shows the empty state and turns off load-more; an empty later page
        // only marks that there is no more data.
        if (notDisturbList.isEmpty()) {
            if (isRefresh) {
                binding.refreshLayout.finishRefreshWithNoMoreData()
                MultiStateUtils.toEmpty1(binding.stateView)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            MultiStateUtils.toContent(binding.stateView)
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
                adapter.setItemList(notDisturbList)
            } else {
                binding.refreshLayout.finishLoadMore()
                adapter.addItemList(notDisturbList)
            }
        }
    }

    override fun getMessageBoxNotDisturbListFailed() {
        // A first-page failure shows the error view; a later-page failure keeps the current list
        // and sets the flag for retrying.
        if (page > 1) {
            pageFailed = true
        } else {
            MultiStateUtils.toError(binding.stateView)
        }
        // Both finish calls run because either indicator may be active, depending on whether
        // refresh or load-more started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun removeMessageBoxNotDisturbSuccess() {
        ToastUtils.showToast(this, getString(R.string.message_box_remove_not_disturb_success))
        // Reloads from page 1 with the current search text, so the removed user leaves the list.
        refresh()
    }

}
