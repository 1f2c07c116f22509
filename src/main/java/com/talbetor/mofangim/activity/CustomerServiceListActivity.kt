/*
 * Shows a pull-to-refresh list of customer-service entries loaded through
 * CustomerServicePresenter, and moves a multi-state view between loading, content, empty and
 * error. initView builds the binding, toolbar and RecyclerView; initViewEvents wires back,
 * refresh, retry and item taps; initData starts the first load. Because binding is lateinit,
 * initView must run before the other two. The presenter replies through
 * getCustomServiceListSuccess or getCustomServiceListFailed, which set both the state view and the
 * refresh header. Tapping an item starts a chat through the ChatService portal, keyed by the
 * item's description.
 */
package com.talbetor.mofangim.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.model.CustomerServiceBean
import com.talbetor.commonhttp.portals.ChatService
import com.talbetor.commonhttp.portals.PortalS
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CustomerServiceListAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCustomerServiceListBinding
import com.talbetor.mofangim.mvp.contract.CustomerServiceContract
import com.talbetor.mofangim.mvp.presenter.CustomerServicePresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration

class CustomerServiceListActivity : BaseMvpActivity<CustomerServicePresenter>(),
                                    CustomerServiceContract.View {

    private lateinit var binding: ActivityCustomerServiceListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * Created on first use, so the RecyclerView setup and the click wiring in initViewEvents share
     * this one instance.
     */
    private val adapter: CustomerServiceListAdapter by lazy {
        CustomerServiceListAdapter()
    }

    /**
     * The content view comes from view binding in initView, not from a layout id.
     */
    override fun getLayoutResId(): Int = 0

    override fun initData() {
        // Only the first load shows the full loading state; later pull-to-refresh calls rely on
        // the refresh header instead.
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initView() {
        binding = ActivityCustomerServiceListBinding.inflate(layoutInflater)
        // The toolbar is bound from the same root, so the inflated layout must contain the toolbar
        // views.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.tvToolbarTitle.apply {
            text = getString(R.string.customer_service_title)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(RecyclerSpacingItemDecoration(this@CustomerServiceListActivity, 1))
            adapter = this@CustomerServiceListActivity.adapter
        }

        binding.refreshLayout.apply {
            // Only pull-to-refresh is enabled; nothing here asks for further pages.
            setEnableLoadMore(false)
        }
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        // Retry from the empty or error state returns to loading and requests again directly,
        // without going through refresh().
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getCustomServiceList()
        }

        adapter.setOnItemClickListener { _, item ->
            item.description?.let {
                PortalS.from(ChatService::class.java)
                    .startCustomServiceChat(it)
            }
        }
    }

    override fun createPresenter(): CustomerServicePresenter {
        return CustomerServicePresenter()
    }

    private fun refresh() {
        getCustomServiceList()
    }

    private fun getCustomServiceList() {
        presenter.getCustomServiceList()
    }

    override fun getCustomServiceListSuccess(customerServiceList: List<CustomerServiceBean>) {
        if (customerServiceList.isEmpty()) {
            // An empty result ends the refresh with the no-more-data flag and shows the empty
            // state instead of the list.
            binding.refreshLayout.finishRefreshWithNoMoreData()
            MultiStateUtils.toEmpty1(binding.stateView)
        } else {
            MultiStateUtils.toContent(binding.stateView)
            binding.refreshLayout.finishRefresh()
            adapter.setItemList(customerServiceList)
        }
    }

    override fun getCustomServiceListFailed() {
        MultiStateUtils.toError(binding.stateView)
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }
}
