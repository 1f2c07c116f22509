/*
 * Shows a paged grid of one of two kinds of subscription, picked by the Type extra, and lets the
 * user add, edit and delete entries. The add button and item clicks open a picker activity through
 * one of two result launchers. The ids that come back are sent to the presenter as either an add
 * or a modify, depending on whether a subscription id was returned. The presenter answers through
 * the View callbacks: list pages go into the refresh layout, and each successful add, modify or
 * delete starts a new refresh, which reloads the list through getSubscribeList. The lazily read
 * type drives every title, label, target activity and presenter call.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.Constants
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.dp
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunitySubscribeListBinding
import com.talbetor.mofangim.databinding.ItemRemindWordsBinding
import com.talbetor.mofangim.datamodel.CommunitySubscribeInfo
import com.talbetor.mofangim.mvp.contract.CommunitySubscribeContract
import com.talbetor.mofangim.mvp.presenter.CommunitySubscribePresenter
import com.talbetor.commonhttp.utils.ProgressDialogUtils

class CommunitySubscribeListActivity :
    BaseMvpActivity<CommunitySubscribePresenter>(),
    CommunitySubscribeContract.View {
    companion object {
        const val KEY_TYPE = "type"

        private const val TAG = "CommunitySubscribeList"

        /**
         * Passed as a Serializable extra under KEY_TYPE to choose which subscription kind the
         * screen manages.
         */
        enum class Type {
            COMMUNITY,
            COMMUNITY_CITY
        }
    }

    private lateinit var binding: ActivityCommunitySubscribeListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding
    /**
     * Both launchers are assigned only in initData, so a click that reaches onClickAddSubscribe or
     * onClickModifySubscribe before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var cityActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var communityActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Read once on first use; a missing extra, or one that is not a Type, falls back to COMMUNITY.
     */
    val type by lazy {
        (intent?.getSerializableExtra(KEY_TYPE) as? Type) ?: Type.COMMUNITY
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * Uses binding, so initView must already have inflated it; the refreshing call triggers
     * onRefresh and so loads the first page.
     */
    override fun initData() {
        binding.refreshLayout.refreshing()

        // AndroidX requires registerForActivityResult before the activity reaches STARTED, which
        // is why the launchers are registered during setup rather than on click.
        cityActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Constants.RESULT_CODE) {
                    val data = result.data ?: return@registerForActivityResult
                    // Missing extras read as 0; e.g. city_id 12 with no subscribeId gives an add
                    // for city 12, while subscribeId 7 turns it into a modify of subscription 7,
                    // and a cityId of 0 does nothing.
                    val cityId = data.getIntExtra("city_id", 0)
                    val subscribeId = data.getLongExtra("subscribeId", 0)

                    if (cityId > 0) {
                        if (subscribeId > 0) {
                            modifyCommunityCitySubscribe(subscribeId, cityId)
                        } else {
                            addCommunityCitySubscribe(cityId)
                        }
                    }
                }
            }

        communityActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data ?: return@registerForActivityResult
                    // Same rule as the city launcher: a positive subscribeId selects modify,
                    // otherwise add; a zero communityId drops the result.
                    val communityId = data.getLongExtra("communityId", 0)
                    val subscribeId = data.getLongExtra("subscribeId", 0)
                    if (communityId > 0) {
                        if (subscribeId > 0) {
                            modifyCommunitySubscribe(subscribeId, communityId)
                        } else {
                            addCommunitySubscribe(communityId)
                        }
                    }
                }
            }
    }

    /**
     * Inflation happens here instead of through getLayoutResId, and the other views and fields
     * depend on binding being set first.
     */
    override fun initView() {
        binding = ActivityCommunitySubscribeListBinding.inflate(layoutInflater)
        // The toolbar views live inside this layout, so they are bound from the same root rather
        // than inflated separately.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        setTitle()
        // Shows a count of zero until the first page reports totalCount.
        setSubscribeCount(0)
        setAddBtn()
        setupAdapter()
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }

        // Refresh and load-more both go through getSubscribeList; the layout's page index tells
        // the presenter which page to fetch.
        binding.refreshLayout.apply {
            onRefresh {
                getSubscribeList()
            }
            onLoadMore {
                getSubscribeList()
            }
        }

        binding.btnAdd.setOnClickListener {
            onClickAddSubscribe()
        }
    }

    override fun createPresenter(): CommunitySubscribePresenter {
        return CommunitySubscribePresenter()
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun setTitle() {
        val title = when (type) {
            Type.COMMUNITY -> getString(R.string.message_box_setting_community_subscribe)
            Type.COMMUNITY_CITY -> getString(R.string.message_box_setting_community_city_subscribe)
        }
        toolbarBinding.tvToolbarTitle.text = title
    }

    /**
     * Builds desc + count + suffix, with only the digits coloured; e.g. count 12 gives a span over
     * characters 0 to 2 of the appended "12".
     */
    private fun setSubscribeCount(count : Int){
        val desc = when (type) {
            Type.COMMUNITY -> getString(R.string.community_subscribe_count)
            Type.COMMUNITY_CITY -> getString(R.string.community_city_subscribe_count)
        }

        val sp = SpannableStringBuilder().apply {
            append(desc)
            append(SpannableString(count.toString()).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFF09D1F")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            append(getString(R.string.remind_words_subscribe_count_suffix))
        }
        binding.tvSubscribeCount.text = sp
    }

    private fun setAddBtn() {
        val text = when (type) {
            Type.COMMUNITY -> getString(R.string.community_subscribe_add)
            Type.COMMUNITY_CITY -> getString(R.string.community_city_subscribe_add)
        }
        binding.btnAdd.text = text
    }

    /**
     * Grid with 15dp horizontal and 20dp vertical dividers between items.
     */
    private fun setupAdapter() {
        binding.recyclerView.grid()
            .divider {
                orientation = DividerOrientation.HORIZONTAL
                setDivider(15.dp.toInt())
                includeVisible = true
                onEnabled { true }
            }
            .divider {
                orientation = DividerOrientation.VERTICAL
                setDivider(20.dp.toInt())
                includeVisible = true
                onEnabled { true }
            }
            .setup {
                addType<CommunitySubscribeInfo> { R.layout.item_remind_words }
                // Views are recycled, so every bind resets visibility, background, tints and
                // colours rather than relying on the previous item's state.
                onBind {
                    val model = getModel<CommunitySubscribeInfo>()
                    val viewBinding = getBinding<ItemRemindWordsBinding>()
                    viewBinding.btnRenew.isVisible = false
                    itemView.setBackgroundResource(R.drawable.shape_remind_words_bg)
                    ImageViewCompat.setImageTintMode(viewBinding.ivDelete, PorterDuff.Mode.SRC_IN)
                    ImageViewCompat.setImageTintList(
                        viewBinding.ivDelete, ColorStateList.valueOf(Color.parseColor("#FF905929"))
                    )
                    viewBinding.tvTag.setTextColor(Color.parseColor("#FFF09D1F"))
                    viewBinding.tvVipTag.setTextColor(Color.parseColor("#FFF09D1F"))
                    viewBinding.ivModify.isVisible = true
                    viewBinding.btnRenew.setBackgroundResource(R.drawable.bg_remind_words_renew)
                    viewBinding.btnRenew.setTextColor(Color.parseColor("#FF905929"))

                    val title = when (type) {
                        Type.COMMUNITY_CITY -> itemView.context.getString(R.string.community_city_subscribe_tag)
                        Type.COMMUNITY -> itemView.context.getString(R.string.community_subscribe_tag)
                    }

                    // Numbers items by adapter position, so the first item gets the tag text
                    // followed by 1, the second by 2; after a delete and refresh the numbers shift
                    // to stay consecutive.
                    viewBinding.tvTag.text = "${title}${absoluteAdapterPosition + 1}"
                    viewBinding.tvName.text = model.content

                    // The VIP tag format string is filled with an empty argument.
                    viewBinding.tvVipTag.text = itemView.context.getString(R.string.group_remind_words_vip_tag, "")
                }
                // modelPosition is the index into the model list that onClickModifySubscribe and
                // onClickDeleteSubscribe receive.
                onClick(R.id.item) {
                    val model = getModel<CommunitySubscribeInfo>()
                    onClickModifySubscribe(modelPosition, model)
                }
                onClick(R.id.iv_delete) {
                    val model = getModel<CommunitySubscribeInfo>()
                    onClickDeleteSubscribe(modelPosition, model)
                }
            }
    }

    private fun onClickAddSubscribe() {
        when (type) {
            Type.COMMUNITY -> {
                //圈子
                Intent(this, CommunityAddMessageBoxActivity::class.java).apply {
                    communityActivityResultLauncher.launch(this)
                }
            }

            Type.COMMUNITY_CITY -> {
                //城市版圈子
                Intent(this, SelectCitySingleActivity::class.java).apply {
                    // Same picker extras as in onClickModifySubscribe, but without subscribeId, so
                    // the result handler treats the returned city as a new subscription.
                    putExtra("tag", "release")
                    putExtra("isSingle", true)
                    cityActivityResultLauncher.launch(this)
                }
            }
        }
    }

    private fun addCommunitySubscribe(communityId: Long) {
        presenter.addSubscribeCommunity(communityId)
    }

    private fun addCommunityCitySubscribe(cityId: Int) {
        presenter.addSubscribeCommunityCity(cityId)
    }

    /**
     * Passes the item's id as subscribeId; the launcher callbacks call the presenter's modify
     * method when a positive subscribeId is in the returned data.
     */
    fun onClickModifySubscribe(position: Int, item: CommunitySubscribeInfo) {
        when (type) {
            Type.COMMUNITY -> {
                Intent(this, CommunityAddMessageBoxActivity::class.java).apply {
                    putExtra("subscribeId", item.id)
                    communityActivityResultLauncher.launch(this)
                }
            }

            Type.COMMUNITY_CITY -> {
                Intent(this, SelectCitySingleActivity::class.java).apply {
                    putExtra("tag", "release")
                    putExtra("isSingle", true)
                    putExtra("subscribeId", item.id)
                    cityActivityResultLauncher.launch(this)
                }
            }
        }
    }

    private fun modifyCommunitySubscribe(subscribeId: Long, communityId: Long) {
        presenter.modifySubscribeCommunity(subscribeId, communityId)
    }

    private fun modifyCommunityCitySubscribe(subscribeId: Long, cityId: Int) {
        presenter.modifySubscribeCommunityCity(subscribeId, cityId)
    }

    /**
     * Deletes straight away through the presenter with no confirmation; the list only changes once
     * deleteSubscribeSuccess restarts the refresh.
     */
    fun onClickDeleteSubscribe(position: Int, item: CommunitySubscribeInfo) {
        when (type) {
            Type.COMMUNITY -> {
                //圈子
                presenter.deleteSubscribeCommunity(item.id)
            }

            Type.COMMUNITY_CITY -> {
                //城市版圈子
                presenter.deleteSubscribeCommunityCity(item.id)
            }
        }
    }

    /**
     * The refresh layout's index is the page number it manages for refresh and load-more, so this
     * one method serves both.
     */
    private fun getSubscribeList() {
        when (type) {
            Type.COMMUNITY -> presenter.getCommunitySubscribeList(binding.refreshLayout.index)
            Type.COMMUNITY_CITY -> presenter.getCommunityCitySubscribeList(binding.refreshLayout.index)
        }
    }

    /**
     * Updates the header count with totalCount before handing the page to the refresh layout.
     */
    override fun getSubscribeListSuccess(
        totalCount: Int,
        hasMore: Boolean,
        subscribeList: List<CommunitySubscribeInfo>
    ) {
        setSubscribeCount(totalCount)
        // addData replaces the list on a refresh and appends on load-more; the lambda's hasMore
        // decides whether further loading stays possible.
        binding.refreshLayout.addData(subscribeList) {
            hasMore
        }
    }

    override fun getSubscribeListFailed() {
        binding.refreshLayout.showError()
    }

    /**
     * Reloads from the first page so the new entry and count appear, then broadcasts on
     * COMMUNITY_SUBSCRIBE_UPDATE for listeners elsewhere.
     */
    override fun addSubscribeSuccess() {
        binding.refreshLayout.refreshing()
        //发布通知
        Portal.send(Channel.COMMUNITY_SUBSCRIBE_UPDATE)
    }

    /**
     * Only reloads the list; unlike add and delete, no Portal notification is sent here.
     */
    override fun modifySubscribeSuccess() {
        binding.refreshLayout.refreshing()
    }

    override fun deleteSubscribeSuccess() {
        binding.refreshLayout.refreshing()
        //发布通知
        Portal.send(Channel.COMMUNITY_SUBSCRIBE_UPDATE)
    }
}
