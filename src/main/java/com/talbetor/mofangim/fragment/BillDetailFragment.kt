/*
 * Shows one paged list of bill records, either purchases or usage, chosen by the type stored in
 * the fragment arguments. initData shows the loading state and calls refresh. refresh and load set
 * the page number and call getBillDetailList, which asks the presenter for that page. The
 * presenter answers through the BillContract.View callbacks, and these lead to getItemListSuccess
 * or getItemListFailed. Those two methods update the multi-state view, the refresh layout and the
 * adapter. The binding may only be used between getViewBinding and onDestroyView.
 */
package com.talbetor.mofangim.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talbetor.mofangim.adapter.BillDetailAdapter
import com.talbetor.mofangim.adapter.BillDetailStateAdapter
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentBillDetailBinding
import com.talbetor.mofangim.datamodel.BillDetail
import com.talbetor.mofangim.mvp.contract.BillContract
import com.talbetor.mofangim.mvp.presenter.BillPresenter
import com.talbetor.mofangim.utils.MultiStateUtils

class BillDetailFragment : BaseMvpFragment<BillPresenter>(), BillContract.View {
    companion object {
        private const val KEY_TYPE = "type"

        /**
         * The type goes into the arguments Bundle because the framework restores arguments when it
         * recreates the fragment.
         */
        fun newInstance(type: BillDetailStateAdapter.Type): BillDetailFragment {
            val bundle = Bundle()
            val fragment = BillDetailFragment()
            bundle.putSerializable(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentBillDetailBinding? = null
    /**
     * Falls back to PURCHASE when there are no arguments or the stored value is not a Type.
     */
    private val type: BillDetailStateAdapter.Type by lazy {
        (arguments?.getSerializable(KEY_TYPE) as? BillDetailStateAdapter.Type) ?: BillDetailStateAdapter.Type.PURCHASE
    }
    private val adapter: BillDetailAdapter by lazy { BillDetailAdapter() }
    /**
     * The page number sent with each request. It starts at 1, refresh sets it back to 1, and load
     * adds one to it.
     */
    private var page: Int = 1

    /**
     * Throws if read before getViewBinding has run or after onDestroyView has cleared _binding.
     */
    private val binding: FragmentBillDetailBinding
        get() = _binding!!

    override fun createPresenter(): BillPresenter {
        return BillPresenter()
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initView(rootView: View) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@BillDetailFragment.adapter
        }
    }

    override fun initViewEvents() {
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { load() }
        // Retrying from the empty or error view asks again for the current page without resetting
        // it. For example, after a failed load of page 3 it asks for page 3 again.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getBillDetailList()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        _binding = FragmentBillDetailBinding.inflate(layoutInflater, container, false)
        return _binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here because the view can be destroyed while the fragment
        // instance is kept.
        _binding = null
    }

    private fun refresh() {
        page = 1
        getBillDetailList()
    }
    
    private fun load() {
        page ++
        getBillDetailList()
    }

    private fun getBillDetailList() {
        // Any Type other than PURCHASE or USAGE sends no request.
        when (type) {
            BillDetailStateAdapter.Type.PURCHASE -> {
                presenter.getPurchaseRecordList(page)
            }
            BillDetailStateAdapter.Type.USAGE -> {
                presenter.getUsageList(page)
            }
            else -> {}
        }
    }

    override fun getPurchaseListSuccess(isRefresh: Boolean, rechargeList: List<BillDetail>) {
        getItemListSuccess(isRefresh, rechargeList)
    }

    override fun getPurchaseListFailed() {
        getItemListFailed()
    }

    override fun getUsageListSuccess(isRefresh: Boolean, usageList: List<BillDetail>) {
        getItemListSuccess(isRefresh, usageList)
    }

    override fun getUsageListFailed() {
        getItemListFailed()
    }

    /**
     * An empty refresh marks no more data and shows the empty view. An empty load-more only stops
     * loading more, so the rows already shown stay. For a non-empty result, refresh replaces the
     * adapter's list. Load-more appends the items and finishes load-more in the adapter's
     * completion callback.
     */
    private fun getItemListSuccess(isRefresh: Boolean, itemList: List<BillDetail>) {
        val refreshLayout = binding.refreshLayout
        val stateView = binding.stateView

        if (itemList.isEmpty()) {
            if (isRefresh) {
                refreshLayout.finishRefreshWithNoMoreData()
                MultiStateUtils.toEmpty1(stateView)
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            MultiStateUtils.toContent(stateView)
            if (isRefresh) {
                refreshLayout.finishRefresh()
                adapter.setItemList(itemList)
            } else {
                adapter.addItemList(itemList) {
                    refreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * Both refresh and load-more are finished because this method does not know which one was
     * running. The error view is shown even if earlier pages had loaded.
     */
    private fun getItemListFailed() {
        MultiStateUtils.toError(binding.stateView)
        binding.refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
    }
}
