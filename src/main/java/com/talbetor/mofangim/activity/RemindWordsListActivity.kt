/*
 * Shows a paged list of subscribed remind words for either groups or the friend circle, and lets
 * the user add, open, delete, buy or renew them. The type comes from the launching intent and
 * decides the title, texts, target screens, presenter calls and pay parameter. List loads go
 * through the presenter, which reports back through the contract callbacks; these update the page
 * counter, the state view, the refresh layout and the adapter. Deleting or paying leads to a
 * reload from page 1: payment calls refresh directly, and deletion goes through a Portal message
 * that this screen's own subscriber receives. The last list response also supplies the upgrade
 * card and pay types that the buy dialog needs.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.view.dialog.ConfirmDialog
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.RemindWordsAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityRemindWordsListBinding
import com.talbetor.mofangim.datamodel.GroupMemberCountUpgradeInfo
import com.talbetor.mofangim.datamodel.PayTypeInfo
import com.talbetor.mofangim.datamodel.RemindWordsListInfo
import com.talbetor.mofangim.fragment.BuyRemindWordsDialogFragment
import com.talbetor.mofangim.fragment.SimpleTextTipDialog
import com.talbetor.mofangim.mvp.contract.RemindWordsContract
import com.talbetor.mofangim.mvp.presenter.RemindWordsPresenter
import com.talbetor.mofangim.pay.PayCenter
import com.talbetor.mofangim.pay.interfaces.PayCallback
import com.talbetor.mofangim.pay.model.PayInfo
import com.talbetor.mofangim.pay.model.PayResult
import com.talbetor.mofangim.pay.model.PayType
import com.talbetor.mofangim.utils.MultiStateUtils

class RemindWordsListActivity : BaseMvpActivity<RemindWordsPresenter>(), RemindWordsContract.View {
    private lateinit var binding: ActivityRemindWordsListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * Falls back to GROUP when the extra is missing or is not a RemindWordsAdapter.Type, so every
     * later when over type has a value to work with.
     */
    private val type: RemindWordsAdapter.Type by lazy {
        intent?.getSerializableExtra(KEY_TYPE) as? RemindWordsAdapter.Type ?: RemindWordsAdapter.Type.GROUP
    }
    private val adapter: RemindWordsAdapter by lazy {
        RemindWordsAdapter(type)
    }
    /**
     * One-based page number that the next list request sends; refresh resets it and load advances
     * it.
     */
    private var page = 1
    /** Set when a later page fails, so the next load-more asks for that page again. */
    private var pageFailed = false
    /**
     * Filled only by a successful list load, so the buy dialog cannot open before the first
     * response arrives.
     */
    private var upgradeCard: GroupMemberCountUpgradeInfo.UpgradeCard? = null
    private var payTypeList: List<PayTypeInfo>? = null

    /**
     * The content view comes from the view binding that initView passes to setContentView, not
     * from this resource id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * Uses binding, so initView must already have run. Both channels are subscribed regardless of
     * type, with the same lazily created subscriber that onDestroy removes.
     */
    override fun initData() {
        Portal.subscribe(Channel.UPDATE_GROUP_REMIND_WORDS, subscriber)
        Portal.subscribe(Channel.UPDATE_FRIEND_CIRCLE_REMIND_WORDS, subscriber)
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initView() {
        binding = ActivityRemindWordsListBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        setTitle()
        // Shows a count of 0 until the first page reports the real total.
        setSubscribeCount(0)
        setAddBtn()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@RemindWordsListActivity.adapter
            addItemDecoration(getItemDecoration())
        }
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { load() }
        // The empty and error states only appear for page 1, so retrying with the current page
        // reloads the first page.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getRemindWordsList()
        }
        adapter.setOnItemClickListener(object : RemindWordsAdapter.OnItemClickListener {
            override fun onClickItem(position: Int, item: RemindWordsListInfo.RemindWordsInfo) {
                onClickRemindWord(item)
            }

            override fun onClickDelete(position: Int, item: RemindWordsListInfo.RemindWordsInfo) {
                showDeleteRemindWordsDialog(item.id)
            }

            override fun onClickRenew(position: Int, item: RemindWordsListInfo.RemindWordsInfo) {
                onClickBuyRemindWords(item.id)
            }
        })
        binding.btnAdd.setOnClickListener {
            onClickAdd()
        }
        binding.tvBuyRemindWords.setOnClickListener {
            onClickBuyRemindWords(null)
        }
    }

    override fun createPresenter(): RemindWordsPresenter {
        return RemindWordsPresenter()
    }

    private fun setTitle() {
        val title = when (type) {
            RemindWordsAdapter.Type.GROUP -> getString(R.string.message_box_setting_group_remind_words_subscribe)
            RemindWordsAdapter.Type.FRIEND_CIRCLE -> getString(R.string.message_box_setting_friend_circle_remind_words_subscribe)
        }
        toolbarBinding.tvToolbarTitle.text = title
    }

    /**
     * Builds prefix, count and suffix into one text, with only the count coloured; for count 3 the
     * span covers indices 0 to 1 of the "3" piece before it is appended.
     */
    private fun setSubscribeCount(count: Int) {
        val start = when (type) {
            RemindWordsAdapter.Type.GROUP -> getString(R.string.group_remind_words_subscribe_count)
            RemindWordsAdapter.Type.FRIEND_CIRCLE -> getString(R.string.friend_circle_remind_words_subscribe_count)
        }
        val contentStringBuilder = SpannableStringBuilder()
        contentStringBuilder.append(start)
        contentStringBuilder.append(SpannableString(count.toString()).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFF09D1F")),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        contentStringBuilder.append(getString(R.string.remind_words_subscribe_count_suffix))
        binding.tvSubscribeCount.text = contentStringBuilder
    }

    private fun setAddBtn() {
        val text = when (type) {
            RemindWordsAdapter.Type.GROUP -> getString(R.string.group_remind_words_subscribe_add)
            RemindWordsAdapter.Type.FRIEND_CIRCLE -> getString(R.string.friend_circle_remind_words_add)
        }
        binding.btnAdd.text = text
    }

    private fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets the same 15dp inset on left, right and top and none at the
                // bottom, so the top inset sets the gap between cards.
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val leftAndRight = resources.getDimensionPixelSize(R.dimen.dp_15)
                outRect.left = leftAndRight
                outRect.right = leftAndRight
                outRect.top = leftAndRight
                outRect.bottom = 0
            }
        }
    }

    /**
     * The rule dialog is shown until the user first confirms it; the flag saved in AppConfig then
     * makes later taps open the settings screen directly.
     */
    private fun onClickAdd() {
        if (AppConfig.isRemindWordsTipShowed(this)) {
            startRemindWordsAddActivity()
        } else {
            showRuleTipDialog {
                AppConfig.setRemindWordsTipShowed(this, true)
                startRemindWordsAddActivity()
            }
        }
    }

    private fun showRuleTipDialog(clickConfirm: () -> Unit) {
        val ruleTag = when (type) {
            RemindWordsAdapter.Type.GROUP -> getString(R.string.group_remind_words_rule_tag)
            RemindWordsAdapter.Type.FRIEND_CIRCLE -> getString(R.string.friend_circle_remind_words_rule_tag)
        }
        val licence = getString(R.string.group_album_upload_dialog_user_licence)
        // The licence text is put into the rule string, and its position is found again so only
        // that part becomes clickable; if it starts at index 10 and is 4 characters long, the span
        // covers 10 to 14.
        val rule = getString(R.string.remind_words_rule, licence)
        val contentSpannable = SpannableString(rule)
        val start = contentSpannable.indexOf(licence)
        contentSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the user protocol page in WebViewActivity, with the licence text as its
                // title.
                val intent = Intent(this@RemindWordsListActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.getUserProtocol())
                intent.putExtra("title", licence)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.run {
                    color = Color.parseColor("#4A9BF8")
                    isUnderlineText = false
                }
            }
        }, start, start + licence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val dialog = SimpleTextTipDialog.newInstance(ruleTag, contentSpannable)
        dialog.setOnClickListener(object : SimpleTextTipDialog.OnClickListener {
            override fun onClickConfirm() {
                clickConfirm()
            }
        })
        // clickConfirm runs only on confirm, so dismissing the dialog another way leaves the flag
        // unset and the tip shows again next time.
        dialog.show(supportFragmentManager, SimpleTextTipDialog::class.simpleName)
    }

    private fun startRemindWordsAddActivity() {
        when (type) {
            RemindWordsAdapter.Type.GROUP -> {
                val intent = Intent(this, GroupRemindWordsSettingActivity::class.java)
                startActivity(intent)
            }

            RemindWordsAdapter.Type.FRIEND_CIRCLE -> {
                val intent = Intent(this, FriendCircleRemindWordsSettingActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Group settings get only the id; friend-circle settings also get the word content under
     * KEY_REMIND_WORDS_NAME.
     */
    private fun onClickRemindWord(remindWords: RemindWordsListInfo.RemindWordsInfo) {
        when (type) {
            RemindWordsAdapter.Type.GROUP -> {
                val intent = Intent(this, GroupRemindWordsSettingActivity::class.java)
                intent.putExtra(KEY_ID, remindWords.id)
                startActivity(intent)
            }

            RemindWordsAdapter.Type.FRIEND_CIRCLE -> {
                val intent = Intent(this, FriendCircleRemindWordsSettingActivity::class.java)
                intent.putExtra(KEY_ID, remindWords.id)
                intent.putExtra(
                    KEY_REMIND_WORDS_NAME,
                    remindWords.content
                )
                startActivity(intent)
            }
        }
    }

    private fun showDeleteRemindWordsDialog(id: Long) {
        val dialog = ConfirmDialog(this, R.style.DialogStyle, getString(R.string.remind_words_delete_tip))
        dialog.setClicklistener(object : ConfirmDialog.ClickListenerInterface {
            override fun doConfirm() {
                dialog.dismiss()
                // The dialog is dismissed first, then the delete goes to the presenter; the list
                // only changes later, through the success callback and the Portal message.
                deleteRemindWords(id)
            }

            override fun doCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun deleteRemindWords(id: Long) {
        when (type) {
            RemindWordsAdapter.Type.GROUP -> presenter.deleteGroupRemindWords(id)
            RemindWordsAdapter.Type.FRIEND_CIRCLE -> presenter.deleteFriendCircleRemindWords(id)
        }
    }

    /**
     * A null id means a new purchase from the buy button, and a non-null id means renewing that
     * item. The fields are copied into locals so the null checks smart-cast; if either is still
     * null, the tap does nothing.
     */
    private fun onClickBuyRemindWords(id: Long?) {
        val upgradeCard = upgradeCard
        val payTypeList = payTypeList
        if (upgradeCard != null && payTypeList != null) {
            val fragment = BuyRemindWordsDialogFragment.newInstance(id, upgradeCard, payTypeList)
            // The dialog hands back the chosen id, count, months and pay type, and is closed
            // before payment starts.
            fragment.setOnClickListener { remindWordsId, count, month, payType ->
                fragment.dismiss()
                payRemindWords(remindWordsId, count, month, payType)
            }
            fragment.show(supportFragmentManager, BuyRemindWordsDialogFragment::class.simpleName)
        }
    }

    private fun payRemindWords(id: Long?, count: Int?, month: Int, payType: PayType) {
        // Only magic-coin payment is carried out; any other type just shows a not-supported toast.
        if (payType != PayType.MAGIC_COIN) {
            ToastUtils.showToast(this, getString(R.string.pay_type_not_support))
            return
        }
        val buyRemindWords = PayInfo.MagicCoinPayInfo.BuyRemindWords(
            id,
            count,
            month,
            if (type == RemindWordsAdapter.Type.GROUP) 1 else 2
        )
        PayCenter.pay(this, buyRemindWords, object : PayCallback {
            override fun onPayFinish(result: PayResult) {
                when (result.code) {
                    PayResult.ResultCode.SUCCESS -> {
                        // Same null test on id as the buy dialog: null shows the purchase message,
                        // otherwise the renewal one. The reload then brings in new counts and a
                        // new upgrade card.
                        val message = if (id == null) R.string.remind_words_buy_success else R.string.remind_words_renew_success
                        ToastUtils.showToast(mContext, getString(message))
                        refresh()
                    }
                    PayResult.ResultCode.CANCEL -> ToastUtils.showToast(mContext, "支付取消")
                    PayResult.ResultCode.FAILED -> ToastUtils.showToast(mContext, result.errorMessage)
                    else -> {}
                }
            }
        })
    }

    /**
     * Every full reload goes through here: pull-to-refresh, successful payment and Portal updates.
     */
    private fun refresh() {
        page = 1
        getRemindWordsList()
    }

    /**
     * The page is advanced before the request because getRemindWordsList reads the page field,
     * unless the last load-more failed and that page is asked for again.
     */
    private fun load() {
        if (!pageFailed) page++
        getRemindWordsList()
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun getRemindWordsList() {
        // Cleared before each request so a retried page counts as a fresh attempt;
        // getRemindWordsListFailed sets it again if this one also fails.
        pageFailed = false
        when (type) {
            RemindWordsAdapter.Type.GROUP -> presenter.getGroupRemindWordsList(page)
            RemindWordsAdapter.Type.FRIEND_CIRCLE -> presenter.getFriendCircleWordsList(page)
        }
    }

    /**
     * Upgrade card and pay types are replaced on every page, not only the first, so the buy dialog
     * uses the latest response.
     */
    override fun getRemindWordsListSuccess(remindWordsListInfo: RemindWordsListInfo) {
        upgradeCard = remindWordsListInfo.upgradeCard
        payTypeList = remindWordsListInfo.payTypeList
        val remindWordsList = remindWordsListInfo.remindWordsList
        // The total is taken only from page 1, since later pages add to a list whose count the
        // first response already gave.
        if (page == 1) {
            setSubscribeCount(remindWordsListInfo.totalCount)
        }
        binding.refreshLayout.finishRefresh()
        // An empty page 1 switches to the empty state, while an empty later page only ends
        // load-more with no more data and keeps the items already shown.
        if (remindWordsList.isEmpty()) {
            if (page == 1) {
                MultiStateUtils.toEmpty1(binding.stateView)
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            MultiStateUtils.toContent(binding.stateView)
            // Page 1 replaces the adapter contents so a refresh drops old rows; later pages append
            // to them.
            if (page == 1) {
                adapter.setItemList(remindWordsList)
            } else {
                binding.refreshLayout.finishLoadMore()
                adapter.addItemList(remindWordsList)
            }
        }
    }

    /**
     * A failed later page keeps the shown list and marks the page for retry. Example: page 2
     * fails, pageFailed becomes true, the next load-more asks for page 2 again instead of 3. A
     * failed page 1 shows the error state.
     */
    override fun getRemindWordsListFailed() {
        if (page > 1) {
            pageFailed = true
        } else {
            MultiStateUtils.toError(binding.stateView)
        }
        // Both are finished because the failure callback does not say whether a refresh or a
        // load-more started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * This screen also listens on this channel, so sending here makes the list reload from page 1
     * after a delete.
     */
    override fun deleteGroupRemindWordsSuccess() {
        Portal.send(Channel.UPDATE_GROUP_REMIND_WORDS)
    }

    override fun deleteFriendCircleRemindWordsSuccess() {
        Portal.send(Channel.UPDATE_FRIEND_CIRCLE_REMIND_WORDS)
    }

    /**
     * Lazy so that subscribe and unsubscribe get the same instance, which lets onDestroy remove
     * exactly what initData added.
     */
    private val subscriber: Subscriber by lazy {
        generateSubscriber()
    }

    private fun generateSubscriber(): Subscriber {
        // Reacts to both channels whatever the current type, and always reloads from page 1.
        return Subscriber { channel, _ ->
            if (channel == Channel.UPDATE_GROUP_REMIND_WORDS || channel == Channel.UPDATE_FRIEND_CIRCLE_REMIND_WORDS) {
                refresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes with the same instance and channels used in initData.
        Portal.unsubscribe(Channel.UPDATE_GROUP_REMIND_WORDS, subscriber)
        Portal.unsubscribe(Channel.UPDATE_FRIEND_CIRCLE_REMIND_WORDS, subscriber)
    }

    companion object {
        /**
         * KEY_TYPE is read here to pick the list type; KEY_ID and KEY_REMIND_WORDS_NAME are extras
         * passed to the settings screens.
         */
        const val KEY_TYPE = "type"
        const val KEY_ID = "id"
        const val KEY_REMIND_WORDS_NAME = "remindWordsName"
    }
}
