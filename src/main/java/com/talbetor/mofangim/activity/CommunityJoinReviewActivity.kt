/*
 * Shows one applicant's request to join a community and lets the reviewer accept it, reject it or
 * blacklist the applicant. The presenter first loads the member info for the community id and user
 * id taken from the intent. Its success callback stores the member id, reveals the content and
 * fills in the name, avatar and blacklist switch. Accept and reject send the message id to the
 * presenter. Turning blacklist on asks for confirmation first. A successful review, or a blacklist
 * switch that reads on once its request returns, sets RESULT_OK and closes the screen.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityJoinReviewBinding
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.talbetor.mofangim.fragment.ConfirmDialogFragment
import com.talbetor.mofangim.mvp.contract.CommunityMemberContract
import com.talbetor.mofangim.mvp.presenter.CommunityMemberPresenterKt
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

class CommunityJoinReviewActivity : BaseMvpActivity<CommunityMemberPresenterKt>(), CommunityMemberContract.View {
    private lateinit var binding: ActivityCommunityJoinReviewBinding
    /**
     * A missing extra falls back to 0, and so does a null intent.
     */
    private val communityId by lazy { intent?.getLongExtra(KEY_COMMUNITY_ID, 0)?:0 }
    private val communityName by lazy { intent?.getStringExtra(KEY_COMMUNITY_NAME).orEmpty() }
    private val userId by lazy { intent?.getStringExtra(KEY_USER_ID).orEmpty() }
    private val messageId by lazy { intent?.getIntExtra(KEY_MESSAGE_ID, 0)?:0 }
    /**
     * Stays null until the member info arrives, so blacklisting needs a successful load first.
     */
    private var memberId: Long? = null

    // The content view is set from the view binding in initView
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {
        presenter.getCommunityJoinReviewMemberInfo(communityId, userId)
    }

    override fun initView() {
        binding = ActivityCommunityJoinReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener { finish() }
        binding.ivAvatar.setOnClickListener { onClickUser(userId) }
        binding.tvName.setOnClickListener { onClickUser(userId) }
        // Switch changes made before the member info loads are dropped, because memberId is still
        // null.
        binding.sbBlacklist.setOnCheckedChangeListener { _, isChecked ->
            memberId?.let { onCLickBlacklist(it, isChecked) }
        }
        binding.tvAccept.setOnClickListener { onClickAccept(messageId) }
        binding.tvReject.setOnClickListener { onClickReject(messageId) }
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

    override fun createStatusBarConfig(): ImmersionBar {
        // titleBar offsets the toolbar so it does not sit under the transparent status bar.
        return super.createStatusBarConfig().titleBar(binding.clToolbar).transparentBar()
    }

    private fun onClickUser(userId: String){
        TimContactUtil.clickUser(userId)
    }

    /**
     * Only turning blacklist on goes through the confirm dialog and the loading dialog; turning it
     * off is sent straight to the presenter.
     */
    private fun onCLickBlacklist(memberId: Long, blacklist: Boolean){
        if (blacklist){
            val fragment = ConfirmDialogFragment.newInstance(getString(com.talbetor.mofangim.R.string.community_join_review_blacklist_tip),
                confirmText = getString(com.talbetor.mofangim.R.string.community_join_review_blacklist_confirm))
            fragment.setOnClickListener(object : ConfirmDialogFragment.OnClickListener{
                override fun onClickConfirm() {
                    showLoading()
                    presenter.blacklistMember(memberId, blacklist)
                }

                override fun onClickCancel() {
                    // The user had just turned the switch on, so cancelling sets it back to off.
                    binding.sbBlacklist.setChecked(false, false)
                }

            })
            fragment.show(getSupportFragmentManager(), ConfirmDialogFragment::class.simpleName)
        }else{
            presenter.blacklistMember(memberId, blacklist)
        }
    }

    private fun onClickAccept(messageId: Int) {
        presenter.dealCommunityJoinReview(messageId, true)
    }

    private fun onClickReject(messageId: Int) {
        presenter.dealCommunityJoinReview(messageId, false)
    }

    /**
     * Storing memberId here is what enables the blacklist switch handler.
     */
    override fun getCommunityJoinReviewMemberInfoSuccess(communityMemberInfo: CommunityMemberInfo) {
        memberId = communityMemberInfo.id
        binding.llContainer.visibility = View.VISIBLE
        binding.tvName.text = communityMemberInfo.username
        binding.tvCommunityName.text = communityName
        // The avatar field is turned into a full URL before it is loaded.
        GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(communityMemberInfo.avatar))
        binding.sbBlacklist.setChecked(communityMemberInfo.blacklist, false)
    }

    override fun blacklistMemberFinish(success: Boolean) {
        // Restore the previous switch state when the request failed
        if (!success){
            binding.sbBlacklist.setChecked(!binding.sbBlacklist.isChecked, false)
        }
        // The check runs after any revert. For example, if unblacklisting fails, the switch flips
        // back on and the screen still finishes; if blacklisting fails, it flips back off and the
        // screen stays open.
        if (binding.sbBlacklist.isChecked){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun dealCommunityJoinReviewSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The intent extra keys. communityId must be put as a Long and messageId as an Int, because
     * getLongExtra and getIntExtra return the default 0 when the stored type differs.
     */
    companion object{
        const val KEY_COMMUNITY_ID = "communityId"
        const val KEY_COMMUNITY_NAME = "communityName"
        const val KEY_USER_ID = "userId"
        const val KEY_MESSAGE_ID = "messageId"
    }
}
