/*
 * Shows one group member's albums in a two-column staggered grid, pages them in from the presenter
 * and lets the member or a group manager select and delete albums. Pull-to-refresh, load-more, the
 * retry click and a debounced search box all end in getGroupMemberAlbumList, which sends the
 * shared page counter and the current search text. Results come back through the
 * GroupAlbumContract.View callbacks, which choose the empty, error or content state based on the
 * page number. Selection mode is held in the adapter's isManager flag and switched by
 * updateSelectMode, which also clears every album's selection.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.util.SPUtils
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.AlbumEntity
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.DensityUtil
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.AlbumAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityGroupMemberAlbumListBinding
import com.talbetor.mofangim.mvp.contract.GroupAlbumContract
import com.talbetor.mofangim.mvp.presenter.GroupAlbumPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import com.talbetor.mofangim.utils.RecyclerViewAnimUtil
import com.talbetor.mofangim.view.GridSpacingItemDecoration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * @des 某一群成员全部相册列表Activity
 */
class GroupMemberAlbumListActivity : BaseMvpActivity<GroupAlbumPresenter>(), GroupAlbumContract.View {

    /**
     * Assigned in initView, so every method that touches the views must run after it.
     */
    private lateinit var binding: ActivityGroupMemberAlbumListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    private val groupId by lazy { intent?.getStringExtra("groupId") ?: "" }
    /**
     * Without a userId extra this falls back to the current user, so isSelf becomes true and the
     * screen shows the user's own albums.
     */
    private val userId by lazy { intent?.getStringExtra("userId") ?: selfId }
    /**
     * The stored value defaults to 0, so with nothing stored selfId is the string "0".
     */
    private val selfId by lazy { SPUtils.get(application, " user_id", 0).toString() }
    private val isSelf by lazy { (userId == selfId) }
    private val userName by lazy { intent?.getStringExtra("userName") ?: "" }
    /**
     * Group-manager rights passed in by the caller, separate from the adapter's isManager flag,
     * which only means selection mode is on.
     */
    private val isManager by lazy { intent?.getBooleanExtra("isManager", false) ?: false } //是否管理员
    private val adapter: AlbumAdapter by lazy { AlbumAdapter() }
    /**
     * The page counter starts at 1: refresh resets it to 1 and load increments it before each
     * request.
     */
    private var page = 1

    /**
     * Must be declared before searchFlow, because properties initialise in order and
     * generateSearchDebounceFlow launches its collector in this scope.
     */
    private val searchScope = MainScope()
    private val searchFlow: MutableSharedFlow<String> = generateSearchDebounceFlow()

    /**
     * The content view is set from the binding in initView, not from a layout resource id.
     */
    override fun getLayoutResId(): Int = 0

    override fun createPresenter(): GroupAlbumPresenter = GroupAlbumPresenter()

    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initView() {
        binding = ActivityGroupMemberAlbumListBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        // The title uses the "mine" string for the user's own albums and otherwise the userName
        // extra.
        toolbarBinding.tvToolbarTitle.text = getString(R.string.group_member_album_title, if (isSelf) getString(R.string.group_album_mine) else userName)
        setSearchHint()
        updateSelectMode(false)
        binding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@GroupMemberAlbumListActivity.adapter
            addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp2px(mContext, 5f), true, 0))
            RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(this)
        }
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            onBackPressed()
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            load()
        }
        // Retry reloads the current page as it is and does not reset it to 1.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getGroupMemberAlbumList()
        }
        // The callback's isManager argument is the adapter's selection mode. In selection mode a
        // tap inverts the album's selection; otherwise the tap opens the album detail in
        // group-album mode.
        adapter.setCheckedListener { position, isChecked, isManager ->
            val data = adapter.data[position]
            if (isManager) {
                data.isSelected = !isChecked
                adapter.setData(position, data)
            } else {
                val intent = Intent(mContext, AlbumDetailActivity::class.java)
                intent.putExtra("id", data.id)
                intent.putExtra("mode", AlbumDetailActivity.MODE_GROUP_ALBUM)
                startActivity(intent)
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit launches a coroutine that emits the trimmed text into searchFlow, and
                // the debounce there merges bursts of edits into one refresh.
                MainScope().launch {
                    val keywords = s?.toString()?.trim() ?: ""
                    onKeywordsChanged(keywords)
                }
            }
        })
        toolbarBinding.tvToolbarTitle.setOnClickListener {
            onClickUser()
        }
        binding.tvManage.setOnClickListener {
            onClickManage()
        }
        binding.tvDelete.setOnClickListener {
            onClickDelete()
        }
    }

    override fun onBackPressed() {
        // While selection mode is on, Back only leaves selection mode and stays on the screen.
        if (adapter.isManager) {
            updateSelectMode(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun setSearchHint() {
        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_collection_search)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // The single space carries the search icon as an ImageSpan and is followed by two
            // spaces and the hint text.
            val spannableString = SpannableStringBuilder(" ")
            spannableString.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.append("  ")
            spannableString.append(getString(R.string.collection_search_hint))
            binding.etSearch.hint = spannableString
        }
    }

    /**
     * 更新选择模式
     */
    private fun updateSelectMode(isSelection: Boolean) {
        if (isSelection) {
            binding.tvManage.visibility = View.GONE
            binding.tvDelete.visibility = View.VISIBLE
        } else {
            // Outside selection mode the manage button is shown only to the album owner or to a
            // group manager.
            binding.tvManage.visibility = if (isSelf || isManager) View.VISIBLE else View.GONE
            binding.tvDelete.visibility = View.GONE
        }
        adapter.apply {
            this.isManager = isSelection
            for (albumEntity in data) {
                albumEntity.isSelected = false
            }
            // Rebinds every row so the cleared selections and the new mode appear on screen.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    private fun onClickUser() {
        // The title shows the user's own name, so a click on it does nothing.
        if (isSelf) {
            return
        }
        TimContactUtil.clickUser(userId, groupId = groupId)
    }

    private fun onClickManage() {
        updateSelectMode(true)
    }

    private fun onClickDelete() {
        // Collects the ids of the selected albums. With none selected it only shows a toast and
        // sends no delete request.
        val list = adapter.data.filter { it.isSelected }.map { it.id }
        if (list.isNotEmpty()) {
            presenter.deleteGroupMemberAlbumList(groupId, list)
        } else {
            ToastUtils.show(mContext, "暂未选中任何相册")
        }
    }

    /**
     * 根据关键字查询群成员相册列表
     */
    private suspend fun onKeywordsChanged(keywords: String) {
        searchFlow.emit(keywords)
    }

    @OptIn(FlowPreview::class)
    private fun generateSearchDebounceFlow() = MutableSharedFlow<String>().apply {
        // For example, typing "a" and then "ab" within 200 ms triggers a single refresh after
        // typing stops. The refresh reads the EditText text, not the emitted value.
        debounce(200L)
            .onEach {
                refresh()
            }
            .launchIn(searchScope)
    }

    override fun onDestroy() {
        // Cancelling the scope stops the debounce collector.
        searchScope.cancel()
        super.onDestroy()
    }

    private fun refresh() {
        page = 1
        getGroupMemberAlbumList()
    }

    private fun load() {
        page++
        getGroupMemberAlbumList()
    }

    private fun getGroupMemberAlbumList() {
        // The keyword is read from the search box at call time, so refresh, load and retry all
        // keep the current filter.
        presenter.getGroupMemberAlbumList(groupId, userId, page, binding.etSearch.text.toString())
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun getGroupMemberAlbumListSuccess(result: AlbumEntity) {
        val data = result.data
        // A response with null data is handled the same way as a failed request.
        if (data == null) {
            getGroupMemberAlbumListFailed()
            return
        }
        binding.refreshLayout.finishRefresh()
        // An empty first page shows the empty state. An empty later page keeps the items already
        // loaded. In both cases load-more is closed, and page stays at its incremented value.
        if (data.isEmpty()) {
            if (page == 1) {
                MultiStateUtils.toEmpty1(binding.stateView)
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            MultiStateUtils.toContent(binding.stateView)
            // Page 1 replaces the list; each later page is appended to it.
            if (page == 1) {
                adapter.setNewData(data)
            } else {
                binding.refreshLayout.finishLoadMore()
                adapter.addData(data)
            }
        }
    }

    override fun getGroupMemberAlbumListFailed() {
        MultiStateUtils.toError(binding.stateView)
        // Both refresh and load-more are finished, because it is not tracked which of the two was
        // in progress.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun deleteGroupAlbumListSuccess() {
        ToastUtils.showToast(mContext, getString(R.string.group_album_delete_success))
        // Leaves selection mode before reloading from page 1 with the current search text.
        updateSelectMode(false)
        refresh()
        // Broadcasts an empty bundle on UPDATE_GROUP_ALBUM_LIST so that listeners on that channel
        // can reload their album lists.
        Portal.send(Channel.UPDATE_GROUP_ALBUM_LIST, Bundle())
    }

}
