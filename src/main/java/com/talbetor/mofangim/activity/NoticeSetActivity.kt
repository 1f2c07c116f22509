/*
 * Shows five notification switches, seeds them from the values AccountUtil holds, and sends each
 * toggle to NoticeSetPresenter. The presenter answers through one *Finish callback per switch. On
 * success the new value is stored in AccountUtil; on failure the switch is set back and nothing is
 * stored. The push switch is inverted both when it is seeded and when its value is sent, so its
 * callback receives the enabled value, not the checked one.
 */
package com.talbetor.mofangim.activity

import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityNoticeSetBinding
import com.talbetor.mofangim.mvp.contract.NoticeSetContract
import com.talbetor.mofangim.mvp.presenter.NoticeSetPresenter
import com.talbetor.mofangim.utils.AccountUtil

class NoticeSetActivity : BaseMvpActivity<NoticeSetPresenter>(),
    NoticeSetContract.View {

    private lateinit var binding: ActivityNoticeSetBinding

    /**
     * Returns 0 because the layout is set from view binding in initView instead of from a resource
     * id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {

    }

    /**
     * Assigns binding, which is lateinit, so any method that reads it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        binding = ActivityNoticeSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.head.toolbarTitle.text = "消息通知"
        // The push switch is checked when message push is disabled
        binding.sbMessagePush.isChecked = ! AccountUtil.isEnableMessagePush()
        binding.sbMessageSound.isChecked = AccountUtil.isEnableMessageSound
        binding.sbMessageVibration.isChecked = AccountUtil.isEnableMessageVibration
        binding.sbMessageBoxSound.isChecked = AccountUtil.isEnableMessageBoxSound()
        binding.sbMessageBoxVibration.isChecked = AccountUtil.isEnableMessageBoxVibration()
    }

    override fun initViewEvents() {
        binding.head.toolbar.setNavigationOnClickListener { finish() }
        binding.sbMessagePush.setOnCheckedChangeListener { _, isChecked -> presenter.setMessagePushEnable(! isChecked )}
        binding.sbMessageSound.setOnCheckedChangeListener { _, isChecked -> presenter.setMessageSoundEnable(isChecked) }
        binding.sbMessageVibration.setOnCheckedChangeListener { _, isChecked -> presenter.setMessageVibrationEnable(isChecked) }
        binding.sbMessageBoxSound.setOnCheckedChangeListener { _, isChecked -> presenter.setMessageBoxSoundEnable(isChecked) }
        binding.sbMessageBoxVibration.setOnCheckedChangeListener { _, isChecked -> presenter.setMessageBoxVibrationEnable(isChecked) }
    }

    override fun createPresenter(): NoticeSetPresenter {
        return NoticeSetPresenter()
    }


    /**
     * Because the push switch is inverted, putting it back means restoring the checked state equal
     * to enable: unchecking sends enable = true, and on failure setChecked(true, false) checks it
     * again.
     */
    override fun setMessagePushEnableFinish(success: Boolean, enable: Boolean) {
        if (success) {
            AccountUtil.setEnableMessagePush(enable)
        } else {
            binding.sbMessagePush.setChecked(enable, false)
        }
    }

    /**
     * Here checked equals enable, so a failed request flips the switch back to !enable; for
     * example, turning sound on sends true, and a failure unchecks the switch.
     */
    override fun setMessageSoundEnableFinish(success: Boolean, enable: Boolean) {
        if (success) {
            AccountUtil.setEnableMessageSound(enable)
        } else {
            binding.sbMessageSound.setChecked(!enable, false)
        }
    }

    override fun setMessageVibrationEnableFinish(success: Boolean, enable: Boolean) {
        if (success) {
            AccountUtil.setEnableMessageVibration(enable)
        } else {
            binding.sbMessageVibration.setChecked(!enable, false)
        }
    }

    override fun setMessageBoxSoundEnableFinish(success: Boolean, enable: Boolean) {
        if (success) {
            AccountUtil.setEnableMessageBoxSound(enable)
        } else {
            binding.sbMessageBoxSound.setChecked(!enable, false)
        }
    }

    override fun setMessageBoxVibrationEnableFinish(success: Boolean, enable: Boolean) {
        if (success) {
            AccountUtil.setEnableMessageBoxVibration(enable)
        } else {
            binding.sbMessageBoxVibration.setChecked(!enable, false)
        }
    }
}
