/*
 * Shows a group's album list, one entry per member, with pull-to-refresh, paging, a debounced
 * keyword search and an upload entry point. The presenter fetches data and calls back into
 * getGroupAlbumListSuccess or getGroupAlbumListFailed. The page field is the shared state: refresh
 * and search reset it to 1, load-more increments it, and the callbacks use it to choose between
 * replacing and appending items. initView must run before initData and initViewEvents, because
 * both use the bindings it creates. A Portal subscription and a coroutine scope are held until
 * onDestroy releases them.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.util.SPUtils
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.GroupAlbumAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityGroupAlbumBinding
import com.talbetor.mofangim.fragment.SimpleTextTipDialog
import com.talbetor.mofangim.mvp.contract.GroupAlbumContract
import com.talbetor.mofangim.mvp.model.GroupAlbumListResult
import com.talbetor.mofangim.mvp.presenter.GroupAlbumPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GroupAlbumActivity : BaseMvpActivity<GroupAlbumPresenter>(), GroupAlbumContract.View {
    private lateinit var binding: ActivityGroupAlbumBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    companion object {
        const val KEY_GROUP_ID = "groupId"
        const val KEY_USER_ID = "userId"
        const val KEY_USER_NAME = "userName"
        const val KEY_IS_MANAGER = "isManager"
    }

    /**
     * Returns no layout id; the content view is set from the inflated binding in initView instead.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {
        // Any publish on this channel reloads the list from page 1; it is released in onDestroy.
        Portal.subscribe(Channel.UPDATE_GROUP_ALBUM_LIST) { _, _ -> refresh() }
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    private val groupId by lazy { intent?.getStringExtra(KEY_GROUP_ID).orEmpty() }

    /**
     * The stored id is turned into a string so it can be compared with item.userId; when nothing
     * is stored it becomes "0".
     */
    private val selfId by lazy { SPUtils.get(application, " user_id", 0).toString() }

    private val isManager by lazy { intent?.getBooleanExtra(KEY_IS_MANAGER, false) ?: false }

    override fun initView() {
        binding = ActivityGroupAlbumBinding.inflate(layoutInflater)
        // The toolbar views sit inside the activity layout, so they are bound from the same root
        // rather than inflated separately.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.group_album)
        setSearchHint()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@GroupAlbumActivity)
            adapter = this@GroupAlbumActivity.adapter
            addItemDecoration(getItemDecoration())
        }
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { onBackPressed() }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            load()
        }
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getGroupAlbumList()
        }
        // Opens the chosen member's album, passing on the group id and manager flag so the next
        // screen gets the same context.
        adapter.setOnItemClickListener { position, item ->
            val intent = Intent(this, GroupMemberAlbumListActivity::class.java).apply {
                putExtra(KEY_GROUP_ID, groupId)
                putExtra(KEY_USER_ID, item.userId)
                putExtra(KEY_USER_NAME, item.nickname)
                putExtra(KEY_IS_MANAGER, isManager)
            }
            startActivity(intent)
        }
        binding.ivAdd.setOnClickListener {
            // 1、按需显示上传提示弹窗。
            // 2、上传到群相册
            onClickUpload()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // emit is a suspend call, so it needs a coroutine. The text is trimmed, so adding or
            // removing only surrounding spaces still sends a value.
            override fun afterTextChanged(s: Editable?) {
                MainScope().launch {
                    onKeywordsChanged(s?.toString()?.trim().orEmpty())
                }
            }
        })
    }


    override fun createPresenter(): GroupAlbumPresenter {
        return GroupAlbumPresenter()
    }

    /**
     * Builds a hint with an icon drawn over a single space, then two spaces of gap before the hint
     * text. The bounds must be set, or the ImageSpan has no size to draw.
     */
    private fun setSearchHint() {
        AppCompatResources.getDrawable(this, R.drawable.ic_collection_search)?.also {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val sb = SpannableStringBuilder(" ").apply {
                setSpan(ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            sb.append("  ")
            sb.append(getString(R.string.collection_search_hint))
            binding.etSearch.hint = sb
        }
    }

    private val adapter by lazy {
        GroupAlbumAdapter(selfId)
    }

    /**
     * Gives each row a bottom gap whose height depends on whether the row belongs to the current
     * user. onDraw then fills that gap with a colour, so the current user's row gets a thicker,
     * lighter band.
     */
    private fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val paint = Paint().apply {
                    isAntiAlias = true
                }
                for (i in 0 until parent.childCount) {
                    val childView = parent.getChildAt(i)
                    val childPosition = parent.getChildAdapterPosition(childView)
                    // Views being animated out can report position -1 (NO_POSITION), and those
                    // positions must not reach adapter.getItem.
                    if (childPosition < 0 || childPosition >= adapter.itemCount) continue
                    val item = adapter.getItem(childPosition)
                    val left = childView.left.toFloat()
                    val right = childView.right.toFloat()
                    // The band starts at the child's bottom edge, inside the offset reserved by
                    // getItemOffsets below.
                    val top = childView.bottom.toFloat()
                    val bottom = top + getDividerSize(item.userId)
                    paint.color = if (selfId == item.userId) {
                        Color.parseColor("#FFF9F9F9")
                    } else {
                        Color.parseColor("#FFEFEFEF")
                    }
                    c.drawRect(left, top, right, bottom, paint)
                }
            }

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val childPosition = parent.getChildAdapterPosition(view)
                if (childPosition < 0 || childPosition >= adapter.itemCount) return
                val item = adapter.getItem(childPosition)
                outRect.bottom = getDividerSize(item.userId)
            }
        }
    }

    /**
     * Uses 12dp when the row is the current user's and 1dp for everyone else. onDraw and
     * getItemOffsets both call this, so the painted band matches the reserved space.
     */
    private fun getDividerSize(userId: String?): Int {
        return resources.getDimensionPixelSize(if (selfId == userId) R.dimen.dp_12 else R.dimen.dp_1)
    }

    /**
     * The tip dialog appears until the user confirms it once. Dismissing it without confirming
     * leaves the flag unset, so the tip shows again on the next tap.
     */
    private fun onClickUpload() {
        if (AppConfig.isGroupAlbumUploadTipShowed(this)) {
            startUploadActivity()
            return
        }
        showUploadTipDialog {
            AppConfig.setGroupAlbumUploadTipShowed(this, true)
            startUploadActivity()
        }
    }

    private fun startUploadActivity() {
        Intent(this, GroupAlbumUploadActivity::class.java).apply {
            putExtra(KEY_GROUP_ID, groupId)
            startActivity(this)
        }
    }

    /**
     * The action is crossinline because it is invoked from inside the anonymous listener object,
     * not directly in this body.
     */
    private inline fun showUploadTipDialog(crossinline action: () -> Unit) {
        val title = getString(R.string.group_album_upload_dialog_title)
        val licence = getString(R.string.group_album_upload_dialog_user_licence)
        val content = getString(R.string.group_album_upload_dialog_content, licence)
        val sp = SpannableString(content)
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@GroupAlbumActivity, WebViewActivity::class.java).apply {
                    putExtra("url", UrlConfig.getUserProtocol())
                    putExtra("title", licence)
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4A9BF8")
                ds.isUnderlineText = false
            }
        }
        // The formatted content must contain the licence text. Otherwise indexOf returns -1 and
        // setSpan rejects the range.
        val index = content.indexOf(licence)
        sp.setSpan(span, index, index + licence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val dialog = SimpleTextTipDialog.newInstance(title, sp)
        dialog.setOnClickListener(object : SimpleTextTipDialog.OnClickListener {
            override fun onClickConfirm() {
                action()
            }
        })
        dialog.show(supportFragmentManager, SimpleTextTipDialog::class.simpleName)
    }


    /**
     * This scope must be declared before searchFlow, because generateSearchDebounceFlow launches
     * into it while the properties are being initialised.
     */
    private val searchScope = MainScope()

    private val searchFlow = generateSearchDebounceFlow()

    private suspend fun onKeywordsChanged(keywords: String) {
        searchFlow.emit(keywords)
    }

    /**
     * The flow has no replay, so only values emitted while the collector runs are seen.
     * debounce(200) passes on a keyword only after 200 ms with no newer one. For example, typing
     * "a" then "ab" 100 ms apart triggers a single refresh. refresh reads the EditText itself, so
     * the emitted string only serves as the trigger.
     */
    private fun generateSearchDebounceFlow(): MutableSharedFlow<String> {
        val flow = MutableSharedFlow<String>()
        flow.debounce(200)
            .onEach { refresh() }
            .launchIn(searchScope)
        return flow
    }

    private var page = 1

    private fun refresh() {
        page = 1
        getGroupAlbumList()
    }

    /**
     * Assumes the previous page loaded; the next request uses the incremented page number.
     */
    private fun load() {
        page++
        getGroupAlbumList()
    }

    /**
     * Sends the current search text with every request, so paging and refresh stay filtered by the
     * keyword.
     */
    private fun getGroupAlbumList() {
        presenter.getGroupAlbumList(groupId, page, binding.etSearch.text.toString())
    }

    /**
     * A null list is handled as a failure. An empty list on page 1 shows the empty state. An empty
     * list on a later page only marks the end of data and leaves the current items on screen.
     */
    override fun getGroupAlbumListSuccess(result: GroupAlbumListResult) {
        val dataList = result.groupAlbumList
        if (dataList == null) {
            getGroupAlbumListFailed()
            return
        }
        binding.refreshLayout.finishRefresh()
        if (dataList.isEmpty()) {
            if (page == 1) {
                MultiStateUtils.toEmpty1(binding.stateView)
            }
            // Also runs for page 1, so load-more stays disabled after an empty first result.
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        MultiStateUtils.toContent(binding.stateView)
        // Page 1 replaces the adapter contents, which clears results from an earlier keyword.
        // Later pages append and end the load-more spinner.
        if (page == 1) {
            adapter.setItemList(dataList)
        } else {
            binding.refreshLayout.finishLoadMore()
            adapter.addItemList(dataList)
        }
    }

    /**
     * Both refresh and load-more are finished here, since the caller may have come from either
     * gesture.
     */
    override fun getGroupAlbumListFailed() {
        MultiStateUtils.toError(binding.stateView)
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun onDestroy() {
        Portal.unsubscribe(Channel.UPDATE_GROUP_ALBUM_LIST)
        // Cancelling the scope stops the debounce collector, so no refresh can run after the views
        // are gone.
        searchScope.cancel()
        super.onDestroy()
    }

}
