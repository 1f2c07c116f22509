/*
 * Shows a community's creator and its managers, and lets the user add a manager by picking a
 * member on another screen. Loading runs as a chain: initData asks the presenter for the creator
 * info, that success callback requests the manager list, and the list callback hides the loading
 * dialog and fills the adapter. Adding goes through a result launcher to
 * CommunityMemberListActivity, and a positive returned memberId is sent to the presenter, whose
 * success reloads the list. A Portal subscriber also reloads the list when a manager removal is
 * broadcast, and it is unsubscribed in onDestroy.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.dp
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.load
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CommunityManagerAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityManagerListBinding
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.talbetor.mofangim.mvp.contract.CommunityMemberContract
import com.talbetor.mofangim.mvp.presenter.CommunityMemberPresenterKt
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration

class CommunityManagerListActivity :
    BaseMvpActivity<CommunityMemberPresenterKt>(),
    CommunityMemberContract.View {
    companion object {
        const val KEY_COMMUNITY_ID = "communityId"
        const val KEY_SELF_ROLE = "selfRole"
        const val KEY_MAX_MANAGER_COUNT = "maxManagerCount"
    }
    /**
     * Returns 0 because the layout is set through view binding in initView instead.
     */
    override fun getLayoutResId(): Int = 0
    private lateinit var binding: ActivityCommunityManagerListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding
    /**
     * A missing extra or null intent gives 0, and the value is read only once, on first use.
     */
    private val communityId: Long by lazy { intent?.getLongExtra(KEY_COMMUNITY_ID, 0L) ?: 0L }
    private val selfRole: Int by lazy { intent?.getIntExtra(KEY_SELF_ROLE, 0) ?: 0 }
    /**
     * Defaults to 50 when the extra is absent, and limits both the count label and the add button.
     */
    private val maxManagerCount: Int by lazy { intent?.getIntExtra(KEY_MAX_MANAGER_COUNT, 50) ?: 50 }
    private lateinit var memberListActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Lazy keeps one Subscriber instance, so the unsubscribe in onDestroy matches the one
     * subscribed in initData.
     */
    private val subscriber: Subscriber by lazy { generateSubscriber() }

    /**
     * The adapter receives selfRole when it is first created and keeps that value.
     */
    private val adapter: CommunityManagerAdapter by lazy {
        CommunityManagerAdapter(selfRole)
    }

    private fun generateSubscriber(): Subscriber {
        // Only COMMUNITY_REMOVE_MANAGER_SUCCESS triggers a reload; msg is ignored and other
        // channels do nothing.
        return Subscriber { channel: Channel, msg: Bundle ->
            when (channel) {
                Channel.COMMUNITY_REMOVE_MANAGER_SUCCESS -> {
                    presenter.getCommunityManagerList(communityId)
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        // The dialog stays up until a list callback or the creator failure callback calls
        // hideLoading.
        showLoading()
        presenter.getCommunityCreatorInfo(communityId)
        Portal.subscribe(Channel.COMMUNITY_REMOVE_MANAGER_SUCCESS, subscriber)
        // The launcher must be registered before onClickAddManager runs, or the lateinit access
        // throws.
        this.memberListActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.run {
                    val manageId = data.getLongExtra("memberId", 0L)
                    // A picker result without memberId reads as 0 and is skipped.
                    if (manageId > 0) {
                        presenter.addCommunityManager(manageId)
                    }
                }
            }
        }
    }

    override fun initView() {
        binding = ActivityCommunityManagerListBinding.inflate(layoutInflater)
        // Binds the toolbar onto the same root, so the toolbar views must exist inside this
        // layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.community_manager_title)
        val rvManager: RecyclerView = binding.recyclerView
        rvManager.layoutManager = LinearLayoutManager(mContext)
        rvManager.addItemDecoration(
            RecyclerSpacingItemDecoration(
                this,
                1,
                1.dp.toInt(),
                20.dp.toInt(),
                20.dp.toInt(),
                Color.parseColor("#FFEFEFEF")
            )
        )
        rvManager.adapter = adapter
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        // The listener is always set; whether the button can be reached depends on the visibility
        // set after each list load.
        binding.clAddManager.setOnClickListener {
            onClickAddManager(communityId)
        }
        adapter.setOnItemClickListener(object : CommunityManagerAdapter.OnItemClickListener {
            override fun onUserClick(position: Int, item: CommunityMemberInfo) {
                TimContactUtil.clickUser(item.userId)
            }

            override fun onSettingClick(position: Int, item: CommunityMemberInfo) {
                // Passes the member record's id, not its userId, which is what the permission
                // screen receives as managerId.
                onClickManagerPermission(item.id)
            }
        })
    }

    override fun createPresenter(): CommunityMemberPresenterKt {
        return CommunityMemberPresenterKt()
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun onClickAddManager(communityId: Long) {
        val intent = Intent(this, CommunityMemberListActivity::class.java)
        intent.putExtra("communityId", communityId)
        // Opens the member list as a chooser with role 0; the chosen member comes back under the
        // memberId extra.
        intent.putExtra("role", 0)
        intent.putExtra("chooseMode", true)
        memberListActivityResultLauncher.launch(intent)
    }

    private fun onClickManagerPermission(memberId: Long) {
        val intent = Intent(this, CommunityManagerPermissionActivity::class.java)
        intent.putExtra("managerId", memberId)
        startActivity(intent)
    }

    override fun getCommunityCreatorInfoSuccess(creatorInfo: CommunityMemberInfo) {
        // The manager list is requested only after the creator info succeeds, and the loading
        // dialog is still showing at this point.
        presenter.getCommunityManagerList(communityId)
        binding.tvCreatorName.text = creatorInfo.username
        binding.ivCreatorAvatar.load(ImageUtils.getOssUrl(creatorInfo.avatar))
    }

    /**
     * On failure the manager list is never requested, so llContainer keeps its layout default
     * visibility.
     */
    override fun getCommunityCreatorInfoFailed() {
        hideLoading()
    }

    override fun getCommunityManagerListSuccess(managerList: List<CommunityMemberInfo>) {
        hideLoading()
        adapter.setItemList(managerList)
        binding.llContainer.visibility = View.VISIBLE
        binding.tvManagerCount.text = getString(
            R.string.community_manager_count_label,
            managerList.size,
            maxManagerCount
        )
        // Example: with selfRole 2 and 49 of 50 managers the button shows, while at 50 it hides;
        // any other role always hides it.
        val showAddBtn = selfRole == 2 && managerList.size < maxManagerCount
        binding.clAddManager.visibility = if (showAddBtn) View.VISIBLE else View.GONE
    }

    override fun getCommunityManagerListFailed() {
        hideLoading()
    }

    override fun addCommunityManagerSuccess() {
        // Reloading refreshes the count label and the add button's visibility, without showing the
        // loading dialog.
        presenter.getCommunityManagerList(communityId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the subscriber stops removal broadcasts from requesting reloads after the
        // activity is destroyed.
        Portal.unsubscribe(Channel.COMMUNITY_REMOVE_MANAGER_SUCCESS, subscriber)
    }
}
