/*
 * Shows a paged list of community messages, loading each page through the presenter and getting
 * the result back through the View callbacks. Pull-to-refresh and load-more both ask for the page
 * at the refresh layout's current index. Each row shows either a video thumbnail or an image grid,
 * and a long press opens a menu to mute the sender, report, pin or delete the message. Pin and
 * delete results come back with the adapter position taken at long-press time, and the list is
 * changed in place. A Portal subscriber refreshes the list; it is added in initData and removed in
 * onDestroyView, just before the binding is cleared.
 */
package com.talbetor.mofangim.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.talbetor.commonhttp.activity.ReportActivity
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.commonhttp.utils.dp
import com.talbetor.commonhttp.utils.load
import com.talbetor.commonhttp.utils.toMoment
import com.talbetor.mofangim.R
import com.talbetor.mofangim.activity.VideoPlayActivity
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentCommunityMessageListBinding
import com.talbetor.mofangim.databinding.ItemCommunityMessageBinding
import com.talbetor.mofangim.datamodel.CommunityMessage
import com.talbetor.mofangim.im.Menu
import com.talbetor.mofangim.mvp.contract.MessageBoxContract
import com.talbetor.mofangim.mvp.presenter.MessageBoxPresenter
import com.talbetor.mofangim.utils.CommonUtils
import com.talbetor.mofangim.utils.GlideUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MessageBoxCommunityFragment : BaseMvpFragment<MessageBoxPresenter>(), MessageBoxContract.View {
    /**
     * Throws if read before getViewBinding has run or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Holds the last popup shown, so a new long press or a menu action can hide it first.
     */
    private var moreMenu: Menu? = null
    /**
     * Lazy, so subscribe and unsubscribe are given the same Subscriber instance.
     */
    private val subscriber by lazy { generateSubscriber() }

    companion object {
        /**
         * Passed to notifyItemChanged so onPayload updates only the pin icon instead of binding
         * the whole row again.
         */
        private const val PAYLOAD_UPDATE_TOP = "updateTop"

        fun newInstance() = MessageBoxCommunityFragment().apply {
            val bundle = Bundle()
            arguments = bundle
        }
    }

    private var _binding: FragmentCommunityMessageListBinding? = null

    /**
     * Returns 0, while getViewBinding inflates the layout.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * Only UPDATE_MESSAGE_BOX starts a refresh; other channels and the second argument are
     * ignored.
     */
    private fun generateSubscriber() = Subscriber { channel, _ ->
        when (channel) {
            Channel.UPDATE_MESSAGE_BOX -> {
                binding.refreshLayout.refreshing()
            }
            else -> {}
        }
    }

    override fun initData() {
        Portal.subscribe(Channel.UPDATE_MESSAGE_BOX, subscriber)
        // Starting the refresh here runs the onRefresh block set up in initViewEvents, which loads
        // the first page.
        binding.refreshLayout.refreshing()

    }

    override fun initView(rootView: View?) {
        // Reading binding here makes it throw early if the view has not been inflated.
        binding
        setupAdapter()
    }

    override fun initViewEvents() {
        // Refresh and load-more share one loader; the layout's index tells the presenter which
        // page to fetch.
        binding.refreshLayout.onRefresh {
            getCommunityMessageList()
        }
        binding.refreshLayout.onLoadMore {
            getCommunityMessageList()
        }
    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Kept in _binding so the non-null binding getter works for the rest of the view's life.
        _binding = FragmentCommunityMessageListBinding.inflate(layoutInflater, container, false)
        return _binding as FragmentCommunityMessageListBinding
    }

    override fun createPresenter(): MessageBoxPresenter {
        return MessageBoxPresenter()
    }

    override fun showLoading() {
        // The loading dialog is shown only while the fragment is attached to an activity.
        activity?.let {
            ProgressDialogUtils.createLoadingDialog(it)
        }
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Portal.unsubscribe(Channel.UPDATE_MESSAGE_BOX, subscriber)
        _binding = null
    }

    private fun setupAdapter() = with(binding.recyclerView) {
        linear().divider {
            // 5 dp spacing between rows, with a gap above the first row too.
            setDivider(5.dp.toInt())
            setStartVisible(true)
        }.setup {
            addType<CommunityMessage> { R.layout.item_community_message }
            onBind {
                val model = getModel<CommunityMessage>()
                val binding = getBinding<ItemCommunityMessageBinding>()
                binding.apply {
                    // Rows are recycled, so every optional view is reset first; otherwise a row
                    // that showed a video could keep frameVideo visible for a text-only message.
                    frameVideo.isVisible = false
                    ngImage.isVisible = false
                    tvContent.isVisible = model.content.isNotBlank()
                    ivDelete.isVisible = false
                    // isInvisible keeps the pin icon's space in the layout, so rows do not shift
                    // when pinned or unpinned.
                    ivTop.isInvisible = !model.top
                    ivAvatar.load(ImageUtils.getOssUrl(model.userAvatar))
                    tvUsername.text = model.username
                    tvLocation.text = model.locationName
                    tvCommunity.text = getString(R.string.community_message_community, model.communityName)
                    tvContent.text = model.content
                    // createTime is read as seconds; for example, 90 becomes a 90-second Duration
                    // before toMoment formats it.
                    tvTime.text = model.createTime.toDuration(DurationUnit.SECONDS).toMoment()
                    if (model.videoList.isNotEmpty()) {
                        frameVideo.isVisible = true
                        // A stored snapshot is preferred; if there is none, Glide with frame(0)
                        // draws the video's first frame as the thumbnail.
                        if (model.videoSnapshotList.isNotEmpty()) {
                            GlideUtils.load(mContext, ImageUtils.getOssUrl(model.videoSnapshotList.first()), ivVideoBg, RequestOptions())
                        } else {
                            Glide.with(mContext as FragmentActivity)
                                .setDefaultRequestOptions(RequestOptions().frame(0).centerCrop())
                                .load(ImageUtils.getOssUrl(model.videoList.first()))
                                .into(ivVideoBg)
                        }
                        // A video takes priority, so the image grid stays hidden even when
                        // imageList is not empty.
                        return@onBind
                    }
                    if (model.imageList.isNotEmpty()) {
                        ngImage.isVisible = true
                        ngImage.setIsShowAll(true)
                        // Stored image keys are turned into full URLs before the grid loads them.
                        ngImage.setUrlList(model.imageList.map {
                            ImageUtils.getOssUrl(it)
                        })
                    }

                }
            }
            // Runs for partial updates only; any payload other than PAYLOAD_UPDATE_TOP is ignored.
            onPayload { payloads ->
                val model = getModel<CommunityMessage>()
                val binding = getBinding<ItemCommunityMessageBinding>()
                for (payload in payloads) {
                    when (payload) {
                        PAYLOAD_UPDATE_TOP -> {
                            binding.ivTop.isInvisible = !model.top
                        }
                    }
                }
            }
            // Tapping the avatar or the username opens the same user.
            onClick(R.id.iv_avatar, R.id.tv_username) {
                TimContactUtil.clickUser(getModel<CommunityMessage>().userId)
            }
            onClick(R.id.iv_video_bg) {
                val model = getModel<CommunityMessage>()
                val binding = getBinding<ItemCommunityMessageBinding>()
                // The thumbnail click plays only when a video exists, and it uses the thumbnail
                // view for the start transition.
                if (model.videoList.isNotEmpty()) {
                    VideoPlayActivity.Builder()
                        .setVideoSource(CommonUtils.getAvatar(ImageUtils.getOssUrl(model.videoList.first())))
                        .setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .start(mContext, binding.ivVideoBg)
                }
            }
            onLongClick(R.id.item) {
                val model = getModel<CommunityMessage>()
                val binding = getBinding<ItemCommunityMessageBinding>()
                // modelPosition is captured now and carried through pin and delete to the success
                // callbacks that change the list.
                showPopMenu(modelPosition, binding.root, model)
            }
        }
    }

    private fun showPopMenu(position: Int, view: View, item: CommunityMessage) {
        // Closes any earlier popup so two menus are never open at once.
        moreMenu?.hide()
        val menu = Menu(mContext as Activity, view)
        val menuList = ArrayList<PopMenuAction>()
        val addBlacklist = PopMenuAction().apply {
            actionName = getString(R.string.message_box_pop_text)
            setActionClickListener { _, _ ->
                moreMenu?.hide()
                addMessageBoxNotDisturb(item.userId.toLong())
            }
        }
        menuList.add(addBlacklist)
        val report = PopMenuAction().apply {
            actionName = getString(R.string.message_box_report)
            setActionClickListener { _, _ ->
                moreMenu?.hide()
                report(item.id)
            }
        }
        menuList.add(report)
        val top = PopMenuAction().apply {
            // The label follows the current pin state, and clicking sends the opposite value to
            // the presenter.
            actionName = if (item.top) {
                getString(R.string.message_box_cancel_top)
            } else {
                getString(R.string.message_box_top)
            }
            setActionClickListener { _, _ ->
                moreMenu?.hide()
                topMessage(position, item.id, !item.top)
            }
        }
        menuList.add(top)
        val delete = PopMenuAction().apply {
            actionName = getString(R.string.message_box_delete)
            setActionClickListener { _, _ ->
                moreMenu?.hide()
                deleteMessage(position, item.id)
            }
        }
        menuList.add(delete)

        menu.setMenuAction(menuList)
        menu.showAsDropDown()

        // Saved after showing so the action handlers and the next long press can hide it.
        moreMenu = menu
    }

    private fun addMessageBoxNotDisturb(userId: Long) {
        presenter.addMessageBoxNotDisturb(userId)
    }

    private fun report(messageId: Long) {
        activity?.let {
            val intent = Intent(it, ReportActivity::class.java)
            // Opens the shared report screen with the message kind and the message id as extras.
            intent.putExtra("type", ReportActivity.TYPE_COMMUNITY_MESSAGE)
            intent.putExtra("id", messageId)
            startActivity(intent)
        }
    }

    private fun topMessage(position: Int, id: Long, top: Boolean) {
        presenter.topCommunityMessage(position, id, top)
    }

    private fun deleteMessage(position: Int, id: Long) {
        // Deletion goes through a confirm dialog; the presenter is called only from
        // onClickConfirm.
        val fragment = ConfirmDialogFragment.newInstance(getString(R.string.community_message_delete_tip))
        fragment.setOnClickListener(object : ConfirmDialogFragment.OnClickListener {
            override fun onClickConfirm() {
                presenter.deleteCommunityMessage(position, id)
            }
        })
        fragment.show(childFragmentManager, ConfirmDialogFragment::class.simpleName)
    }

    private fun getCommunityMessageList() {
        // The refresh layout's index gives the page number, so refresh and load-more need no
        // separate counter.
        presenter.getCommunityMessageList(binding.refreshLayout.index)
    }

    override fun getCommunityMessageListSuccess(messageList: List<CommunityMessage>) {
        // addData replaces the list on refresh and appends on load-more; an empty page sets
        // hasMore to false, which stops further loading.
        binding.refreshLayout.addData(messageList, hasMore = { messageList.isNotEmpty() })
    }

    override fun getCommunityMessageListFailed() {
        binding.refreshLayout.showError()
    }

    override fun addMessageBoxNotDisturbSuccess() {
        ToastUtils.showToast(mContext, getString(R.string.message_box_add_not_disturb_success))
    }

    override fun topCommunityMessageSuccess(position: Int, top: Boolean) {
        (binding.recyclerView.mutable[position] as? CommunityMessage)?.top = top
        binding.recyclerView.bindingAdapter.notifyItemChanged(position, PAYLOAD_UPDATE_TOP)
    }

    override fun deleteCommunityMessageSuccess(position: Int) {
        // The item is removed from the backing list before notifyItemRemoved, so the adapter count
        // matches the data when it animates the removal.
        binding.recyclerView.mutable.removeAt(position)
        binding.recyclerView.bindingAdapter.notifyItemRemoved(position)
    }

}
