package com.talbetor.mofangim.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentNewFriendNotificationBinding
import com.talbetor.mofangim.databinding.ItemNewFriendNotificationBinding
import com.talbetor.mofangim.event.NewFriendNotificationEditEvent
import com.talbetor.mofangim.mvp.contract.NewFriendNotificationContract
import com.talbetor.mofangim.mvp.model.SystemNewsList
import com.talbetor.mofangim.mvp.presenter.NewFriendNotificationPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One tab of the friend or group notifications. The first tab holds the requests sent to the
 * user, which can be accepted or refused; every tab can be edited to delete notifications.
 */
class NewFriendNotificationFragment : BaseMvpFragment<NewFriendNotificationPresenter>(),
    NewFriendNotificationContract.View {

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_POSITION = "position"

        private const val STATUS_WAITING = "0"
        private const val STATUS_ACCEPTED = "1"
        private const val STATUS_REFUSED = "2"

        /**
         * type is the notification kind of the screen (0 friends, 1 groups) and position the tab
         * index, which also selects the list asked for.
         */
        fun newInstance(type: Int, position: Int): NewFriendNotificationFragment {
            return NewFriendNotificationFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                    putInt(KEY_POSITION, position)
                }
            }
        }
    }

    private var _binding: FragmentNewFriendNotificationBinding? = null

    /**
     * Only valid between getViewBinding and onDestroyView.
     */
    private val binding get() = _binding!!

    private val type: Int by lazy { arguments?.getInt(KEY_TYPE) ?: 0 }
    private val tabPosition: Int by lazy { arguments?.getInt(KEY_POSITION) ?: 0 }

    private val adapter = NotificationAdapter()
    private var page = 1
    private var editing = false

    override fun getLayoutResId(): Int = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        _binding = FragmentNewFriendNotificationBinding.inflate(inflater, container, false)
        return binding
    }

    override fun createPresenter(): NewFriendNotificationPresenter = NewFriendNotificationPresenter()

    override fun isRegisterEventBus(): Boolean = true

    override fun initView(rootView: View) {
        binding.container.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.container.recyclerView.adapter = adapter
        binding.tvSelectAll.text = getString(R.string.new_friend_select_all)
        updateEditViews()
    }

    override fun initViewEvents() {
        binding.container.root.setOnRefreshListener { refresh() }
        binding.container.root.setOnLoadMoreListener { load() }
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            refresh()
        }
        binding.clSelectAll.setOnClickListener { onClickSelectAll() }
        binding.ivSelectAll.setOnClickListener { onClickSelectAll() }
        binding.tvSelectAll.setOnClickListener { onClickSelectAll() }
        binding.tvDelete.setOnClickListener { onClickDelete() }
    }

    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(mContext)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * Only the tab the event names changes its editing state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewFriendNotificationEditEvent) {
        if (event.position != tabPosition || _binding == null) return
        editing = event.editing
        // Leaving edit mode drops the selection.
        if (!editing) {
            adapter.items.forEach { it.selected = false }
        }
        updateEditViews()
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    private fun refresh() {
        page = 1
        presenter.getNotificationList(page, type, tabPosition)
    }

    private fun load() {
        page++
        presenter.getNotificationList(page, type, tabPosition)
    }

    override fun getNotificationListSuccess(notificationList: SystemNewsList?) {
        val view = _binding ?: return
        val list = notificationList?.data.orEmpty().map { NotificationItem(it, it.status ?: STATUS_WAITING) }
        val refreshLayout = view.container.root
        if (page == 1) {
            refreshLayout.finishRefresh()
            adapter.setItems(list)
            if (list.isEmpty()) {
                MultiStateUtils.toEmpty1(view.stateView)
            } else {
                MultiStateUtils.toContent(view.stateView)
            }
        } else {
            adapter.addItems(list)
        }
        // An empty page means there is nothing more to load.
        if (list.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
        updateEditViews()
    }

    override fun onFail() {
        val view = _binding ?: return
        // Read before the finish calls, so only a running load-more steps the page back, once.
        if (view.container.root.isLoading) page--
        view.container.root.finishRefresh()
        view.container.root.finishLoadMore()
        if (adapter.itemCount == 0) {
            MultiStateUtils.toError(view.stateView)
        }
    }

    override fun dealFriendApplicationSuccess(position: Int, accept: Boolean) {
        updateStatus(position, accept)
    }

    override fun dealGroupApplicationSuccess(position: Int, accept: Boolean) {
        updateStatus(position, accept)
    }

    private fun updateStatus(position: Int, accept: Boolean) {
        val item = adapter.items.getOrNull(position) ?: return
        item.status = if (accept) STATUS_ACCEPTED else STATUS_REFUSED
        adapter.notifyItemChanged(position)
    }

    override fun deleteNewFriendNotificationSuccess(ids: String) {
        val deleted = ids.split(",").toSet()
        adapter.removeItems { deleted.contains(it.data.id.toString()) }
        updateEditViews()
        if (adapter.itemCount == 0) {
            _binding?.let { MultiStateUtils.toEmpty1(it.stateView) }
        }
    }

    private fun onClickSelectAll() {
        val selectAll = !adapter.allSelected()
        adapter.items.forEach { it.selected = selectAll }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        updateEditViews()
    }

    /**
     * Sends the ids of the selected notifications joined by commas, e.g. "12,15".
     */
    private fun onClickDelete() {
        val ids = adapter.items.filter { it.selected }.joinToString(",") { it.data.id.toString() }
        if (ids.isNotEmpty()) {
            presenter.deleteNewFriendNotification(ids)
        }
    }

    private fun updateEditViews() {
        val view = _binding ?: return
        view.clEdit.visibility = if (editing) View.VISIBLE else View.GONE
        view.clSelectAll.visibility = if (editing) View.VISIBLE else View.GONE
        view.container.root.setEnableRefresh(!editing)
        val selectedCount = adapter.items.count { it.selected }
        view.tvDelete.text = getString(R.string.new_friend_delete, selectedCount)
        view.tvDelete.isEnabled = selectedCount > 0
        view.ivSelectAll.setImageResource(
            if (adapter.allSelected()) R.drawable.check_box_selected else R.drawable.chat_checkbox_selector
        )
    }

    private fun onClickDeal(position: Int, item: NotificationItem, accept: Boolean) {
        // Types 0 and 5 are friend requests; all others go through the group endpoint.
        if (item.data.type == 0 || item.data.type == 5) {
            presenter.dealFriendApplication(position, item.data.id, accept)
        } else {
            presenter.dealGroupApplication(position, item.data.id, accept)
        }
    }

    /**
     * A notification with the status shown now, which changes once a request is dealt with, and
     * whether it is selected for deletion.
     */
    private class NotificationItem(
        val data: SystemNewsList.DataDTO,
        var status: String,
        var selected: Boolean = false
    )

    private inner class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

        val items = mutableListOf<NotificationItem>()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(list: List<NotificationItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        fun addItems(list: List<NotificationItem>) {
            val start = items.size
            items.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun removeItems(predicate: (NotificationItem) -> Boolean) {
            items.removeAll(predicate)
            notifyDataSetChanged()
        }

        fun allSelected(): Boolean = items.isNotEmpty() && items.all { it.selected }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemNewFriendNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        inner class ViewHolder(private val itemBinding: ItemNewFriendNotificationBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(item: NotificationItem) {
                val data = item.data
                GlideEngine.loadUserIcon(itemBinding.ivAvatar, ImageUtils.getOssUrl(data.avatar))
                itemBinding.tvName.text = data.nickname
                itemBinding.tvDesc.text = data.desc
                val source = data.quen_name ?: data.groupchat_id
                itemBinding.tvSource.text = source
                itemBinding.tvSource.visibility = if (source.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Requests sent to the user (first tab) and still waiting can be answered here.
                val canDeal = tabPosition == 0 && item.status == STATUS_WAITING && !editing
                itemBinding.tvAccept.visibility = if (canDeal) View.VISIBLE else View.GONE
                itemBinding.tvRefuse.visibility = if (canDeal) View.VISIBLE else View.GONE
                itemBinding.tvAccept.text = getString(R.string.new_friend_accept)
                itemBinding.tvRefuse.text = getString(R.string.new_friend_refuse)
                itemBinding.tvResult.visibility = if (canDeal) View.GONE else View.VISIBLE
                itemBinding.tvResult.text = getString(
                    when (item.status) {
                        STATUS_ACCEPTED -> R.string.new_friend_accepted
                        STATUS_REFUSED -> R.string.new_friend_refused
                        else -> R.string.new_friend_waiting
                    }
                )

                itemBinding.ivSelect.visibility = if (editing) View.VISIBLE else View.GONE
                itemBinding.ivSelect.setImageResource(
                    if (item.selected) R.drawable.check_box_selected else R.drawable.chat_checkbox_selector
                )

                itemBinding.tvAccept.setOnClickListener { onClickDeal(bindingAdapterPosition, item, true) }
                itemBinding.tvRefuse.setOnClickListener { onClickDeal(bindingAdapterPosition, item, false) }
                itemView.setOnClickListener {
                    if (editing) {
                        item.selected = !item.selected
                        notifyItemChanged(bindingAdapterPosition)
                        updateEditViews()
                    }
                }
            }
        }
    }
}
