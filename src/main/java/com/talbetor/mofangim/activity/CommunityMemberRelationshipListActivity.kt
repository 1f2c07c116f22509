/*
 * Lists the people a given community member is related to, using the member id passed as an intent
 * extra. initView sets up the list with a linear layout manager, a spacing decoration and the
 * adapter. initData then asks the presenter for the relationships, and the success callback
 * replaces the adapter's items. Tapping an item passes that item's id, converted to a string, to
 * TimContactUtil.clickUser.
 */
package com.talbetor.mofangim.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.utils.TimContactUtil
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CommunityMemberRelationshipAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityMemberRelationshipListBinding
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.talbetor.mofangim.mvp.contract.CommunityMemberContract
import com.talbetor.mofangim.mvp.presenter.CommunityMemberPresenterKt
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration

/**
 * 小区成员对他人的关系列表页面
 */
class CommunityMemberRelationshipListActivity: BaseMvpActivity<CommunityMemberPresenterKt>(),
    CommunityMemberContract.View {
    private lateinit var binding: ActivityCommunityMemberRelationshipListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * 成员id
     */
    private val memberId by lazy {
        // Falls back to 0 when the extra is absent or the intent is null.
        intent?.getLongExtra(KEY_MEMBER_ID,0L)?:0L
    }

    /**
     * 成员对他人的关系列表适配器
     */
    private val adapter by lazy {
        // Created lazily, so initView and initViewEvents share one adapter instance.
        CommunityMemberRelationshipAdapter()
    }

    companion object{
        /**
         * CommunityMemberManageActivity uses this key when it opens this screen.
         */
        const val KEY_MEMBER_ID = "memberId"
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {
        presenter.getCommunityMemberRelationshipList(memberId)
    }

    override fun initView() {
        binding = ActivityCommunityMemberRelationshipListBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        //设置toolbar标题
        toolbarBinding.tvToolbarTitle.text = getString(R.string.community_member_relationship_title)
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.addItemDecoration(RecyclerSpacingItemDecoration(this@CommunityMemberRelationshipListActivity,1))
            recyclerView.adapter = adapter
        }
    }

    /**
     * Wires the back button to close the screen, and makes each item click open that user's
     * contact through TimContactUtil.
     */
    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        //点击列表项
        adapter.setOnItemClickListener { _, item ->
            TimContactUtil.clickUser(item.id.toString())
        }
    }

    override fun createPresenter(): CommunityMemberPresenterKt {
        return CommunityMemberPresenterKt()
    }

    /**
     * Each call replaces the whole list with the loaded relationships.
     */
    override fun getCommunityMemberRelationshipListSuccess(relationshipList: List<CommunityMemberInfo>) {
        adapter.setItemList(relationshipList)
    }

    override fun getCommunityMemberRelationshipListFailed() {
        // Calls the default implementation from CommunityMemberContract.View. The super qualifier
        // selects that interface's version by name.
        super<CommunityMemberContract.View>.getCommunityMemberRelationshipListFailed()
    }
}
