/*
 * Shows one community manager's permissions and lets the user change or revoke them. On start the
 * activity asks the presenter for the member's info by the manager id taken from the launching
 * intent, and the success callback fills in the avatar, name and six permission switches. Each
 * switch change is sent straight to the presenter, and the matching finish callback flips the
 * switch back when the request fails. Removing the manager needs confirmation in a dialog; on
 * success a portal message goes out on a dedicated channel and the screen closes.
 */
package com.talbetor.mofangim.activity

import android.view.View
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.commonhttp.utils.load
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityManagerPermissionBinding
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.talbetor.mofangim.fragment.ConfirmDialogFragment
import com.talbetor.mofangim.mvp.contract.CommunityMemberContract
import com.talbetor.mofangim.mvp.presenter.CommunityMemberPresenterKt
import com.talbetor.commonhttp.utils.ProgressDialogUtils

/**
 * 社区管理员权限
 */
class CommunityManagerPermissionActivity : BaseMvpActivity<CommunityMemberPresenterKt>(),CommunityMemberContract.View {

    private lateinit var binding: ActivityCommunityManagerPermissionBinding

    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * Read once on first use; if the intent is null or lacks the extra, the id is 0, and that 0 is
     * still sent to the presenter and every modify call.
     */
    private val managerId: Long by lazy {
        intent?.getLongExtra(KEY_MANAGER_ID, 0) ?: 0
    }

    /**
     * Null until member info has loaded, so taps on the avatar or name before then do nothing.
     */
    private var userId: String? = null


    /**
     * Returns 0 because the content view is set in initView from the view binding, not from a
     * layout resource.
     */
    override fun getLayoutResId(): Int = 0

    override fun initData() {
        presenter.getCommunityMemberInfo(managerId)
    }

    override fun initView() {
        // The binding must exist before the toolbar binding is attached to its root and before any
        // listener or callback touches binding.
        binding = ActivityCommunityManagerPermissionBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.community_manager_permission_title)
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }

        binding.ivAvatar.setOnClickListener { userId?.let { onClickUser(it) } }
        binding.tvName.setOnClickListener { userId?.let { onClickUser(it) } }

        // Each switch listener passes the new checked state and the screen's manager id to the
        // presenter. The UI is not rolled back until the matching finish callback reports failure.
        binding.sbEnableKick.setOnCheckedChangeListener { _, isChecked ->
            onClickEnableKick(managerId, isChecked)
        }
        binding.sbEnableBlacklist.setOnCheckedChangeListener { _, isChecked ->
            onClickEnableBlacklistMember(managerId, isChecked)
        }
        binding.sbEnableReleaseAllCity.setOnCheckedChangeListener { _, isChecked ->
            onClickEnableReleaseAllCity(managerId, isChecked)
        }
        binding.sbEnableDelete.setOnCheckedChangeListener { _, isChecked ->
            onClickEnableDeleteMsg(managerId, isChecked)
        }
        binding.sbEnableTop.setOnCheckedChangeListener { _, isChecked ->
            onClickEnableTopMsg(managerId, isChecked)
        }
        binding.sbEnableReview.setOnCheckedChangeListener { _, isChecked ->
            onClickEnableReview(managerId, isChecked)
        }

        binding.clRemove.setOnClickListener { onClickRemoveManager(managerId) }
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

    private fun onClickUser(userId: String) {
        TimContactUtil.clickUser(userId)
    }

    /**
     * 启用踢人功能
     */
    private fun onClickEnableKick(managerId: Long, enableKickMember: Boolean) {
        presenter.modifyEnableKickMember(managerId, enableKickMember)
    }

    /**
     * 启用拉黑功能
     */
    private fun onClickEnableBlacklistMember(managerId: Long, enableBlacklistMember: Boolean) {
        presenter.modifyEnableBlacklistMember(managerId, enableBlacklistMember)
    }

    private fun onClickEnableReleaseAllCity(managerId: Long, enableReleaseAllCity: Boolean) {
        presenter.modifyEnableReleaseAllCity(managerId, enableReleaseAllCity)
    }

    /**
     * 启用删除消息功能
     */
    private fun onClickEnableDeleteMsg(managerId: Long, enableDeleteMsg: Boolean) {
        presenter.modifyEnableDeleteMsg(managerId, enableDeleteMsg)
    }

    /**
     * 启用置顶消息功能
     */
    private fun onClickEnableTopMsg(managerId: Long, enableTopMsg: Boolean) {
        presenter.modifyEnableTopMsg(managerId, enableTopMsg)
    }

    /**
     * 启用内容审核功能
     */
    private fun onClickEnableReview(managerId: Long, enableReview: Boolean) {
        presenter.modifyEnableReview(managerId, enableReview)
    }

    /**
     * 移除社区管理员
     */
    private fun onClickRemoveManager(managerId: Long) {
        // The confirmation dialog gates removal: cancel does nothing, and only confirm shows the
        // loading dialog and issues the request.
        val tip = getString(R.string.community_manager_remove_tip)
        val fragment = ConfirmDialogFragment.newInstance(tip)
        fragment.setOnClickListener(object : ConfirmDialogFragment.OnClickListener {
            override fun onClickConfirm() {
                showLoading()
                presenter.removeCommunityManager(managerId)
            }

            override fun onClickCancel() {

            }
        })
        fragment.show(supportFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    /**
     * Stores the user id for profile taps, reveals the container and sets each switch from the
     * server values, passing false as the second argument to setChecked.
     */
    override fun getCommunityMemberInfoSuccess(communityMemberInfo: CommunityMemberInfo) {
        userId = communityMemberInfo.userId
        binding.llContainer.visibility = View.VISIBLE
        binding.ivAvatar.load(ImageUtils.getOssUrl(communityMemberInfo.avatar))
        binding.tvName.text = communityMemberInfo.username
        binding.sbEnableKick.setChecked(communityMemberInfo.enableKickMember, false)
        binding.sbEnableBlacklist.setChecked(communityMemberInfo.enableBlacklistMember, false)
        binding.sbEnableReleaseAllCity.setChecked(communityMemberInfo.enableReleaseAllCity, false)
        binding.sbEnableDelete.setChecked(communityMemberInfo.enableDeleteMsg, false)
        binding.sbEnableTop.setChecked(communityMemberInfo.enableTopMsg, false)
        binding.sbEnableReview.setChecked(communityMemberInfo.enableReview, false)
    }

    /**
     * On failure the switch is inverted from its current state, undoing the user's toggle. For
     * example, a user turns blacklisting on (true), the request fails, and the switch is set back
     * to false. On success it is left as the user set it.
     */
    override fun modifyEnableBlacklistMemberFinish(success: Boolean) {
        if(!success) {
            binding.sbEnableBlacklist.setChecked(!binding.sbEnableBlacklist.isChecked, false)
        }
    }

    override fun modifyEnableDeleteMsgFinish(success: Boolean) {
        if(!success) {
            binding.sbEnableDelete.setChecked(!binding.sbEnableDelete.isChecked, false)
        }
    }

    override fun modifyEnableKickMemberFinish(success: Boolean) {
        if(!success) {
            binding.sbEnableKick.setChecked(!binding.sbEnableKick.isChecked, false)
        }
    }

    override fun modifyEnableReleaseAllCityFinish(success: Boolean) {
        if(!success) {
            binding.sbEnableReleaseAllCity.setChecked(!binding.sbEnableReleaseAllCity.isChecked, false)
        }
    }

    override fun modifyEnableReviewFinish(success: Boolean) {
        if(!success) {
            binding.sbEnableReview.setChecked(!binding.sbEnableReview.isChecked, false)
        }
    }

    override fun modifyEnableTopMsgFinish(success: Boolean) {
        if(!success) {
            binding.sbEnableTop.setChecked(!binding.sbEnableTop.isChecked, false)
        }
    }

    /**
     * Sends the removal event on its portal channel before finishing, so the event goes out before
     * this screen closes.
     */
    override fun removeCommunityManagerSuccess() {
        Portal.send(Channel.COMMUNITY_REMOVE_MANAGER_SUCCESS)
        finish()
    }

    companion object {

        /**
         * Intent extra key under which callers must put the manager id as a Long, since it is read
         * with getLongExtra.
         */
        const val KEY_MANAGER_ID: String = "managerId"
    }

}
