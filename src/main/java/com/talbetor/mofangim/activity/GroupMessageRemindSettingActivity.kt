/*
 * Lets the user edit which remind words apply to one group's messages. initData registers the
 * picker result launcher and asks the presenter for the group's current settings; the detail
 * callback and the picker result both replace the shared selectedRemindWordsList and then redraw
 * the summary from it. Tapping the selection row hands that list to RemindWordsSelectActivity.
 * Confirm sends the list's ids, converted to Long, with groupId through the presenter; on success
 * the screen broadcasts an update on Portal, shows a toast and closes.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityGroupMessageRemindSetBinding
import com.talbetor.mofangim.datamodel.request.GroupMessageRemindDetailBean
import com.talbetor.mofangim.mvp.contract.RemindWordsContract
import com.talbetor.mofangim.mvp.model.RemindWordsSelectBean
import com.talbetor.mofangim.mvp.presenter.RemindWordsPresenter

import java.io.Serializable

/**
 * 单个群消息提醒设置页面
 */
class GroupMessageRemindSettingActivity : BaseMvpActivity<RemindWordsPresenter>(),
    RemindWordsContract.View {

    private lateinit var toolbarBinding: BaseToolbarContentBinding
    private lateinit var binding: ActivityGroupMessageRemindSetBinding

    /**
     * Read once, on first use; when the extra is missing it falls back to an empty id, which is
     * then passed unchanged to both presenter calls and to the avatar.
     */
    private val groupId: String by lazy {
        intent?.getStringExtra("groupId") ?: ""
    }

    // 已选择的提醒词
    private val selectedRemindWordsList = mutableListOf<RemindWordsSelectBean>()

    // 选择提醒词的 Launcher
    private lateinit var selectRemindWordsLauncher: ActivityResultLauncher<Intent>

    /**
     * No layout resource is given here; initView inflates the layout through view binding and sets
     * it as the content view itself.
     */
    override fun getLayoutResId(): Int = 0

    override fun createPresenter(): RemindWordsPresenter = RemindWordsPresenter()

    override fun initData() {
        // The Activity Result API requires registration before the activity is started, so the
        // launcher is created here rather than in the click handler; a cancelled picker (any code
        // other than RESULT_OK) leaves the selection untouched.
        selectRemindWordsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onRemindWordsSelected(result.data)
            }
        }
        // 获取群消息提醒详情
        presenter.getGroupMessageRemindDetail(groupId)
    }

    override fun initView() {
        binding = ActivityGroupMessageRemindSetBinding.inflate(layoutInflater)
        // The toolbar views sit inside the same inflated root, so a second binding is bound to
        // that root instead of inflating another layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.group_remind_words_edit)
        binding.tvRemindWordsTag.text = getString(R.string.group_remind_words_tag)
        // 设置头像圆角
        binding.ivGroupAvatar.setRadius(360)
        // 默认显示选择入口
        updateSelectedRemindWords(emptyList())
        binding.btnConfirm.isEnabled = true
        setRule()
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.clRemindWordsSelect.setOnClickListener {
            onClickSelectRemindWords()
        }
        binding.btnConfirm.setOnClickListener {
            onClickConfirm()
        }
    }

    /**
     * 设置提醒词规则及用户协议链接
     */
    private fun setRule() {
        // The clickable range is the first occurrence of the licence text inside the formatted
        // rule string; for example, a 4-character target found at index 10 gets a span over 10 to
        // 14.
        val target = getString(R.string.group_album_upload_dialog_user_licence)
        val text = getString(R.string.remind_words_rule, target)
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@GroupMessageRemindSettingActivity, WebViewActivity::class.java)
                intent.putExtra("title", target)
                intent.putExtra("url", UrlConfig.getUserProtocol())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in a fixed colour with no underline, overriding the default link
                // styling.
                ds.color = Color.parseColor("#4A9BF8")
                ds.isUnderlineText = false
            }
        }, text.indexOf(target), text.indexOf(target) + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tvRule.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRule.text = spannable
    }

    /**
     * 点击选择提醒词
     */
    private fun onClickSelectRemindWords() {
        val intent = Intent(this, RemindWordsSelectActivity::class.java)
        // The cast selects the putExtra(String, Serializable) overload for the enum value.
        intent.putExtra("type", RemindWordsSelectBean.Type.REMIND_WORDS as Serializable)
        // 传递当前选中的列表
        intent.putParcelableArrayListExtra("selectedList", ArrayList(selectedRemindWordsList))
        selectRemindWordsLauncher.launch(intent)
    }

    /**
     * 选择提醒词返回
     */
    private fun onRemindWordsSelected(data: Intent?) {
        data ?: return
        // A result without the "selectedList" extra keeps the current selection; a present but
        // empty list clears it.
        val result = data.getParcelableArrayListExtra<RemindWordsSelectBean>("selectedList")
        if (result != null) {
            selectedRemindWordsList.clear()
            selectedRemindWordsList.addAll(result)
            updateSelectedRemindWords(selectedRemindWordsList)
        }
    }

    /**
     * 更新群信息展示
     */
    private fun updateGroupView(conversationId: String, groupName: String) {
        // The group id doubles as the conversation id that loads the avatar.
        binding.ivGroupAvatar.setConversation(conversationId)
        binding.tvGroupName.text = groupName
    }

    /**
     * 更新已选提醒词展示
     */
    private fun updateSelectedRemindWords(selected: List<RemindWordsSelectBean>) {
        // Only the first word's name is shown by name; the rest are reflected only in the count.
        if (selected.isNotEmpty()) {
            binding.tvRemindWordsSelectHint.visibility = View.GONE
            binding.groupContent.visibility = View.VISIBLE
            // 展示第一个提醒词作为代表
            val firstRemindWords = selected[0]
            binding.tvRemindWordsName.text = firstRemindWords.name
            // 显示总数量
            val count = selected.size
            binding.tvRemindWordsCount.text = getString(R.string.group_remind_words_group_count, count)
        } else {
            binding.tvRemindWordsSelectHint.visibility = View.VISIBLE
            binding.groupContent.visibility = View.GONE
        }
        // Builds prefix + count + suffix with just the number coloured; for 3 selected words, the
        // "3" between the two resource strings gets the colour span.
        val span = SpannableStringBuilder()
        span.append(getString(R.string.group_remind_words_subscribe_count))
        val spannable = SpannableString(selected.size.toString())
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFF09D1F")), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.append(spannable)
        span.append(getString(R.string.remind_words_subscribe_count_suffix))
        binding.tvRemindWordsTag.text = span
    }

    /**
     * 点击确定按钮
     */
    private fun onClickConfirm() {
        // Ids are held as strings; each one that does not parse becomes 0L, so "12" gives 12 and
        // "abc" gives 0. An empty selection sends an empty list.
        val remindWordsIdList: MutableList<Long> = selectedRemindWordsList.map {
            it.id.toLongOrNull() ?: 0L
        }.toMutableList()
        presenter.setGroupMessageRemind(groupId, remindWordsIdList)
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * Server ids are turned into strings here so that they match the picker's model, and
     * onClickConfirm converts them back to Long.
     */
    override fun getGroupMessageRemindDetailSuccess(detail: GroupMessageRemindDetailBean) {
        // 更新群信息展示
        updateGroupView(groupId, detail.groupName)
        // 把 GroupMessageRemindDetailBean.RemindWords 转换为 RemindWordsSelectBean
        val list = detail.remindWordsList?.map { words ->
            RemindWordsSelectBean(
                words.remindId.toString(),
                words.remindWords,
                RemindWordsSelectBean.Type.REMIND_WORDS,
                true
            )
        }
        // A null word list from the server leaves the current selection in place, while an empty
        // list clears it.
        if (list != null) {
            selectedRemindWordsList.clear()
            selectedRemindWordsList.addAll(list)
            updateSelectedRemindWords(selectedRemindWordsList)
        }
    }

    /**
     * The broadcast goes out before finish(), so subscribers to UPDATE_GROUP_MESSAGE_REMIND are
     * notified even though this screen is closing.
     */
    override fun setGroupMessageRemindSuccess() {
        // 通知群消息提醒已更新
        Portal.send(Channel.UPDATE_GROUP_MESSAGE_REMIND)
        ToastUtils.showToast(this@GroupMessageRemindSettingActivity, getString(R.string.group_message_remind_set_success))
        // 关闭页面
        finish()
    }
}
