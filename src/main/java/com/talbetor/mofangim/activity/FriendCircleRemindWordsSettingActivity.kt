/*
 * Lets the user add a new friend-circle reminder text or edit an existing one; the "id" extra
 * picks the mode, and a missing or non-positive id means add. initView sets the title for that
 * mode, hides the group selector and builds the rule text with a tappable user-licence link.
 * initViewEvents enables confirm only for non-blank input. Confirm sends the text to
 * RemindWordsPresenter as an add, or as a modify with the id. On either success the activity sends
 * UPDATE_FRIEND_CIRCLE_REMIND_WORDS through Portal, shows a toast and finishes. binding is
 * lateinit, so initView must run before initData and initViewEvents.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityRemindWordsSetBinding
import com.talbetor.mofangim.mvp.contract.RemindWordsContract
import com.talbetor.mofangim.mvp.presenter.RemindWordsPresenter

/**
 * 描述：设置提醒文字
 */
class FriendCircleRemindWordsSettingActivity : BaseMvpActivity<RemindWordsPresenter>(),
    RemindWordsContract.View {

    private lateinit var binding: ActivityRemindWordsSetBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    //记录id
    private val id: Long by lazy {
        // Read once. A null intent or a missing extra gives 0, which isAdd treats as add; for
        // example, id 42 edits record 42.
        intent?.getLongExtra("id", 0L) ?: 0L
    }

    //是否新增状态
    private val isAdd by lazy {
        // Zero and any negative value both select add mode.
        id <= 0L
    }

    //提醒文字名称
    private val name by lazy {
        // Used only in edit mode to prefill the field; falls back to an empty string when not
        // passed.
        intent?.getStringExtra("remindWordsName") ?: ""
    }

    override fun getLayoutResId(): Int = 0

    override fun initData() {
        if (!isAdd) {
            // This does not enable confirm directly. Only the watcher from initViewEvents does
            // that, so the prefilled text enables the button only if that watcher is already
            // attached when setText runs.
            binding.etRemindWords.setText(name)
        }
    }

    override fun initView() {
        binding = ActivityRemindWordsSetBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.tvToolbarTitle.apply {
            text = getString(
                if (isAdd) R.string.friend_circle_remind_words_add
                else R.string.friend_circle_remind_words_edit
            )
        }

        binding.apply {
            tvRemindWordsTag.text = getString(R.string.friend_circle_remind_words)
            etRemindWords.apply {
                hint = getString(R.string.friend_circle_remind_words_text_hint)
            }

            tvGroupTag.visibility = View.GONE
            clGroupSelect.visibility = View.GONE

            // Starts disabled; onRemindWordsChanged turns it on and off as the text moves between
            // blank and non-blank.
            btnConfirm.isEnabled = false

            tvRuleTag.text = getString(R.string.friend_circle_remind_words_rule_tag)
            setRule()
        }

    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }
        binding.apply {
            etRemindWords.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    onRemindWordsChanged(s)
                }
            })
            btnConfirm.setOnClickListener { onClickConfirm() }
        }
    }

    override fun createPresenter(): RemindWordsPresenter {
        return RemindWordsPresenter()
    }

    private fun setRule() {
        //用户授权协议文字及规则描述
        val userLicence = getString(R.string.group_album_upload_dialog_user_licence)
        // The licence text is formatted into the rule template so that its position can be located
        // below and made clickable.
        val ruleText = getString(R.string.remind_words_rule, userLicence)
        //规则文字
        val rule = SpannableString(ruleText)

        //用户授权协议的标签
        val userLicenceSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@FriendCircleRemindWordsSettingActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.getUserProtocol())
                intent.putExtra("title", userLicence)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4A9BF8")
                ds.isUnderlineText = false
            }
        }
        // The span covers the first match of the licence text. For example, at index 10 with
        // length 6 it covers characters 10 to 15, since the end index is exclusive.
        val start = ruleText.indexOf(userLicence)
        rule.setSpan(userLicenceSpan, start, start + userLicence.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.apply {
            // Without LinkMovementMethod the span would be drawn as a link but would not receive
            // taps.
            tvRule.movementMethod = LinkMovementMethod.getInstance()
            tvRule.text = rule
        }
    }

    private fun onRemindWordsChanged(editable: Editable?) {
        binding.apply {
            // Whitespace-only text counts as blank, so "  " keeps the button disabled while " a "
            // enables it.
            btnConfirm.isEnabled = editable != null && editable.isNotBlank()
        }
    }

    private fun onClickConfirm() {
        val remindText = binding.etRemindWords.text
        // Repeats the enable rule as a guard, so null or blank text never reaches the presenter.
        if (remindText == null || remindText.isBlank()) return

        if (isAdd) {
            // The text is sent as typed, without trimming, so leading and trailing spaces are
            // kept.
            presenter.addFriendCircleRemindWords(remindText.toString())
        } else {
            presenter.modifyFriendCircleRemindWords(id, remindText.toString())
        }
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * Both success callbacks run the same sequence of broadcast, toast and finish; only the toast
     * message differs.
     */
    override fun addFriendCircleRemindWordsSuccess() {
        //刷新一下数据
        Portal.send(Channel.UPDATE_FRIEND_CIRCLE_REMIND_WORDS)

        ToastUtils.showToast(this, getString(R.string.remind_words_add_success))
        finish()
    }

    override fun modifyFriendCircleRemindWordsSuccess() {
        //刷新一下数据
        Portal.send(Channel.UPDATE_FRIEND_CIRCLE_REMIND_WORDS)

        ToastUtils.showToast(this, getString(R.string.remind_words_edit_success))
        finish()
    }
}
