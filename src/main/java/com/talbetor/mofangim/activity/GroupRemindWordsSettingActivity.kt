/*
 * Screen for creating or editing a group remind-words entry: the user types the words, picks
 * groups in RemindWordsSelectActivity and confirms, with all server work done through
 * RemindWordsPresenter. In edit mode the presenter loads the detail, and the detail callback fills
 * the text field and the selection. selectedGroupList is the shared state: the picker result and
 * the detail callback both replace it, and the confirm handler reads it. After an add or modify
 * succeeds, the screen sends an update on a Portal channel, shows a toast and closes.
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
import com.talbetor.mofangim.mvp.model.GroupRemindWordsDetailBean
import com.talbetor.mofangim.mvp.model.RemindWordsSelectBean
import com.talbetor.mofangim.mvp.presenter.RemindWordsPresenter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class GroupRemindWordsSettingActivity : BaseMvpActivity<RemindWordsPresenter>(), RemindWordsContract.View{

    private lateinit var binding: ActivityRemindWordsSetBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    // 当前详情ID
    private val id: Long by lazy {
        // A missing extra yields 0, which switches the screen into add mode; for example, id 15
        // means editing entry 15.
        intent?.getLongExtra("id", 0L) ?: 0L
    }

    // 是否是新增
    private val isAdd: Boolean by lazy {
        // Any id of zero or below, including a negative one, counts as a new entry.
        id <= 0
    }

    // 已经选择的群组列表
    private val selectedGroupList = mutableListOf<RemindWordsSelectBean>()

    // 选择群组列表选择器
    private lateinit var selectGroupLauncher: ActivityResultLauncher<Intent>

    override fun initData() {
        // The launcher has to be registered before the activity reaches STARTED, or
        // registerForActivityResult throws. Only RESULT_OK is handled, so cancelling the picker
        // keeps the earlier selection.
        selectGroupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                onGroupSelected(it.data)
            }
        }
        if (!isAdd) {
            // The result arrives later through getGroupRemindWordsDetailSuccess.
            presenter.getGroupRemindWordsDetail(id)
        }
    }

    override fun initView() {
        binding = ActivityRemindWordsSetBinding.inflate(layoutInflater)
        // The toolbar views are bound from the same root, so the activity layout must contain the
        // toolbar's view ids.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        binding.tvRemindWordsTag.text = getString(R.string.group_remind_words_tag)
        toolbarBinding.tvToolbarTitle.text = if (isAdd) {
            getString(R.string.group_remind_words_add)
        } else {
            getString(R.string.group_remind_words_edit)
        }
        binding.ivGroupAvatar.setRadius(360)

        // An empty list shows the hint and hides the group preview.
        updateSelectedGroup(listOf())
        // Confirm stays disabled until the text watcher sees non-blank input; in edit mode the
        // setText in the detail callback triggers that watcher.
        binding.btnConfirm.isEnabled = false
        setRule()
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.etRemindWords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                onRemindWordsChanged(editable)
            }

        })
        binding.clGroupSelect.setOnClickListener {
            onClickSelectGroup()
        }
        binding.btnConfirm.setOnClickListener {
            onClickConfirm()
        }
    }

    /**
     * The layout comes from view binding in initView, not from a resource id.
     */
    override fun getLayoutResId() = 0

    override fun createPresenter() = RemindWordsPresenter()

    // 设置提示词规则
    private fun setRule() {
        val licence = getString(R.string.group_album_upload_dialog_user_licence)
        // The licence title is passed as a format argument, so it appears inside ruleText and can
        // be found below.
        val ruleText = getString(R.string.remind_words_rule, licence)
        val spannable = SpannableString(ruleText)
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@GroupRemindWordsSettingActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.getUserProtocol())
                intent.putExtra("title", licence)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4A9BF8")
                ds.isUnderlineText = false
            }
        }
        // The span covers the first occurrence of the licence text; if it starts at index 10 and
        // is 4 characters long, characters 10 to 14 become clickable.
        val i = ruleText.indexOf(licence)
        spannable.setSpan(span, i, i + licence.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        binding.tvRule.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRule.text = spannable
    }

    // 提示词输入框文本变化
    private fun onRemindWordsChanged(editable: Editable?) {
        // Whitespace-only text counts as blank, so it keeps the button disabled.
        binding.btnConfirm.isEnabled = editable != null && !editable.isNullOrBlank()
    }

    // 点击选择群组
    private fun onClickSelectGroup() {
        val intent = Intent(this, RemindWordsSelectActivity::class.java)
        intent.putExtra("type", RemindWordsSelectBean.Type.GROUP)
        // The current selection is copied into an ArrayList so it can travel as a parcelable list
        // extra, and the picker can show what is already chosen.
        intent.putParcelableArrayListExtra("selectedList", ArrayList(selectedGroupList))
        selectGroupLauncher.launch(intent)
    }

    // 选择群组成功
    private fun onGroupSelected(data: Intent?) {
        // If the result has no list, the previous selection stays unchanged.
        data?.getParcelableArrayListExtra<RemindWordsSelectBean>("selectedList")?.let {
            selectedGroupList.clear()
            selectedGroupList.addAll(it)
            updateSelectedGroup(selectedGroupList)
        }
    }

    // 更新已经选择的群组
    private fun updateSelectedGroup(selectedGroupList: List<RemindWordsSelectBean>) {
        if (selectedGroupList.isNotEmpty()) {
            binding.tvGroupSelectHint.visibility = View.GONE
            binding.groupContent.visibility = View.VISIBLE
            // Only the first group's avatar and name are shown, but the count covers all of them;
            // with three groups, the first group's name appears with a count of 3.
            val groupBean = selectedGroupList[0]
            binding.ivGroupAvatar.setConversation(groupBean.id)
            binding.tvGroupName.text = groupBean.name
            binding.tvGroupCount.text = getString(R.string.group_remind_words_group_count, selectedGroupList.size)
        } else {
            binding.tvGroupSelectHint.visibility = View.VISIBLE
            binding.groupContent.visibility = View.GONE
        }
    }

    // 点击确定
    private fun onClickConfirm() {
        val text = binding.etRemindWords.text
        // This repeats the check behind the button's enabled state, so blank text is never
        // submitted.
        if (text.isNullOrBlank()) {
            return
        }
        // Only the group ids are sent, and an empty list is passed through as it is.
        val groupList = selectedGroupList.map { it.id }
        if (isAdd) {
            presenter.addGroupRemindWords(text.toString(), groupList)
        } else {
            presenter.modifyGroupRemindWords(id, text.toString(), groupList)
        }
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun getGroupRemindWordsDetailSuccess(detail: GroupRemindWordsDetailBean) {
        // setText fires afterTextChanged, which enables confirm when the keyword is not blank.
        binding.etRemindWords.setText(detail.keyword)
        // A null group list leaves the current selection and its display untouched.
        detail.groupList?.let { groupList ->
            val list = groupList.map {
                RemindWordsSelectBean(it.groupId, it.groupName, RemindWordsSelectBean.Type.GROUP, true)
            }
            selectedGroupList.clear()
            selectedGroupList.addAll(list)
            updateSelectedGroup(selectedGroupList)
        }
    }

    override fun addGroupRemindWordsSuccess() {
        // Other screens that listen on this channel learn about the change before this one closes.
        Portal.send(Channel.UPDATE_GROUP_REMIND_WORDS)
        ToastUtils.showToast(this, getString(R.string.remind_words_add_success))
        finish()
    }

    override fun modifyGroupRemindWordsSuccess() {
        Portal.send(Channel.UPDATE_GROUP_REMIND_WORDS)
        ToastUtils.showToast(this, getString(R.string.remind_words_edit_success))
        finish()
    }
}
