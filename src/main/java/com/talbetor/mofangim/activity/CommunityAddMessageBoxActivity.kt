/*
 * Lets the user pick one of their own communities and hands the choice back to the activity that
 * launched this one. initView inflates the binding and wires the list, and initData and
 * initViewEvents use that binding, so initView must run first. refresh asks the presenter for the
 * whole list, and the success or failure callback switches the state view and fills the adapter.
 * Tapping a row packs the community id, name and release flag, plus the subscribeId taken from the
 * launching intent, into RESULT_OK and closes the screen.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.utils.dp
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CommunityPublicListAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityAddMessageBoxBinding
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.mvp.contract.CommunityHomepageContract
import com.talbetor.mofangim.mvp.presenter.CommunityHomepagePresenter
import com.talbetor.mofangim.utils.MultiStateUtils

class CommunityAddMessageBoxActivity : BaseMvpActivity<CommunityHomepagePresenter>(), CommunityHomepageContract.View {

    private lateinit var binding: ActivityCommunityAddMessageBoxBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding
    private val adapter by lazy { CommunityPublicListAdapter(false) }

    /**
     * The content view is set from the inflated binding in initView rather than from a layout
     * resource id.
     */
    override fun getLayoutResId(): Int = 0

    override fun initData() {
        MultiStateUtils.toLoading(binding.stateView)
        refresh()
    }

    override fun initView() {
        binding = ActivityCommunityAddMessageBoxBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.community_subscribe_add)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                // A view that is being removed or is not yet bound reports a position of -1, so it
                // gets no offset.
                if (itemPosition < 0 || itemPosition >= adapter.itemCount) {
                    return
                }
                // Each valid row gets 15dp above, left and right, and none below.
                outRect.top = 15.dp.toInt()
                outRect.left = 15.dp.toInt()
                outRect.right = 15.dp.toInt()
            }
        })
        binding.recyclerView.adapter = adapter
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        // Tapping the empty or error view shows loading again and repeats the same request.
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView) {
            MultiStateUtils.toLoading(binding.stateView)
            refresh()
        }
        adapter.onItemClickListener = object : CommunityPublicListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: CommunityInfo) {
                val intent = Intent()
                intent.putExtra(KEY_COMMUNITY_ID, item.id)
                intent.putExtra(KEY_COMMUNITY_NAME, item.name)
                // When selfCommunityMemberInfo is null, the flag defaults to false.
                intent.putExtra(KEY_ENABLE_RELEASE_ALL_CITY, item.selfCommunityMemberInfo?.enableReleaseAllCity ?: false)
                // Passes through the subscribeId that the caller supplied, or 0 if it supplied
                // none.
                intent.putExtra(KEY_SUBSCRIBE_ID, getIntent()?.getLongExtra("subscribeId", 0L) ?: 0L)
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onJoinClick(position: Int, item: CommunityInfo) {
            }

        }
    }

    override fun createPresenter(): CommunityHomepagePresenter {
        return CommunityHomepagePresenter()
    }

    private fun refresh() {
        // A page size of Int.MAX_VALUE on page 1 fetches the whole list in one call, so no paging
        // follows.
        presenter.getMineCommunityList(3, 1, Int.MAX_VALUE)
    }

    /**
     * isRefresh is ignored, because every result replaces the whole list and an empty list shows
     * the empty state.
     */
    override fun getMineCommunityListSuccess(isRefresh: Boolean, communityList: List<CommunityInfo>) {
        if (communityList.isEmpty()) {
            MultiStateUtils.toEmpty1(binding.stateView)
        } else {
            MultiStateUtils.toContent(binding.stateView)
        }
        adapter.setItemList(communityList)
    }

    override fun getMineCommunityListFailed() {
        MultiStateUtils.toError(binding.stateView)
    }

    companion object {
        /**
         * The caller reads the result extras with these keys.
         */
        const val KEY_COMMUNITY_ID = "communityId"
        const val KEY_COMMUNITY_NAME = "communityName"
        const val KEY_ENABLE_RELEASE_ALL_CITY = "enableReleaseAllCity"
        const val KEY_SUBSCRIBE_ID = "subscribeId"
    }
}
