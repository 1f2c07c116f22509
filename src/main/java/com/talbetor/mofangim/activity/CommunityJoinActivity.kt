/*
 * Shows a community's header and its invite-code slots, and lets the user submit an invite code to
 * join it. The code must be set up in order: initView must build the bindings and the list before
 * the join detail arrives, because getCommunityJoinDetailSuccess writes into them. initData then
 * asks the presenter for that detail, and getCommunityJoinDetailSuccess fills the header and the
 * padded code list. Tapping any row opens an input dialog, whose confirm button sends the code to
 * the presenter. The result arrives in verifyInviteCodeSuccess, which branches on the returned
 * state, posting Portal events and closing the screen or reloading.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.dp
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.load
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CommunityInviteCodeAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityJoinBinding
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.datamodel.CommunityJoinDetail
import com.talbetor.mofangim.fragment.ConfirmDialogFragment
import com.talbetor.mofangim.fragment.InputDialogFragment
import com.talbetor.mofangim.mvp.contract.CommunityContract
import com.talbetor.mofangim.mvp.model.CommunityJoinResultBean
import com.talbetor.mofangim.mvp.presenter.CommunityPresenter
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration

/**
 * 邀请码加入密圈
 */
class CommunityJoinActivity : BaseMvpActivity<CommunityPresenter>(), CommunityContract.View {

    /**
     * Intent extra keys; KEY_COMMUNITY_ID is also reused when this screen launches
     * CommunityDetailActivity.
     */
    companion object {
        const val KEY_COMMUNITY_ID = "communityId"          // 社群ID
        const val KEY_FROM_COMMUNITY_DETAIL = "fromCommunityDetail"  // 是否从CommunityDetailActivity跳转过来
    }

    private lateinit var binding: ActivityCommunityJoinBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * Read once on first use; falls back to 0 when the extra is missing, and that 0 is then sent
     * to the presenter as is.
     */
    private val communityId: Long by lazy {
        intent?.getLongExtra(KEY_COMMUNITY_ID, 0L) ?: 0L
    }
    private val fromCommunityDetail: Boolean by lazy {
        intent?.getBooleanExtra(KEY_FROM_COMMUNITY_DETAIL, false) ?: false
    }
    private val adapter: CommunityInviteCodeAdapter by lazy {
        CommunityInviteCodeAdapter()
    }

    /**
     * The content view comes from the view binding set in initView rather than from a layout id.
     */
    override fun getLayoutResId(): Int = 0

    override fun initData() {
        presenter.getCommunityJoinDetail(communityId)
    }

    override fun initView() {
        binding = ActivityCommunityJoinBinding.inflate(layoutInflater)
        // The toolbar views are looked up inside the same inflated root, so they only exist once
        // binding has been created.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.tvToolbarTitle.text = getString(R.string.community_join_title)

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(mContext)
            // Vertical divider of 1dp, with 20dp insets and a light grey colour.
            it.addItemDecoration(
                RecyclerSpacingItemDecoration(
                    this,
                    RecyclerView.VERTICAL,
                    1.dp.toInt(),
                    20.dp.toInt(),
                    20.dp.toInt(),
                    Color.parseColor("#FFEFEFEF")
                )
            )
            it.adapter = adapter
        }
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }

        // Every row, filled or empty, opens the same input dialog, and the row position is
        // ignored.
        adapter.setOnItemClickListener { _, _ ->
            showInviteCodeInputDialog()
        }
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
     * 更新社群公共信息
     */
    private fun updateCommunityCommonInfo(communityInfo: CommunityInfo) {
        binding.svContainer.visibility = View.VISIBLE
        // The avatar field is turned into a full URL through ImageUtils.getOssUrl before it is
        // loaded.
        binding.ivAvatar.load(ImageUtils.getOssUrl(communityInfo.avatar))
        binding.tvTitle.text = communityInfo.name
        binding.tvId.text = getString(R.string.community_id, communityInfo.displayId)
        // 0 为私密社群
        binding.tvType.text = if (communityInfo.type == CommunityInfo.TYPE_PRIVATE) {
            getString(R.string.community_create_type_private)
        } else {
            getString(R.string.community_create_type_public)
        }
    }

    /**
     * 更新邀请码列表
     */
    private fun updateInviteCodeList(maxInviteCodeCount: Int, inviteCodeList: List<String>) {
        // The title shows the maximum slot count, not how many codes exist.
        binding.tvInviteCodeCount.text = getString(R.string.community_join_invite_code_title, maxInviteCodeCount)
        val itemList: MutableList<String?> = mutableListOf()
        itemList.addAll(inviteCodeList)
        // Pads the list with null entries up to the maximum. For example, a maximum of 5 with 2
        // codes adds 3 nulls, giving 5 rows. If there are more codes than the maximum, emptyCount
        // is negative, nothing is added and all the codes are shown.
        val emptyCount = maxInviteCodeCount - inviteCodeList.size
        if (emptyCount > 0) {
            for (i in 0 until emptyCount) {
                itemList.add(null)
            }
        }
        adapter.setItemList(itemList)
    }

    /**
     * 邀请码输入框弹窗
     */
    private fun showInviteCodeInputDialog() {
        InputDialogFragment
            .newInstance(
                title = getString(R.string.community_join_invite_code_input_title),
                hint = getString(R.string.community_join_invite_code_hint)
            )
            .also {
                it.onClickListener = object : InputDialogFragment.OnClickListener {
                    override fun onClickConfirm(content: String) {
                        // Sends the entered text unchanged together with communityId; the answer
                        // returns through verifyInviteCodeSuccess.
                        presenter.verifyInviteCode(communityId, content)
                    }
                }
                it.show(supportFragmentManager, InputDialogFragment::class.simpleName)
            }
    }

    /**
     * 加圈详情加载成功
     */
    override fun getCommunityJoinDetailSuccess(detail: CommunityJoinDetail) {
        updateCommunityCommonInfo(detail.communityInfo)
        updateInviteCodeList(detail.communityInfo.inviteCodeCount, detail.inviteCodeList)
    }

    override fun verifyInviteCodeSuccess(joinResult: CommunityJoinResultBean) {
        // States other than the three handled here fall through to the empty else branch, leaving
        // the screen open with no feedback.
        when (joinResult.state) {
            CommunityJoinResultBean.WAITING_REVIEW -> {   // 管理员待审核
                // Announces on the Portal channel that the apply status changed, then closes the
                // screen after the toast.
                Portal.send(Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS)
                ToastUtils.showToast(this, getString(R.string.community_join_verify_waiting_review))
                finish()
            }
            CommunityJoinResultBean.SUCCESS -> {     // 验证成功可以加群
                // Sends both the apply status event and the join success event before the dialog
                // appears, so they go out whatever button the user then picks.
                Portal.send(Channel.COMMUNITY_UPDATE_JOIN_APPLY_STATUS)
                Portal.send(Channel.COMMUNITY_JOIN_SUCCESS)
                ConfirmDialogFragment
                    .newInstance(
                        content = getString(R.string.community_join_verify_success),
                        confirmText = getString(R.string.community_join_enter),
                        cancelText = getString(R.string.know)
                    )
                    .also {
                        it.setOnClickListener(object : ConfirmDialogFragment.OnClickListener {
                            override fun onClickConfirm() {
                                // When opened from the detail screen, finishing returns the user
                                // there; otherwise a new detail screen is started for the same id.
                                if (fromCommunityDetail) {
                                    finish()
                                } else {
                                    val intent = Intent(this@CommunityJoinActivity, CommunityDetailActivity::class.java)
                                    intent.putExtra(KEY_COMMUNITY_ID, communityId)
                                    // The activity is started through the dialog fragment, and
                                    // then this activity finishes.
                                    it.startActivity(intent)
                                    finish()
                                }
                            }

                            override fun onClickCancel() {
                                finish()
                            }
                        })
                        it.show(supportFragmentManager, ConfirmDialogFragment::class.simpleName)
                    }
            }
            // On this state the detail is fetched again, so the header and the code slots are
            // rebuilt by getCommunityJoinDetailSuccess.
            CommunityJoinResultBean.NEED_INVITE_CODE -> {     // 邀请码无效就重新拉下接口
                ToastUtils.showToast(this, getString(R.string.community_join_verify_need_invite_code))
                presenter.getCommunityJoinDetail(communityId)
            }
            else -> {}
        }
    }

}
