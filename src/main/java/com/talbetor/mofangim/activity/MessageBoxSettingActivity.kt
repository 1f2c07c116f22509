/*
 * Shows a settings screen that summarizes message box subscriptions and reminders, with rows that
 * open the detailed list screens. initData registers one shared subscriber on four Portal
 * channels, shows a loading dialog and asks the presenter for the settings. The presenter answers
 * through getMessageBoxSettingSuccess, which fills in each row's status text. When any of those
 * channels fires, the subscriber calls refresh again, so the counts follow edits made on the
 * opened screens, and onDestroy removes the subscriber from the same four channels.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.view.View
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.RemindWordsAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityMessageBoxSettingBinding
import com.talbetor.mofangim.mvp.contract.MessageBoxContract
import com.talbetor.mofangim.mvp.model.MessageBoxSettingBean
import com.talbetor.mofangim.mvp.presenter.MessageBoxPresenter

class MessageBoxSettingActivity : BaseMvpActivity<MessageBoxPresenter>(), MessageBoxContract.View {
    /**
     * Lazy, so the one instance created on first subscribe is the same object later passed to
     * unsubscribe; a new Subscriber on each access would leave the registrations in place.
     */
    private val subscriber: Subscriber by lazy {
        generateSubscriber()
    }

    /**
     * getMessageBoxSettingSuccess writes to this, so a result arriving before initView has run
     * would throw on the lateinit access.
     */
    private lateinit var binding: ActivityMessageBoxSettingBinding

    private lateinit var toolbarBinding: BaseToolbarContentBinding
    override fun initData() {
        // These channels must match the ones removed in onDestroy and handled in
        // generateSubscriber.
        Portal.subscribe(Channel.UPDATE_GROUP_REMIND_WORDS, subscriber)
        Portal.subscribe(Channel.UPDATE_FRIEND_CIRCLE_REMIND_WORDS, subscriber)
        Portal.subscribe(Channel.UPDATE_GROUP_MESSAGE_REMIND, subscriber)
        Portal.subscribe(Channel.COMMUNITY_SUBSCRIBE_UPDATE,subscriber)
        showLoading()

        refresh()
    }

    override fun initView() {
        binding = ActivityMessageBoxSettingBinding.inflate(layoutInflater)
        // Binds onto the activity's own root, so that layout must contain the toolbar views with
        // these ids.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.message_box_setting)
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }

        binding.clCommunityCitySubscribe.setOnClickListener {
            val intent = Intent(this, CommunitySubscribeListActivity::class.java)
            // Enum constants are Serializable, so this uses the Serializable overload of putExtra;
            // the community-city and community rows differ only in this value.
            intent.putExtra(
                "type",
                CommunitySubscribeListActivity.Companion.Type.COMMUNITY_CITY
            )
            startActivity(intent)
        }

        binding.clCommunitySubscribe.setOnClickListener {
            val intent = Intent(this, CommunitySubscribeListActivity::class.java)
            intent.putExtra(
                "type",
                CommunitySubscribeListActivity.Companion.Type.COMMUNITY
            )
            startActivity(intent)
        }

        binding.clGroupRemindWordsSubscribe.setOnClickListener {
            val intent = Intent(this, RemindWordsListActivity::class.java)
            // Same target screen as the friend circle row, which passes a different Type.
            intent.putExtra("type", RemindWordsAdapter.Type.GROUP)
            startActivity(intent)
        }

        binding.clGroupRemindWordsSetting.setOnClickListener {
            startActivity(Intent(this, GroupMessageRemindListActivity::class.java))
        }

        binding.clFriendCircleRemindWordsSubscribe.setOnClickListener {
            val intent = Intent(this, RemindWordsListActivity::class.java)
            intent.putExtra("type", RemindWordsAdapter.Type.FRIEND_CIRCLE)
            startActivity(intent)
        }

        binding.clNotDisturbSetting.setOnClickListener {
            startActivity(Intent(this, MessageBoxNotDisturbSettingActivity::class.java))
        }
    }

    override fun createPresenter(): MessageBoxPresenter {
        return MessageBoxPresenter()
    }

    override fun getLayoutResId(): Int {
        // Returns 0 because the view is inflated and set through view binding in initView.
        return 0
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun getMessageBoxSettingSuccess(detail: MessageBoxSettingBean) {
        binding.tvCommunityCitySubscribeStatus.visibility = View.VISIBLE
        // Every row follows one rule: a positive count is formatted into a count string, so 3
        // gives the subscribe-count text with 3, while 0 or a negative count shows the not-set
        // text.
        binding.tvCommunityCitySubscribeStatus.text = if (detail.communityCitySubscribeCount > 0) {
            getString(
                R.string.message_box_setting_subscribe_count, detail.communityCitySubscribeCount
            )
        } else {
            getString(R.string.message_box_setting_not_set)
        }

        binding.tvCommunitySubscribeStatus.visibility = View.VISIBLE
        binding.tvCommunitySubscribeStatus.text = if (detail.communitySubscribeCount > 0) {
            getString(
                R.string.message_box_setting_subscribe_count, detail.communitySubscribeCount
            )
        } else {
            getString(R.string.message_box_setting_not_set)
        }

        binding.tvGroupRemindWordsSubscribeStatus.visibility = View.VISIBLE
        binding.tvGroupRemindWordsSubscribeStatus.text = if (detail.keyWordSetCount > 0) {
            getString(
                R.string.message_box_setting_subscribe_count, detail.keyWordSetCount
            )
        } else {
            getString(R.string.message_box_setting_not_set)
        }

        binding.tvGroupRemindWordsSettingStatus.visibility = View.VISIBLE
        // This row uses the set-count string, while the other four rows use the subscribe-count
        // string.
        binding.tvGroupRemindWordsSettingStatus.text = if (detail.groupRemindSetCount > 0) {
            getString(
                R.string.message_box_setting_set_count, detail.groupRemindSetCount
            )
        } else {
            getString(R.string.message_box_setting_not_set)
        }

        binding.tvFriendCircleRemindWordsSubscribeStatus.visibility = View.VISIBLE
        binding.tvFriendCircleRemindWordsSubscribeStatus.text = if (detail.momentsSetCount > 0) {
            getString(R.string.message_box_setting_subscribe_count, detail.momentsSetCount)
        } else {
            getString(R.string.message_box_setting_not_set)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The order differs from initData, but all four channels are removed.
        Portal.unsubscribe(Channel.UPDATE_GROUP_REMIND_WORDS, subscriber)
        Portal.unsubscribe(Channel.UPDATE_GROUP_MESSAGE_REMIND, subscriber)
        Portal.unsubscribe(Channel.UPDATE_FRIEND_CIRCLE_REMIND_WORDS, subscriber)
        Portal.unsubscribe(Channel.COMMUNITY_SUBSCRIBE_UPDATE,subscriber)
    }

    /**
     * 生成消息订阅者
     */
    private fun generateSubscriber(): Subscriber {
        // The payload is ignored; an event on any of the four channels triggers a full reload of
        // the counts.
        return Subscriber { channel, _ ->
            when (channel) {
                Channel.UPDATE_GROUP_REMIND_WORDS,
                Channel.UPDATE_GROUP_MESSAGE_REMIND,
                Channel.UPDATE_FRIEND_CIRCLE_REMIND_WORDS,
                Channel.COMMUNITY_SUBSCRIBE_UPDATE-> refresh()

                else -> {}
            }
        }
    }

    private fun refresh() {
        // Unlike initData, a refresh triggered by a channel event does not show the loading dialog
        // first.
        presenter.getMessageBoxSetting()
    }
}
