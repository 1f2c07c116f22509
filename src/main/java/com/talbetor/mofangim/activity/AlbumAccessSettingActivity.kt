/*
 * Lets the user choose how an album is accessed and shows which choice is active by swapping row
 * icons. Access info comes in through the launching intent and goes back to the caller as a
 * RESULT_OK result when Back is pressed. Choosing the plain type asks the presenter directly,
 * while the other three types open a detail screen through an activity-result launcher. Both
 * routes end in changeAlbumAccessTypeSuccess, which merges the new info into the stored info and
 * redraws the icons.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityAlbumAccessSettingBinding
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.model.AlbumAccessTypeBean
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter

class AlbumAccessSettingActivity : BaseMvpActivity<AlbumPresenter>(), AlbumContract.View {
    companion object {
        const val KEY_ACCESS_INFO = "accessInfo"
    }

    private lateinit var binding: ActivityAlbumAccessSettingBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding
    /**
     * When this is null, every row shows the arrow icon and every row click does nothing.
     */
    private var accessInfo: AlbumAccessTypeBean.Info? = null

    private lateinit var settingDetailLauncher: ActivityResultLauncher<Intent>

    override fun initData() {
        accessInfo = intent.getParcelableExtra(KEY_ACCESS_INFO)
        // This reads binding, so the view binding must already have been inflated in initView by
        // the time this runs.
        updateAccessType()
        settingDetailLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // The detail screen must return the updated info under the same key used for
                    // this screen's input and output.
                    result.data?.getParcelableExtra<AlbumAccessTypeBean.Info>(KEY_ACCESS_INFO)
                        ?.let { accessInfo ->
                            changeAlbumAccessTypeSuccess(accessInfo)
                        }
                }
            }
    }


    /**
     * The layout comes from the view binding inflated in initView rather than from a resource id.
     */
    override fun getLayoutResId() = 0

    override fun initView() {
        binding = ActivityAlbumAccessSettingBinding.inflate(layoutInflater)
        // The toolbar is bound against the same root view, so its views must be part of this
        // activity's layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.setting)
    }

    override fun initViewEvents() {
        binding.apply {
            toolbarBinding.btnToolbarBack.setOnClickListener { onBackPressed() }
            clAccessTypeUser.setOnClickListener { onClickAccessTypeUser() }
            clAccessTypeQuestion.setOnClickListener { onClickAccessTypeQuestion() }
            clAccessTypePassword.setOnClickListener { onClickAccessTypePassword() }
            clAccessTypeWeb.setOnClickListener { onClickAccessTypeWeb() }
        }
    }

    private fun updateAccessType() {
        // Only types 1–3 get a selection icon here; the web row's icon is never changed.
        binding.ivAccessTypeUser.setImageResource(getAccessTypeImageResource(1))
        binding.ivAccessTypeQuestion.setImageResource(getAccessTypeImageResource(2))
        binding.ivAccessTypePassword.setImageResource(getAccessTypeImageResource(3))
    }

    private fun getAccessTypeImageResource(targetType: Int): Int {
        // For example, an accessType of 2 gives the selected icon to the question row and the
        // arrow to the other two rows.
        val isSelected = accessInfo?.let { it.accessType == targetType } ?: false
        return if (isSelected) R.drawable.ic_album_access_setting_selected else R.drawable.ic_album_access_setting_arrow
    }

    private fun onClickAccessTypeUser() {
        val isUser = accessInfo?.let { it.accessType == 1 }
            ?: false
        if (isUser) {
            return
        }
        // The positional copy clears the first three constructor properties and sets the fourth to
        // 1. The presenter's success callback then feeds the result back through
        // setAlbumAccessTypeSuccess.
        accessInfo?.copy(null, null, null, 1)?.let { accessInfo ->
            presenter.setAlbumAccessType(accessInfo)
        }
    }

    private fun onClickAccessTypeQuestion() {
        accessInfo?.let { info ->
            val intent = Intent(this, AlbumAccessSettingDetailActivity::class.java)
            // The detail screen gets the type plus the current question and answer so it can
            // prefill them.
            intent.putExtra(
                "type",
                2
            )
            intent.putExtra("accessQuestion", info.accessQuestion)
            intent.putExtra("accessAnswer", info.accessAnswer)
            settingDetailLauncher.launch(intent)
        }
    }

    private fun onClickAccessTypePassword() {
        accessInfo?.let { info ->
            val intent = Intent(this, AlbumAccessSettingDetailActivity::class.java)
            intent.putExtra(
                "type",
                3
            )
            intent.putExtra("accessPassword", info.accessPassword)
            settingDetailLauncher.launch(intent)
        }
    }

    private fun onClickAccessTypeWeb() {
        accessInfo?.let { info ->
            val intent = Intent(this, AlbumAccessSettingDetailActivity::class.java)
            intent.putExtra("type", AlbumAccessTypeBean.ACCESS_TYPE_WEB)
            intent.putExtra(
                "forwardPassword",
                info.forwardPassword
            )
            settingDetailLauncher.launch(intent)
        }
    }

    override fun createPresenter() = AlbumPresenter()

    /**
     * The result is always RESULT_OK and carries the current info, even if nothing changed or the
     * info is null.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(KEY_ACCESS_INFO, accessInfo)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun setAlbumAccessTypeSuccess(accessInfo: AlbumAccessTypeBean.Info) {
        changeAlbumAccessTypeSuccess(accessInfo)
    }

    private fun changeAlbumAccessTypeSuccess(accessInfo: AlbumAccessTypeBean.Info) {
        // For types 1–3 the returned info is kept, but forwardPassword is carried over from the
        // stored info. For the web type, only forwardPassword is taken from the result and put
        // onto the stored info, which stays null if it was null. Any other type clears the stored
        // info, and all row icons then revert to the arrow.
        this.accessInfo = when (accessInfo.accessType) {
            1 -> {
                accessInfo.copy(forwardPassword = this.accessInfo?.forwardPassword)
            }
            2 -> {
                accessInfo.copy(forwardPassword = this.accessInfo?.forwardPassword)
            }
            3 -> {
                accessInfo.copy(forwardPassword = this.accessInfo?.forwardPassword)
            }
            AlbumAccessTypeBean.ACCESS_TYPE_WEB -> {
                this.accessInfo?.copy(forwardPassword = accessInfo.forwardPassword)
            }
            else -> {
                null
            }
        }
        updateAccessType()
    }
}
