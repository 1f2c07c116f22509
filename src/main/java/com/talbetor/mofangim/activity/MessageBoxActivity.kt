/*
 * Hosts a two-tab message box. attachViewPager builds a list of title and type pairs, passes it to
 * MessageBoxStateAdapter, and TabLayoutMediator labels each tab from the same list by position.
 * The back button finishes the screen, the settings icon opens MessageBoxSettingActivity, and the
 * clean icon asks for confirmation before calling presenter.cleanMessageBox. The pages are never
 * refreshed directly. Instead, Portal sends Channel.UPDATE_MESSAGE_BOX after a successful clean
 * and on a new intent, and sends Channel.GET_MESSAGE_BOX_UNREAD_COUNT when the screen is
 * destroyed.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.view.dialog.ConfirmDialog
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.MessageBoxStateAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityMessageBoxBinding
import com.talbetor.mofangim.mvp.contract.MessageBoxContract
import com.talbetor.mofangim.mvp.presenter.MessageBoxPresenter

class MessageBoxActivity : BaseMvpActivity<MessageBoxPresenter>(), MessageBoxContract.View {

    companion object {
        private const val TAG = "MessageBoxActivity"
    }

    private lateinit var toolbarBinding: BaseToolbarContentBinding
    private lateinit var binding: ActivityMessageBoxBinding

    /**
     * The content view comes from the binding in initView, not from a layout resource id.
     */
    override fun getLayoutResId(): Int = 0

    override fun initView() {
        binding = ActivityMessageBoxBinding.inflate(layoutInflater)
        // The toolbar is bound from the inflated root, so this must follow the inflate call.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.tvToolbarTitle.text = getString(R.string.message_box)
        attachViewPager()
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }
        binding.ivSetting.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MessageBoxSettingActivity::class.java
                )
            )
        }
        binding.ivClean.setOnClickListener { onClickClean() }
    }

    override fun initData() {}

    /**
     * 创建 Presenter
     */
    override fun createPresenter(): MessageBoxPresenter {
        return MessageBoxPresenter()
    }

    /**
     * Called when an existing instance receives a new launch. Instead of rebuilding the pager, it
     * tells listeners on UPDATE_MESSAGE_BOX to reload.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e(TAG, "onNewIntent: ")
        Portal.send(Channel.UPDATE_MESSAGE_BOX)
    }

    private fun attachViewPager() {
        // The list order sets the tab positions: index 0 is the community page and index 1 is the
        // group friend circle page. The pager and the tab titles read the same index, so they stay
        // matched.
        val pageList = listOf(
            getString(R.string.message_box_community_title) to MessageBoxStateAdapter.Type.COMMUNITY,
            getString(R.string.message_box_group_title) to MessageBoxStateAdapter.Type.GROUP_FRIEND_CIRCLE
        )
        binding.viewPager.adapter = MessageBoxStateAdapter(this, pageList)
        // Keeps one page on each side of the visible one alive, so with two tabs both pages stay
        // loaded.
        binding.viewPager.offscreenPageLimit = 1
        binding.tabLayout.let { tabLayout ->
            TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->
                tab.text = pageList[position].first
            }.attach()
        }
    }

    private fun onClickClean() {
        showCleanDialog { presenter.cleanMessageBox() }
    }

    private fun showCleanDialog(action: () -> Unit) {
        val confirmDialog =
            ConfirmDialog(this, R.style.DialogStyle, getString(R.string.message_box_clean_tip))
        // Both buttons close the dialog. Only confirm runs the action, and it does so after the
        // dismiss.
        confirmDialog.setClicklistener(object : ConfirmDialog.ClickListenerInterface {
            override fun doConfirm() {
                confirmDialog.dismiss()
                action()
            }

            override fun doCancel() {
                confirmDialog.dismiss()
            }
        })
        confirmDialog.show()
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun cleanMessageBoxSuccess() {
        // The tab pages learn that the box was cleared through the same channel that onNewIntent
        // uses.
        Portal.send(Channel.UPDATE_MESSAGE_BOX)
    }

    override fun onDestroy() {
        val args = Bundle()
        // Sent with an empty Bundle before super.onDestroy, so a listener can update the unread
        // count as this screen closes.
        Portal.send(Channel.GET_MESSAGE_BOX_UNREAD_COUNT, args)
        super.onDestroy()
    }
}
