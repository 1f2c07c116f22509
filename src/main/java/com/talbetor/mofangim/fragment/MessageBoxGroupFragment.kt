/*
 * Shows a paged list of message box entries in a pull-to-refresh layout, with data fetched through
 * a presenter that reports back through the success and failure callbacks below. refresh resets
 * the page to 1 and load advances it, and both go through getMessageBoxList, which clears the
 * failure flag before asking for the current page. Success either replaces or appends adapter
 * items and picks the content, empty or no-more-data state, while failure shows the error state
 * only when the page is 1. A channel subscription made in initData triggers refreshes until
 * onDestroyView removes it and drops the binding.
 */
package com.talbetor.mofangim.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.mofangim.R
import com.talbetor.mofangim.activity.MessageBoxDetailActivity
import com.talbetor.mofangim.adapter.MessageBoxAdapter
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentMessageBoxGroupBinding
import com.talbetor.mofangim.im.Menu
import com.talbetor.mofangim.mvp.contract.MessageBoxContract
import com.talbetor.mofangim.mvp.model.MessageBoxBean
import com.talbetor.mofangim.mvp.presenter.MessageBoxPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction

class MessageBoxGroupFragment : BaseMvpFragment<MessageBoxPresenter>(), MessageBoxContract.View {

    companion object {
        /**
         * The arguments Bundle is empty, so the fragment reads nothing from it.
         */
        fun newInstance(): MessageBoxGroupFragment {
            val args = Bundle()
            val fragment = MessageBoxGroupFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentMessageBoxGroupBinding? = null

    /**
     * Throws if read before getViewBinding sets _binding or after onDestroyView clears it, so
     * callbacks that arrive after the view is gone must not reach it.
     */
    private val binding get() = _binding!!

    /**
     * Keeps the last pop menu shown so that a new long press, or a click on its action, can hide
     * it.
     */
    private var moreMenu: Menu? = null

    private val adapter by lazy { MessageBoxAdapter() }

    /**
     * Starts at 1, and refresh resets it to 1.
     */
    private var page = 1
    /** Set when a later page fails, so the next load-more asks for that page again. */
    private var pageFailed = false

    private fun generateSubscriber() = Subscriber { channel, _ ->
        when (channel) {
            Channel.UPDATE_MESSAGE_BOX -> {
                refresh()
            }
            else -> {}
        }
    }

    /**
     * Lazy, so subscribe in initData and unsubscribe in onDestroyView are given the same
     * Subscriber object.
     */
    private val subscriber by lazy { generateSubscriber() }

    override fun initData() {
        Portal.subscribe(Channel.UPDATE_MESSAGE_BOX, subscriber)
        // The loading state stays until the first success or failure callback replaces it.
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initView(view: View) {
        with(binding) {
            recyclerView.run {
                layoutManager = LinearLayoutManager(mContext)
                adapter = this@MessageBoxGroupFragment.adapter
            }
        }
    }

    override fun initViewEvents() {
        with(binding) {
            refreshLayout.run {
                setOnRefreshListener {
                    refresh()
                }
                setOnLoadMoreListener {
                    load()
                }
            }

            // Retries the current page rather than resetting to page 1. A failed later page keeps
            // the list instead of showing this state, and the next load-more asks for it again.
            MultiStateUtils.setEmptyAndErrorClick(stateView) {
                MultiStateUtils.toLoading(stateView)
                // This asks again for whatever page is current, which after an error state is page
                // 1.
                getMessageBoxList()
            }
        }

        adapter.setOnItemClickListener(object : MessageBoxAdapter.OnItemClickListener {
            override fun onClickItem(position: Int, item: MessageBoxBean) {
                val intent = Intent(mContext, MessageBoxDetailActivity::class.java)
                intent.putExtra("id", item.id)
                startActivity(intent)
            }

            override fun onLongClickItem(itemView: View, position: Int, item: MessageBoxBean) {
                showPopMenu(itemView, item.userId)
            }

            override fun onClickUserIcon(position: Int, item: MessageBoxBean) {
                TimContactUtil.clickUser(item.userId.toString())
            }
        })
    }

    override fun getLayoutResId(): Int {
        // The view comes from getViewBinding instead of a layout id.
        return 0
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        _binding = FragmentMessageBoxGroupBinding.inflate(layoutInflater, container, false)
        return binding
    }

    override fun createPresenter(): MessageBoxPresenter = MessageBoxPresenter()

    override fun showLoading() {
        activity?.let {
            ProgressDialogUtils.createLoadingDialog(it)
        }
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribing here stops channel updates from calling refresh after the binding is
        // cleared on the next line.
        Portal.unsubscribe(Channel.UPDATE_MESSAGE_BOX, subscriber)
        _binding = null
    }

    /**
     * 显示气泡
     */
    private fun showPopMenu(view: View, userId: Long) {
        moreMenu?.hide()
        // The context is cast to Activity for the menu, which only holds while the fragment is
        // hosted by an Activity.
        val menu = Menu(mContext as Activity?, view)
        val action = PopMenuAction()
        action.actionName = getString(R.string.message_box_pop_text)
        action.setActionClickListener { _, _ ->
            moreMenu?.hide()
            // The presenter reports success through addMessageBoxNotDisturbSuccess, which only
            // shows a toast and does not reload the list.
            presenter.addMessageBoxNotDisturb(userId)
        }
        menu.setMenuAction(listOf(action))
        menu.showAsDropDown()
        moreMenu = menu
    }

    private fun refresh() {
        page = 1
        getMessageBoxList()
    }

    private fun load() {
        // The page number advances before the request is sent, unless the last load-more failed.
        if (!pageFailed) page++
        getMessageBoxList()
    }

    private fun getMessageBoxList() {
        // Example: page 2 succeeds, then load moves to page 3 and it fails, setting pageFailed.
        // The next load skips the increment, this line clears the flag, and page 3 is requested
        // again.
        pageFailed = false
        presenter.getMessageBoxList(page)
    }

    override fun getMessageBoxListSuccess(
        isRefresh: Boolean,
        messageBoxList: List<MessageBoxBean>
    ) {
        // An empty first page shows the empty state, while an empty later page only stops
        // load-more and keeps the list already shown.
        if (messageBoxList.isEmpty()) {
            if (isRefresh) {
                binding.refreshLayout.finishRefreshWithNoMoreData()
                MultiStateUtils.toEmpty1(binding.stateView)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            // Switching to content here also replaces an error or empty state left by an earlier
            // attempt.
            MultiStateUtils.toContent(binding.stateView)
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
                adapter.setItemList(messageBoxList)
            } else {
                // Load-more is finished only in the callback passed to addItemList.
                adapter.addItemList(messageBoxList) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun getMessageBoxListFailed() {
        // Either a refresh or a load-more may be running, so both are finished. A failed later
        // page keeps the loaded list.
        if (page > 1) {
            // The page number is left as it is so the retry in load asks for the same page.
            pageFailed = true
        } else {
            MultiStateUtils.toError(binding.stateView)
        }
        binding.refreshLayout.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    override fun addMessageBoxNotDisturbSuccess() {
        ToastUtils.showToast(mContext, getString(R.string.message_box_add_not_disturb_success))
    }
}
