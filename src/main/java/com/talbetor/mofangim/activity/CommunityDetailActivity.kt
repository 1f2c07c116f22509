/*
 * Shows one community's detail screen and offers actions that depend on the viewer's join status
 * and role. Setup subscribes to two Portal channels and asks the presenter for the detail, and
 * getCommunityDetailSuccess then picks one of four layouts. Every click handler reads the
 * presenter's cached communityInfo and does nothing until that has loaded. Setting changes go to
 * presenter modify methods. Their *Finish callbacks either redraw a label from the cached info or
 * flip a switch back on failure. Join, exit and dissolve outcomes are sent on Portal channels, and
 * onDestroy removes both subscriptions.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.commonhttp.utils.dp
import com.talbetor.commonhttp.utils.load
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CommunityManagerAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityDetailBinding
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.talbetor.mofangim.fragment.ConfirmDialogFragment
import com.talbetor.mofangim.mvp.contract.CommunityContract
import com.talbetor.mofangim.mvp.model.CommunityJoinResultBean
import com.talbetor.mofangim.mvp.presenter.CommunityPresenter
import com.talbetor.mofangim.utils.CommonUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration
import com.talbetor.mofangim.view.dialog.BottomSelectDialog

/**
 * Acts as the View of CommunityContract: it renders what CommunityPresenter reports and forwards
 * user input to it, keeping no community state of its own beyond the id it was opened with.
 */
class CommunityDetailActivity : BaseMvpActivity<CommunityPresenter>(), CommunityContract.View {

    companion object {
        /**
         * Intent extra key that callers must use to pass the community id as a Long.
         */
        const val KEY_COMMUNITY_ID = "communityId"

        /**
         * Top value of the invite code count picker; the picker lists every integer from 0 up to
         * this value inclusive.
         */
        private const val INVITE_CODE_COUNT_MAX = 20

        /**
         * Top value of the VIP level picker, which likewise runs from 0 up to this value
         * inclusive.
         */
        private const val VIP_LEVEL_MAX = 10
    }

    private lateinit var binding: ActivityCommunityDetailBinding

    private lateinit var noticeActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Falls back to 0 when the extra is missing or the intent is null, and that 0 is then what
     * gets sent to fetchCommunityDetail.
     */
    private val communityId by lazy { intent?.getLongExtra(KEY_COMMUNITY_ID, 0L) ?: 0L }

    /**
     * Holds 21 entries, 0 through 20, so each entry's index equals its value and a picker position
     * can be mapped straight back to a count.
     */
    private val inviteCodeCountList by lazy {
        List(INVITE_CODE_COUNT_MAX + 1) { it }
    }

    /**
     * Holds 11 entries, 0 through 10, built the same way as the invite code list.
     */
    private val vipLevelLimitList by lazy {
        List(VIP_LEVEL_MAX + 1) { it }
    }

    /**
     * Lazy so that initView and initViewEvents share one adapter instance; the manager list it
     * shows stays empty until getCommunityManagerListSuccess fills it.
     */
    private val managerAdapter by lazy { CommunityManagerAdapter(0) }

    /**
     * Reloads the whole detail whenever a member is kicked or a join application changes, so
     * counts and join status never need patching by hand.
     */
    private val subscriber = Subscriber { key, _ ->
        when (key) {
            Channel.COMMUNITY_KICK_MEMBER_SUCCESS,
            Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS -> {
                presenter.fetchCommunityDetail(communityId)
            }
            else -> {}
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {
        // The same subscriber serves both channels, and onDestroy must unsubscribe it from both or
        // Portal keeps a reference to this activity.
        Portal.subscribe(Channel.COMMUNITY_KICK_MEMBER_SUCCESS, subscriber)
        Portal.subscribe(Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS, subscriber)

        // registerForActivityResult must run before the activity reaches STARTED, so the launcher
        // is created here during setup rather than inside onClickNotice.
        noticeActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val result = it.data
                    // A null result intent or a missing extra passes null on to
                    // presenter.modifyNotice.
                    modifyNotice(result?.getStringExtra("notice"))
                }
            }

        // First load; the result arrives through getCommunityDetailSuccess, and until then every
        // click handler below returns early.
        presenter.fetchCommunityDetail(communityId)
    }

    override fun initView() {
        // The layout comes from view binding here, and binding must be ready before
        // createStatusBarConfig touches clToolbar.
        binding = ActivityCommunityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerViewManager.let {
            it.layoutManager = LinearLayoutManager(mContext)
            // Draws a 1dp light grey divider between manager rows, inset 20dp on each side.
            it.addItemDecoration(
                RecyclerSpacingItemDecoration(
                    this,
                    LinearLayoutManager.VERTICAL,
                    1.dp.toInt(),
                    20.dp.toInt(),
                    20.dp.toInt(),
                    Color.parseColor("#FFEFEFEF")
                )
            )
            it.adapter = managerAdapter
        }
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener {
            finish()
        }

        binding.tvShare.setOnClickListener {
            // Returning from the lambda ignores taps made before the detail has loaded.
            val info = presenter.communityInfo ?: return@setOnClickListener
            onClickShare(info)
        }

        binding.tvId.setOnClickListener {
            val info = presenter.communityInfo ?: return@setOnClickListener
            onClickDisplayId(info.displayId)
        }

        binding.clNotice.setOnClickListener {
            val info = presenter.communityInfo ?: return@setOnClickListener
            onClickNotice(info.role, info.notice)
        }

        binding.clMember.setOnClickListener {
            val info = presenter.communityInfo ?: return@setOnClickListener
            // Both the community info and the viewer's own member record are needed, because the
            // blacklist and kick permissions come from the latter.
            val communityMemberInfo = presenter.selfCommunityMemberInfo ?: return@setOnClickListener
            onClickMember(info.id, communityMemberInfo.enableBlacklistMember, communityMemberInfo.enableKickMember)
        }

        // Switches act at once, before the server answers; the matching *Finish callback flips the
        // switch back if the change fails.
        binding.sbNeedReview.setOnCheckedChangeListener { _, isChecked ->
            onClickNeedReview(isChecked)
        }

        binding.clInviteCodeCount.setOnClickListener {
            val info = presenter.communityInfo ?: return@setOnClickListener
            onClickInviteCodeCount(info.inviteCodeCount)
        }

        binding.clVipLevel.setOnClickListener {
            val info = presenter.communityInfo ?: return@setOnClickListener
            onClickVipLevelLimit(info.vipLevelLimit)
        }

        binding.sbEnableShareFriend.setOnCheckedChangeListener { _, isChecked ->
            onClickEnableShareFriend(isChecked)
        }

        binding.sbEnableShareGroup.setOnCheckedChangeListener { _, isChecked ->
            onClickEnableShareGroup(isChecked)
        }

        binding.sbEnableViewManager.setOnCheckedChangeListener { _, isChecked ->
            onClickEnableViewManager(isChecked)
        }

        binding.clDissolve.setOnClickListener {
            val info = presenter.communityInfo ?: return@setOnClickListener
            onClickDissolve(info.role)
        }

        binding.btnJoin.setOnClickListener {
            val info = presenter.communityInfo ?: return@setOnClickListener
            onClickJoin(info.id)
        }

        // Tapping a manager row opens that user via TimContactUtil; the settings tap is handled by
        // an empty callback.
        managerAdapter.setOnItemClickListener(object : CommunityManagerAdapter.OnItemClickListener {
            override fun onUserClick(
                position: Int,
                item: CommunityMemberInfo
            ) {
                TimContactUtil.clickUser(item.userId)
            }

            override fun onSettingClick(
                position: Int,
                item: CommunityMemberInfo
            ) {
            }
        })
    }

    override fun createPresenter(): CommunityPresenter {
        return CommunityPresenter()
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * Pads below the status bar using the toolbar and makes the bar transparent; reading binding
     * here throws if initView has not run yet.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
    }

    private fun onClickShare(communityInfo: CommunityInfo) {
        // Role 2 is the creator, role 1 a manager
        val list = if (communityInfo.role == CommunityInfo.ROLE_CREATOR ||
            communityInfo.role == CommunityInfo.ROLE_MANAGER
        ) {
            // Creators and managers are always offered both share targets, whatever the share
            // switches say.
            mutableListOf(
                getString(R.string.community_share_friend),
                getString(R.string.community_share_group),
                getString(R.string.cancel)
            )
        } else {
            // Other members see only the targets the community allows. With both flags off the
            // list holds just cancel, although tvShare is hidden in that case by
            // updateCommunityInfoForMember.
            val tempList = mutableListOf<String>()
            if (communityInfo.enableShareFriend) {
                tempList.add(getString(R.string.community_share_friend))
            }
            if (communityInfo.enableShareGroup) {
                tempList.add(getString(R.string.community_share_group))
            }
            tempList.add(getString(R.string.cancel))
            tempList
        }

        BottomSelectDialog.Builder(this).apply {
            setCanceledOnTouchOutside(true)
            setDatas(list)
            // The dialog reports a position, which is turned back into its label. The label is
            // then matched against the same string resources, so cancel and any unknown label fall
            // into the empty branch.
            setListener { position, dialog ->
                dialog.dismiss()
                val item = list[position]
                when (item) {
                    getString(R.string.community_share_friend) -> {
                        // Both share targets get the full CommunityInfo as the bean extra along
                        // with a type, title and tag, and the receiving screen sends the share
                        // itself.
                        val intent = Intent(mContext, MyMassMessagingMemberActivity::class.java)
                        intent.putExtra("type", 1)
                        intent.putExtra("title", "选择好友")
                        intent.putExtra("tag", "communityShare")
                        intent.putExtra("bean", communityInfo)
                        startActivity(intent)
                    }

                    getString(R.string.community_share_group) -> {
                        val intent = Intent(mContext, SelectMyGroupActivityOne::class.java)
                        intent.putExtra("type", 1)
                        intent.putExtra("title", "选择群聊")
                        intent.putExtra("tag", "communityShare")
                        intent.putExtra("bean", communityInfo)
                        startActivity(intent)
                    }

                    else -> {}
                }
            }
            show()
        }
    }

    private fun onClickDisplayId(displayId: String) {
        // Passes the display id, not the numeric id, to CommonUtils.getCopyText.
        CommonUtils.getCopyText(this, displayId)
    }

    private fun onClickNotice(role: Int, notice: String?) {
        // Only managers and creators may edit. An edited notice comes back through
        // noticeActivityResultLauncher, and only a RESULT_OK result reaches modifyNotice.
        val enableEdit = role == CommunityInfo.ROLE_MANAGER || role == CommunityInfo.ROLE_CREATOR
        val intent = Intent(this, CommunityNoticeActivity::class.java)
        intent.putExtra("notice", notice)
        intent.putExtra("enableEdit", enableEdit)
        noticeActivityResultLauncher.launch(intent)
    }

    private fun modifyNotice(notice: String?) {
        presenter.modifyNotice(notice)
    }

    private fun onClickMember(communityId: Long, enableBlacklist: Boolean, enableKick: Boolean) {
        val intent = Intent(this, CommunityMemberListActivity::class.java)
        // The member list is always opened in full-role, non-choosing mode; what it allows is
        // decided by the two permission flags passed in.
        intent.putExtra("communityId", communityId)
        intent.putExtra("role", CommunityInfo.ROLE_ALL)
        intent.putExtra("chooseMode", false)
        intent.putExtra("enableBlacklist", enableBlacklist)
        intent.putExtra("enableKick", enableKick)
        startActivity(intent)
    }

    private fun onClickNeedReview(needReview: Boolean) {
        presenter.modifyNeedReview(needReview)
    }

    private fun onClickInviteCodeCount(inviteCodeCount: Int) {
        // Preselects the current count; a value outside 0..20, such as 25 or -1, makes indexOf
        // return -1, and the picker then starts at 0.
        val currentSelect = inviteCodeCountList.indexOf(inviteCodeCount).takeIf { it >= 0 } ?: 0
        // options1 is the chosen row index, and because index equals value a pick of row 7 sends 7
        // to modifyInviteCodeCount.
        val optionsPickerView = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val selectCount = inviteCodeCountList[options1]
            presenter.modifyInviteCodeCount(selectCount)
        }.setLineSpacingMultiplier(2f).setSelectOptions(currentSelect).build<String>()
        val stringList = inviteCodeCountList.map { it.toString() }
        optionsPickerView.setPicker(stringList)
        optionsPickerView.show()
    }

    private fun onClickVipLevelLimit(vipLevelLimit: Int) {
        // Same scheme as the invite code picker: a limit of 3 preselects row 3, while 12 falls
        // back to row 0.
        val currentSelect = vipLevelLimitList.indexOf(vipLevelLimit).takeIf { it >= 0 } ?: 0
        val optionsPickerView = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val selectCount = vipLevelLimitList[options1]
            presenter.modifyVipLevelLimit(selectCount)
        }.setLineSpacingMultiplier(2f).setSelectOptions(currentSelect).build<String>()
        val stringList = vipLevelLimitList.map { it.toString() }
        optionsPickerView.setPicker(stringList)
        optionsPickerView.show()
    }

    private fun onClickEnableShareFriend(enableShareFriend: Boolean) {
        presenter.modifyEnableShareFriend(enableShareFriend)
    }

    private fun onClickEnableShareGroup(enableShareGroup: Boolean) {
        presenter.modifyEnableShareGroup(enableShareGroup)
    }

    private fun onClickEnableViewManager(enableViewManager: Boolean) {
        presenter.modifyEnableViewManager(enableViewManager)
    }

    private fun onClickDissolve(role: Int) {
        // Only the creator dissolves; everyone else leaves
        if (role == CommunityInfo.ROLE_CREATOR) {
            dissolveCommunity()
        } else {
            exitCommunity()
        }
    }

    /**
     * Dissolving only happens after the user confirms; cancel does nothing, and success is
     * reported through dissolveCommunitySuccess.
     */
    private fun dissolveCommunity() {
        val tipStr = getString(R.string.community_detail_dissolve_tip)
        val fragment = ConfirmDialogFragment.newInstance(tipStr)
        fragment.setOnClickListener(object : ConfirmDialogFragment.OnClickListener {
            override fun onClickConfirm() {
                presenter.dissolveCommunity()
            }

            override fun onClickCancel() {
            }
        })
        fragment.show(supportFragmentManager, ConfirmDialogFragment::class.simpleName)
    }

    private fun onClickJoin(communityId: Long) {
        presenter.joinCommunity(communityId)
    }

    /**
     * Leaving follows the same confirm-then-call pattern as dissolving, with its own tip text, and
     * reports through exitCommunitySuccess.
     */
    private fun exitCommunity() {
        val tipStr = getString(R.string.community_detail_exit_tip)
        val fragment = ConfirmDialogFragment.newInstance(tipStr)
        fragment.setOnClickListener(object : ConfirmDialogFragment.OnClickListener {
            override fun onClickConfirm() {
                presenter.exitCommunity()
            }

            override fun onClickCancel() {
            }
        })
        fragment.show(supportFragmentManager, ConfirmDialogFragment::class.simpleName)
    }

    private fun updateCommunityCommonInfo(communityInfo: CommunityInfo) {
        // The content container is revealed here, so it stays hidden until the first detail
        // arrives in every role branch.
        binding.clContainer.visibility = View.VISIBLE

        // The avatar field is turned into a full URL by ImageUtils.getOssUrl before loading.
        binding.ivAvatar.load(ImageUtils.getOssUrl(communityInfo.avatar))
        binding.tvTitle.text = communityInfo.name
        binding.tvId.text = getString(R.string.community_id, communityInfo.displayId)
        // Type 0 is a private community
        binding.tvType.text = if (communityInfo.type == CommunityInfo.TYPE_PRIVATE) {
            getString(R.string.community_create_type_private)
        } else {
            getString(R.string.community_create_type_public)
        }
        updateCommunityNotice(communityInfo.notice)
    }

    private fun updateCommunityNotice(notice: String?) {
        // A null, empty or whitespace-only notice shows the placeholder string in its place.
        val noticeContent = if (notice.isNullOrBlank()) {
            getString(R.string.community_notice_empty)
        } else {
            notice
        }
        binding.tvNotice.text = getString(R.string.community_notice, noticeContent)
    }

    private fun updateCommunityMemberCountInfo(memberCount: Int) {
        binding.tvMember.text = getString(R.string.community_detail_member, memberCount)
    }

    private fun updateInviteCodeCount(inviteCodeCount: Int) {
        // A count of 0 or less shows the grey choose prompt, so picking 0 in the picker displays
        // the prompt rather than the number 0.
        if (inviteCodeCount <= 0) {
            binding.tvInviteCodeCount.setTextColor(Color.parseColor("#FFCCCCCC"))
            binding.tvInviteCodeCount.text = getString(R.string.community_detail_choose)
        } else {
            binding.tvInviteCodeCount.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvInviteCodeCount.text = inviteCodeCount.toString()
        }
    }

    private fun updateInviteVipLevelLimit(vipLevelLimit: Int) {
        // As with the invite count, a limit of 0 or less shows the grey prompt, and a positive
        // limit is formatted with the VIP level string.
        if (vipLevelLimit <= 0) {
            binding.tvVipLevel.setTextColor(Color.parseColor("#FFCCCCCC"))
            binding.tvVipLevel.text = getString(R.string.community_detail_choose)
        } else {
            binding.tvVipLevel.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvVipLevel.text = getString(R.string.community_detail_vip_level, vipLevelLimit)
        }
    }

    /**
     * Sets the three permission switches from server state without any user action, just as
     * sbNeedReview is set in updateCommunityInfoForCreator.
     */
    private fun updateCommunityMemberPermissionInfo(communityInfo: CommunityInfo) {
        binding.sbEnableShareFriend.setChecked(communityInfo.enableShareFriend, false)
        binding.sbEnableShareGroup.setChecked(communityInfo.enableShareGroup, false)
        binding.sbEnableViewManager.setChecked(communityInfo.enableViewManager, false)
    }

    /**
     * Only creators see member count, join conditions, member permissions and the review switch,
     * and the dissolve row reads as dissolve rather than exit.
     */
    private fun updateCommunityInfoForCreator(communityInfo: CommunityInfo) {
        updateCommunityCommonInfo(communityInfo)
        updateCommunityMemberCountInfo(communityInfo.memberCount)
        updateInviteCodeCount(communityInfo.inviteCodeCount)
        updateInviteVipLevelLimit(communityInfo.vipLevelLimit)
        updateCommunityMemberPermissionInfo(communityInfo)
        binding.clMember.visibility = View.VISIBLE
        binding.clNeedReview.visibility = View.VISIBLE
        binding.clJoinCondition.visibility = View.VISIBLE
        binding.clMemberPermission.visibility = View.VISIBLE
        binding.tvShare.visibility = View.VISIBLE
        binding.clDissolve.visibility = View.VISIBLE
        binding.btnJoin.visibility = View.GONE
        binding.sbNeedReview.setChecked(communityInfo.needReview, false)
        binding.tvDissolve.text = getString(R.string.community_dissolve)
    }

    /**
     * Managers get the member list, sharing and the exit row, but not the settings sections.
     */
    private fun updateCommunityInfoForManager(communityInfo: CommunityInfo) {
        updateCommunityCommonInfo(communityInfo)
        updateCommunityMemberCountInfo(communityInfo.memberCount)
        binding.clMember.visibility = View.VISIBLE
        binding.clNeedReview.visibility = View.GONE
        binding.clJoinCondition.visibility = View.GONE
        binding.clMemberPermission.visibility = View.GONE
        binding.tvShare.visibility = View.VISIBLE
        binding.clDissolve.visibility = View.VISIBLE
        binding.btnJoin.visibility = View.GONE
        binding.tvDissolve.text = getString(R.string.community_exit)
    }

    /**
     * Plain members have no member list entry, and the share button appears only when at least one
     * share target is enabled.
     */
    private fun updateCommunityInfoForMember(communityInfo: CommunityInfo) {
        updateCommunityCommonInfo(communityInfo)
        binding.clMember.visibility = View.GONE
        binding.clNeedReview.visibility = View.GONE
        binding.clJoinCondition.visibility = View.GONE
        binding.clMemberPermission.visibility = View.GONE
        binding.tvShare.visibility = if (communityInfo.enableShareFriend || communityInfo.enableShareGroup) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.clDissolve.visibility = View.VISIBLE
        binding.btnJoin.visibility = View.GONE
        binding.tvDissolve.text = getString(R.string.community_exit)
    }

    /**
     * Other than the join button, every action row is hidden for users who have not joined. A join
     * status other than the two handled below leaves the button's enabled state and text as they
     * were.
     */
    private fun updateCommunityInfoForNotJoin(communityInfo: CommunityInfo) {
        updateCommunityCommonInfo(communityInfo)
        binding.clMember.visibility = View.GONE
        binding.clNeedReview.visibility = View.GONE
        binding.clJoinCondition.visibility = View.GONE
        binding.clMemberPermission.visibility = View.GONE
        binding.tvShare.visibility = View.GONE
        binding.clDissolve.visibility = View.GONE
        binding.btnJoin.visibility = View.VISIBLE
        // Join status 2: not joined, 0: waiting for review
        when (communityInfo.joinStatus) {
            CommunityInfo.JOIN_STATUS_NOT_JOINED -> {
                binding.btnJoin.isEnabled = true
                binding.btnJoin.text = getString(R.string.community_join_status_not_joined)
            }

            CommunityInfo.JOIN_STATUS_WAIT_REVIEW -> {
                binding.btnJoin.isEnabled = false
                binding.btnJoin.text = getString(R.string.community_join_status_wait_review)
            }
        }
    }

    /**
     * Branches on join status first and role second. Any role other than creator or manager,
     * including unknown values, is drawn as a plain member.
     */
    override fun getCommunityDetailSuccess(communityInfo: CommunityInfo) {
        // Join status 1 means already joined
        if (communityInfo.joinStatus == CommunityInfo.JOIN_STATUS_JOINED) {
            when (communityInfo.role) {
                CommunityInfo.ROLE_CREATOR -> {
                    updateCommunityInfoForCreator(communityInfo)
                }

                CommunityInfo.ROLE_MANAGER -> {
                    updateCommunityInfoForManager(communityInfo)
                }

                else -> {
                    updateCommunityInfoForMember(communityInfo)
                    // The manager list is requested only for members whose community allows it;
                    // creators and managers never load it here.
                    if (communityInfo.enableViewManager) {
                        presenter.getCommunityManagerList(communityInfo.id)
                    }
                }
            }
        } else {
            updateCommunityInfoForNotJoin(communityInfo)
        }
    }

    /**
     * The manager section is shown only from here, so it stays hidden until this list arrives; an
     * empty list still shows it, with a count of 0.
     */
    override fun getCommunityManagerListSuccess(managerList: List<CommunityMemberInfo>) {
        hideLoading()
        managerAdapter.setItemList(managerList)
        binding.llManager.visibility = View.VISIBLE
        binding.tvManagerCount.text = getString(R.string.community_manager_count, managerList.size)
    }

    /**
     * Reads the notice back from the presenter's cached info rather than from the string sent, and
     * on failure leaves the old notice showing.
     */
    override fun modifyNoticeFinish(success: Boolean) {
        if (success) {
            val info = presenter.communityInfo
            updateCommunityNotice(info?.notice)
        }
    }

    /**
     * On failure the switch is flipped back. This assumes it still shows the value the user just
     * chose, which was never confirmed by the server.
     */
    override fun modifyNeedReviewFinish(success: Boolean) {
        if (!success) {
            binding.sbNeedReview.setChecked(
                !binding.sbNeedReview.isChecked,
                false
            )
        }
    }

    /**
     * Unlike the switches, this label is never changed optimistically, so failure needs no
     * rollback and success redraws from the cached info.
     */
    override fun modifyInviteCodeCountFinish(success: Boolean) {
        if (success) {
            val info = presenter.communityInfo ?: return
            updateInviteCodeCount(info.inviteCodeCount)
        }
    }

    override fun modifyVipLevelLimitFinish(success: Boolean) {
        if (success) {
            val info = presenter.communityInfo ?: return
            updateInviteVipLevelLimit(info.vipLevelLimit)
        }
    }

    /**
     * Same rollback as the review switch, applied to the share-to-friend permission.
     */
    override fun modifyEnableShareFriendFinish(success: Boolean) {
        if (!success) {
            binding.sbEnableShareFriend.setChecked(
                !binding.sbEnableShareFriend.isChecked,
                false
            )
        }
    }

    /**
     * Same rollback for the share-to-group permission.
     */
    override fun modifyEnableShareGroupFinish(success: Boolean) {
        if (!success) {
            binding.sbEnableShareGroup.setChecked(
                !binding.sbEnableShareGroup.isChecked,
                false
            )
        }
    }

    /**
     * Same rollback for the view-manager permission.
     */
    override fun modifyEnableViewManagerFinish(success: Boolean) {
        if (!success) {
            binding.sbEnableViewManager.setChecked(
                !binding.sbEnableViewManager.isChecked,
                false
            )
        }
    }

    override fun modifyEnableInviteFriendFinish(success: Boolean) {
    }

    /**
     * Broadcasts before closing so that other screens can drop the community; exitCommunitySuccess
     * does the same on its own channel.
     */
    override fun dissolveCommunitySuccess() {
        Portal.send(Channel.COMMUNITY_DISSOLVE_SUCCESS)
        finish()
    }

    override fun exitCommunitySuccess() {
        Portal.send(Channel.COMMUNITY_EXIT_SUCCESS)
        finish()
    }

    override fun joinCommunityFinish(id: Long, joinResult: CommunityJoinResultBean) {
        // State 2: go to the join page, 1: joined, 0: waiting for review
        when (joinResult.state) {
            // The community requires an invite code, so CommunityJoinActivity is opened with the
            // id this result was reported for.
            CommunityJoinResultBean.NEED_INVITE_CODE -> {
                val intent = Intent(this, CommunityJoinActivity::class.java)
                intent.putExtra("communityId", id)
                startActivity(intent)
            }

            CommunityJoinResultBean.SUCCESS -> {
                // Both outcomes that change join state send COMMUNITY_UPDATE_JOIN_APPLY_STATUS, a
                // channel this screen subscribes to in initData, which triggers a fresh fetch of
                // the detail.
                Portal.send(Channel.COMMUNITY_JOIN_SUCCESS)
                Portal.send(Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS)
                ToastUtils.showToast(this, getString(R.string.community_join_success))
            }

            CommunityJoinResultBean.WAITING_REVIEW -> {
                Portal.send(Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS)
                ToastUtils.showToast(this, getString(R.string.community_join_waiting_review))
            }

            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both channels subscribed in initData are released here, in the same pairing.
        Portal.unsubscribe(Channel.COMMUNITY_KICK_MEMBER_SUCCESS, subscriber)
        Portal.unsubscribe(Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS, subscriber)
    }
}
