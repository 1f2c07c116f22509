/*
 * Shows one paged list of the user's communities for the tab chosen by the type argument, inside a
 * refresh layout with a state view for loading, empty and error. Requests go through
 * getCommunityList using the shared page counter and pageFailed flag. The presenter answers
 * through the success and failure callbacks, which replace or append items in the diffing adapter.
 * Portal channels for creating, dissolving, joining or leaving a community trigger a fresh first
 * page while subscribed. Each card's buttons open detail, invite, invite code and share screens,
 * shown according to the user's role and the community's switches.
 */
package com.talbetor.mofangim.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.commonhttp.utils.load
import com.talbetor.mofangim.R
import com.talbetor.mofangim.activity.CommunityCreateActivity
import com.talbetor.mofangim.activity.CommunityDetailActivity
import com.talbetor.mofangim.activity.CommunityInviteCodeListActivity
import com.talbetor.mofangim.activity.MyMassMessagingMemberActivity
import com.talbetor.mofangim.activity.SelectMyGroupActivityOne
import com.talbetor.mofangim.adapter.CommunityHomepageStateAdapter
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentCommunityHomepageBinding
import com.talbetor.mofangim.databinding.ItemCommunityHomepageBinding
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.mvp.contract.CommunityHomepageContract
import com.talbetor.mofangim.mvp.presenter.CommunityHomepagePresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import com.talbetor.mofangim.view.dialog.BottomSelectDialog

/**
 * One tab of the community homepage: the communities the user created, manages or joined, as
 * chosen by the type argument. Each card opens the community and, as far as the user's role and
 * the community allow, invites friends, lists invite codes or shares the community.
 */
class CommunityHomepageFragment : BaseMvpFragment<CommunityHomepagePresenter>(),
    CommunityHomepageContract.View {

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * The type travels as a Serializable argument; the lazy type property reads it back.
         */
        fun newInstance(type: CommunityHomepageStateAdapter.Type): CommunityHomepageFragment {
            return CommunityHomepageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TYPE, type)
                }
            }
        }

        /**
         * Any of these changes the user's own community lists.
         */
        private val REFRESH_CHANNELS = listOf(
            Channel.COMMUNITY_CREATE_SUCCESS,
            Channel.COMMUNITY_DISSOLVE_SUCCESS,
            Channel.COMMUNITY_JOIN_SUCCESS,
            Channel.COMMUNITY_EXIT_SUCCESS,
        )
    }

    /**
     * Cleared in onDestroyView; the presenter callbacks read it through _binding ?: return, so a
     * response arriving after the view is gone does nothing.
     */
    private var _binding: FragmentCommunityHomepageBinding? = null

    /**
     * Only valid between getViewBinding and onDestroyView.
     */
    private val binding: FragmentCommunityHomepageBinding
        get() = _binding!!

    /**
     * Falls back to CREATE when the argument is missing.
     */
    private val type: CommunityHomepageStateAdapter.Type by lazy {
        // as? turns both a missing and a wrong-typed argument into null, which the elvis then
        // replaces.
        arguments?.getSerializable(KEY_TYPE) as? CommunityHomepageStateAdapter.Type
            ?: CommunityHomepageStateAdapter.Type.CREATE
    }

    private val adapter by lazy { CommunityAdapter() }

    /**
     * 1-based; refresh resets it and load-more advances it before the request, unless the last
     * load-more failed and that page is asked for again.
     */
    private var page = 1
    /**
     * Set when a page after the first fails, and cleared at the start of every request in
     * getCommunityList.
     */
    private var pageFailed = false

    /**
     * Lazy, so the same instance is passed to subscribe and unsubscribe.
     */
    private val subscriber: Subscriber by lazy {
        object : Subscriber {
            override fun onReceive(channel: Channel, bundle: Bundle) {
                // Every channel leads to a full refresh from page 1, whatever the bundle holds.
                refresh()
            }
        }
    }

    /**
     * The friend picker hands back the community and the friend to invite.
     */
    private val inviteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val data = result.data ?: return@registerForActivityResult
            // communityId defaults to 0 when absent, so the check below drops a result lacking a
            // positive id or a non-empty user id.
            val communityId = data.getLongExtra("communityId", 0L)
            val userId = data.getStringExtra("userId")
            if (communityId > 0 && !userId.isNullOrEmpty()) {
                presenter.inviteFriend(userId, communityId)
            }
        }

    override fun getLayoutResId(): Int = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Keeping the binding in _binding lets onDestroyView release the view tree.
        _binding = FragmentCommunityHomepageBinding.inflate(inflater, container, false)
        return binding
    }

    override fun createPresenter(): CommunityHomepagePresenter = CommunityHomepagePresenter()

    override fun initView(rootView: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        // Only the list of created communities offers to create another one.
        binding.btnCreate.visibility =
            if (type == CommunityHomepageStateAdapter.Type.CREATE) View.VISIBLE else View.GONE
    }

    override fun initViewEvents() {
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { load() }
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getCommunityList()
        }
        binding.btnCreate.setOnClickListener {
            startActivity(Intent(mContext, CommunityCreateActivity::class.java))
        }
    }

    override fun initData() {
        // Subscribes before the first request, so a change announced while that request is pending
        // still triggers a refresh.
        REFRESH_CHANNELS.forEach { Portal.subscribe(it, subscriber) }
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the subscriptions made in initData with the same subscriber instance, so they
        // last only as long as the view.
        REFRESH_CHANNELS.forEach { Portal.unsubscribe(it, subscriber) }
        _binding = null
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(mContext)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun refresh() {
        // A refresh always restarts at page 1, even after a failed load-more, since
        // getCommunityList clears pageFailed.
        page = 1
        getCommunityList()
    }

    private fun load() {
        // Example: page 3 fails, so pageFailed is true and the next load-more asks for page 3
        // again instead of 4; once that succeeds, the following load-more moves on to 4.
        if (!pageFailed) page++
        getCommunityList()
    }

    private fun getCommunityList() {
        // Cleared before sending, so only a failure of this request can set it again.
        pageFailed = false
        presenter.getMineCommunityList(type.type, page)
    }

    override fun getMineCommunityListSuccess(isRefresh: Boolean, communityList: List<CommunityInfo>) {
        // A response arriving after onDestroyView finds _binding null and is ignored.
        val view = _binding ?: return
        // An empty first page shows the empty state; an empty later page only ends paging.
        if (communityList.isEmpty()) {
            if (isRefresh) {
                view.refreshLayout.finishRefreshWithNoMoreData()
                // Clears rows from an earlier refresh, so a list that became empty keeps no old
                // cards under the empty state.
                adapter.setItemList(emptyList())
                MultiStateUtils.toEmpty1(view.stateView)
            } else {
                view.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            MultiStateUtils.toContent(view.stateView)
            if (isRefresh) {
                view.refreshLayout.finishRefresh()
                // Submitting the whole new list lets the differ update only rows whose id or
                // contents changed.
                adapter.setItemList(communityList)
            } else {
                // finishLoadMore runs from the differ's commit callback, so the footer closes once
                // the appended rows are in place.
                adapter.addItemList(communityList) {
                    view.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun getMineCommunityListFailed() {
        val view = _binding ?: return
        // A failed later page keeps the rows already shown and marks the page for retry; a failed
        // first page shows the error view, whose click reloads through getCommunityList with the
        // same page.
        if (page > 1) {
            pageFailed = true
        } else {
            MultiStateUtils.toError(view.stateView)
        }
        // Both finish calls run because the fragment does not track whether a refresh or a
        // load-more was pending.
        view.refreshLayout.finishRefresh()
        view.refreshLayout.finishLoadMore()
    }

    override fun inviteFriendSuccess() {
        ToastUtils.showToast(mContext, getString(R.string.community_homepage_invite_success))
    }

    private fun onClickCommunity(item: CommunityInfo) {
        startActivity(Intent(mContext, CommunityDetailActivity::class.java).apply {
            putExtra("communityId", item.id)
        })
    }

    private fun onClickInvite(item: CommunityInfo) {
        val intent = Intent(mContext, MyMassMessagingMemberActivity::class.java).apply {
            putExtra("type", 1)
            putExtra("title", "选择好友")
            putExtra("tag", "communityInvite")
            putExtra("bean", item)
        }
        // Launched through inviteLauncher so the picker's result, with communityId and userId
        // extras, reaches the presenter.
        inviteLauncher.launch(intent)
    }

    private fun onClickInviteCode(item: CommunityInfo) {
        startActivity(Intent(mContext, CommunityInviteCodeListActivity::class.java).apply {
            putExtra(CommunityInviteCodeListActivity.KEY_COMMUNITY_ID, item.id)
            putExtra(CommunityInviteCodeListActivity.KEY_ROLE, item.role)
        })
    }

    /**
     * Offers sharing to a friend or to a group, as far as the card allows, then Cancel.
     */
    private fun onClickShare(item: CommunityInfo) {
        val list = mutableListOf<String>()
        // Options are added in a fixed order with Cancel always last, so the index of each share
        // option depends on which were added.
        if (canShareFriend(item)) list.add(getString(R.string.community_share_friend))
        if (canShareGroup(item)) list.add(getString(R.string.community_share_group))
        list.add(getString(R.string.cancel))
        BottomSelectDialog.Builder(mContext).apply {
            setCanceledOnTouchOutside(true)
            setDatas(list)
            setListener { position, dialog ->
                dialog.dismiss()
                // The tapped option is matched by its label text rather than by position, since
                // positions shift with the options present; Cancel matches neither and yields
                // null.
                val target = when (list[position]) {
                    getString(R.string.community_share_friend) ->
                        Intent(mContext, MyMassMessagingMemberActivity::class.java).apply {
                            putExtra("title", "选择好友")
                        }

                    getString(R.string.community_share_group) ->
                        Intent(mContext, SelectMyGroupActivityOne::class.java).apply {
                            putExtra("title", "选择群聊")
                        }

                    else -> null
                }
                // Both targets get the same type, tag and community extras; only the screen and
                // title differ.
                target?.let {
                    it.putExtra("type", 1)
                    it.putExtra("tag", "communityShare")
                    it.putExtra("bean", item)
                    startActivity(it)
                }
            }
            show()
        }
    }

    /**
     * The creator (2) and managers (1) may always invite, share and hand out codes; members only
     * as far as the community enables it.
     */
    private fun isManager(item: CommunityInfo) = item.role == CommunityInfo.ROLE_MANAGER || item.role == CommunityInfo.ROLE_CREATOR

    private fun canShareFriend(item: CommunityInfo) = isManager(item) || item.enableShareFriend

    private fun canShareGroup(item: CommunityInfo) = isManager(item) || item.enableShareGroup

    private inner class CommunityAdapter : RecyclerView.Adapter<CommunityAdapter.ViewHolder>() {

        /**
         * Rows are the same item when ids match, and unchanged when the items are equal by equals.
         */
        private val listDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<CommunityInfo>() {
            override fun areItemsTheSame(oldItem: CommunityInfo, newItem: CommunityInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CommunityInfo, newItem: CommunityInfo): Boolean {
                return oldItem == newItem
            }
        })

        fun setItemList(itemList: List<CommunityInfo>) {
            // Copying gives the differ a new list instance to compare against the current one,
            // even when the caller passes the same list again.
            listDiffer.submitList(itemList.toMutableList())
        }

        fun addItemList(itemList: List<CommunityInfo>, callback: () -> Unit) {
            // Appends by submitting current plus new as a fresh list; with ids unchanged, the
            // differ sees the existing rows as kept and inserts the rest at the end.
            listDiffer.submitList(listDiffer.currentList + itemList) { callback() }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemCommunityHomepageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        /**
         * Counts from the differ's currentList, which changes only when a submitted list is
         * committed.
         */
        override fun getItemCount(): Int = listDiffer.currentList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(listDiffer.currentList[position])
        }

        inner class ViewHolder(private val itemBinding: ItemCommunityHomepageBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(item: CommunityInfo) {
                itemBinding.ivAvatar.load(ImageUtils.getOssUrl(item.avatar))
                itemBinding.tvTitle.text = item.name
                itemBinding.tvId.text = getString(R.string.community_id, item.displayId)
                val notice = item.notice.orEmpty()
                // A null or blank notice shows the empty-notice text inside the same notice
                // format.
                itemBinding.tvNotice.text = getString(
                    R.string.community_notice,
                    notice.ifBlank { getString(R.string.community_notice_empty) }
                )
                itemBinding.tvManager.text = getString(R.string.community_homepage_creator, item.creatorName)
                itemBinding.tvManager.visibility =
                    if (type == CommunityHomepageStateAdapter.Type.CREATE) View.GONE else View.VISIBLE
                itemBinding.btnInvite.text = getString(R.string.community_homepage_invite)
                itemBinding.btnInviteCode.text = getString(R.string.community_homepage_invite_code)
                itemBinding.btnShare.text = getString(R.string.community_homepage_share)
                // Example: a member, neither manager nor creator, in a community with
                // enableInviteFriend, enableShareFriend and enableShareGroup all false sees no
                // invite, invite-code or share button, only the card.
                itemBinding.btnInvite.visibility =
                    if (isManager(item) || item.enableInviteFriend) View.VISIBLE else View.GONE
                itemBinding.btnInviteCode.visibility = if (isManager(item)) View.VISIBLE else View.GONE
                itemBinding.btnShare.visibility =
                    if (canShareFriend(item) || canShareGroup(item)) View.VISIBLE else View.GONE

                // Listeners are set on every bind because holders are reused for other rows; each
                // closure captures the item currently bound.
                itemView.setOnClickListener { onClickCommunity(item) }
                itemBinding.btnInvite.setOnClickListener { onClickInvite(item) }
                itemBinding.btnInviteCode.setOnClickListener { onClickInviteCode(item) }
                itemBinding.btnShare.setOnClickListener { onClickShare(item) }
            }
        }
    }
}
