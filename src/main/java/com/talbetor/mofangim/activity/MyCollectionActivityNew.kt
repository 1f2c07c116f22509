/*
 * Shows the user's saved collection items in a paged, searchable list and lets them open, pin,
 * delete, multi-select or forward them. initView assigns the lateinit binding and adapter, so it
 * must run before initViewEvents and initData touch them; initData then shows the loading state
 * and asks the presenter for page 1. The presenter answers through the View callbacks, which
 * rebuild the adapter list with diff callbacks. The fields page, pageFailed, editing and
 * popMenuShowing carry state between those callbacks and the click handlers. When started with the
 * "isChat" extra set, picking or forwarding returns the chosen items through setResult and
 * finishes instead of opening detail screens.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.chad.library.adapter.base.util.GroupVipCheckUtil
import com.talbetor.commonhttp.base.BaseApplication
import com.talbetor.commonhttp.base.Constants
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.map.MapActivity
import com.talbetor.commonhttp.model.MyCollectionBean
import com.talbetor.commonhttp.utils.FileDownloadUtil
import com.talbetor.commonhttp.utils.FileUtil
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.MyCollectionAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityMyCollectionNewBinding
import com.talbetor.mofangim.mvp.contract.MyCollectionContract
import com.talbetor.mofangim.mvp.presenter.MyCollectionPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.commonhttp.utils.SoftInputUtils
import com.talbetor.mofangim.view.CollectionPopMenu
import com.talbetor.mofangim.view.dialog.BottomSelectDialog
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCollectionActivityNew : BaseMvpActivity<MyCollectionPresenter>(),
    MyCollectionContract.View {

    /**
     * A null intent or a missing extra both give false (browse mode). When true, item taps and
     * forwarding return the chosen items to the caller instead of opening detail screens.
     */
    private val isFromChat by lazy { intent?.getBooleanExtra("isChat", false) ?: false }
    /**
     * One-based page index. refreshList sets it back to 1, and getCollectionListSuccess reads it
     * to decide between replacing and appending.
     */
    private var page: Int = 1
    /** Set when a later page fails, so the next load-more asks for that page again. */
    private var pageFailed = false
    private lateinit var binding: ActivityMyCollectionNewBinding
    private lateinit var adapter: MyCollectionAdapter
    private var popMenu: CollectionPopMenu? = null
    /**
     * Set true when the long-press menu opens and cleared 200 ms after it is dismissed. While it
     * is true, onClickItem ignores taps, so the tap that closes the menu does not also open an
     * item.
     */
    internal var popMenuShowing: Boolean = false
    /**
     * Multi-select mode. It drives the title, the toolbar buttons, pull-to-refresh, the search box
     * and the adapter's selection mode, and it blocks long-press menus.
     */
    private var editing: Boolean = false

    companion object {
        //最多转发数量
        private const val MAX_FORWARD_COUNT = 15

        /**
         * These labels are both the entries of the forward dialog and the values the chosen entry
         * is compared against, so they must match exactly.
         */
        private const val FORWARD_TYPE_FIEND = "转发到好友"
        private const val FORWARD_TYPE_GROUP = "转发到群聊"
        private const val FORWARD_TYPE_CANCEL = "取消"
    }

    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        refreshList()
    }

    override fun initView() {
        // The content view comes from this binding rather than from getLayoutResId.
        binding = ActivityMyCollectionNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setSearchHint()
        // The adapter starts empty; every later list change goes through setNewDiffData.
        adapter =
            MyCollectionAdapter(R.layout.item_my_collection, emptyList(), false, false)
        adapter.setEmptyView(View.inflate(this, R.layout.item_emptyview, null))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Sets the toolbar buttons for chat or browse mode with editing still false.
        updateTitleBar()
    }

    override fun getLayoutResId(): Int = 0

    override fun createPresenter(): MyCollectionPresenter {
        return MyCollectionPresenter()
    }

    override fun initViewEvents() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.ivAdd.setOnClickListener {
            startActivity(Intent(this@MyCollectionActivityNew, MyNotesActivity::class.java))
        }
        binding.tvCancel.setOnClickListener { updateEditMode(false) }
        // In chat mode the home arrow is hidden while selecting, leaving only the cancel and send
        // buttons; the cancel handler below restores it.
        binding.ivChatMultiSelect.setOnClickListener {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            updateEditMode(true)
        }
        binding.tvChatMultiSelectCancel.setOnClickListener {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            updateEditMode(false)
        }
        binding.tvChatMultiSelectSend.setOnClickListener {
            onClickMultiForward()
        }
        // Only the IME search action triggers a reload. Returning true consumes it, and other
        // actions return false so default handling continues. The query is read inside
        // getCollectionList, so a search always restarts at page 1.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftInputUtils.hideSoftInput(this)
                refreshList()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.refreshLayout.setOnRefreshListener { refreshList() }
        binding.refreshLayout.setOnLoadMoreListener { loadMoreList() }
        adapter.setOnItemClickListener { _, _, position -> onClickItem(position) }
        // Each checkbox change recounts the checked rows so the title's count stays current.
        adapter.setCheckChildListener { _, _ -> updateTitle() }
        // In edit mode the long press is not consumed and no menu appears; otherwise the item's
        // menu is shown and the press is marked handled.
        adapter.setOnItemLongClickListener { _, view, position ->
            return@setOnItemLongClickListener if (editing) false else {
                adapter.getItem(position)?.let { onLongClickItem(view, position, it) }
                return@setOnItemLongClickListener true
            }
        }
        // Retry from the empty or error state reissues the request for the current page without
        // resetting it.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getCollectionList()
        }
        binding.ivMultiForward.setOnClickListener {
            onClickMultiForward()
        }
        binding.ivMultiDelete.setOnClickListener { oncClickMultiDelete() }
    }

    /**
     * Pull-to-refresh is disabled while editing so the list cannot be replaced mid-selection. The
     * bottom action bar appears only in browse mode; chat mode uses the toolbar send button
     * instead.
     */
    private fun updateEditMode(edit: Boolean) {
        this.editing = edit
        updateTitleBar()
        binding.refreshLayout.setEnableRefresh(!edit)
        binding.etSearch.visibility = if (editing) View.GONE else View.VISIBLE
        adapter.setSelectModel(editing)
        if (isFromChat) {
            binding.clMultiSelectAction.visibility = View.GONE
        } else {
            binding.clMultiSelectAction.visibility = if (editing) View.VISIBLE else View.GONE
        }
    }

    /**
     * Chat mode shows the multi-select icon or the cancel and send pair and never shows the add
     * button. Browse mode shows the add button outside edit mode and the cancel text inside it.
     */
    private fun updateTitleBar() {
        updateTitle()
        if (isFromChat) {
            binding.tvChatMultiSelectCancel.visibility = if (editing) View.VISIBLE else View.GONE
            binding.tvChatMultiSelectSend.visibility = if (editing) View.VISIBLE else View.GONE
            binding.ivChatMultiSelect.visibility = if (editing) View.GONE else View.VISIBLE
            binding.ivAdd.visibility = View.GONE
        } else {
            binding.tvChatMultiSelectCancel.visibility = View.GONE
            binding.ivChatMultiSelect.visibility = View.GONE
            binding.tvChatMultiSelectSend.visibility = View.GONE
            binding.ivAdd.visibility = View.VISIBLE
            binding.tvCancel.visibility = if (editing) View.VISIBLE else View.GONE
            binding.ivAdd.visibility = if (editing) View.GONE else View.VISIBLE
        }
    }

    /**
     * In edit mode the title is the selected-count string filled with the count, e.g. 3 checked
     * rows give that string formatted with 3.
     */
    private fun updateTitle() {
        val title =
            if (editing) getString(R.string.collection_selected_counts, getSelectedCount()) else getString(
                R.string.collection
            )
        binding.tvTitle.text = title
    }

    /**
     * Counts over all loaded rows, including rows that are scrolled off screen.
     */
    private fun getSelectedCount(): Int = adapter.data.count { it.isChoosed }

    /**
     * Rows are matched by id, and equal ids are compared with DataDTO equality to decide whether a
     * row needs rebinding.
     */
    private fun getDiffCallBack(
        itemList: List<MyCollectionBean.DataDTO>,
    ): BaseQuickDiffCallback<MyCollectionBean.DataDTO> {
        return object : BaseQuickDiffCallback<MyCollectionBean.DataDTO>(itemList) {
            override fun areItemsTheSame(
                oldItem: MyCollectionBean.DataDTO,
                newItem: MyCollectionBean.DataDTO
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: MyCollectionBean.DataDTO,
                newItem: MyCollectionBean.DataDTO
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * The hint is a spannable whose single leading space is replaced by the search icon through an
     * ImageSpan. The bounds must be set to the intrinsic size for the span to draw at that size.
     * If the drawable cannot be loaded, no hint is set.
     */
    private fun setSearchHint() {
        val icon = AppCompatResources.getDrawable(this, R.drawable.ic_collection_search)
        icon?.let {
            it.setBounds(0, 0, icon.intrinsicWidth, it.intrinsicHeight)
            val ssb = SpannableStringBuilder(" ")
            ssb.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), 0, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.append("  ")
            ssb.append(getString(R.string.collection_search_hint))
            binding.etSearch.hint = ssb
        }
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this@MyCollectionActivityNew)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * EventBus delivers String events here on the main thread. Only "updateCollection" reloads
     * page 1; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        if (event == "updateCollection") {
            refreshList()
        }
    }

    /**
     * Returns to page 1 so the next success replaces the whole list.
     */
    private fun refreshList() {
        page = 1
        getCollectionList()
    }

    /**
     * The page number goes up before the request, unless the last load-more failed, and the
     * response handler reads it to decide between replacing and appending.
     */
    private fun loadMoreList() {
        if (!pageFailed) page++
        getCollectionList()
    }

    /**
     * Clearing the flag before every request means only the latest request's failure decides
     * whether the next load-more repeats a page. The search text is trimmed before it is sent.
     */
    private fun getCollectionList() {
        pageFailed = false
        presenter.getCollectionList(
            page,
            0,
            binding.etSearch.text.toString().trim()
        )
    }

    /**
     * A null response or a null list goes down the failure path.
     */
    override fun getCollectionListSuccess(myCollection: MyCollectionBean?) {
        if (myCollection == null) {
            getCollectionListFailed()
            return
        }
        val collectionList = myCollection.collectionList
        if (collectionList == null) {
            getCollectionListFailed()
            return
        }
        binding.refreshLayout.finishRefresh()
        MultiStateUtils.toContent(binding.stateView)
        // Page 1 replaces the list. Fewer than 10 items marks the end, e.g. 7 items shows the
        // no-more-data footer at once.
        if (page == 1) {
            adapter.setNewDiffData(getDiffCallBack(collectionList))
            if (collectionList.size < 10) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            // Later pages copy the current rows, append the new ones and diff the result. Only an
            // empty page ends load-more, so a short non-empty page still allows another request.
            val data = ArrayList(adapter.data)
            data.addAll(collectionList)
            adapter.setNewDiffData(getDiffCallBack(data))

            if (collectionList.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }

    }

    /**
     * A failure of page 1 shows the error state; a later page keeps the loaded list. Both the
     * refresh and load-more indicators are stopped.
     */
    override fun getCollectionListFailed() {
        if (page > 1) {
            pageFailed = true
        } else {
            MultiStateUtils.toError(binding.stateView)
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * The item object is flipped to pinned in place, and both diffed lists share that object, so
     * the content comparison cannot see the change. The explicit payload update redraws it before
     * it is moved to index 0. If the position is out of range, only the toast appears.
     */
    override fun topCollectionSuccess(position: Int) {
        ToastUtils.showToast(this, getString(R.string.collection_top_success))
        val data = adapter.data.toMutableList()
        data.getOrNull(position)?.let {
            it.isTop = true
            adapter.notifyItemChanged(position, "payloadUpdateTop")
            data.removeAt(position)
            data.add(0, it)
            adapter.setNewDiffData(getDiffCallBack(data))
        }
    }

    /**
     * Unpinning reloads page 1 so the item goes back to the order the server returns.
     */
    override fun cancelTopCollectionSuccess(position: Int) {
        ToastUtils.showToast(this, getString(R.string.collection_cancel_top_success))
        refreshList()
    }

    /**
     * Removes the row locally for immediate feedback, then reloads page 1.
     */
    override fun deleteCollectionSuccess(position: Int) {
        ToastUtils.showToast(this, getString(R.string.collection_delete_top_success))
        adapter.remove(position)
        refreshList()
    }

    /**
     * Drops every loaded row whose id is in ids, then reloads page 1 from the server.
     */
    override fun deleteCollectionListSuccess(ids: List<Long>) {
        ToastUtils.showToast(this, getString(R.string.collection_delete_top_success))
        val data = adapter.data.filter { !ids.contains(it.id) }
        adapter.setNewDiffData(getDiffCallBack(data))
        refreshList()
    }

    /**
     * Taps are ignored while the menu flag is set. Types 1 to 6 and 99 go to their handlers, and
     * any other type does nothing.
     */
    private fun onClickItem(position: Int) {
        if (popMenuShowing) return
        val bean = adapter.getItem(position) ?: return
        when (bean.type) {
            1 -> onClickText(bean)
            2 -> onClickImage(bean)
            3 -> onClickVideo(bean)
            4 -> onClickFile(bean)
            5 -> onClickLocation(bean)
            6 -> onClickAudio(bean)
            99 -> onClickNotes(bean)
        }
    }

    /**
     * In chat mode the bean and its type go back to the caller with Constants.RESULT_CODE and the
     * screen closes; otherwise the text detail screen opens.
     */
    private fun onClickText(bean: MyCollectionBean.DataDTO) {
        val intent = Intent().putExtra("bean", bean)
        if (isFromChat) {
            intent.putExtra("type", bean.type)
            setResult(Constants.RESULT_CODE, intent)
            finish()
        } else {
            intent.setClass(this, MyCollectionTextDetailsActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * In chat mode the image is downloaded first so the caller gets a local path.
     */
    private fun onClickImage(bean: MyCollectionBean.DataDTO) {
        if (isFromChat) {
            transferSingleImage(bean)
        } else {
            val intent =
                Intent().setClass(this, MyCollectionImageAndVideoDetailsActivity::class.java)
                    .putExtra("bean", bean)
            startActivity(intent)
        }
    }

    private fun onClickVideo(bean: MyCollectionBean.DataDTO) {
        if (isFromChat) {
            transferSingleVideo(bean)
        } else {
            val intent =
                Intent().setClass(this, MyCollectionImageAndVideoDetailsActivity::class.java)
                    .putExtra("bean", bean)
            startActivity(intent)
        }
    }

    /**
     * Same pattern as text: return the bean in chat mode, otherwise open the file detail screen.
     */
    private fun onClickFile(bean: MyCollectionBean.DataDTO) {
        val intent = Intent().putExtra("bean", bean)
        if (isFromChat) {
            intent.putExtra("type", bean.type)
            setResult(Constants.RESULT_CODE, intent)
            finish()
        } else {
            intent.setClass(this@MyCollectionActivityNew, MyCollectionFileDetailsActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Chat mode returns the coordinates, the address texts and a static map image URL along with
     * the bean. Browse mode starts MapActivity from the application context, which requires
     * FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
     */
    private fun onClickLocation(bean: MyCollectionBean.DataDTO) {
        if (isFromChat) {
            val intent = Intent()
            intent.putExtra("type", bean.type)
            intent.putExtra("lat", bean.lat.toDouble())
            intent.putExtra("lng", bean.lng.toDouble())
            intent.putExtra("title", bean.content)
            intent.putExtra("subtitle", bean.addressTitle)
            intent.putExtra("mapUrl", getMapUrl(bean.lat.toDouble(), bean.lng.toDouble()))
            intent.putExtra("bean", bean)
            setResult(Constants.RESULT_CODE, intent)
            finish()
        } else {
            val application = BaseApplication.getContext()
            val intent = Intent(application, MapActivity::class.java)
            intent.putExtra("lat", bean.lat.toDouble())
            intent.putExtra("lng", bean.lng.toDouble())
            intent.putExtra("title", bean.content)
            intent.putExtra("subtitle", bean.addressTitle)
            intent.putExtra("tag", "collectionMap")
            intent.putExtra("id", bean.id.toString())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        }
    }

    /**
     * In chat mode audio items cannot be forwarded, so only a toast is shown.
     */
    private fun onClickAudio(bean: MyCollectionBean.DataDTO) {
        if (isFromChat) {
            ToastUtils.showToast(this, "语音消息不能转发")
        } else {
            val intent =
                Intent().setClass(this@MyCollectionActivityNew, MyCollectionSoundDetailsActivity::class.java)
                    .putExtra("bean", bean)
            startActivity(intent)
        }
    }

    /**
     * Notes without notesDetail are ignored in both modes.
     */
    private fun onClickNotes(bean: MyCollectionBean.DataDTO) {
        if (bean.notesDetail == null) return
        if (isFromChat) {
            val intent = Intent()
            intent.putExtra("type", bean.type)
            intent.putExtra("nickname", bean.nickname)
            intent.putExtra("bj_id", bean.id.toString())
            intent.putExtra("bean", bean)
            setResult(Constants.RESULT_CODE, intent)
            finish()
        } else {
            val intent = Intent().setClass(this@MyCollectionActivityNew, MyNotesDetailsActivity::class.java)
                .putExtra("notesId", bean.id)
                .putExtra("details", true)
                .putExtra("bean", bean)
            startActivity(intent)
        }
    }

    /**
     * Any previous menu is hidden before a new one is built. The flag is cleared 200 ms after
     * dismissal through lifecycleScope, so the delayed reset is cancelled with the activity. The
     * toolbar's on-screen y coordinate is passed to show.
     */
    private fun onLongClickItem(view: View, position: Int, bean: MyCollectionBean.DataDTO) {
        popMenu?.hide()
        val popMenu = CollectionPopMenu(this)
        popMenu.setCollectionPopMenuActionList(getPopActions(position, bean))
        popMenu.setOnDismissListener {
            lifecycleScope.launch {
                delay(200)
                popMenuShowing = false
            }
        }

        val location = IntArray(2)
        binding.toolbar.getLocationOnScreen(location)
        popMenu.show(view, location[1])
        popMenuShowing = true
        this.popMenu = popMenu
    }

    /**
     * Builds four actions with priorities 100 to 400 and sorts them ascending: forward, pin or
     * unpin (the label follows isTop), delete, multi-select.
     */
    private fun getPopActions(
        position: Int,
        bean: MyCollectionBean.DataDTO
    ): MutableList<CollectionPopMenu.CollectionPopMenuAction> {
        val actions = mutableListOf<CollectionPopMenu.CollectionPopMenuAction>()
        val menuAction1 = CollectionPopMenu.CollectionPopMenuAction()
        menuAction1.actionName = getString(R.string.collection_forward)
        menuAction1.actionIcon = R.drawable.ic_collection_forward
        menuAction1.priority = 100
        menuAction1.setActionClickListener {
            onClickSingleForward(bean)
        }
        actions.add(menuAction1)
        val menuAction2 = CollectionPopMenu.CollectionPopMenuAction()
        menuAction2.actionName =
            if (bean.isTop) getString(R.string.collection_cancel_top) else getString(R.string.collection_top)
        menuAction2.actionIcon = R.drawable.ic_collection_topping
        menuAction2.priority = 200
        menuAction2.setActionClickListener {
            onclickTop(position, bean)
        }
        actions.add(menuAction2)
        val menuAction3 = CollectionPopMenu.CollectionPopMenuAction()
        menuAction3.actionName = getString(R.string.collection_delete)
        menuAction3.actionIcon = R.drawable.ic_collection_delete
        menuAction3.priority = 300
        menuAction3.setActionClickListener {
            onClickSingleDelete(position, bean)
        }
        actions.add(menuAction3)
        val menuAction4 = CollectionPopMenu.CollectionPopMenuAction()
        menuAction4.actionName = getString(R.string.collection_multi_select)
        menuAction4.actionIcon = R.drawable.ic_collection_multi_select
        menuAction4.priority = 400
        menuAction4.setActionClickListener {
            onClickMultiSelect(position)
        }
        actions.add(menuAction4)
        if (actions.size > 1) {
            actions.sortBy { it.priority }
        }
        return actions
    }

    /**
     * Forwarding a single item reuses the multi-item path with a one-element list.
     */
    private fun onClickSingleForward(bean: MyCollectionBean.DataDTO) {
        multiForward(listOf(bean))
    }

    private fun onClickMultiForward() {
        val itemList = adapter.data.filter { it.isChoosed }
        multiForward(itemList)
    }

    /**
     * An empty list shows a tip. The limit is checked against the number of checked rows in the
     * adapter, e.g. 16 checked rows show the tip formatted with 15. Chat mode returns the list
     * with the "ismuti" flag. Browse mode offers forwarding to a group only when
     * GroupVipCheckUtil.checkVip passes.
     */
    private fun multiForward(itemList: List<MyCollectionBean.DataDTO>) {
        if (itemList.isEmpty()) {
            ToastUtils.showToast(this, getString(R.string.collection_selected_empty_tip))
            return
        }
        if (getSelectedCount() > MAX_FORWARD_COUNT) {
            ToastUtils.showToast(this, getString(R.string.collection_max_forward_count_tip, MAX_FORWARD_COUNT))
            return
        }
        if (isFromChat) {
            val intent = Intent()
            intent.putExtra("ismuti", true)
            intent.putExtra("datalist", itemList as Serializable)
            setResult(Constants.RESULT_CODE, intent)
            finish()
        } else {
            val selectList = if (GroupVipCheckUtil.checkVip(this, false)) {
                listOf(FORWARD_TYPE_FIEND, FORWARD_TYPE_GROUP, FORWARD_TYPE_CANCEL)
            } else {
                listOf(FORWARD_TYPE_FIEND, FORWARD_TYPE_CANCEL)
            }
            BottomSelectDialog.Builder(this)
                .setCanceledOnTouchOutside(true)
                .setDatas(selectList)
                .setListener { position, dialog ->
                    dialog.dismiss()
                    // The dialog position indexes the same list that was shown. Choosing the
                    // cancel entry matches neither branch, so only the dismiss happens.
                    val title = selectList[position]
                    if (title == FORWARD_TYPE_FIEND) {
                        val intent = Intent(
                            this@MyCollectionActivityNew,
                            MyMassMessagingMemberActivity::class.java
                        )
                            .putExtra("type", 1)
                            .putExtra("title", "选择好友")
                            .putExtra("tag", "transferCollectAllList")
                            .putExtra("mode", 1)
                            .putExtra("datalist", itemList as Serializable)
                        startActivity(intent);
                    } else if (title == FORWARD_TYPE_GROUP) {
                        val intent = Intent(
                            this@MyCollectionActivityNew,
                            SelectMyGroupActivityOne::class.java
                        )
                            .putExtra("type", 1)
                            .putExtra("title", "选择群聊")
                            .putExtra("tag", "transferCollectAllList")
                            .putExtra("mode", 1)
                            .putExtra("datalist", itemList as Serializable)
                        startActivity(intent)
                    }
                }.show()
        }
    }

    /**
     * The current isTop value decides which request is sent; the position is passed along so the
     * success callback can find the row.
     */
    private fun onclickTop(position: Int, bean: MyCollectionBean.DataDTO) {
        if (bean.isTop) {
            presenter.cancelTopCollection(bean.id, position)
        } else {
            presenter.topCollection(bean.id, position)
        }
    }

    /**
     * A single delete goes through the list endpoint with one id, so its success arrives in
     * deleteCollectionListSuccess.
     */
    private fun onClickSingleDelete(position: Int, bean: MyCollectionBean.DataDTO) {
        presenter.deleteCollectionList(listOf(bean.id))
    }

    /**
     * Sends the ids of all checked rows; with none checked it only shows the tip.
     */
    private fun oncClickMultiDelete() {
        val idList = adapter.data.filter { it.isChoosed }.map { it.id }
        if (idList.isEmpty()) {
            ToastUtils.showToast(this, getString(R.string.collection_selected_empty_tip))
            return
        }
        presenter.deleteCollectionList(idList)
    }

    /**
     * Enters edit mode and then simulates a click on the pressed row's item_view so that row
     * starts out checked.
     */
    private fun onClickMultiSelect(position: Int) {
        updateEditMode(true)
        adapter.setOnItemClick(
            adapter.getViewByPosition(
                binding.recyclerView,
                position,
                R.id.item_view
            ), position
        )
    }

    /**
     * 获取高德地图图片url
     * @param x 纬度
     * @param y 经度
     */
    private fun getMapUrl(x: Double, y: Double): String {
        // Both the center location and the marker are written longitude first (y, then x), with
        // zoom 17, scale 2 and size 150*100.
        val url = "http://restapi.amap.com/v3/staticmap?location=" + y + "," + x +
                "&zoom=17&scale=2&size=150*100&markers=mid,,A:" + y + "," + x +
                "&key=YOUR_AMAP_KEY"
        // Logs only the part of the URL before the key parameter.
        Log.e("getMapUrl", url.substringBefore("&key="))
        return url
    }

    /**
     * 转发单张图片
     */
    private fun transferSingleImage(bean: MyCollectionBean.DataDTO) {
        // The loading dialog stays up until the download ends. On success the local path and the
        // bean are returned to the caller and the screen closes. On error a toast is shown and the
        // screen stays open.
        showLoading()
        FileDownloadUtil.downloadFile(this@MyCollectionActivityNew, bean.content,
            FileUtil.FileType.IMAGE,
            object : FileDownloadUtil.DownLoadCallBack<String> {
                override fun onSuccess(imagePath: String) {
                    ProgressDialogUtils.cancelLoadingDialog()
                    val intent = Intent()
                    intent.putExtra("type", bean.type)
                    intent.putExtra("path", imagePath)
                    intent.putExtra("bean", bean)
                    setResult(Constants.RESULT_CODE, intent)
                    finish()
                }

                override fun onError(errorCode: Int, msg: String) {
                    ToastUtils.showToast(mContext, "转发失败 $msg")
                    ProgressDialogUtils.cancelLoadingDialog()
                }
            })
    }

    /**
     * 转发单个视频
     */
    private fun transferSingleVideo(bean: MyCollectionBean.DataDTO) {
        // The video and then its cover image are downloaded in sequence under one loading dialog.
        // A result is returned only when both succeed, and a failure at either step shows a toast
        // and leaves the screen open.
        showLoading()
        FileDownloadUtil.downloadFile(this@MyCollectionActivityNew, bean.content,
            FileUtil.FileType.VIDEO,
            object : FileDownloadUtil.DownLoadCallBack<String> {
                override fun onSuccess(videoPath: String) {
                    FileDownloadUtil.downloadFile(this@MyCollectionActivityNew,
                        bean.videoImage,
                        FileUtil.FileType.IMAGE,
                        object : FileDownloadUtil.DownLoadCallBack<String> {
                            override fun onSuccess(imagePath: String) {
                                ProgressDialogUtils.cancelLoadingDialog()
                                val intent = Intent()
                                intent.putExtra("type", bean.type)
                                intent.putExtra("videoPath", videoPath)
                                intent.putExtra("imagePath", imagePath)
                                intent.putExtra("bean", bean)
                                setResult(Constants.RESULT_CODE, intent)
                                finish()
                            }

                            override fun onError(errorCode: Int, msg: String) {
                                ToastUtils.showToast(mContext, "转发失败 $msg")
                                ProgressDialogUtils.cancelLoadingDialog()
                            }
                        })
                }

                override fun onError(errorCode: Int, msg: String) {
                    ToastUtils.showToast(mContext, "转发失败 $msg")
                    ProgressDialogUtils.cancelLoadingDialog()
                }
            })
    }
}
