/*
 * Shows one message-box entry, fetched by the id in the launching intent. initView inflates the
 * layout and toolbar, and initData asks the presenter for the detail. getMessageBoxDetailSuccess
 * then fills the avatar, name, content, source, time and keyword highlight. That callback writes
 * to binding, so initView must already have run. The avatar click only works after that callback
 * has stored userId.
 */
package com.talbetor.mofangim.activity

import android.graphics.Color
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.commonhttp.utils.getTimeFormatText
import com.talbetor.commonhttp.utils.setKeywordHighlight
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityMessageBoxDetailBinding
import com.talbetor.mofangim.mvp.contract.MessageBoxContract
import com.talbetor.mofangim.mvp.model.MessageBoxBean
import com.talbetor.mofangim.mvp.presenter.MessageBoxPresenter
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine
import java.util.Date

/**
 * 消息盒子 - 详情
 */
class MessageBoxDetailActivity :
    BaseMvpActivity<MessageBoxPresenter>(),
    MessageBoxContract.View {

    companion object {
        /**
         * Intent extra key read with getLongExtra, so callers must put a Long; an Int value under
         * this key is not picked up.
         */
        const val KEY_ID = "id"
    }

    private lateinit var binding: ActivityMessageBoxDetailBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * A null intent or missing extra gives 0, which is still passed to the presenter as the id.
     */
    private val id by lazy {
        intent?.getLongExtra(KEY_ID, 0) ?: 0L
    }

    /**
     * Stays null until the detail arrives, so avatar taps before then do nothing.
     */
    private var userId: Long? = null

    /**
     * Returns 0 because initView sets the content view itself from view binding.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * 获取数据
     */
    override fun initData(){
        presenter.getMessageBoxDetail(id)
    }

    /**
     * 设置视图
     */
    override fun initView() {
        binding = ActivityMessageBoxDetailBinding.inflate(layoutInflater)
        // The toolbar is bound from the same root view, so the activity layout must contain the
        // toolbar views with matching ids.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.tvToolbarTitle.text = getString(R.string.message_box_detail)
    }

    /**
     * 设置点击事件
     */
    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }
        // Leaves the lambda early when userId is still null, skipping the contact call.
        binding.ivAvatar.setOnClickListener { TimContactUtil.clickUser(userId?.toString() ?: return@setOnClickListener) }
    }

    override fun createPresenter(): MessageBoxPresenter? = MessageBoxPresenter()

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun getMessageBoxDetailSuccess(detail: MessageBoxBean) {
        userId = detail.userId
        GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(detail.userAvatar))
        binding.tvUsername.text = detail.userName
        binding.tvContent.text = detail.content
        // Friend-circle entries show a fixed source label; every other type shows the group name.
        binding.tvSource.text = if (detail.type == MessageBoxBean.TYPE_FRIEND_CIRCLE) {
            getString(R.string.message_box_source_friend_circle)
        } else {
            detail.groupName
        }
        // time is a numeric string of epoch milliseconds; a non-numeric or empty value falls back
        // to 0, the epoch start.
        binding.tvTime.text = Date(detail.time.toLongOrNull() ?: 0L).getTimeFormatText()
        // Runs after the content text is assigned, so the highlight applies to the new text; the
        // color string is ARGB with full alpha.
        binding.tvContent.setKeywordHighlight(detail.remindWords, Color.parseColor("#FFF09D1F"))
    }

}
