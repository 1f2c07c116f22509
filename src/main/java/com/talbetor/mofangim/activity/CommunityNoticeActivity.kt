/*
 * Shows a community notice taken from the launching intent in a text field capped at
 * NOTICE_MAX_LENGTH characters, with a live character counter, and makes the field editable only
 * when the caller asks for it. Every use of the binding, including the status bar setup and the
 * listeners in initViewEvents, assumes initView has already inflated it. On confirm, the edited
 * text goes back under KEY_NOTICE with RESULT_OK only if it differs from the notice that came in.
 * Otherwise the activity just finishes.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.utils.dealScrollConflict
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityNoticeBinding
import com.talbetor.mofangim.mvp.contract.CommunityHomepageContract
import com.talbetor.mofangim.mvp.presenter.CommunityHomepagePresenter

class CommunityNoticeActivity : BaseMvpActivity<CommunityHomepagePresenter>(),
    CommunityHomepageContract.View {

    companion object {
        const val KEY_NOTICE = "notice"
        const val KEY_ENABLE_EDIT = "enableEdit"

        const val NOTICE_MAX_LENGTH = 1000
    }

    private val notice by lazy {
        intent?.getStringExtra(KEY_NOTICE)
    }

    /**
     * A missing extra or a null intent both mean read-only mode.
     */
    private val enableEdit by lazy {
        intent?.getBooleanExtra(KEY_ENABLE_EDIT, false) ?: false
    }

    private lateinit var binding: ActivityCommunityNoticeBinding

    override fun createPresenter(): CommunityHomepagePresenter = CommunityHomepagePresenter()

    /**
     * Returns no layout id because initView sets the content from the view binding.
     */
    override fun getLayoutResId(): Int = 0

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
    }

    override fun initData() {

    }

    override fun initView() {
        binding = ActivityCommunityNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The filter is installed before setText, so a longer incoming notice is cut to 1000
        // characters and the counter never exceeds its maximum.
        binding.etNotice.filters = arrayOf(InputFilter.LengthFilter(NOTICE_MAX_LENGTH))
        binding.etNotice.setText(notice)
        // Called once by hand because the TextWatcher that keeps the counter current is attached
        // later, in initViewEvents.
        updateNoticeLength()
        binding.etNotice.isEnabled = enableEdit
        binding.tvConfirm.visibility = if(enableEdit) View.VISIBLE else View.GONE
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener { finish() }
        binding.etNotice.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                updateNoticeLength()
            }
        })
        binding.etNotice.dealScrollConflict()
        // Compares against the notice from the intent, not the text shown at start. If no notice
        // was passed, the field starts empty, so an untouched "" still differs from null and is
        // returned as a change.
        binding.tvConfirm.setOnClickListener { onClickConfirm(notice, binding.etNotice.text?.toString()) }
    }

    private fun updateNoticeLength() {
        val length = binding.etNotice.text?.length ?: 0
        binding.tvNoticeLength.text = getString(R.string.community_create_notice_length, length, NOTICE_MAX_LENGTH)
    }

    private fun onClickConfirm(oldNotice: String?, newNotice: String?) {
        if (oldNotice != newNotice) {
            val intent = Intent().apply {
                putExtra(KEY_NOTICE, newNotice)
            }
            setResult(RESULT_OK, intent)
        }
        finish()
    }

}
