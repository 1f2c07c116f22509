/*
 * Shows groups in two stacked sections of one list, groups with a message remind set first and
 * groups without one after, and opens the remind settings for a tapped group. The initial load,
 * pull-to-refresh, the empty/error retry and a Portal message on UPDATE_GROUP_MESSAGE_REMIND all
 * ask the presenter for the list. The presenter replies through getGroupMessageRemindListSuccess,
 * which fills the two adapters. The bindings are lateinit and assigned in initView, so nothing may
 * read them before it runs.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.portal.Subscriber
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.GroupMessageRemindAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityGroupMessageRemindListBinding
import com.talbetor.mofangim.mvp.contract.RemindWordsContract
import com.talbetor.mofangim.mvp.model.GroupMessageRemindItemBean
import com.talbetor.mofangim.mvp.model.GroupMessageRemindResult
import com.talbetor.mofangim.mvp.model.toGroupMessageRemindItemBean
import com.talbetor.mofangim.mvp.presenter.RemindWordsPresenter
import com.talbetor.mofangim.utils.MultiStateUtils

class GroupMessageRemindListActivity : BaseMvpActivity<RemindWordsPresenter>(), RemindWordsContract.View {
    private lateinit var binding: ActivityGroupMessageRemindListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    private val isSetAdapter by lazy { GroupMessageRemindAdapter() }
    private val notSetAdapter by lazy { GroupMessageRemindAdapter() }
    /**
     * ConcatAdapter shows all of isSetAdapter's rows and then all of notSetAdapter's, which is
     * what puts the set section above the not-set section.
     */
    private val adapter by lazy { ConcatAdapter(isSetAdapter, notSetAdapter) }

    /**
     * Lazy so that the same Subscriber instance given to Portal.subscribe is later given to
     * unsubscribe in onDestroy.
     */
    private val subscriber by lazy { generateSubscriber() }

    private fun generateSubscriber(): Subscriber {
        return Subscriber { channel: Channel, bundle: Bundle ->
            when (channel) {
                Channel.UPDATE_GROUP_MESSAGE_REMIND -> {
                    refresh()
                }
                else -> {}
            }
        }
    }

    /**
     * No layout id is given here because initView sets the content view from the view binding
     * instead.
     */
    override fun getLayoutResId() = 0

    override fun initData() {
        Portal.subscribe(Channel.UPDATE_GROUP_MESSAGE_REMIND, subscriber)
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initView() {
        binding = ActivityGroupMessageRemindListBinding.inflate(layoutInflater)
        // The toolbar binding is bound to the same root, so the toolbar views must be part of this
        // activity's layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.tvToolbarTitle.text = getString(R.string.group_message_remind)

        // Load more is off because the whole list arrives in one presenter call.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@GroupMessageRemindListActivity.adapter
        }

    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        // The retry switches to the loading state before fetching, so the empty or error view
        // doesn't stay on screen during the request.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            getGroupMessageRemindList()
        }
        isSetAdapter.setOnItemClickListener(object : GroupMessageRemindAdapter.OnItemClickListener {
            override fun onClickSetting(position: Int, item: GroupMessageRemindItemBean) {
                // Only type 1 rows are groups built from server data; the type 0 rows added in
                // getGroupMessageRemindListSuccess do nothing on click.
                if (item.type == 1) {
                    startGroupMessageRemindSettingActivity(item)
                }
            }
        })
        notSetAdapter.setOnItemClickListener(object : GroupMessageRemindAdapter.OnItemClickListener {
            override fun onClickSetting(position: Int, item: GroupMessageRemindItemBean) {
                if (item.type == 1) {
                    startGroupMessageRemindSettingActivity(item)
                }
            }
        })
    }

    override fun createPresenter() = RemindWordsPresenter()

    private fun startGroupMessageRemindSettingActivity(item: GroupMessageRemindItemBean) {
        val intent = Intent(this, GroupMessageRemindSettingActivity::class.java)
        intent.putExtra(KEY_GROUP_ID, item.groupId)
        startActivity(intent)
    }

    private fun refresh() {
        getGroupMessageRemindList()
    }

    private fun getGroupMessageRemindList() {
        presenter.getGroupMessageRemindList()
    }

    override fun getGroupMessageRemindListSuccess(result: GroupMessageRemindResult) {
        // Each section starts with one type 0 row, so a section is never empty; for example, a
        // null isSetGroupList leaves isSetList with just that single row.
        val isSetList = arrayListOf(GroupMessageRemindItemBean(type = 0, "-1"))
        result.isSetGroupList?.let { list ->
            isSetList.addAll(list.map { it.toGroupMessageRemindItemBean(type = 1) })
        }
        val notSetList = arrayListOf(GroupMessageRemindItemBean(type = 0, "-2"))
        result.notSetGroupList?.let { list ->
            notSetList.addAll(list.map { it.toGroupMessageRemindItemBean(type = 1) })
        }

        // Stops the pull-to-refresh animation and marks that no more data follows.
        binding.refreshLayout.finishRefreshWithNoMoreData()
        MultiStateUtils.toContent(binding.stateView)
        isSetAdapter.setItemList(isSetList)
        notSetAdapter.setItemList(notSetList)
    }

    companion object {
        const val KEY_GROUP_ID = "groupId"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops Portal messages from calling refresh on a destroyed activity.
        Portal.unsubscribe(Channel.UPDATE_GROUP_MESSAGE_REMIND, subscriber)
    }
}
