/*
 * Shows one AlbumListFragment for the user id and album Type passed in the intent, and passes the
 * user's gestures and buttons to it. Pull-to-refresh, load-more and the forward, collect and
 * delete buttons each call a method on that one fragment instance. The list then reports
 * completion as an AddAlbumEvent on the main thread, and onEvent uses it to stop the matching
 * refresh-layout spinner.
 */
package com.talbetor.mofangim.activity

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.mofangim.adapter.AlbumHomepageStateAdapter.Type
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityAlbumSelectForwardBinding
import com.talbetor.mofangim.event.AddAlbumEvent
import com.talbetor.mofangim.fragment.AlbumListFragment
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumSelectForwardActivity : BaseMvpActivity<AlbumPresenter>(), AlbumContract.View {

    companion object {
        const val KEY_TYPE = "type"
        private const val KEY_USER_ID = "id"
    }

    private lateinit var toolbarBinding: BaseToolbarContentBinding
    private lateinit var binding: ActivityAlbumSelectForwardBinding
    /**
     * If the intent has no id extra, this is 0L.
     */
    private val userId by lazy { intent.getLongExtra(KEY_USER_ID, 0L) }
    /**
     * If the extra is absent or is not a Type, this falls back to MINE_ALBUM.
     */
    private val type by lazy {
        (intent?.getSerializableExtra(KEY_TYPE) as? Type) ?: Type.MINE_ALBUM
    }

    /**
     * Being lazy, it is built from the intent extras on first use. The same instance is put in the
     * container and targeted by every listener, so the buttons act on the fragment that is shown.
     */
    private val albumListFragment by lazy {
        AlbumListFragment.newInstance(userId, type, true)
    }

    override fun createPresenter(): AlbumPresenter = AlbumPresenter()

    override fun getLayoutResId(): Int = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddAlbumEvent?) {
        event ?: return
        // Events that arrive while this screen is not resumed are dropped, for example while
        // another album screen in front handles the same event.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // Request types such as REFRESH or LOAD_MORE fall to else and are ignored here.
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

    override fun initData() {
    }

    override fun initView() {
        // binding must be set here before initViewEvents runs. The toolbar binding reads its views
        // from this same inflated root.
        binding = ActivityAlbumSelectForwardBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = "选择相册"
        // A synchronous commit attaches the fragment before any listener can call it. Allowing
        // state loss lets the commit go through even after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, albumListFragment)
            .commitNowAllowingStateLoss()
        // Collect is shown only for Type.OTHER, and delete is shown for every other type.
        binding.ivCollect.isVisible = type == Type.OTHER
        binding.ivDelete.isVisible = type != Type.OTHER
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            albumListFragment.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            albumListFragment.load()
        }
        binding.ivForward.setOnClickListener {
            onClickForward()
        }
        binding.ivCollect.setOnClickListener {
            onClickCollect()
        }
        binding.ivDelete.setOnClickListener {
            onClickDelete()
        }
    }

    private fun onClickForward() {
        albumListFragment.forward()
    }

    private fun onClickCollect() {
        albumListFragment.collect()
    }

    private fun onClickDelete() {
        albumListFragment.delete()
    }
}
