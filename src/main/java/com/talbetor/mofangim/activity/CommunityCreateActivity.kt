/*
 * Builds a form for creating a community from a name of at most 12 characters, a description of at
 * most 1000 characters, a type chosen from two options and an optional single avatar image, then
 * asks the presenter to create it. Tapping the grid's add cell requests storage permission, opens
 * the picker, and uploads the chosen image through the presenter. uploadImageSuccess keeps the
 * returned URL in avatar and shows it in the grid. onClickCreate checks the name and type before
 * calling createCommunity, and createCommunitySuccess broadcasts on a Portal channel and closes
 * the screen.
 */
package com.talbetor.mofangim.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.permission.PermissionGroup
import com.talbetor.commonhttp.permission.PermissionListener
import com.talbetor.commonhttp.permission.PermissionManager
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.PictureSelectorUtils
import com.talbetor.commonhttp.utils.dealScrollConflict
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.GridImageAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCommunityCreateBinding
import com.talbetor.mofangim.manager.FullyGridLayoutManager
import com.talbetor.mofangim.mvp.contract.CommunityHomepageContract
import com.talbetor.mofangim.mvp.model.UploadImage
import com.talbetor.mofangim.mvp.presenter.CommunityHomepagePresenter
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import okhttp3.MultipartBody

class CommunityCreateActivity : BaseMvpActivity<CommunityHomepagePresenter>(),
    CommunityHomepageContract.View {

    /**
     * Returns 0 because the content view is set in initView from the inflated binding instead.
     */
    override fun getLayoutResId(): Int = 0

    private lateinit var binding: ActivityCommunityCreateBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    override fun initData() = Unit

    /**
     * Created on first use in initView; limited there to one image, so the grid holds either the
     * add cell or the uploaded avatar.
     */
    private val avatarAdapter: GridImageAdapter by lazy { GridImageAdapter(this) }

    /**
     * URL returned by the upload, set only in uploadImageSuccess and cleared by a grid item click;
     * it is passed to createCommunity as it stands, so null means no avatar.
     */
    private var avatar: String? = null

    private val avatarChooseCallback: OnResultCallbackListener<LocalMedia> by lazy {
        generateChooseAvatarCallback()
    }

    /**
     * List index is the picker position and first is the type code sent on create, so position 0
     * gives code 0 and position 1 gives code 1.
     */
    private val communityTypeList: List<Pair<Int, String>> by lazy {
        listOf(
            0 to getString(R.string.community_create_type_private),
            1 to getString(R.string.community_create_type_public),
        )
    }

    /**
     * Stays null until the user confirms a choice in the picker; onClickCreate refuses to submit
     * while it is null.
     */
    private var communityTypePosition: Int? = null

    override fun initView() {
        binding = ActivityCommunityCreateBinding.inflate(layoutInflater)
        // Bound to the same root, so the toolbar views must be part of the inflated activity
        // layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        toolbarBinding.tvToolbarTitle.text = getString(R.string.community_create)
        binding.etName.filters = arrayOf(InputFilter.LengthFilter(NAME_MAX_LENGTH))
        binding.etNotice.filters = arrayOf(InputFilter.LengthFilter(1000))
        // Shows the counter as 0 of 1000 before any typing, because the watcher only fires on
        // changes.
        updateNoticeLength()
        binding.rvAvatar.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        avatarAdapter.setImage(R.mipmap.ic_add_image_one)
        avatarAdapter.setSelectMax(1)
        avatarAdapter.setList(emptyList())
        avatarAdapter.setLookMoreListener { chooseAvatar() }
        // Clicking a grid item discards the stored URL, so a later create sends no avatar.
        avatarAdapter.setOnItemClickListener { _, _ -> avatar = null }
        binding.rvAvatar.adapter = avatarAdapter
        // Pans the window instead of resizing it when the keyboard opens over the lower form
        // fields.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.etNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateNoticeLength()
            }
        })
        dealScrollConflict(binding.etNotice)

        binding.clType.setOnClickListener {
            onClickChooseType()
        }

        binding.btnCreate.setOnClickListener {
            onClickCreate()
        }
    }

    override fun createPresenter(): CommunityHomepagePresenter = CommunityHomepagePresenter()

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun chooseAvatar() {
        PermissionManager.with(this@CommunityCreateActivity)
            .permissionGroup(PermissionGroup.STORAGE)
            .setListener(object : PermissionListener {
                override fun onAllPermissionsGranted(grantedPermissions: List<String?>) {
                    // The picker opens only once storage permission is granted, with nothing
                    // preselected, and the selection arrives in avatarChooseCallback.
                    PictureSelectorUtils.getPic(
                        this@CommunityCreateActivity, emptyList(),
                        1, 1, 1, 1, false, avatarChooseCallback
                    )
                }

                override fun onPermissionsDenied(deniedPermissions: List<String?>) {
                    // On denial, shows a dialog naming the storage permission and does not open
                    // the picker.
                    PermissionManager.showPermissionRequestDialog(this@CommunityCreateActivity, resources.getString(R.string.storage))
                }
            })
            .request()
    }

    private fun generateChooseAvatarCallback() = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia?>) {
            // Ignores results that arrive after the activity has started finishing, so no upload
            // starts for a screen that is closing.
            if (isFinishing) return
            if (result.isEmpty()) return
            // Only the first result counts, and only if its MIME type is an image; anything else
            // is dropped without feedback.
            result[0]!!.takeIf { PictureMimeType.isHasImage(it.mimeType) }?.let { localMedia ->
                val path = ImageUtils.getPathFromLocalMedia(localMedia)
                val body: MultipartBody.Part = UserCenterActivity.getBody(path)!!
                // The local path goes along with the multipart body, and the presenter returns it
                // to uploadImageSuccess as localPath.
                presenter.uploadImage(body, path!!)
            }
        }

        override fun onCancel() {}
    }

    /**
     * 更新“圈子简介”长度显示。
     */
    private fun updateNoticeLength() {
        // A null Editable counts as length 0.
        val length = binding.etNotice.text?.length ?: 0
        binding.tvNoticeLength.text = getString(R.string.community_create_notice_length, length, 1000)
    }

    /**
     * 选择“圈子类型”。
     */
    private fun onClickChooseType() {
        val pvOptions = OptionsPickerBuilder(this) { options1: Int, _: Int, _: Int, _: View? ->
            communityTypePosition = options1
            binding.tvType.text = communityTypeList[options1].second
        }
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(communityTypePosition ?: 0)
            .build<String>()
        pvOptions.setPicker(communityTypeList.map { it.second })
        pvOptions.show()
    }

    /**
     * 点击“创建”。
     */
    private fun onClickCreate() {
        val name = binding.etName.text?.toString().orEmpty()
        val description = binding.etNotice.text?.toString().orEmpty()
        // Maps the stored picker position to its type code; this stays null when nothing was
        // picked.
        val communityType = communityTypePosition?.let { communityTypeList[it].first }

        // isBlank also rejects names made only of spaces, while an empty description is allowed.
        if (name.isBlank()) {
            ToastUtils.showToast(this, getString(R.string.community_create_name_hint))
            return
        }
        if (communityType == null) {
            ToastUtils.showToast(this, getString(R.string.community_create_type_hint))
            return
        }
        presenter.createCommunity(avatar, name, description, communityType)
    }

    override fun uploadImageSuccess(result: UploadImage, localPath: String) {
        val url = result.url
        // A null or blank URL leaves the previous avatar and grid unchanged.
        if (url.isNullOrBlank()) return
        avatar = url
        avatarAdapter.setList(mutableListOf(url))
        avatarAdapter.notifyDataSetChanged()
    }

    override fun createCommunitySuccess() {
        // Notifies listeners on the community-created channel before the screen closes.
        Portal.send(Channel.COMMUNITY_CREATE_SUCCESS)
        finish()
    }

    companion object {
        private const val NAME_MAX_LENGTH = 12
    }
}
