/*
 * Shows an album homepage for either the signed-in user or another user, and handles following,
 * chat, calls, reporting, sharing and access checks for that page. The access-type request is sent
 * during data setup, and again on every refresh. Its result fills the header and, on another
 * user's page, decides whether the album list or an access form is shown. Paging and refresh state
 * is exchanged with the hosted album lists through EventBus `AddAlbumEvent` posts. Screens opened
 * for a result report back through launchers, which patch the cached counts or access info.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.util.SPUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.pelsanix.share.ShareInfo
import com.pelsanix.share.ShareManager
import com.pelsanix.share.ShareType
import com.pelsanix.share.ShareResultStatus
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.event.EventUpdateAlbumNotificationUnread
import com.talbetor.commonhttp.activity.ReportActivity
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.adapter.AlbumFansListAdapter
import com.talbetor.mofangim.adapter.AlbumHomepageStateAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityAlbumHomepageBinding
import com.talbetor.mofangim.event.AddAlbumEvent
import com.talbetor.mofangim.fragment.AlbumQrcodeDialogFragment
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.model.AlbumAccessTypeBean
import com.talbetor.mofangim.mvp.model.AlbumForwardLinkBean
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter
import com.talbetor.mofangim.utils.VipUtil
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumHomepageActivity : BaseMvpActivity<AlbumPresenter>(), AlbumContract.View {

    /**
     * Falls back to `selfId` when the intent has no id extra, so an intent without `KEY_USER_ID`
     * opens the signed-in user's own homepage.
     */
    private val userId: Long by lazy {
        intent.getLongExtra(KEY_USER_ID, selfId)
    }

    /**
     * Read once from shared preferences, with 0 as the default when nothing is stored.
     */
    private val selfId: Long by lazy {
        (SPUtils.get(application, " user_id", 0) as Int).toLong()
    }

    /**
     * Fixed for the activity's lifetime. Nearly every visibility choice and early return below
     * branches on it.
     */
    private val isSelf: Boolean by lazy {
        userId == selfId
    }

    private lateinit var binding: ActivityAlbumHomepageBinding
    /**
     * Both stay null until `getAlbumAccessTypeSuccess` runs. Click handlers that need them return
     * without doing anything until then.
     */
    private var userInfo: AlbumAccessTypeBean.User? = null
    private var accessInfo: AlbumAccessTypeBean.Info? = null

    /**
     * Local mirror of the follow state. `attentionSuccess` flips it, so it must match what the
     * server last reported. On one's own page it stays false because `updateFollowBtn` returns
     * early.
     */
    private var followed = false

    /**
     * Cached so the fans-list result can subtract removed entries without a reload.
     */
    private var followCount = 0
    private var fansCount = 0

    private lateinit var fansListLauncher: ActivityResultLauncher<Intent>
    private lateinit var accessSettingLauncher: ActivityResultLauncher<Intent>
    private lateinit var forwardSelectLauncher: ActivityResultLauncher<Intent>

    /**
     * Indexed by `viewPager.currentItem` in `onClickSelect` and `load`, so it must list the same
     * tabs, in the same order, as the adapter built from it.
     */
    private lateinit var tabList: List<Pair<String, AlbumHomepageStateAdapter.Type>>


    override fun getLayoutResId(): Int {
        // The layout is set from the view binding inflated in `initView`, not from this id.
        return 0
    }

    override fun createPresenter(): AlbumPresenter {
        return AlbumPresenter()
    }


    /**
     * Lets the hosted album lists stop this screen's refresh and load-more spinners when they
     * finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddAlbumEvent?) {
        if (event == null) {
            return
        }
        // Events that arrive while the activity is below RESUMED are dropped, so the spinners are
        // not finished for them.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            when (event.type) {
                AddAlbumEvent.Type.FINISH_REFRESH -> {
                    binding.refreshLayout.finishRefresh()
                }
                AddAlbumEvent.Type.FINISH_LOAD_MORE -> {
                    binding.refreshLayout.finishLoadMore()
                }
                AddAlbumEvent.Type.FINISH_LOAD_MORE_WITH_NO_MORE_DATA -> {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                else -> {}
            }
        }
    }

    /**
     * Sticky, so the last posted unread count is delivered as soon as this subscriber registers.
     * On another user's page the red dot is never changed from its layout default.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventUpdateAlbumNotificationUnread?) {
        if (!isSelf) {
            return
        }
        // A null event or a count of 0 or less hides the dot.
        binding.tvNotificationRedDot.visibility = if ((event?.count ?: 0) > 0) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume, so the dot updates after returning from the notification screen.
        presenter.getNotificationUnreadCount()
    }

    override fun initData() {
        // `registerForActivityResult` must be called before the activity reaches STARTED, so all
        // three launchers are registered here and not inside click handlers.
        fansListLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val type = result.data?.getSerializableExtra("type") as? AlbumFansListAdapter.Type
                    // Example: with `followCount` at 3 and 5 entries removed, `max` clamps the new
                    // count to 0 rather than -2.
                    val removedCount = result.data?.getIntExtra("removedCount", 0) ?: 0
                    when (type) {
                        AlbumFansListAdapter.Type.FOLLOW -> {
                            updateFollowCount(max(0, followCount - removedCount))
                        }
                        AlbumFansListAdapter.Type.FANS -> {
                            updateFansCount(max(0, fansCount - removedCount))
                        }
                        else -> {}
                    }
                }
            }

        accessSettingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Replaces the cached access info only when a bean comes back. The access
                    // views are not redrawn here.
                    val bean = result.data?.getParcelableExtra<AlbumAccessTypeBean.Info>("accessInfo")
                    if (bean != null) {
                        accessInfo = bean
                    }
                }
            }

        forwardSelectLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Posted sticky with the current search text, so the lists reload after a
                    // forward selection.
                    EventBus.getDefault()
                        .postSticky(AddAlbumEvent(AddAlbumEvent.Type.REFRESH, binding.etSearch.text.toString()))
                }
            }

        // First load of the header and access state. `refresh` repeats the same call.
        presenter.getAlbumAccessType(userId)
    }

    override fun initView() {
        binding = ActivityAlbumHomepageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each me/other pair is set to opposite visibilities, so exactly one variant of the top
        // bar and header is shown.
        binding.groupTopBarMe.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.groupTopBarOther.visibility = if (isSelf) View.GONE else View.VISIBLE

        binding.groupHeaderMe.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.groupHeaderOther.visibility = if (isSelf) View.GONE else View.VISIBLE

        // On another user's page the album list and select button start hidden.
        // `updateAccessViewWithSuccess` reveals them only once access is granted.
        binding.tabLayout.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.viewPager.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.tvSelect.visibility = if (isSelf) View.VISIBLE else View.GONE

        // Both stay hidden until `updateOtherAlbum` picks an access state.
        binding.tvOtherTitle.visibility = View.GONE
        binding.clAccess.visibility = View.GONE

        attachViewPager()
    }

    override fun initViewEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivUpload.setOnClickListener {
            onClickCreateAlbum()
        }

        binding.ivSetting.setOnClickListener {
            onCLickAccessSetting()
        }

        binding.ivNotification.setOnClickListener {
            onClickNotification()
        }

        binding.ivQrcode.setOnClickListener {
            onClickQrcode()
        }

        binding.ivForwardHomepage.setOnClickListener {
            onClickForwardAlbumHomepage()
        }

        binding.btnFollow.setOnClickListener {
            onClickFollow()
        }

        binding.tvReport.setOnClickListener {
            onClickReport()
        }

        binding.btnSendMsg.setOnClickListener {
            onClickSendMsg()
        }

        binding.btnStartVoice.setOnClickListener {
            onClickStartVoiceCall()
        }

        // Every edit of the search text triggers a full `refresh`, which means one access-type
        // request and one sticky REFRESH post per keystroke.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refresh()
            }
        })

        binding.btnAccessSubmit.setOnClickListener {
            // Passes the field's value at click time, so any update from verification or access
            // settings is used.
            onClickAccessSubmit(accessInfo)
        }

        binding.tvSelect.setOnClickListener {
            onClickSelect()
        }

        binding.tvFollowCount.setOnClickListener {
            onClickFollowList()
        }

        binding.tvFansCount.setOnClickListener {
            onClickFansList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            load()
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    private fun attachViewPager() {
        // The own page gets two tabs, created and collected. Another user's page gets one untitled
        // `OTHER` tab, and its tab strip is hidden in `initView`.
        tabList = if (isSelf) {
            listOf(
                "我创建的" to AlbumHomepageStateAdapter.Type.MINE_ALBUM,
                "我收藏的" to AlbumHomepageStateAdapter.Type.MINE_COLLECTION
            )
        } else {
            listOf("" to AlbumHomepageStateAdapter.Type.OTHER)
        }
        val adapter = AlbumHomepageStateAdapter(this@AlbumHomepageActivity, tabList, userId)
        binding.viewPager.adapter = adapter

        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val pair = tabList[position]
                tab.text = pair.first
            })
        mediator.attach()
    }

    private fun onClickCreateAlbum() {
        goToActivity(AddAlbumActivity::class.java)
    }

    private fun onCLickAccessSetting() {
        // Does nothing until access info has loaded. The settings screen can send edited info back
        // through `accessSettingLauncher`.
        val info = accessInfo ?: return
        val intent = Intent(this, AlbumAccessSettingActivity::class.java)
        intent.putExtra("accessInfo", info)
        accessSettingLauncher.launch(intent)
    }

    private fun onClickNotification() {
        startActivity(Intent(this, AlbumNotificationActivity::class.java))
    }

    private fun onClickQrcode() {
        // Needs `userInfo` because the QR dialog shows the nickname and avatar. The boolean is
        // handed back in `getForwardLinkSuccess` to choose between the QR code and the share
        // sheet.
        userInfo ?: return
        presenter.getForwardLink(true)
    }

    private fun onClickForwardAlbumHomepage() {
        userInfo ?: return
        presenter.getForwardLink(false)
    }

    private fun onClickFollow() {
        // The button state is only flipped in `attentionSuccess`, after the presenter reports
        // success.
        presenter.attention(userId)
    }

    private fun onClickReport() {
        val intent = Intent(this, ReportActivity::class.java)
        intent.putExtra("type", ReportActivity.TYPE_USER)
        intent.putExtra("id", userId.toString())
        startActivity(intent)
    }

    private fun onClickSendMsg() {
        // The chat title is taken from the nickname currently displayed, which `updateHeader`
        // fills once the header loads.
        val bundle = Bundle().apply {
            putInt("chatType", 1)//单聊c2c
            putString("chatId", userId.toString())
            putString(
                "chatName",
                binding.tvNickname.text.toString()
            )
        }
        TUICore.startActivity("TUIC2CChatActivity", bundle)
    }

    private fun onClickStartVoiceCall() {
        // Starts an audio call with this page's user as the only callee.
        TUICore.callService(
            "TUICallingService", "call", mapOf(
                "userIDs" to arrayOf(
                    userId.toString()
                ), "type" to "audio"
            )
        )
    }

    private fun onClickAccessSubmit(bean: AlbumAccessTypeBean.Info?) {
        bean ?: return
        val answer = binding.etAccessAnswer.text?.toString()
        // An empty answer is blocked only for question (2) and password (3) access. Type 1, an
        // access request, goes through with nothing typed.
        if (answer.isNullOrEmpty()) {
            if (bean.accessType == 2) {
                ToastUtils.showToast(this, "请输入答案")
                return
            } else if (bean.accessType == 3) {
                ToastUtils.showToast(this, "请输入密码")
                return
            }
        }
        // Exactly one field is filled, according to access type. Example: for type 3 with "123456"
        // typed, the question answer is null and the password is "123456". For type 1 both are
        // null and any typed text is ignored.
        val questionAnswer = if (bean.accessType == 2) answer else null
        val password = if (bean.accessType == 3) answer else null
        presenter.verifyAlbum(userId, questionAnswer, password)
    }

    private fun onClickSelect() {
        val intent = Intent(this, AlbumSelectForwardActivity::class.java)
        intent.putExtra("id", userId)
        intent.putExtra(
            "type",
            tabList[binding.viewPager.currentItem].second
        )
        forwardSelectLauncher.launch(intent)
    }

    private fun onClickFollowList() {
        val intent = Intent(this, AlbumFansListActivity::class.java)
        // Both list screens share `fansListLauncher`. The returned "type" extra decides which
        // count gets reduced.
        intent.putExtra("type", AlbumFansListAdapter.Type.FOLLOW)
        fansListLauncher.launch(intent)
    }

    private fun onClickFansList() {
        val intent = Intent(this, AlbumFansListActivity::class.java)
        intent.putExtra("type", AlbumFansListAdapter.Type.FANS)
        fansListLauncher.launch(intent)
    }

    private fun updateHeader(bean: AlbumAccessTypeBean.User?) {
        // Counts go through the update methods so the cached fields and the labels stay in step.
        bean ?: return
        GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(bean.avatar))
        binding.tvNickname.text = bean.nickname
        binding.tvSignMe.text = "个性签名：${bean.bio}"
        binding.tvSignOther.text = "个性签名：${bean.bio}"
        updateFollowCount(bean.followCount)
        updateFansCount(bean.fansCount)
        updateFollowBtn(bean.followed)
        updateUserLevel(bean)
    }

    private fun updateFollowCount(count: Int) {
        followCount = count
        binding.tvFollowCount.text = "关注：$count"
    }

    private fun updateFansCount(count: Int) {
        fansCount = count
        binding.tvFansCount.text = "粉丝：$count"
    }

    private fun updateUserLevel(bean: AlbumAccessTypeBean.User) {
        // The nickname uses the highlight colour when the user has a level flag or any positive
        // lucky number. Otherwise it is black.
        if ((bean.isLevel || bean.isLuckyNumber > 0)) {
            binding.tvNickname.setTextColor(Color.parseColor("#FFFF213C"))
        } else {
            binding.tvNickname.setTextColor(ContextCompat.getColor(this, com.talbetor.mofangim.R.color.black))
        }
        binding.ivVipIcon.setImageResource(VipUtil.getVipIconRes(bean.isLevel, bean.vipType, bean.level))
        binding.ivNiceAccountIcon.setImageResource(VipUtil.getNiceAccountIconRes(bean.isLuckyNumber > 0, false))
    }

    private fun updateFollowBtn(followed: Boolean) {
        // Returns before touching `followed`, because the follow button is not shown on one's own
        // page.
        if (isSelf) {
            return
        }
        this@AlbumHomepageActivity.followed = followed

        // The first colour pair is used for the not-yet-followed look. The second pair replaces it
        // once followed.
        var followText = "关注"
        var followTextColor = -12347658
        var followStroke = -12347658
        if (followed) {
            followText = "已关注"
            followTextColor = -3355444
            followStroke = -789254
        }

        binding.btnFollow.text = followText
        binding.btnFollow.textColorBuilder.setTextColor(followTextColor).intoTextColor()
        binding.btnFollow.shapeDrawableBuilder.setStrokeColor(followStroke).intoBackground()
    }

    private fun updateOtherAlbum(bean: AlbumAccessTypeBean.Info?) {
        if (isSelf || bean == null) {
            return
        }
        // Every status except 1 means no list will load, so the pull-to-refresh and load-more
        // spinners are stopped here.
        if (bean.status == null || bean.status != 1) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Status 0 means no permission, 2 waiting, 3 too many wrong attempts, and 1 access
        // granted. Any other value, including null, changes no views.
        when (bean.status) {
            0 -> {
                updateAccessViewWithNoPermission(bean)
            }
            2 -> {
                updateAccessViewWithWaiting(bean)
            }
            3 -> {
                updateAccessViewWithErrorLimit(bean)
            }
            1 -> {
                updateAccessViewWithSuccess(bean)
            }
            else -> {}
        }
    }

    private fun updateAccessViewWithNoPermission(accessInfo: AlbumAccessTypeBean.Info) {
        var statusText = "当前暂无访问权限"
        var statusIcon = com.talbetor.mofangim.R.drawable.ic_album_access_no_permission
        var statusTextColor = ContextCompat.getColor(this, com.talbetor.mofangim.R.color.black6)
        var questionVisibility = View.GONE
        var question: String? = ""
        var hint = ""
        var btnText = "确认"
        var btnVisibility = View.VISIBLE

        // Access type 1 is an access request, 2 a question to answer and 3 a password. Any other
        // type keeps the defaults: no question, and a confirm button.
        when (accessInfo.accessType) {
            1 -> {
                btnText = "申请查看"
            }
            2 -> {
                question = accessInfo.accessQuestion
                statusText = "正确回答问题即可访问"
                questionVisibility = View.VISIBLE
                hint = "请输入答案"
            }
            3 -> {
                question = "6位数字访问密码"
                statusText = "正确输入密码即可访问"
                questionVisibility = View.VISIBLE
                hint = "请输入密码"
            }
        }

        binding.clAccess.visibility = View.VISIBLE
        binding.tvOtherTitle.visibility = View.VISIBLE

        binding.ivAccessStatus.setImageResource(statusIcon)
        binding.tvAccessStatus.text = statusText
        binding.tvAccessStatus.setTextColor(statusTextColor)

        binding.clAccessQuestion.visibility = questionVisibility
        binding.tvAccessQuestion.text = question
        binding.etAccessAnswer.hint = hint
        binding.btnAccessSubmit.visibility = btnVisibility
        binding.btnAccessSubmit.text = btnText
    }

    private fun updateAccessViewWithWaiting(accessInfo: AlbumAccessTypeBean.Info) {
        var statusText = "等待验证"
        var statusIcon = com.talbetor.mofangim.R.drawable.ic_album_access_wait
        var statusTextColor = ContextCompat.getColor(this, com.talbetor.mofangim.R.color.black6)
        var questionVisibility = View.GONE
        var question: String? = ""
        var hint = ""
        var btnText = "确认"
        var btnVisibility = View.VISIBLE

        // Waiting differs from no-permission mainly for type 1: the button is hidden, since the
        // request has already been sent. Question and password types still show the input form.
        when (accessInfo.accessType) {
            1 -> {
                btnVisibility = View.GONE
                btnText = "申请查看"
            }
            2 -> {
                statusIcon = com.talbetor.mofangim.R.drawable.ic_album_access_no_permission
                question = accessInfo.accessQuestion
                statusText = "正确回答问题即可访问"
                questionVisibility = View.VISIBLE
                hint = "请输入答案"
            }
            3 -> {
                statusIcon = com.talbetor.mofangim.R.drawable.ic_album_access_no_permission
                question = "6位数字访问密码"
                statusText = "正确输入密码即可访问"
                questionVisibility = View.VISIBLE
                hint = "请输入密码"
            }
            else -> {
                statusIcon = com.talbetor.mofangim.R.drawable.ic_album_access_no_permission
                statusText = "当前暂无访问权限"
            }
        }

        binding.clAccess.visibility = View.VISIBLE
        binding.tvOtherTitle.visibility = View.VISIBLE

        binding.ivAccessStatus.setImageResource(statusIcon)
        binding.tvAccessStatus.text = statusText
        binding.tvAccessStatus.setTextColor(statusTextColor)

        binding.clAccessQuestion.visibility = questionVisibility
        binding.tvAccessQuestion.text = question
        binding.etAccessAnswer.hint = hint
        binding.btnAccessSubmit.visibility = btnVisibility
        binding.btnAccessSubmit.text = btnText
    }

    private fun updateAccessViewWithErrorLimit(accessInfo: AlbumAccessTypeBean.Info) {
        var statusText = "当前暂无访问权限"
        var statusIcon = com.talbetor.mofangim.R.drawable.ic_album_access_no_permission
        var statusTextColor = ContextCompat.getColor(this, com.talbetor.mofangim.R.color.black6)
        var questionVisibility = View.GONE
        var question: String? = ""
        var hint = ""
        var btnText = "确认"
        var btnVisibility = View.VISIBLE

        // For question and password types the status text switches to the error colour and a
        // retry-later message. The input row and button stay visible.
        when (accessInfo.accessType) {
            1 -> {
                btnText = "申请查看"
            }
            2 -> {
                statusTextColor = Color.parseColor("#FFED1B1B")
                question = accessInfo.accessQuestion
                statusText = "您已回答错误三次，十分钟后可再次尝试"
                questionVisibility = View.VISIBLE
                hint = "请输入答案"
            }
            3 -> {
                statusTextColor = Color.parseColor("#FFED1B1B")
                question = "6位数字访问密码"
                statusText = "您已回答错误三次，十分钟后可再次尝试"
                questionVisibility = View.VISIBLE
                hint = "请输入密码"
            }
        }

        binding.clAccess.visibility = View.VISIBLE
        binding.tvOtherTitle.visibility = View.VISIBLE

        binding.ivAccessStatus.setImageResource(statusIcon)
        binding.tvAccessStatus.text = statusText
        binding.tvAccessStatus.setTextColor(statusTextColor)

        binding.clAccessQuestion.visibility = questionVisibility
        binding.tvAccessQuestion.text = question
        binding.etAccessAnswer.hint = hint
        binding.btnAccessSubmit.visibility = btnVisibility
        binding.btnAccessSubmit.text = btnText
    }

    private fun updateAccessViewWithSuccess(accessInfo: AlbumAccessTypeBean.Info) {
        // Hides the access form and shows the list and select button. The tab strip stays hidden
        // because another user's page has only one tab.
        binding.clAccess.visibility = View.GONE
        binding.tvOtherTitle.visibility = View.VISIBLE

        binding.tvSelect.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
    }

    private fun refresh() {
        // Reloads the access state as well as the lists, so a change of access status also shows
        // up on refresh.
        presenter.getAlbumAccessType(userId)
        // Sticky, so a list that subscribes after this post still receives the latest search text.
        EventBus.getDefault().postSticky(AddAlbumEvent(AddAlbumEvent.Type.REFRESH, binding.etSearch.text.toString()))
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun onFail() {
        // Stops both spinners on any failed request, so they do not keep spinning.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun load() {
        // Not sticky and carries the current tab's type instead of the search text. Only lists
        // already registered receive it.
        EventBus.getDefault().post(
            AddAlbumEvent(
                AddAlbumEvent.Type.LOAD_MORE,
                tabList[binding.viewPager.currentItem].second
            )
        )
    }

    override fun attentionSuccess(position: Int) {
        // Toggles the local state instead of re-reading it from the server. The position argument
        // is not used here.
        updateFollowBtn(!followed)
    }

    override fun getAlbumAccessTypeSuccess(bean: AlbumAccessTypeBean?) {
        if (bean == null) {
            return
        }
        // Both caches are set before the views update, because the update methods and later clicks
        // read them.
        accessInfo = bean.info
        userInfo = bean.user
        updateHeader(bean.user)
        updateOtherAlbum(bean.info)
    }

    override fun verifyAlbumSuccess(bean: AlbumAccessTypeBean.Info?) {
        if (bean == null) {
            return
        }
        // Verification returns fresh access info. Redrawing with status 1 reveals the album list.
        accessInfo = bean
        updateOtherAlbum(bean)
    }

    override fun getForwardLinkSuccess(isQrcode: Boolean, bean: AlbumForwardLinkBean?) {
        if (bean == null) {
            return
        }
        if (isQrcode) {
            showQrcodeDialog(bean)
        } else {
            showShareDialog(bean)
        }
    }

    private fun showQrcodeDialog(bean: AlbumForwardLinkBean) {
        // Both links must be non-blank, and `userInfo` must still be loaded, or no dialog is
        // shown.
        if (bean.forwardUrl.isNullOrBlank() || bean.downloadUrl.isNullOrBlank()) {
            return
        }
        val info = userInfo ?: return
        AlbumQrcodeDialogFragment.newInstance(
            info.nickname,
            info.avatar,
            bean.forwardUrl,
            bean.downloadUrl
        ).show(supportFragmentManager, "AlbumQrcodeDialogFragment")
    }

    private fun showShareDialog(bean: AlbumForwardLinkBean) {
        // The picker is dismissed first, then a web share is built for the chosen platform. Null
        // text fields and a null URL become empty strings, and the app logo is decoded for each
        // share.
        ShareManager.showShareDialog(supportFragmentManager) { dialogFragment, type ->
            dialogFragment.dismiss()
            val shareInfo = ShareInfo(
                platformType = type,
                shareType = ShareType.WEB,
                title = bean.title ?: "",
                content = bean.content ?: "",
                url = bean.forwardUrl ?: "",
                imageBitmap = BitmapFactory.decodeResource(resources, com.talbetor.mofangim.R.drawable.ic_app_logo)
            )
            ShareManager.share(shareInfo) {
                when (it.status) {
                    ShareResultStatus.SUCCESS -> {
                        ToastUtils.showToast(this@AlbumHomepageActivity, "分享成功")
                    }
                    ShareResultStatus.FAIL -> {
                        // On failure the toast shows the message carried in the result's data.
                        ToastUtils.showToast(this@AlbumHomepageActivity, it.data)
                    }
                    ShareResultStatus.CANCEL -> {
                        ToastUtils.showToast(this@AlbumHomepageActivity, "分享取消")
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the homepage owner's id. Leaving it out opens the signed-in user's
         * own page.
         */
        const val KEY_USER_ID = "id"
    }
}
