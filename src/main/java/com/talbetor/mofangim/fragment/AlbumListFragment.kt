/*
 * Shows either one user's albums or their collected albums in a two-column staggered grid, fetched
 * page by page through AlbumPresenter, with a selection mode for forwarding, collecting or
 * deleting them. The arguments set by newInstance choose the user, the list type and the starting
 * mode, and the list type decides which presenter request getAlbumList sends. Refresh and
 * load-more requests arrive as sticky AddAlbumEvents on the main thread. The fragment answers on
 * the same bus with FINISH_* events once the presenter reports success or failure. The page
 * counter and the loadingMore flag are shared by refresh, load, onFail and getAlbumListSuccess.
 */
package com.talbetor.mofangim.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.AlbumEntity
import com.talbetor.commonhttp.utils.DensityUtil
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.chad.library.adapter.base.util.SPUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.activity.AlbumDetailActivity
import com.talbetor.mofangim.activity.MyMassMessagingMemberActivity
import com.talbetor.mofangim.adapter.AlbumAdapter
import com.talbetor.mofangim.adapter.AlbumHomepageStateAdapter
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentAlbumListBinding
import com.talbetor.mofangim.event.AddAlbumEvent
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import com.talbetor.mofangim.utils.RecyclerViewAnimUtil
import com.talbetor.mofangim.view.GridSpacingItemDecoration
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumListFragment : BaseMvpFragment<AlbumPresenter>(), AlbumContract.View {

    /**
     * Falls back to 0 when the fragment has no arguments, for example when it was not built
     * through newInstance.
     */
    private val userId by lazy { arguments?.getLong(KEY_USER_ID) ?: 0L }
    /**
     * The stored preference value must be an Int, or the cast throws when this is first read.
     */
    private val selfId by lazy { (SPUtils.get(MyApplication.getContext(), " user_id", 0) as Int).toLong() }
    /**
     * Chooses whether AlbumDetailActivity is opened in self or other mode.
     */
    private val isSelf by lazy { userId == selfId }
    /**
     * Falls back to MINE_ALBUM when the argument is missing or is not a Type.
     */
    private val type by lazy {
        arguments?.getSerializable(KEY_TYPE) as? AlbumHomepageStateAdapter.Type ?: AlbumHomepageStateAdapter.Type.MINE_ALBUM
    }
    private val selectMode by lazy { arguments?.getBoolean(KEY_SELECT_MODE) ?: false }

    private lateinit var albumDetailIntentLauncher: ActivityResultLauncher<Intent>
    private val adapter by lazy { AlbumAdapter() }

    companion object {
        private const val KEY_USER_ID = "userId"
        private const val KEY_TYPE = "type"
        private const val KEY_SELECT_MODE = "selectMode"

        /**
         * The arguments are read lazily, so they must be set before any of the lazy fields above
         * are first used.
         */
        fun newInstance(userId: Long, type: AlbumHomepageStateAdapter.Type, selectMode: Boolean = false) = AlbumListFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_USER_ID, userId)
                putSerializable(KEY_TYPE, type)
                putBoolean(KEY_SELECT_MODE, selectMode)
            }
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun getLayoutResId(): Int = 0

    private var _binding: FragmentAlbumListBinding? = null
    /**
     * Throws if it is used before getViewBinding has created the binding.
     */
    private val binding get() = _binding!!

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates only on the first call, so later calls return the same view tree.
        if (_binding == null) {
            _binding = FragmentAlbumListBinding.inflate(inflater, container, false)
        }
        return binding
    }

    override fun createPresenter() = AlbumPresenter()

    /**
     * Only REFRESH events set this. It is then sent with every later request, including load-more
     * pages, until the next REFRESH replaces it.
     */
    private var keyword: String? = null

    /**
     * Because the subscription is sticky, a refresh posted before this fragment registered is
     * still delivered once it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: AddAlbumEvent?) {
        if (activity?.isFinishing == true) return
        if (event == null) return
        when (event.type) {
            AddAlbumEvent.Type.REFRESH -> {
                // A REFRESH with a null pageType reaches every list type. LOAD_MORE needs an exact
                // match, so a LOAD_MORE with a null pageType is ignored here.
                if (event.pageType != null && type != event.pageType) return
                keyword = event.keyword
                refresh()
            }
            AddAlbumEvent.Type.LOAD_MORE -> {
                if (type != event.pageType) return
                load()
            }
            else -> {}
        }
    }

    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        refresh()

        // The list is reloaded from page 1 only when the detail screen finishes with result code
        // 1000. Any other result leaves the list as it is.
        albumDetailIntentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 1000) {
                refresh()
            }
        }
    }

    override fun initView(rootView: View?) {
        updateSelectMode(selectMode)
        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Spacing is 5dp converted to pixels for the current screen density.
        binding.recyclerview.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp2px(mContext, 5f), true, 0))
        binding.recyclerview.adapter = adapter
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(binding.recyclerview)
    }

    override fun initViewEvents() {
        // 重试
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getAlbumList()
        }

        // 选中相册或打开相册详情
        adapter.setCheckedListener { position, isChecked, isCheckBoxClick ->
            val albumData = adapter.data[position]
            // isChecked holds the state before the tap. Flipping it and passing the item back
            // through setData redraws just that row.
            if (isCheckBoxClick) {
                albumData.isSelected = !isChecked
                adapter.setData(position, albumData)
            } else {
                albumDetailIntentLauncher.launch(Intent(mContext, AlbumDetailActivity::class.java)
                    .putExtra("id", albumData.id)
                    .putExtra("mode", if (isSelf) AlbumDetailActivity.MODE_SELF else AlbumDetailActivity.MODE_OTHER))
            }
        }
        adapter.setOnItemClickListener { _, _, _ -> }
    }

    /**
     * Returns the selected albums in list order.
     */
    fun getSelectedList() = adapter.data.filter { it.isSelected }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(mContext)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    fun forward() {
        val list = adapter.data.filter { it.isSelected }
        // An empty selection shows a toast and does not open the member picker.
        if (list.isEmpty()) {
            ToastUtils.show(mContext, "暂未选中任何相册")
            return
        }
        startActivity(Intent(mContext, MyMassMessagingMemberActivity::class.java)
            .putExtra("type", 1)
            .putExtra("title", "选择好友")
            .putExtra("tag", "transferAlbumList")
            .putExtra("datalist", list as Serializable)
            .putExtra("mode", 1))
    }

    fun collect() {
        // Album ids are converted to Long before the presenter call.
        val ids = adapter.data.filter { it.isSelected }.map { it.id.toLong() }
        if (ids.isEmpty()) {
            ToastUtils.show(mContext, "暂未选中任何相册")
            return
        }
        presenter.collectAlbumList(ids)
    }

    fun delete() {
        val ids = adapter.data.filter { it.isSelected }.map { it.id.toLong() }
        if (ids.isEmpty()) {
            ToastUtils.show(mContext, "暂未选中任何相册")
            return
        }
        // For OTHER lists the selection is left untouched and no request is sent.
        when (type) {
            AlbumHomepageStateAdapter.Type.MINE_ALBUM -> presenter.deleteSelfAlbumList(ids)
            AlbumHomepageStateAdapter.Type.MINE_COLLECTION -> presenter.deleteCollectionAlbumList(ids)
            else -> {}
        }
    }

    /**
     * Entering or leaving select mode always clears every selection. For example, with 3 of 10
     * albums checked, all 10 are unchecked and all 10 rows are redrawn.
     */
    private fun updateSelectMode(selection: Boolean) {
        adapter.setManager(selection)
        adapter.data.forEach { it.isSelected = false }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    private var page = 1
    /**
     * True from a load-more until a page arrives or a refresh starts, so a failed load-more asks
     * for the same page again.
     */
    private var loadingMore = false

    /**
     * Restarting at page 1 also drops a pending load-more retry, so a failure after this shows the
     * error view.
     */
    fun refresh() {
        page = 1
        loadingMore = false
        getAlbumList()
    }

    /**
     * Example: after the first page, load asks for page 2. If that fails, the next load asks for
     * page 2 again. Once it succeeds, the next load asks for page 3.
     */
    fun load() {
        // The page is advanced before the request is sent, unless the last load-more failed.
        if (!loadingMore) page += 1
        loadingMore = true
        getAlbumList()
    }

    private fun getAlbumList() {
        when (type) {
            AlbumHomepageStateAdapter.Type.MINE_ALBUM -> presenter.getSelfAlbumList(page, keyword)
            AlbumHomepageStateAdapter.Type.MINE_COLLECTION -> presenter.getCollectionAlbumList(page, keyword)
            AlbumHomepageStateAdapter.Type.OTHER -> presenter.getOtherAlbumList(userId.toString(), page, keyword)
            else -> {}
        }
    }

    /**
     * Both finish events are posted because the fragment does not record whether the failed
     * request was a refresh or a load-more.
     */
    override fun onFail() {
        EventBus.getDefault().post(AddAlbumEvent(AddAlbumEvent.Type.FINISH_REFRESH))
        EventBus.getDefault().post(AddAlbumEvent(AddAlbumEvent.Type.FINISH_LOAD_MORE))
        // A failed load-more keeps the loaded list.
        if (!loadingMore) MultiStateUtils.toError(binding.stateView)
    }

    /**
     * The branch below is chosen from the page number the server returns, not from the local
     * counter.
     */
    override fun getAlbumListSuccess(albumEntity: AlbumEntity?) {
        EventBus.getDefault().post(AddAlbumEvent(AddAlbumEvent.Type.FINISH_REFRESH))
        // A null entity or null data list stops only the refresh indicator and leaves loadingMore
        // unchanged.
        if (albumEntity == null) return
        val page = albumEntity.currentPage
        val list = albumEntity.data ?: return
        loadingMore = false
        if (page == 1) {
            adapter.setNewData(list)
            if (list.isNotEmpty()) {
                MultiStateUtils.toContent(binding.stateView)
            } else {
                MultiStateUtils.toEmpty1(binding.stateView)
                // An empty first page also tells the host that no more pages can be loaded.
                EventBus.getDefault().post(AddAlbumEvent(AddAlbumEvent.Type.FINISH_LOAD_MORE_WITH_NO_MORE_DATA))
            }
        } else {
            adapter.addData(list)
            if (list.isNotEmpty()) {
                EventBus.getDefault().post(AddAlbumEvent(AddAlbumEvent.Type.FINISH_LOAD_MORE))
            } else {
                EventBus.getDefault().post(AddAlbumEvent(AddAlbumEvent.Type.FINISH_LOAD_MORE_WITH_NO_MORE_DATA))
            }
        }
    }

    /**
     * The list stays in select mode but every selection is cleared.
     */
    override fun collectAlbumListSuccess() {
        ToastUtils.showToast(mContext, "收藏成功")
        updateSelectMode(true)
    }

    /**
     * The list is reloaded from page 1 so deleted albums disappear. RESULT_OK lets the hosting
     * activity's caller know something changed.
     */
    override fun deleteAlbumListSuccess() {
        ToastUtils.showToast(mContext, "删除成功")
        updateSelectMode(true)
        refresh()
        activity?.setResult(Activity.RESULT_OK)
    }
}
