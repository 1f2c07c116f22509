/*
 * Shows one type of album notification as a paged list that can be refreshed and extended, loaded
 * through AlbumPresenter. A refresh, a load-more or a retry sets `page` and calls
 * getNotificationList. The presenter answers through getNotificationListSuccess or
 * getNotificationListFailed, which read that same `page` to decide whether to replace the list or
 * append to it. `lastRequestFailed` links a failed reply to the next load-more, so the page that
 * failed is asked for again. Agree and reject taps go to the presenter, and setAccessStatusSuccess
 * patches the one affected row.
 */
package com.talbetor.mofangim.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.adapter.AlbumNotificationListAdapter
import com.talbetor.mofangim.adapter.AlbumNotificationStateAdapter
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentAlbumNotificationBinding
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.model.AlbumNotificationResult
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter
import com.talbetor.mofangim.utils.MultiStateUtils

class AlbumNotificationListFragment : BaseMvpFragment<AlbumPresenter>(), AlbumContract.View {

    companion object {
        private const val KEY_TYPE = "type"
        fun newInstance(type: AlbumNotificationStateAdapter.Type): AlbumNotificationListFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY_TYPE, type)
            return AlbumNotificationListFragment().apply { arguments = bundle }
        }
    }

    private var binding: FragmentAlbumNotificationBinding? = null
    /**
     * Read once from the arguments; if they are missing or hold another type, ACCESS is used.
     */
    private val type: AlbumNotificationStateAdapter.Type by lazy {
        arguments?.getSerializable(KEY_TYPE) as? AlbumNotificationStateAdapter.Type
            ?: AlbumNotificationStateAdapter.Type.ACCESS
    }
    private val adapter: AlbumNotificationListAdapter by lazy { AlbumNotificationListAdapter() }
    /**
     * The page number starts at 1, and 1 means the reply replaces the whole list instead of being
     * appended.
     */
    private var page = 1
    /**
     * Set by a failed reply and cleared by a successful one or by the next load-more.
     */
    private var lastRequestFailed = false

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // The binding is inflated on the first call only, and later calls return the same
        // instance.
        if (null == binding) {
            binding = FragmentAlbumNotificationBinding.inflate(inflater, container, false)
        }
        return binding
    }

    override fun initData() {
        // The binding must already exist here, because `!!` throws if it is null.
        MultiStateUtils.toLoading(binding!!.stateView)
        refresh()
    }

    override fun initView(rootView: View?) {
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@AlbumNotificationListFragment.adapter
        }
    }

    override fun initViewEvents() {
        binding!!.apply {
            refreshLayout.setOnRefreshListener { refresh() }
            refreshLayout.setOnLoadMoreListener { load() }
            // Retrying from the empty or error state asks for the current page again without
            // resetting it to 1.
            MultiStateUtils.setEmptyAndErrorClick(stateView) {
                MultiStateUtils.toLoading(stateView)
                getNotificationList()
            }
        }
        adapter.apply {
            onItemClickListener = object : AlbumNotificationListAdapter.OnItemClickListener {
                override fun onCLickAgree(
                    position: Int,
                    item: AlbumNotificationResult.Notification
                ) {
                    // Sends 1 for agree and 2 for reject. On success, setAccessStatusSuccess
                    // writes that status into the row's verifyStatus.
                    presenter.setAccessStatus(position, item.id, 1)
                }

                override fun onCLickReject(
                    position: Int,
                    item: AlbumNotificationResult.Notification
                ) {
                    presenter.setAccessStatus(position, item.id, 2)
                }

                // Taps on the row body do nothing.
                override fun onCLickItem(
                    position: Int,
                    item: AlbumNotificationResult.Notification
                ) {

                }
            }
        }
    }

    override fun createPresenter(): AlbumPresenter {
        return AlbumPresenter()
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(mContext)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun refresh() {
        page = 1;
        getNotificationList()
    }

    private fun load() {
        // The page is advanced before the request, so the result handler sees the page it asked
        // for. After a failed request the same page is asked for again.
        if (lastRequestFailed) lastRequestFailed = false else page++
        getNotificationList()
    }

    private fun getNotificationList() {
        presenter.getNotificationList(page, type.type)
    }

    override fun getNotificationListSuccess(albumNotificationResult: AlbumNotificationResult) {
        // A reply without a list is handled exactly like a failed request.
        val notificationList = albumNotificationResult.notificationList ?: run {
            getNotificationListFailed()
            return
        }
        lastRequestFailed = false
        binding!!.refreshLayout.finishRefresh()
        // An empty reply stops further load-more. The empty state is shown only for page 1. For
        // example, an empty page 3 keeps the rows already shown.
        if (notificationList.isEmpty()) {
            if (page == 1) {
                MultiStateUtils.toEmpty1(binding!!.stateView)
            }
            binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            MultiStateUtils.toContent(binding!!.stateView)
            // Page 1 replaces the rows; later pages are appended after finishing the load-more
            // indicator.
            if (page == 1) {
                adapter.setItemList(notificationList)
            } else {
                binding!!.refreshLayout.finishLoadMore()
                adapter.addItemList(notificationList)
            }
        }
    }

    override fun getNotificationListFailed() {
        // Switches the whole view to the error state and stops both the refresh and load-more
        // indicators, so neither keeps spinning.
        lastRequestFailed = true
        MultiStateUtils.toError(binding!!.stateView)
        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore()
    }

    override fun setAccessStatusSuccess(position: Int, status: Int) {
        // Rebuilds the list with a copy of the one changed row. For example, position 2 with
        // status 1 changes only the third item's verifyStatus, and every other item is kept
        // unchanged.
        val list = adapter.getItemList().mapIndexed { index, oldItem ->
            if (index == position) oldItem.copy(verifyStatus = status) else oldItem
        }
        adapter.setItemList(list)
    }
}
