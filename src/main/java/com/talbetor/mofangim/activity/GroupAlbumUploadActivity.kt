/*
 * Lists the user's own albums in a two-column staggered grid and lets them pick several to upload
 * to the group given by the intent. The pull-to-refresh, load-more and debounced search paths all
 * end in getSelfAlbumList. That method sends the shared page counter and the search text to the
 * presenter. The presenter answers through the success or failed callbacks, which compare page
 * with 1 to decide whether to replace the list or append to it. Upload sends the ids of the
 * selected items, and success clears the selection and broadcasts on a Portal channel.
 */
package com.talbetor.mofangim.activity

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.AlbumEntity
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.DensityUtil
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.AlbumAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityGroupAlbumUploadBinding
import com.talbetor.mofangim.mvp.contract.GroupAlbumContract
import com.talbetor.mofangim.mvp.presenter.GroupAlbumPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import com.talbetor.mofangim.utils.RecyclerViewAnimUtil
import com.talbetor.mofangim.view.GridSpacingItemDecoration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 上传群相册
 */
class GroupAlbumUploadActivity : BaseMvpActivity<GroupAlbumPresenter>(), GroupAlbumContract.View {


    /**
     * Read once on first use; a missing extra or null intent gives an empty string, which is still
     * passed to the upload call.
     */
    private val groupId by lazy {
        intent?.getStringExtra("groupId") ?: ""
    }

    override fun createPresenter(): GroupAlbumPresenter = GroupAlbumPresenter()

    override fun getLayoutResId(): Int = 0


    /**
     * Assigned in initView, so any use of either binding before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGroupAlbumUploadBinding

    private lateinit var toolbarBinding: BaseToolbarContentBinding


    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)

        refresh()
    }

    override fun initView() {

        binding = ActivityGroupAlbumUploadBinding.inflate(layoutInflater)
        // Bound to the same root, so the toolbar views are looked up inside the inflated upload
        // layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.group_album_upload_title)

        setSearchHint()

        // Puts the adapter in manager mode from the start, so the checked listener below toggles
        // selection, and clears every isSelected flag.
        updateSelectMode(true)

        val recyclerView = binding.recyclerView
        // The span count of 2 matches the first argument of the spacing decoration, so spacing
        // follows the same column count.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DensityUtil.dp2px(mContext, 5f),
                true,
                0
            )
        )
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerView)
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

        // Retrying from the empty or error view keeps the current page value instead of resetting
        // it to 1.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getSelfAlbumList()
        }


        // Acts only when manager is true and stores the inverse of checked; for example, checked =
        // true sets isSelected to false, and setData redraws that position.
        adapter.setCheckedListener { position, checked, manager ->
            val item = adapter.data[position]
            if (manager) {
                item.isSelected = !checked
                adapter.setData(position, item)
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit emits the trimmed text into searchFlow, with null becoming an empty
                // string; the flow's debounce limits how often this leads to a refresh.
                MainScope().launch {
                    onKeywordsChanged(s?.toString()?.trim() ?: "")
                }
            }

        })

        binding.tvUpload.setOnClickListener {
            onClickUpload()
        }
    }

    private fun setSearchHint() {
        // If the icon cannot be loaded, the hint is left unchanged.
        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_collection_search) ?: return
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The single space is a placeholder that the ImageSpan draws the icon over; two more
        // spaces then separate it from the hint text.
        val spannableString = SpannableStringBuilder(" ").also {
            val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            it.setSpan(span, 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        spannableString.append("  ")
        spannableString.append(getString(R.string.collection_search_hint))
        binding.etSearch.hint = spannableString

    }

    private fun updateSelectMode(select: Boolean) {
        adapter.setManager(select)

        // Every item is deselected and the whole range is redrawn, whatever value select has.
        adapter.data.forEach {
            it.isSelected = false
        }

        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    private fun onClickUpload() {
        // Ids are taken in adapter order; with none selected, a toast is shown and no request is
        // sent.
        val selected = adapter.data.filter { it.isSelected }
        val ids = selected.map { it.id }
        if (ids.isNotEmpty()) {
            presenter.uploadGroupAlbumList(groupId, ids)

        } else ToastUtils.show(mContext, "暂未选中任何相册")
    }


    private val adapter by lazy {
        AlbumAdapter()
    }


    /**
     * Shared paging state: refresh sets it to 1, load increments it, and getSelfAlbumListSuccess
     * checks it to choose between replacing and appending.
     */
    private var page = 1

    /**
     * Declared above searchFlow so that it is initialized before generateSearchDebounceFlow
     * launches the collector into it.
     */
    private val searchScope = MainScope()

    private suspend fun onKeywordsChanged(keywords: String) {
        searchFlow.emit(keywords)
    }

    private val searchFlow = generateSearchDebounceFlow()
    private fun generateSearchDebounceFlow(): MutableSharedFlow<String> {
        val flow: MutableSharedFlow<String> = MutableSharedFlow()
        // After 200 ms with no new value, only the latest value triggers refresh; for example,
        // typing three letters 100 ms apart causes one refresh, and that refresh reads the field
        // again instead of using the emitted string.
        flow
            .debounce(200)
            .onEach {
                refresh()
            }
            .launchIn(searchScope)
        return flow
    }

    private fun refresh() {
        page = 1
        getSelfAlbumList()
    }

    private fun load() {
        page++
        getSelfAlbumList()
    }

    private fun getSelfAlbumList() {
        // Sends the field's text as it stands, without the trimming applied to the flow's value.
        presenter.getSelfAlbumList(page, binding.etSearch.text.toString())
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun getSelfAlbumListSuccess(result: AlbumEntity) {
        // A null data list is handled by the failure path.
        val it = result.data ?: return getSelfAlbumListFailed()
        binding.refreshLayout.finishRefresh()
        // An empty result shows the empty state only on page 1, but it marks no more data on any
        // page.
        if (it.isEmpty()) {
            if (page == 1) {
                MultiStateUtils.toEmpty1(binding.stateView)
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            MultiStateUtils.toContent(binding.stateView)
            if (page == 1) {
                adapter.setNewData(it)
            } else {
                binding.refreshLayout.finishLoadMore()
                adapter.addData(it)
            }
        }
    }

    override fun getSelfAlbumListFailed() {
        MultiStateUtils.toError(binding.stateView)
        // Both indicators are finished because the failure may come from either a refresh or a
        // load-more.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun uploadGroupAlbumListSuccess() {
        ToastUtils.showToast(mContext, getString(R.string.group_album_upload_success))
        updateSelectMode(true)

        // Sends an empty Bundle on the group album channel so that listeners can reload the group
        // list.
        Portal.send(Channel.UPDATE_GROUP_ALBUM_LIST, Bundle())
    }

    override fun onDestroy() {
        // Cancelling stops the debounced search collector before the activity is torn down.
        searchScope.cancel()
        super.onDestroy()
    }
}
