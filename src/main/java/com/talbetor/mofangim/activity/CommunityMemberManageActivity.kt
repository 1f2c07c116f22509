/*
 * Shows one community member's profile and lets the viewer open the member's relationships, toggle
 * blacklist and mute, or remove the member from the community. The member id and two feature flags
 * arrive as intent extras. initData asks the presenter for the member, and
 * getCommunityMemberInfoSuccess fills the views, stores the user id used by the avatar and name
 * taps, and picks which rows are visible. Each switch change goes straight to the presenter, and
 * the matching finish callback flips the switch back when the request fails. A kick must be
 * confirmed in a dialog, and on success a channel message is sent through Portal before the screen
 * closes.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.view.View
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityMemberManageBinding
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.talbetor.mofangim.fragment.ConfirmDialogFragment
import com.talbetor.mofangim.mvp.contract.CommunityMemberContract
import com.talbetor.mofangim.mvp.presenter.CommunityMemberPresenterKt
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

/**
 * 小区成员管理页面
 */
class CommunityMemberManageActivity: BaseMvpActivity<CommunityMemberPresenterKt>(),
    CommunityMemberContract.View {
    /**
     * 成员id
     */
    private val memberId by lazy {
        // A missing extra and a null intent both yield 0, and that value is then sent to the
        // presenter as the member id.
        intent?.getLongExtra("memberId",0L)?:0L
    }

    /**
     * 用户Id
     */
    private var userId:String? = null

    /**
     * 是否支持黑名单
     */
    private val enableBlacklist by lazy {
        // Read once on first access. It defaults to false, so the blacklist row stays hidden
        // unless the starting intent sets it.
        intent?.getBooleanExtra("enableBlacklist",false)?:false
    }

    /**
     * 是否支持踢出小区
     */
    private val enableKick by lazy {
        // Defaults to false, so the kick row is shown only when the caller passes true.
        intent?.getBooleanExtra("enableKick",false)?:false
    }

    /**
     * These are the extra keys for starting this screen. Their strings match the literals read by
     * the lazy fields above.
     */
    companion object{
        const val KEY_MEMBER_ID = "memberId"
        const val KEY_ENABLE_BLACKLIST = "enableBlacklist"
        const val KEY_ENABLE_KICK = "enableKick"
    }
    /**
     * Assigned in initView, so every method that touches the views depends on initView having run
     * first.
     */
    private lateinit var binding: ActivityCommunityMemberManageBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * Returns 0 because the content view comes from the view binding set in initView.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {
        //获取成员信息
        presenter.getCommunityMemberInfo(memberId)
    }

    override fun initView() {
        binding = ActivityCommunityMemberManageBinding.inflate(layoutInflater)
        // Binds the toolbar views inside the same inflated root, so both bindings refer to one
        // view tree.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.community_member_manage_title)
    }

    override fun initViewEvents() {
        // Taps on the avatar and the name do nothing until the member info has loaded and set
        // userId.
        binding.ivAvatar.setOnClickListener {
            userId?.let { onClickUser(it) }
        }
        binding.tvName.setOnClickListener {
            userId?.let { onClickUser(it) }
        }
        binding.clRelationship.setOnClickListener {
            onCLickRelationship(memberId)
        }
        // Every toggle sends a presenter request at once. If the request fails,
        // blacklistMemberFinish undoes the change.
        binding.sbBlacklist.setOnCheckedChangeListener { _, isChecked ->
            onCLickBlacklist(memberId,isChecked)
        }
        binding.sbMute.setOnCheckedChangeListener { _, isChecked ->
            onCLickMute(memberId,isChecked)
        }
        binding.clKick.setOnClickListener {
            onClickKick(memberId)
        }
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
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

    /**
     * 点击用户
     */
    private fun onClickUser(userId: String){
        TimContactUtil.clickUser(userId)
    }

    /**
     * 点击【他的关系】项
     */
    private fun onCLickRelationship(memberId: Long){
        val intent = Intent(this,CommunityMemberRelationshipListActivity::class.java)
        intent.putExtra(CommunityMemberRelationshipListActivity.KEY_MEMBER_ID, memberId)
        startActivity(intent)
    }

    /**
     * 点击加入黑名单
     */
    private fun onCLickBlacklist(memberId: Long,blacklist: Boolean){
        presenter.blacklistMember(memberId,blacklist)
    }

    /**
     * 点击设置禁言
     * @param mute true：禁言  false：解除禁言
     */
    private fun onCLickMute(memberId: Long,mute: Boolean){
        presenter.muteMember(memberId,mute)
    }

    /**
     * 点击踢出小区
     */
    private fun onClickKick(memberId: Long){
        val message = getString(R.string.community_member_kick_tip)
        val dialog = ConfirmDialogFragment.newInstance(message)
        // Only the confirm button triggers the kick request. Cancel leaves the member unchanged.
        dialog.setOnClickListener(object : ConfirmDialogFragment.OnClickListener{
            override fun onClickConfirm() {
                presenter.kickMember(memberId)
            }

            override fun onClickCancel() {

            }

        })
        dialog.show(supportFragmentManager,ConfirmDialogFragment::class.simpleName)
    }


    /**
     * First reveals the container, then chooses rows. Role 2 hides the relationship, action and
     * kick rows and leaves the blacklist row as it was. Other roles show the blacklist row and its
     * divider only when enableBlacklist is true, and the kick row only when enableKick is true.
     * Finally, the switch states are set from the loaded blacklist and mute values.
     */
    override fun getCommunityMemberInfoSuccess(communityMemberInfo: CommunityMemberInfo) {
        userId = communityMemberInfo.userId
        binding.llContainer.visibility = View.VISIBLE
        //角色为2时隐藏关系、操作和踢出小区这几项
        if(communityMemberInfo.role == 2){
            binding.clRelationship.visibility = View.GONE
            binding.llAction.visibility = View.GONE
            binding.clKick.visibility = View.GONE
        }else{
            if(enableBlacklist){
                binding.clBlacklist.visibility = View.VISIBLE
                binding.dividerBlacklist.visibility = View.VISIBLE
            }else{
                binding.clBlacklist.visibility = View.GONE
                binding.dividerBlacklist.visibility = View.GONE
            }
            binding.clKick.visibility = if(enableKick) View.VISIBLE else View.GONE
        }
        binding.tvName.text = communityMemberInfo.username
        GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(communityMemberInfo.avatar))
        binding.sbBlacklist.setChecked(communityMemberInfo.blacklist,false)
        binding.sbMute.setChecked(communityMemberInfo.mute,false)
    }

    /**
     * On failure the switch is inverted back to its earlier state. For example, if the user turned
     * it on and the request failed, it is set off again. On success the user's choice stays.
     */
    override fun blacklistMemberFinish(success: Boolean) {
        if(!success){
            binding.sbBlacklist.setChecked(!binding.sbBlacklist.isChecked,false)
        }
    }

    /**
     * Works like blacklistMemberFinish: a failed mute or unmute request restores the switch to its
     * state before the tap.
     */
    override fun muteMemberFinish(success: Boolean) {
        if(!success){
            binding.sbMute.setChecked(!binding.sbMute.isChecked,false)
        }
    }

    /**
     * Posts COMMUNITY_KICK_MEMBER_SUCCESS through Portal before closing, so code listening on that
     * channel learns of the removal.
     */
    override fun kickMemberSuccess() {
        Portal.send(Channel.COMMUNITY_KICK_MEMBER_SUCCESS)
        finish()
    }
}
