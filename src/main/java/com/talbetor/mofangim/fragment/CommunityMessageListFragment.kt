/*
 * Shows a paged list of the current user's community messages and lets each one be deleted. Paging
 * is driven by the refresh layout: refresh and load-more both call the presenter with the layout's
 * page index, and the results come back through the View callbacks below, which fill or extend the
 * list or mark it as failed. A notice on the release-success Portal channel starts a refresh; that
 * subscription lasts from initData until onDestroyView, where the binding is also cleared so late
 * replies are dropped. Deletion carries the adapter position through the confirm dialog and the
 * presenter to deleteCommunityMessageSuccess, which removes that row.
 */
package com.talbetor.mofangim.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.commonhttp.utils.dp
import com.talbetor.commonhttp.utils.load
import com.talbetor.commonhttp.utils.toMoment
import com.talbetor.mofangim.R
import com.talbetor.mofangim.activity.VideoPlayActivity
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentCommunityMessageListBinding
import com.talbetor.mofangim.databinding.ItemCommunityMessageBinding
import com.talbetor.mofangim.datamodel.CommunityMessage
import com.talbetor.mofangim.mvp.contract.CommunityContract
import com.talbetor.mofangim.mvp.presenter.CommunityPresenter
import com.talbetor.mofangim.utils.CommonUtils
import com.talbetor.mofangim.utils.GlideUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The community messages the user released, newest pages loaded as the list scrolls. Each can be
 * deleted after a confirmation; a new release elsewhere reloads the list.
 */
class CommunityMessageListFragment : BaseMvpFragment<CommunityPresenter>(), CommunityContract.View {

    companion object {
        /**
         * Message list kind asked for: the messages the user released, across all communities.
         */
        private const val TYPE_MINE = 1

        /**
         * No single community is meant, so the list spans all of them.
         */
        private const val ALL_COMMUNITIES = 0L

        /**
         * The arguments carry no values; the list needs none because it always asks for TYPE_MINE
         * across ALL_COMMUNITIES.
         */
        fun newInstance() = CommunityMessageListFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Set in getViewBinding and cleared in onDestroyView; the presenter and Portal callbacks read
     * it through ?. so they do nothing once the view is gone.
     */
    private var _binding: FragmentCommunityMessageListBinding? = null

    /**
     * Throws if read before getViewBinding or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so subscribe and unsubscribe receive the same object. The bundle sent on the channel
     * is ignored; any notice only starts a refresh.
     */
    private val subscriber: Subscriber by lazy {
        object : Subscriber {
            override fun onReceive(channel: Channel, bundle: Bundle) {
                _binding?.refreshLayout?.refreshing()
            }
        }
    }

    override fun getLayoutResId(): Int = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The root is not attached here; the container is passed only so the root gets layout
        // params.
        _binding = FragmentCommunityMessageListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun createPresenter(): CommunityPresenter = CommunityPresenter()

    override fun initView(rootView: View?) {
        setupAdapter()
    }

    override fun initViewEvents() {
        // Refresh and load-more both ask for the page held by the refresh layout.
        binding.refreshLayout.onRefresh {
            getCommunityMessageList()
        }
        binding.refreshLayout.onLoadMore {
            getCommunityMessageList()
        }
    }

    override fun initData() {
        Portal.subscribe(Channel.COMMUNITY_MESSAGE_RELEASE_SUCCESS, subscriber)
        // refreshing starts the first load through the layout's onRefresh callback.
        binding.refreshLayout.refreshing()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the channel would keep this fragment's subscriber after its view is gone.
        Portal.unsubscribe(Channel.COMMUNITY_MESSAGE_RELEASE_SUCCESS, subscriber)
        _binding = null
    }

    override fun showLoading() {
        activity?.let {
            ProgressDialogUtils.createLoadingDialog(it)
        }
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun setupAdapter() = with(binding.recyclerView) {
        // setStartVisible also draws the 5 dp gap above the first card, so the list opens with the
        // same spacing that separates the cards.
        linear().divider {
            setDivider(5.dp.toInt())
            setStartVisible(true)
        }.setup {
            // Every CommunityMessage model is shown with item_community_message, whose binding
            // onBind and the onClick handlers fetch with getBinding.
            addType<CommunityMessage> { R.layout.item_community_message }
            onBind {
                val model = getModel<CommunityMessage>()
                val itemBinding = getBinding<ItemCommunityMessageBinding>()
                itemBinding.apply {
                    // Views are recycled, so the optional views are reset before this message
                    // decides what to show.
                    frameVideo.visibility = View.GONE
                    ngImage.visibility = View.GONE
                    // Whitespace-only content counts as empty, so a message of " " hides the text
                    // view rather than showing a blank line.
                    tvContent.visibility = if (model.content.isNotBlank()) View.VISIBLE else View.GONE
                    // These are the user's own messages, so each can be deleted; pinning is not
                    // offered here.
                    ivDelete.visibility = View.VISIBLE
                    // INVISIBLE, unlike GONE, keeps the icon's space in the row.
                    ivTop.visibility = View.INVISIBLE
                    // Stored paths are turned into full addresses with ImageUtils.getOssUrl, here
                    // and for every image and video below.
                    ivAvatar.load(ImageUtils.getOssUrl(model.userAvatar))
                    tvUsername.text = model.username
                    tvLocation.text = model.locationName
                    tvCommunity.text = getString(R.string.community_message_community, model.communityName)
                    tvContent.text = model.content
                    // createTime is in seconds.
                    tvTime.text = model.createTime.toDuration(DurationUnit.SECONDS).toMoment()
                    // Video takes precedence over images: a message with one video and three
                    // images shows only the video preview, and ngImage stays hidden from the reset
                    // above.
                    if (model.videoList.isNotEmpty()) {
                        frameVideo.visibility = View.VISIBLE
                        if (model.videoSnapshotList.isNotEmpty()) {
                            GlideUtils.load(mContext, ImageUtils.getOssUrl(model.videoSnapshotList.first()), ivVideoBg, RequestOptions())
                        } else {
                            // Without a stored snapshot Glide decodes the first frame of the video.
                            Glide.with(ivVideoBg)
                                .setDefaultRequestOptions(RequestOptions().frame(0).centerCrop())
                                .load(ImageUtils.getOssUrl(model.videoList.first()))
                                .into(ivVideoBg)
                        }
                    } else if (model.imageList.isNotEmpty()) {
                        ngImage.visibility = View.VISIBLE
                        ngImage.setIsShowAll(true)
                        ngImage.setUrlList(model.imageList.map { ImageUtils.getOssUrl(it) })
                    }
                }
            }
            // The click is registered for every row, so the list check keeps a row without a video
            // from starting the player.
            onClick(R.id.iv_video_bg) {
                val model = getModel<CommunityMessage>()
                val itemBinding = getBinding<ItemCommunityMessageBinding>()
                if (model.videoList.isNotEmpty()) {
                    VideoPlayActivity.Builder()
                        .setVideoSource(CommonUtils.getAvatar(ImageUtils.getOssUrl(model.videoList.first())))
                        .setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .start(mContext, itemBinding.ivVideoBg)
                }
            }
            onClick(R.id.iv_delete) {
                val model = getModel<CommunityMessage>()
                // modelPosition, the index in the model list, travels with the request so the
                // success callback can remove the same row; the id names the message to delete.
                deleteMessage(modelPosition, model.id)
            }
        }
    }

    /**
     * The delete request goes out only after the user confirms.
     */
    private fun deleteMessage(position: Int, id: Long) {
        val fragment = ConfirmDialogFragment.newInstance(getString(R.string.community_message_delete_tip))
        fragment.setOnClickListener(object : ConfirmDialogFragment.OnClickListener {
            override fun onClickConfirm() {
                // No other dialog action is listened for, so dismissing the dialog sends no
                // request.
                presenter.deleteCommunityMessage(position, id)
            }
        })
        fragment.show(childFragmentManager, ConfirmDialogFragment::class.simpleName)
    }

    private fun getCommunityMessageList() {
        // index is the page number kept by the refresh layout; it is reset to the first page on
        // refresh and advanced on load-more, so both callbacks can share this call.
        presenter.getCommunityMessageList(ALL_COMMUNITIES, TYPE_MINE, binding.refreshLayout.index)
    }

    /**
     * On refresh addData replaces the list, and on load-more it appends; a reply that arrives
     * after onDestroyView finds no binding and is dropped.
     */
    override fun getCommunityMessageListSuccess(messageList: List<CommunityMessage>) {
        // An empty page ends paging.
        _binding?.refreshLayout?.addData(messageList, hasMore = { messageList.isNotEmpty() })
    }

    override fun getCommunityMessageListFailed() {
        _binding?.refreshLayout?.showError()
    }

    override fun deleteCommunityMessageSuccess(position: Int) {
        // A delete confirmed just before the view was destroyed ends here without touching the
        // list.
        val view = _binding ?: return
        // The item leaves the data before the adapter is told, so its count matches.
        view.recyclerView.mutable.removeAt(position)
        // notifyItemRemoved animates only that row instead of rebinding the whole list.
        view.recyclerView.bindingAdapter.notifyItemRemoved(position)
    }
}
