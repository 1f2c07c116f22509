/*
 * Shows a paged, searchable list of a community's members, and either hands a tapped member back
 * to the caller or opens a management screen for them. The community id, role and flags come from
 * intent extras, each read lazily on first use. Pull-to-refresh and load-more adjust the page
 * counter and ask the presenter for that page. The presenter answers through the success and
 * failure callbacks, which update the adapter, the multi-state view and the refresh layout.
 * initView must run before initViewEvents and initData, since both use the binding it creates, and
 * a kick-success subscription made in initData is removed in onDestroy.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.utils.dp
import com.talbetor.mofangim.adapter.CommunityMemberAdapterKt
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityMemberListBinding
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.talbetor.mofangim.mvp.contract.CommunityMemberContract
import com.talbetor.mofangim.mvp.presenter.CommunityMemberPresenterKt
import com.talbetor.mofangim.utils.MultiStateUtils
import com.talbetor.commonhttp.utils.SoftInputUtils
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration

class CommunityMemberListActivity : BaseMvpActivity<CommunityMemberPresenterKt>(),
    CommunityMemberContract.View {

    companion object {
        const val KEY_COMMUNITY_ID = "communityId"
        const val KEY_ROLE = "role"
        const val KEY_CHOOSE_MODE = "chooseMode"// * 是否是“选择群成员”模式。如果是，点击返回参数中的memberId才有意义，否则无意义。KEY_MEMBER_ID
        const val KEY_ENABLE_BLACKLIST = "enableBlacklist"
        const val KEY_ENABLE_KICK = "enableKick"
        const val KEY_MEMBER_ID = "memberId"
    }

    private lateinit var binding: ActivityCommunityMemberListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * A missing extra gives community id 0. The value is read once, so later changes to the intent
     * are not seen.
     */
    private val communityId by lazy {
        intent?.getLongExtra(KEY_COMMUNITY_ID, 0L) ?: 0L
    }

    private val role by lazy {
        // Without the extra, role falls back to 3.
        intent?.getIntExtra(KEY_ROLE, 3) ?: 3
    }

    private val chooseMode by lazy {
        intent?.getBooleanExtra(KEY_CHOOSE_MODE, false) ?: false
    }

    private val enableBlacklist by lazy {
        intent?.getBooleanExtra(KEY_ENABLE_BLACKLIST, false) ?: false
    }

    private val enableKick by lazy {
        intent?.getBooleanExtra(KEY_ENABLE_KICK, false) ?: false
    }

    private val adapter by lazy {
        CommunityMemberAdapterKt()
    }

    /**
     * The page number starts at 1. refresh() resets it, and load() advances it before the request
     * is made, unless the last load-more failed and that page is asked for again.
     */
    private var page = 1
    /**
     * Set only when a page after the first fails, so that the next load-more requests the same
     * page again instead of skipping it. Every request clears it.
     */
    private var pageFailed = false

    private val subscriber by lazy {
        generateSubscriber()
    }

    /**
     * Only the kick-success channel matters here: it refreshes the list so a removed member
     * disappears. Any other channel is ignored.
     */
    private fun generateSubscriber() = Subscriber { channel, _ ->
        when(channel) {
            Channel.COMMUNITY_KICK_MEMBER_SUCCESS -> binding.refreshLayout.deepRefresh()
            else -> {}
        }
    }

    override fun getLayoutResId(): Int {
        // The layout comes from view binding, and initView calls setContentView with it directly.
        return 0
    }

    override fun initData() {
        // This subscription is paired with the unsubscribe in onDestroy.
        Portal.subscribe(Channel.COMMUNITY_KICK_MEMBER_SUCCESS, subscriber)

        // The loading state covers the page until the first result or failure replaces it.
        MultiStateUtils.toLoading(binding.stateView)
        binding.refreshLayout.deepRefresh()
    }

    override fun initView() {
        binding = ActivityCommunityMemberListBinding.inflate(layoutInflater)
        // The toolbar views are inside the same inflated root, so bind reuses binding.root rather
        // than inflating a second layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.tvToolbarTitle.text = getString(com.talbetor.mofangim.R.string.community_member_title)

        setSearchHint()


        val layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            RecyclerSpacingItemDecoration(
                this,
                1,
                1.dp.toInt(),
                0,
                0,
                Color.parseColor("#FFEFEFEF")
            )
        )
        binding.recyclerView.adapter = adapter
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }

        // Only the keyboard's search action triggers a search. The query is read from etSearch
        // when the request is built, so typing alone fetches nothing.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftInputUtils.hideSoftInput(this)
                binding.refreshLayout.deepRefresh()
                true
            } else {
                false
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            load()
        }

        // Retry reuses the current page instead of resetting it. A failed later page keeps the
        // list instead of showing this state, and the next load-more asks for it again.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getCommunityMemberList()
        }

        // In choose mode a tap returns the member to the caller. Otherwise it opens the manage
        // screen.
        adapter.setOnItemClickListener { _, item ->
            onClickMember(item.id, chooseMode)
        }
    }

    override fun createPresenter(): CommunityMemberPresenterKt {
        return CommunityMemberPresenterKt()
    }

    private fun setSearchHint() {
        // If the drawable is null, the hint is left unchanged.
        AppCompatResources.getDrawable(this, com.talbetor.mofangim.R.drawable.ic_collection_search)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            // The single space is a placeholder that the ImageSpan replaces with the icon. The two
            // spaces appended after it separate the icon from the hint text.
            val builder = SpannableStringBuilder(" ")
            builder.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("  ")
            builder.append(getString(com.talbetor.mofangim.R.string.collection_search_hint))
            binding.etSearch.hint = builder
        }
    }

    private fun onClickMember(memberId: Long, isChooseMode: Boolean) {
        // Choose mode returns RESULT_OK with the member id and closes this screen. Otherwise the
        // id and both flags received by this screen are passed on to
        // CommunityMemberManageActivity.
        if (isChooseMode) {
            val intent = Intent()
            intent.putExtra(KEY_MEMBER_ID, memberId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent(this, CommunityMemberManageActivity::class.java)
            intent.putExtra(KEY_MEMBER_ID, memberId)
            intent.putExtra(
                KEY_ENABLE_BLACKLIST, enableBlacklist)
            intent.putExtra(
                KEY_ENABLE_KICK, enableKick)
            startActivity(intent)
        }
    }

    private fun refresh() {
        page = 1
        getCommunityMemberList()
    }

    private fun load() {
        // Example: loading page 2 fails and pageFailed becomes true. The next load keeps page at
        // 2, the request clears the flag and asks for page 2 again, and after that succeeds the
        // following load asks for page 3.
        if (!pageFailed) page++
        getCommunityMemberList()
    }

    private fun getCommunityMemberList() {
        pageFailed = false
        // If the field has no text, a null query is sent.
        presenter.getCommunityMemberList(communityId, role, page, binding.etSearch.text?.toString())
    }

    override fun getCommunityMemberListSuccess(
        isRefresh: Boolean,
        memberList: List<CommunityMemberInfo>
    ) {
        // An empty first page shows the empty state and stops further loading. An empty later page
        // only marks the end of the list and keeps the items already shown.
        if (memberList.isEmpty()) {
            if (isRefresh) {
                binding.refreshLayout.finishRefreshWithNoMoreData()
                MultiStateUtils.toEmpty1(binding.stateView)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            MultiStateUtils.toContent(binding.stateView)
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
                adapter.setItemList(memberList)
            } else {
                // finishLoadMore is only called in the callback, once the new items have been
                // added.
                adapter.addItemList(memberList) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun getCommunityMemberListFailed() {
        // A failure on page 1 shows the error state. A later failure keeps the list and flags the
        // page for retry. Both refresh and load-more are finished as failed, because either one
        // may be the pending request.
        if (page > 1) {
            pageFailed = true
        } else {
            MultiStateUtils.toError(binding.stateView)
        }
        binding.refreshLayout.finishRefresh(false)
        binding.refreshLayout.finishLoadMore(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops the portal from calling a subscriber that refers to this destroyed
        // activity.
        Portal.unsubscribe(Channel.COMMUNITY_KICK_MEMBER_SUCCESS, subscriber)
    }
}
