/*
 * Shows a scrolling list of team messages. initView inflates the layout through view binding,
 * moves the toolbar below the status bar, turns off pull-to-refresh and load-more, and attaches a
 * linear list adapter. initData asks the presenter for page 1 and reports the chat named by the
 * "chatId" extra as read through ChatProvider. Results come back in getMessageListSuccess, which
 * either replaces the list and scrolls to the last item, or appends to it, and then closes the
 * refresh layout's pending state. The page field carries the page number between refresh and load.
 */
package com.talbetor.mofangim.activity

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.MagicXTeamMessageAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityMagicXTeamMessageBinding
import com.talbetor.mofangim.mvp.contract.MagicXTeamMessageContract
import com.talbetor.mofangim.mvp.model.MagicXTeamMessageBean
import com.talbetor.mofangim.mvp.presenter.MagicXTeamMessagePresenter
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider

class MagicXTeamMessageActivity : BaseMvpActivity<MagicXTeamMessagePresenter>(),
	MagicXTeamMessageContract.View {

	/**
	 * Read lazily from the launching intent on first access; it is null if the extra is absent,
	 * and that null is passed as it is to c2cReadReport.
	 */
	private val chatId: String? by lazy { intent?.getStringExtra("chatId") }

	private lateinit var toolbarBinding: BaseToolbarContentBinding
	private lateinit var binding: ActivityMagicXTeamMessageBinding
	private val adapter by lazy { MagicXTeamMessageAdapter() }
	/**
	 * Page number sent to the presenter, starting at 1; refresh resets it to 1 and load adds one
	 * to it.
	 */
	private var page = 1

	/**
	 * The content view is set from the binding in initView, not from a layout resource id.
	 */
	override fun getLayoutResId(): Int = 0

	override fun initView() {
		binding = ActivityMagicXTeamMessageBinding.inflate(layoutInflater)
		// Binds the toolbar views from the same root, so this must run after the main binding is
		// inflated.
		toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
		setContentView(binding.root)

		val toolbarBind = binding.toolbar.root
		// A top margin equal to the status bar height keeps the toolbar below the status bar; for
		// example, a 24 px bar gives a 24 px margin.
		val lpToolbarBind = (toolbarBind.layoutParams as ViewGroup.MarginLayoutParams).apply {
			val statusBarHeight = ImmersionBar.getStatusBarHeight(this@MagicXTeamMessageActivity)
			topMargin = statusBarHeight
		}
		toolbarBind.layoutParams = lpToolbarBind

		toolbarBinding.tvToolbarTitle.text = getString(R.string.magic_x_team)

		//刷新控件
		binding.refreshLayout.setEnableRefresh(false)//关闭刷新
		binding.refreshLayout.setEnableLoadMore(false)

		//List
		binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
		//设置 Adapter
		binding.recyclerView.adapter = adapter
	}

	override fun initViewEvents() {
		toolbarBinding.btnToolbarBack.setOnClickListener { finish() }
	}

	override fun initData() {
		refresh()
		val provider = ChatProvider()
		provider.c2cReadReport(chatId)
	}

	/**
	 * 创建 Presenter
	 */
	override fun createPresenter(): MagicXTeamMessagePresenter {
		return MagicXTeamMessagePresenter()
	}

	/**
	 * 列表滑动到底部
	 */
	private fun scrollToEnd() {
		// When called off the main thread, this posts itself to the UI thread and returns, because
		// the list may only be scrolled from there.
		if (Thread.currentThread() != Looper.getMainLooper().thread) {
			ThreadUtils.runOnUiThread { scrollToEnd() }
			return
		}
		val layoutManager = binding.recyclerView.layoutManager
		val last = adapter.itemCount
		// Scrolls to index itemCount - 1, so 10 items give position 9; it does nothing on an empty
		// list, where the index would be -1.
		if (layoutManager is LinearLayoutManager && last > 0) layoutManager.scrollToPosition(last - 1)
	}

	/**
	 * 下拉刷新
	 */
	private fun refresh() {
		page = 1
		getMessageList()
	}

	/**
	 * 加载更多
	 */
	private fun load() {
		page += 1
		getMessageList()
	}

	/**
	 * 获取数据
	 */
	private fun getMessageList() {
		presenter.getMessageList(page)
	}

	override fun getMessageListSuccess(
		isRefresh: Boolean,
		messageList: List<MagicXTeamMessageBean>
	) {
		// An empty page marks "no more data" on whichever of refresh or load-more is running and
		// leaves the current items as they are.
		if (messageList.isEmpty()) {
			if (isRefresh) binding.refreshLayout.finishRefreshWithNoMoreData()//完成刷新并标记没有更多数据
			else binding.refreshLayout.finishLoadMoreWithNoMoreData()
		} else {
			if (isRefresh) {//刷新完成
				binding.refreshLayout.finishRefresh()
				// The scroll runs in the adapter's completion callback, after the new items are in
				// place, so itemCount already counts them.
				adapter.setItemList(messageList) {
					//这里要延迟设置滑动到底部
					scrollToEnd()
				}
			} else {//加载更多完成
				adapter.addItemList(messageList) {
					binding.refreshLayout.finishLoadMore()
				}
			}
		}
	}

}
