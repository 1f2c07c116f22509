/*
 * Shows a grid of communities for the user whose id arrives in the launching intent, and opens a
 * community's detail screen when a cell is tapped. initView builds the view bindings and the
 * adapter, and initData and initViewEvents then use those bindings. Starting a refresh asks the
 * presenter for the list. The presenter answers through the success or failure callback, which
 * fills the grid or shows the error state.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.dp
import com.talbetor.commonhttp.utils.load
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityCommonListBinding
import com.talbetor.mofangim.databinding.ItemCommunityPublicBinding
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.mvp.contract.CommunityHomepageContract
import com.talbetor.mofangim.mvp.presenter.CommunityHomepagePresenter
import com.talbetor.commonhttp.utils.ProgressDialogUtils

class CommunityCommonListActivity : BaseMvpActivity<CommunityHomepagePresenter>(), CommunityHomepageContract.View {

    private lateinit var binding: ActivityCommunityCommonListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding
    /**
     * Read once from the intent on first use. It is 0 when the extra is missing or the intent is
     * null.
     */
    private val userId: Long by lazy { intent?.getLongExtra(KEY_USER_ID, 0) ?: 0 }

    /**
     * 获取布局文件
     */
    override fun getLayoutResId(): Int = 0

    /**
     * 初始化View
     */
    override fun initView() {
        binding = ActivityCommunityCommonListBinding.inflate(layoutInflater)
        // The toolbar is bound to the same root view, so its views must be part of the inflated
        // activity layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.setText(R.string.community_common_title)

        // The whole list comes back in one request, so paging by scrolling is turned off.
        binding.refreshLayout.setEnableLoadMore(false)
        setupAdapter()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Starting a refresh fires the onRefresh listener set in initViewEvents, which loads the
        // list for the first time.
        binding.refreshLayout.refreshing()
    }

    /**
     * 初始化界面事件
     */
    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }

        binding.refreshLayout.onRefresh { getCommonCommunityList() }
        binding.refreshLayout.onLoadMore { getCommonCommunityList() }
    }

    override fun createPresenter(): CommunityHomepagePresenter = CommunityHomepagePresenter()

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun setupAdapter() //ItemDecoration
    {
        // Grid cells get 15dp gaps both across and down. Because visible edges are included, the
        // outer borders get the same spacing.
        binding.recyclerView.grid()
            .divider {
                setOrientation(DividerOrientation.HORIZONTAL)
                setDivider(15.dp.toInt())
                setIncludeVisible(true)
                onEnabled { true }
            }.divider {
                setOrientation(DividerOrientation.VERTICAL)
                setDivider(15.dp.toInt())
                setIncludeVisible(true)
                onEnabled { true }
            }.setup {
                addType<CommunityInfo>(R.layout.item_community_public)

                onBind {
                    val communityInfo: CommunityInfo = getModel()
                    val itemViewBinding = getBinding<ItemCommunityPublicBinding>()
                    itemViewBinding.ivAvatar.load(ImageUtils.getOssUrl(communityInfo.avatar))
                    itemViewBinding.tvTitle.setText(communityInfo.name)

                    // Each cell shows the community's display id and hides the join button.
                    itemViewBinding.tvId.text = itemViewBinding.root.context.getString(R.string.community_id, communityInfo.displayId)
                    itemViewBinding.tvId.visibility = View.VISIBLE
                    itemViewBinding.btnJoin.visibility = View.GONE

                    // A null notice becomes empty, and a blank one such as "  " is replaced by the
                    // empty-notice text. Either way the result is placed into the community_notice
                    // format.
                    val notice: String = communityInfo.notice ?: ""
                    itemViewBinding.tvNotice.text = itemViewBinding.root.context.getString(R.string.community_notice,
                        notice.ifBlank { itemViewBinding.root.context.getString(R.string.community_notice_empty) })
                }

                onClick(R.id.item) {
                    val communityInfo: CommunityInfo = getModel()
                    // The position is passed along, but onClickCommunity uses only the community's
                    // id.
                    onClickCommunity(modelPosition, communityInfo)
                }
            }
    }

    private fun onClickCommunity(position: Int, item: CommunityInfo) {
        Intent(this, CommunityDetailActivity::class.java).apply {
            // The detail screen gets the community's id under the "communityId" extra key.
            putExtra("communityId", item.id)
            startActivity(this)
        }
    }

    private fun getCommonCommunityList() {
        presenter.getCommonCommunityList(userId)
    }

    override fun getCommonCommunityListSuccess(communityList: List<CommunityInfo>) {
        // The lambda returning false tells the refresh layout there are no further pages to load.
        binding.refreshLayout.addData(communityList) { false }
    }

    override fun getCommonCommunityListFailed() {
        // Failure switches the refresh layout to its error state instead of leaving the list
        // empty.
        binding.refreshLayout.showError()
    }

    companion object {
        private const val TAG = "CommunityCommonListActi"
        /**
         * Callers must put the user's id as a Long under this key, because userId reads it with
         * getLongExtra.
         */
        const val KEY_USER_ID = "userId"
    }
}
