/*
 * Shows a searchable three-column grid of nice accounts grouped under full-width headers, loaded
 * through the presenter. initView inflates the binding and sets up the grid. initData subscribes
 * to purchase events, shows the loading state and calls refresh, which sends the current search
 * text to the presenter. The presenter answers through the success or failure callbacks, which
 * switch the state view, stop the refresh indicator and fill the adapter. Typing feeds a shared
 * flow that waits 200 ms before it refreshes, and onDestroy removes the subscription and cancels
 * that flow's scope.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.commonhttp.portals.ChatService
import com.talbetor.commonhttp.portals.PortalS
import com.talbetor.commonhttp.utils.dp
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.NiceAccountSquareAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityNiceAccountSquareBinding
import com.talbetor.mofangim.datamodel.NiceAccountInfo
import com.talbetor.mofangim.datamodel.NiceAccountSquareInfo
import com.talbetor.mofangim.datamodel.NiceAccountTypeInfo
import com.talbetor.mofangim.mvp.contract.NiceAccountContract
import com.talbetor.mofangim.mvp.presenter.NiceAccountPresenter
import com.talbetor.mofangim.utils.MultiStateUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * @Description 类描述：精选号广场页
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class NiceAccountSquareActivity : BaseMvpActivity<NiceAccountPresenter>(), NiceAccountContract.View {

    /**
     * The grid has three columns. A header spans all three, and each content item takes one, so
     * content fills three items per row.
     */
    companion object {
        private const val TAG = "NiceAccountSquare"
        private const val SPAN_COUNT = 3
        private const val SPAN_SIZE_HEADER = 3
        private const val SPAN_SIZE_CONTENT = 1
    }

    private lateinit var binding: ActivityNiceAccountSquareBinding

    /**
     * Lazy keeps a single instance, so the same Subscriber object is passed to subscribe in
     * initData and to unsubscribe in onDestroy.
     */
    private val subscriber: Subscriber by lazy { generateSubscriber() }

    private fun generateSubscriber(): Subscriber
            = Subscriber { channel, _ ->
        when(channel) {
            // 购买精选号成功后刷新页面
            Channel.BUY_NICE_ACCOUNT_SUCCESS -> {
                // After a purchase, the list reloads using whatever search text is currently
                // entered.
                refresh()
            }
            else -> {}
        }
    }

    private val adapter: NiceAccountSquareAdapter by lazy { NiceAccountSquareAdapter() }

    /**
     * Hosts the debounce collector started in generateSearchDebounceFlow, and onDestroy cancels
     * it.
     */
    private val searchScope = MainScope()

    /**
     * Built while the activity is constructed, so the collector is running before any text can be
     * emitted.
     */
    private val searchFlow: MutableSharedFlow<String> = generateSearchDebounceFlow()

    /**
     * Stays null until the first successful load. While it is null, the customer service button
     * does nothing.
     */
    private var customerServiceId: String? = null

    /**
     * Uses binding, so it depends on initView having inflated it first; the lateinit property
     * throws otherwise.
     */
    override fun initData() {
        Portal.subscribe(Channel.BUY_NICE_ACCOUNT_SUCCESS, subscriber)
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initView() {
        // The content view comes from view binding here, which is why getLayoutResId returns 0.
        binding = ActivityNiceAccountSquareBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setSearchHint()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Header rows return the full span count, so each one takes a whole row by
                        // itself.
                        return if(this@NiceAccountSquareActivity.adapter.getItemViewType(position) == NiceAccountSquareInfo.TYPE.TYPE_HEADER.value) {
                            SPAN_SIZE_HEADER
                        } else {
                            SPAN_SIZE_CONTENT
                        }
                    }

                }
            }
            addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The position can be -1 (RecyclerView.NO_POSITION) while a view is being
                    // detached or animated, so out-of-range indexes get no offsets.
                    val index = parent.getChildAdapterPosition(view)
                    if(index < 0 || index >= this@NiceAccountSquareActivity.adapter.itemCount) {
                        return
                    }

                    val type = this@NiceAccountSquareActivity.adapter.getItemViewType(index)

                    // This cast holds because the layout manager set above is a GridLayoutManager.
                    // spanIndex gives the item's column, from 0 to 2.
                    val params = view.layoutParams as GridLayoutManager.LayoutParams
                    val spanIndex = params.spanIndex
                    // Both values are in dp and are converted with .dp below.
                    val spaceWidth = 4
                    val spaceCloseScreen = 15
                    if(type == NiceAccountSquareInfo.TYPE.TYPE_HEADER.value) {
                        // A header gets 15 dp of space above it, 15 dp on the left and 23 dp on
                        // the right.
                        outRect.top = 15.dp.toInt()
                        outRect.left = 15.dp.toInt()
                        outRect.right = 23.dp.toInt()
                    } else {
                        outRect.top = 10.dp.toInt()
                        // Outer columns get 15 dp against the screen edge, and inner edges get 4
                        // dp. Column 0 gets 15/4, column 1 gets 4/4 and column 2 gets 4/15, which
                        // leaves 8 dp between neighbouring items.
                        val leftSpace = if(spanIndex == 0) spaceCloseScreen else spaceWidth
                        outRect.left = leftSpace.dp.toInt()
                        val rightSpace = if(spanIndex == SPAN_COUNT - 1) spaceCloseScreen else spaceWidth
                        outRect.right = rightSpace.dp.toInt()
                    }
                }

            })
            adapter = this@NiceAccountSquareActivity.adapter
        }
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.etSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // emit is a suspend call, so each text change launches a coroutine to hand the
                // keyword to the flow.
                MainScope().launch {
                    // Null text becomes an empty string. The value only triggers the debounce,
                    // because refresh reads the EditText again itself.
                    onKeywordsChanged(s?.toString()?.trim() ?: "")
                }
            }

        })
        binding.ivFollow.setOnClickListener {
            startFollowListActivity()
        }
        binding.ivMyNiceAccount.setOnClickListener {
            onCLickMyNiceAccount()
        }
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        // A tap on the empty or error view shows the loading state again before it reloads.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            refresh()
        }
        adapter.setOnItemClickListener(object : NiceAccountSquareAdapter.OnItemClickListener {
            override fun onClickNiceAccount(position: Int, item: NiceAccountInfo) {
                this@NiceAccountSquareActivity.onClickNiceAccount(item.id)
            }

            override fun onClickNiceAccountTYpe(position: Int, item: NiceAccountTypeInfo) {
                this@NiceAccountSquareActivity.onClickNiceAccountType(
                    item.type,
                    item.name
                )
            }

        })
        binding.btnCustomerService.setOnClickListener {
            // The chat opens only after a load has supplied a customer service id.
            customerServiceId?.let {
                PortalS.from(ChatService::class.java).startCustomServiceChat(it)
            }
        }
    }

    override fun createPresenter(): NiceAccountPresenter {
        return NiceAccountPresenter()
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
            .statusBarDarkFont(false)
    }

    override fun getLayoutResId(): Int {
        // The layout is inflated through view binding in initView, so no resource id is used here.
        return 0
    }

    private fun setSearchHint() {
        // If the drawable cannot be loaded, no hint is set.
        AppCompatResources.getDrawable(this, R.drawable.ic_collection_search)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            // The single space is a placeholder that the ImageSpan covers as the search icon. Two
            // spaces and the hint text follow it.
            val spanText = SpannableStringBuilder(" ").apply {
                setSpan(
                    ImageSpan(it, ImageSpan.ALIGN_BASELINE),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("  ")
                append(getString(R.string.nice_account_search_hint))
            }
            binding.etSearch.hint = spanText
        }
    }

    private suspend fun onKeywordsChanged(keywords: String) {
        // The keyword goes into the debounced flow instead of calling refresh directly.
        searchFlow.emit(keywords)
    }

    private fun generateSearchDebounceFlow(): MutableSharedFlow<String> {
        return MutableSharedFlow<String>().also {
            // A refresh runs only after 200 ms with no newer keyword. For example, if "a" and then
            // "ab" arrive 100 ms apart, only one refresh runs, 200 ms after "ab". The emitted
            // value itself is not used.
            it.debounce(200)
                .onEach { refresh() }
                .launchIn(searchScope)
        }
    }

    private fun startFollowListActivity() {
        startActivity(Intent(this, NiceAccountFollowListActivity::class.java))
    }

    /**
     * 我的精选号
     */
    private fun onCLickMyNiceAccount() {
        // Opens the user's own nice accounts.
        startActivity(Intent(this, MyNiceAccountActivity::class.java))
    }

    private fun onClickNiceAccount(id : Long){
        startActivity(Intent(this, NiceAccountDetailActivity::class.java).apply {
            // The detail screen receives the clicked account's id under the key "id".
            putExtra("id",id)
        })
    }

    private fun onClickNiceAccountType(type: Int, name: String?) {
        startActivity(Intent(this, NiceAccountSquareDetailActivity::class.java).apply {
            // The category screen receives the type and its display name, which can be null.
            putExtra("type", type)
            putExtra("name", name)
        })
    }

    private fun refresh() {
        // The search text is sent untrimmed, and an empty string is passed on as it is.
        presenter.getNiceAccountSquareInfo(binding.etSearch.text.toString())
    }

    override fun getNiceAccountSquareInfoSuccess(
        customerServiceId: String?,
        niceAccountSquareInfoList: List<NiceAccountSquareInfo>
    ) {
        // The id is stored even when the list is empty, so customer service stays reachable from
        // the empty state.
        this.customerServiceId = customerServiceId
        // An empty result shows the empty state and ends the refresh with no more data. A
        // non-empty result shows the content and replaces the adapter's whole list.
        if(niceAccountSquareInfoList.isEmpty()) {
            binding.refreshLayout.finishRefreshWithNoMoreData()
            MultiStateUtils.toEmpty1(binding.stateView)
        } else {
            MultiStateUtils.toContent(binding.stateView)
            binding.refreshLayout.finishRefresh()
            adapter.setItemList(niceAccountSquareInfoList)
        }
    }

    override fun getNiceAccountSquareInfoFailed() {
        // On failure, the error view is shown and both the refresh and load-more indicators stop,
        // even though load-more is disabled in initView.
        MultiStateUtils.toError(binding.stateView)
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops purchase events from calling refresh after destruction, and
        // cancelling searchScope stops the debounce collector.
        Portal.unsubscribe(Channel.BUY_NICE_ACCOUNT_SUCCESS, subscriber)
        searchScope.cancel()
    }
}
