/*
 * Shows friend or group notification tabs, chosen by the intent extra "type", in a ViewPager whose
 * pages come from NewFriendFragmentStateAdapter and whose labels come from a per-type list.
 * initView must run first, since it assigns the binding that every other method reads. The title
 * bar's right button toggles an edit mode that locks paging and tab clicks, then posts the
 * selected tab and new state on the event bus.
 */
package com.talbetor.mofangim.activity

import com.google.android.material.tabs.TabLayoutMediator
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.NewFriendFragmentStateAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityNewFriendNotificationBinding
import com.talbetor.mofangim.event.NewFriendNotificationEditEvent
import com.talbetor.mofangim.mvp.contract.NewFriendNotificationContract
import com.talbetor.mofangim.mvp.presenter.NewFriendNotificationPresenter
import com.talbetor.commonhttp.base.EventBusHelper
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout

class NewFriendNotificationActivity : BaseMvpActivity<NewFriendNotificationPresenter>(),
    NewFriendNotificationContract.View {

    /**
     * A null intent or missing extra falls back to TYPE_FRIEND.
     */
    private val type: Int by lazy { intent?.getIntExtra("type", TYPE_FRIEND) ?: TYPE_FRIEND }
    private val tabList: List<String> by lazy { generateTabList() }
    private lateinit var binding: ActivityNewFriendNotificationBinding
    private var editing: Boolean = false

    /**
     * The content view is set from the view binding in initView instead of a layout id.
     */
    override fun getLayoutResId(): Int  = 0

    override fun createPresenter(): NewFriendNotificationPresenter {
        return NewFriendNotificationPresenter()
    }

    override fun initView() {
        // Assigned before setRightTitle and attachViewPager, which both read this lateinit
        // binding.
        binding = ActivityNewFriendNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = when (type) {
            TYPE_FRIEND -> getString(R.string.my_friend)
            TYPE_GROUP -> getString(R.string.group_notification)
            else -> ""
        }
        binding.titleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE)
        binding.titleBar.setLeftReturnListener(this)
        setRightTitle()
        binding.titleBar.rightGroup.setOnClickListener {
            clickEdit()
        }
        attachViewPager()
    }

    private fun attachViewPager() {
        // The page count equals the label count, so tabList[pos] in the mediator stays in range.
        binding.viewPager.adapter = NewFriendFragmentStateAdapter(this, tabList.size, type)
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = tabList[pos]
        }.attach()
    }

    private fun setRightTitle() {
        val rightStr = if (editing) "完成" else "编辑"
        binding.titleBar.setTitle(rightStr, ITitleBarLayout.Position.RIGHT)
    }

    private fun clickEdit() {
        editing = !editing
        setRightTitle()
        // Swiping and tab clicks stay off while editing, so the selected tab posted below cannot
        // change until editing ends.
        binding.viewPager.isUserInputEnabled = !editing
        for (i in tabList.indices) {
            binding.tabLayout.getTabAt(i)?.view?.isClickable = !editing
        }
        // Entering edit mode on the second tab, for example, posts position 1 with editing true.
        EventBusHelper.post(NewFriendNotificationEditEvent(binding.tabLayout.selectedTabPosition, editing))
    }

    private fun generateTabList(): List<String> {
        return when (type) {
            TYPE_FRIEND -> listOf("添加我的", "我的申请")
            TYPE_GROUP -> listOf("入群申请", "我的申请", "其他通知")
            else -> emptyList()
        }
    }

    override fun initData() {

    }

    companion object {
        const val TYPE_FRIEND = 0
        const val TYPE_GROUP = 1
    }
}
