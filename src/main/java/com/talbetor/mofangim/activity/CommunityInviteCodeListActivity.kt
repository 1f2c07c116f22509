/*
 * Shows a paged list of invite codes for one community in a RecyclerView with a header row holding
 * the create button, one row per code and a footer with rule text. Pull-to-refresh and load-more
 * ask the presenter for a page, and the success callback builds the rows and hands them to the
 * refresh layout. A once-per-second coroutine copies each unused code with one second less, sends
 * the list through the differ, and the resulting Pair payloads update only the changed view.
 * Create and delete go through the presenter, and on success the whole list reloads from page one.
 * The binding is assigned in initView, so the other callbacks depend on it having run.
 */
package com.talbetor.mofangim.activity

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.utils.toCountDown
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityInviteCodeListBinding
import com.talbetor.mofangim.databinding.ItemCommunityInviteCodeBinding
import com.talbetor.mofangim.databinding.ItemCommunityInviteCodeFooterBinding
import com.talbetor.mofangim.datamodel.CommunityInviteCodeInfo
import com.talbetor.mofangim.mvp.contract.CommunityContract
import com.talbetor.mofangim.mvp.presenter.CommunityPresenter
import com.talbetor.mofangim.utils.CommonUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CommunityInviteCodeListActivity : BaseMvpActivity<CommunityPresenter>(), CommunityContract.View {
    private lateinit var binding: ActivityCommunityInviteCodeListBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * Returns 0 because the content view is set from the view binding in initView.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initView() {
        binding = ActivityCommunityInviteCodeListBinding.inflate(layoutInflater)
        // The toolbar binding is bound to the same root, so the toolbar views must be part of the
        // activity layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        setupAdapter()

        toolbarBinding.tvToolbarTitle.text = getString(R.string.community_invite_code_title)

        // The ticker runs in lifecycleScope, so it is cancelled with the activity and needs no
        // manual stop.
        startCountDown()
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener { finish() }

        // Refresh and load-more call the same loader, and the page number comes from
        // refreshLayout.index.
        binding.refreshLayout.onRefresh {
            getCommunityInviteCodeList()
        }
        binding.refreshLayout.onLoadMore {
            getCommunityInviteCodeList()
        }
    }

    override fun initData() {
        // Starts the first load, which reaches getCommunityInviteCodeList through the onRefresh
        // callback.
        binding.refreshLayout.refreshing()
    }

    override fun createPresenter(): CommunityPresenter {
        return CommunityPresenter()
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun setupAdapter() {
        binding.recyclerView.linear().setup {
            addType<CommunityInviteCodeInfo> { R.layout.item_community_invite_code }
            // The header reuses the code row layout, and updateInviteCodeHeader hides the parts a
            // code row shows.
            addType<CommunityInviteCodeInfo.HEADER> { R.layout.item_community_invite_code }
            addType<CommunityInviteCodeInfo.FOOTER> { R.layout.item_community_invite_code_footer }

            setItemDifferCallback(generateDifferCallback())

            onBind {
                when (val m = getModel<Any?>()) {
                    is CommunityInviteCodeInfo -> {
                        val binding = getBinding<ItemCommunityInviteCodeBinding>()
                        updateInviteCodeContent(binding, m)
                    }
                    is CommunityInviteCodeInfo.HEADER -> {
                        val binding = getBinding<ItemCommunityInviteCodeBinding>()
                        // Whether the header's create button is enabled depends on the role and on
                        // how many code rows are currently listed.
                        updateInviteCodeHeader(binding, role, getInviteCodeCount())
                    }
                    is CommunityInviteCodeInfo.FOOTER -> {
                        val binding = getBinding<ItemCommunityInviteCodeFooterBinding>()
                        updateInviteCodeFooter(binding, m.content)
                    }
                }
            }

            // Partial updates from the differ land here instead of in onBind, so only the changed
            // text or status view is rewritten.
            onPayload { payloads ->
                val m = getModel<Any?>()
                if (m !is CommunityInviteCodeInfo) return@onPayload
                val binding = getBinding<ItemCommunityInviteCodeBinding>()
                for (p in payloads) {
                    // Only Pair payloads from getChangePayload are handled, and anything else is
                    // skipped.
                    if (p !is Pair<*, *>) continue
                    when (p.first) {
                        PAYLOAD_UPDATE_INVITE_CODE -> {
                            // Each value is also written onto the bound model so that the model
                            // agrees with what the row shows.
                            m.inviteCode = p.second as String
                            binding.tvInviteCode.text = m.inviteCode
                        }
                        PAYLOAD_UPDATE_STATUS -> {
                            m.status = p.second as CommunityInviteCodeInfo.STATUS
                            updateInviteCodeStatus(binding, m.status)
                        }
                        PAYLOAD_UPDATE_EXPIRED_TIME -> {
                            Log.e(TAG, "PAYLOAD_UPDATE_EXPIRED_TIME: ${m.inviteCode}: ${p.second}")
                            m.expiredTime = p.second as Long
                            binding.tvCountdownTime.text = m.expiredTime.seconds.toCountDown()
                        }
                    }
                }
            }

            // The create button is only enabled on the header row, and it creates a code for the
            // community id taken from the intent.
            onClick(R.id.btn_create) {
                onClickCreate(communityId)
            }
            onClick(R.id.btn_delete) {
                // Header and footer rows are not CommunityInviteCodeInfo, so the safe cast returns
                // early for them.
                val m = getModel<Any?>() as? CommunityInviteCodeInfo ?: return@onClick
                val inviteCodeId = m.id
                onClickDelete(inviteCodeId)
            }
            onClick(R.id.iv_copy) {
                val m = getModel<Any?>() as? CommunityInviteCodeInfo ?: return@onClick
                val inviteCode = m.inviteCode
                CommonUtils.getCopyText(this@CommunityInviteCodeListActivity, inviteCode)
            }
        }
    }

    /**
     * The header and footer are matched by type alone, since each list has at most one of each,
     * and code rows are matched by id.
     */
    private fun generateDifferCallback() = object : ItemDifferCallback {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem is CommunityInviteCodeInfo.HEADER && newItem is CommunityInviteCodeInfo.HEADER
                    ||
                    oldItem is CommunityInviteCodeInfo.FOOTER && newItem is CommunityInviteCodeInfo.FOOTER
                    ||
                    oldItem is CommunityInviteCodeInfo && newItem is CommunityInviteCodeInfo && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem is CommunityInviteCodeInfo.HEADER && newItem is CommunityInviteCodeInfo.HEADER
                    ||
                    oldItem is CommunityInviteCodeInfo.FOOTER && newItem is CommunityInviteCodeInfo.FOOTER
                    ||
                    oldItem is CommunityInviteCodeInfo && newItem is CommunityInviteCodeInfo
                    && oldItem.inviteCode == newItem.inviteCode
                    && oldItem.status == newItem.status
                    && oldItem.expiredTime == newItem.expiredTime
        }

        // Fields are checked in the order inviteCode, status, expiredTime, and a payload is built
        // only for the first one that differs. For example, a tick from 5 to 4 seconds with the
        // same code and status gives Pair(updateExpiredTime, 4).
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return if (oldItem is CommunityInviteCodeInfo && newItem is CommunityInviteCodeInfo) {
                when {
                    oldItem.inviteCode != newItem.inviteCode -> Pair(PAYLOAD_UPDATE_INVITE_CODE, newItem.inviteCode)
                    oldItem.status != newItem.status -> Pair(PAYLOAD_UPDATE_STATUS, newItem.status)
                    oldItem.expiredTime != newItem.expiredTime -> Pair(PAYLOAD_UPDATE_EXPIRED_TIME, newItem.expiredTime)
                    else -> super.getChangePayload(oldItem, newItem)
                }
            } else super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * A code row hides the title, shows the code block and countdown, and enables delete but not
     * create.
     */
    private fun updateInviteCodeContent(binding: ItemCommunityInviteCodeBinding, item: CommunityInviteCodeInfo) {
        binding.tvTitle.visibility = View.GONE
        binding.clInviteCode.visibility = View.VISIBLE

        binding.tvCountdownTimeLabel.visibility = View.VISIBLE
        binding.tvCountdownTime.visibility = View.VISIBLE
        binding.btnDelete.isEnabled = true
        binding.btnDelete.alpha = 1f
        binding.btnCreate.isEnabled = false

        updateInviteCodeStatus(binding, item.status)

        binding.tvInviteCode.text = item.inviteCode
        binding.tvCountdownTime.text = item.expiredTime.seconds.toCountDown()
    }

    /**
     * A header row shows the title, hides the code and countdown views, and dims and disables
     * delete.
     */
    private fun updateInviteCodeHeader(binding: ItemCommunityInviteCodeBinding, role: Int, inviteCodeCount: Int) {
        binding.tvTitle.visibility = View.VISIBLE
        binding.clInviteCode.visibility = View.GONE

        binding.tvCountdownTimeLabel.visibility = View.GONE
        binding.tvCountdownTime.visibility = View.GONE
        binding.btnDelete.isEnabled = false
        binding.btnDelete.alpha = 0.3f

        updateHeaderCreateEnable(binding, role, inviteCodeCount)
    }

    private fun updateHeaderCreateEnable(binding: ItemCommunityInviteCodeBinding, role: Int,inviteCodeCount: Int) {
        // Role 2 may always create. Any other role may create only while no code rows exist, so
        // the default role 3 with one code listed gets a disabled button.
        if (role == 2) {
            binding.btnCreate.isEnabled = true
        } else {
            binding.btnCreate.isEnabled = inviteCodeCount <= 0
        }
    }

    private fun updateInviteCodeFooter(binding: ItemCommunityInviteCodeFooterBinding, ruleList: List<String>) {
        // Each rule string goes on its own line.
        binding.tvRule.text = ruleList.joinToString("\n")
    }

    private fun updateInviteCodeStatus(binding: ItemCommunityInviteCodeBinding, status: CommunityInviteCodeInfo.STATUS) {
        // Only UNUSED leaves the status view enabled, so the used and expired states get the
        // disabled look from its styling.
        when (status) {
            CommunityInviteCodeInfo.STATUS.UNUSED -> {
                binding.tvStatus.isEnabled = true
                binding.tvStatus.text = getString(R.string.community_invite_code_unused)
            }
            CommunityInviteCodeInfo.STATUS.USED -> {
                binding.tvStatus.isEnabled = false
                binding.tvStatus.text = getString(R.string.community_invite_code_used)
            }
            CommunityInviteCodeInfo.STATUS.EXPIRED -> {
                binding.tvStatus.isEnabled = false
                binding.tvStatus.text = getString(R.string.community_invite_code_expired)
            }
            else -> {}
        }
    }

    // Ticks once per second and counts down the remaining time of unused invite codes
    private fun startCountDown() {
        lifecycleScope.launch {
            // The flow waits one second before the first emission and then emits once a second
            // until cancelled. catch swallows any upstream error, which ends the ticking.
            flow {
                delay(1000)
                while (true) {
                    emit(null)
                    delay(1000)
                }
            }.catch {  }.collect {
                // models is null before any data is set, in which case the tick does nothing.
                val list = binding.recyclerView.models?.map {
                    when (it) {
                        is CommunityInviteCodeInfo -> {
                            if (it.status == CommunityInviteCodeInfo.STATUS.UNUSED) {
                                // A copy is changed instead of the shown object, so the differ
                                // still sees the old value and can produce a payload.
                                val newData = it.copy()
                                when {
                                    // A code at 2 seconds goes to 1 and then 0, and on the next
                                    // tick it becomes EXPIRED with expiredTime left at 0. Negative
                                    // values are left unchanged.
                                    newData.expiredTime > 0 -> {
                                        newData.expiredTime--
                                    }
                                    newData.expiredTime == 0L -> {
                                        newData.status = CommunityInviteCodeInfo.STATUS.EXPIRED
                                    }
                                }
                                Log.e(TAG, "startCountDown: ${newData.status}--{${newData.expiredTime}}", )
                                newData
                            } else {
                                it
                            }
                        }
                        else -> it
                    }
                }
                if (list != null) {
                    // setDifferModels diffs against the current list with the callback above, so
                    // unchanged rows are not rebound.
                    binding.recyclerView.setDifferModels(list)
                }
            }
        }
    }

    private fun onClickCreate(communityId: Long) {
        presenter.createInviteCode(communityId)
    }

    private fun onClickDelete(inviteCodeId: Long) {
        presenter.deleteInviteCode(inviteCodeId)
    }

    private fun getInviteCodeCount(): Int {
        // Only code rows are counted, and the header and footer are left out.
        var count = 0
        binding.recyclerView.models?.forEach {
            if (it is CommunityInviteCodeInfo)
                count++
        }
        return count
    }

    companion object {
        private const val TAG = "CommunityInviteCodeList"

        private const val PAYLOAD_UPDATE_INVITE_CODE = "updateInviteCode"
        private const val PAYLOAD_UPDATE_STATUS = "updateStatus"
        private const val PAYLOAD_UPDATE_EXPIRED_TIME = "updateExpiredTime"

        /**
         * Callers put these extras into the starting intent.
         */
        const val KEY_COMMUNITY_ID = "communityId"
        const val KEY_ROLE = "role"
    }

    private val communityId by lazy {
        // A missing extra or a null intent gives community id 0.
        intent?.getLongExtra(KEY_COMMUNITY_ID, 0L) ?: 0L
    }

    private val role by lazy {
        // A missing extra gives role 3, which only allows creating while the list is empty.
        intent?.getIntExtra(KEY_ROLE, 3) ?: 3
    }

    private fun getCommunityInviteCodeList() {
        // The refresh layout's index is the page to request, and 1 means the first page.
        presenter.getCommunityInviteCodeList(communityId, binding.refreshLayout.index)
    }

    override fun getCommunityInviteCodeListSuccess(inviteCodeList: List<CommunityInviteCodeInfo>, ruleList: List<String>?) {
        // On later pages the existing footer is taken out and appended again after the new codes.
        val footer = if (binding.refreshLayout.index == 1) null
            else binding.recyclerView.models?.lastOrNull { it is CommunityInviteCodeInfo.FOOTER }
        // The old footer is removed from the current models so that the copy appended below ends
        // up last again.
        if (footer != null) {
            binding.recyclerView.models = binding.recyclerView.models?.filter { it !== footer }
        }
        val list = mutableListOf<Any>().apply {
            // Header and footer are built only on the first page. Later pages append codes, then
            // the footer taken out above.
            if (binding.refreshLayout.index == 1) {
                add(CommunityInviteCodeInfo.HEADER())
            }
            addAll(inviteCodeList)
            // Rules are added only on the first page and only when the server sent at least one
            // rule.
            if (!ruleList.isNullOrEmpty() && binding.refreshLayout.index == 1) {
                add(CommunityInviteCodeInfo.FOOTER(ruleList))
            }
            if (footer != null) {
                add(footer)
            }
        }
        // The lambda reports whether more pages may follow: a page with no codes ends load-more.
        binding.refreshLayout.addData(list.toList()) {
            inviteCodeList.isNotEmpty()
        }
    }

    override fun getCommunityInviteCodeListFailed() {
        // A failed load switches the refresh layout to its error state.
        binding.refreshLayout.showError()
    }

    override fun createCommunityInviteCodeSuccess() {
        // Reloading from page one rebuilds the header, so the create button state follows the new
        // count of codes.
        binding.refreshLayout.refresh()
    }


    override fun deleteCommunityInviteCodeSuccess() {
        // Deleting reloads from page one for the same reason as creating.
        binding.refreshLayout.refresh()
    }
}
