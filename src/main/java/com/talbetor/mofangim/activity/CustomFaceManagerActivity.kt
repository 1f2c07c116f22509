/*
 * Manages the user's custom face images in a four-column grid, with a modify mode for choosing and
 * deleting faces and an add entry that opens an image picker. A picked GIF is uploaded as it is,
 * and any other image first goes through IMGEditActivity, which saves the edited copy to a
 * generated path that is then uploaded. The presenter's upload success leads to addCustomFace, and
 * the add and delete successes both reload the grid from CustomFaceManager. The adapter learns the
 * current mode through a delegate that reads the activity's modifying flag.
 */
package com.talbetor.mofangim.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.edit.IMGEditActivity
import com.talbetor.commonhttp.permission.PermissionListener
import com.talbetor.commonhttp.permission.PermissionManager
import com.talbetor.commonhttp.utils.CustomSandboxFileEngine
import com.talbetor.commonhttp.utils.GlideEngine
import com.talbetor.commonhttp.utils.px
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.CustomFaceManageAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCustomFaceManagerBinding
import com.talbetor.mofangim.mvp.contract.CustomFaceManageContract
import com.talbetor.mofangim.mvp.model.UploadImage
import com.talbetor.mofangim.mvp.presenter.CustomFaceManagerPresenter
import com.talbetor.mofangim.utils.CustomFaceManager
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.view.RecycleGridDivider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CustomFaceManagerActivity : BaseMvpActivity<CustomFaceManagerPresenter>(), CustomFaceManageContract.View {

    companion object {
        private const val TAG = "CustomFaceManagerActivi"
    }

    private lateinit var binding: ActivityCustomFaceManagerBinding

    /**
     * This flag is read by the adapter through the delegate and is flipped only by the tvModify
     * click handler.
     */
    private var modifying = false

    private lateinit var adapter: CustomFaceManageAdapter
    /**
     * This uses the lateinit adapter assigned in initView, so it throws if called before initView.
     */
    override fun initData() {
        adapter.setItemList(CustomFaceManager.getCustomFaceList())
    }

    override fun initView() {
        binding = ActivityCustomFaceManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbarTitle.setText(R.string.custom_face_manager)
        binding.tvModify.setText(R.string.custom_face_manager_modify)
        supportActionBar?.apply {
            // 使用自定义的 Toolbar
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@CustomFaceManagerActivity, 4)
            addItemDecoration(RecycleGridDivider(30.px.toInt()))
            // The delegate gives the adapter read access to the mode flag, a way to push the
            // selected count into the delete label, and a hook to start the picker.
            adapter = CustomFaceManageAdapter(object : CustomFaceManageAdapter.ModifyModeDelegate {
                override fun modifying() = this@CustomFaceManagerActivity.modifying

                override fun updateSelectedCounts(counts: Int) {
                    this@CustomFaceManagerActivity.updateSelectedCounts(counts)
                }

                override fun onClickAdd() {
                    choosePhoto()
                }
            }).also {
                // Inside apply, a bare adapter refers to the RecyclerView's property, so also is
                // what stores the same instance in the activity field used elsewhere.
                this@CustomFaceManagerActivity.adapter = it
            }
        }
    }

    override fun initViewEvents() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.tvModify.setOnClickListener {
            // The label and delete button are set from the old state: leaving modify mode hides
            // delete, and entering it shows delete with its count reset to 0.
            if (modifying) {
                binding.tvModify.setText(R.string.custom_face_manager_modify)
                binding.tvDelete.visibility = View.INVISIBLE
            } else {
                binding.tvModify.setText(R.string.custom_face_manager_complete)
                binding.tvDelete.visibility = View.VISIBLE
                updateSelectedCounts(0)
            }
            // The flag is flipped before changeModifyMode, so an adapter that calls modifying()
            // while switching sees the new mode.
            modifying = !modifying
            adapter.changeModifyMode()
        }
        binding.tvDelete.setOnClickListener {
            deleteCustomFace()
        }
    }

    override fun createPresenter(): CustomFaceManagerPresenter {
        return CustomFaceManagerPresenter()
    }

    override fun uploadImageSuccess(result: UploadImage) {
        addCustomFace(result)
    }

    override fun addCustomFaceSuccess() {
        adapter.setItemList(CustomFaceManager.getCustomFaceList())
    }

    override fun deleteCustomFaceSuccess() {
        // The selection is cleared before the reload, so ids of deleted faces do not stay
        // selected.
        adapter.resetSelectedList()
        adapter.setItemList(CustomFaceManager.getCustomFaceList())
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    private fun updateSelectedCounts(counts: Int) {
        binding.tvDelete.text = getString(R.string.custom_face_manager_delete, counts)
    }

    private fun choosePhoto() {
        // The picker allows a single image, GIFs included, and returns nothing to onResult when
        // the user confirms with no choice.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine(CustomSandboxFileEngine)
            .setMaxSelectNum(1)
            .setMinSelectNum(0)
            .setMaxVideoSelectNum(0)
            .setMinVideoSelectNum(0)
            .isEmptyResultReturn(false)
            .isOriginalControl(true)
            .isGif(true)
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                override fun requestPermission(
                    fragment: Fragment,
                    permissionArray: Array<String>,
                    call: OnRequestPermissionListener?
                ) {
                    // The permissions the picker asks for are requested. The outcome is reported
                    // back for the whole array.
                    PermissionManager
                        .with(this@CustomFaceManagerActivity)
                        .permissionGroup(permissionArray)
                        .setListener(object : PermissionListener {
                            override fun onAllPermissionsGranted(grantedPermissions: List<String>) {
                                call?.onCall(permissionArray, true)
                            }

                            override fun onPermissionsDenied(deniedPermissions: List<String>) {
                                call?.onCall(permissionArray, false)
                            }
                        })
                        .request()
                }

                // A null array counts as granted; otherwise every listed permission must already
                // be held.
                override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
                    return permissionArray == null || permissionArray.all {
                        PermissionManager.checkPermission(this@CustomFaceManagerActivity, it)
                    }
                }

            })
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // An empty or null result ends here without uploading anything.
                    if (result.isNullOrEmpty()) return
                    result[0]?.availablePath?.let {
                        var uri = if (PictureMimeType.isContent(it)) {
                            Uri.parse(it)
                        } else {
                            Uri.fromFile(File(it))
                        }
                        // GIFs go straight to upload through the URI's real file path; other types
                        // are edited first and uploaded from savePath.
                        if (result[0]?.mimeType == "image/gif") {
                            uploadImage(FileUtil.getRealFilePath(uri))
                        } else {
                            val savePath = FileUtil.generateImageFilePath()
                            val bundle = Bundle()
                            bundle.putParcelable("IMAGE_URI", uri)
                            bundle.putString("IMAGE_SAVE_PATH", savePath)
                            TUICore.startActivityForResult(
                                this@CustomFaceManagerActivity,
                                IMGEditActivity::class.java,
                                bundle
                            ) { result ->
                                if (result?.data == null) {
                                    return@startActivityForResult
                                }
                                // Only a confirmed edit uploads savePath, so a cancelled edit
                                // uploads nothing.
                                if (RESULT_OK == result.resultCode) {
                                    uploadImage(savePath)
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {

                }

            })
    }

    private fun uploadImage(path: String) {
        val body = getBody(path)
        // A null body, meaning the file is missing or could not be wrapped, shows a failure toast
        // and no request is sent.
        if (body != null) {
            presenter.uploadImage(body)
        } else {
            ToastUtils.showToast(this, "添加失败")
        }
    }

    /**
     * Wraps an existing file as the multipart part "file", named after the file, and returns null
     * if the file does not exist or the wrapping throws.
     */
    fun getBody(path: String): MultipartBody.Part? {
        val `is` = File(path)
        if (`is`.exists()) {
            try {
                var mExtensionName: String = FileUtil.getFileExtensionFromUrl(path)
                // An empty extension falls back to jpeg; for example, a path whose extension is
                // png gives image/png, and one with none gives image/jpeg.
                if (mExtensionName.isEmpty()) {
                    mExtensionName = "jpeg"
                }
                val requestBody: RequestBody =
                    RequestBody.create(MediaType.parse("image/$mExtensionName"), `is`)
                return MultipartBody.Part.createFormData("file", `is`.name, requestBody)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }

    private fun addCustomFace(image: UploadImage) {
        presenter.addCustomFace(image)
    }

    private fun deleteCustomFace() {
        // With nothing selected, tapping delete sends no request.
        if (adapter.selectedIds.isNotEmpty()) {
            presenter.deleteCustomFace(adapter.selectedIds)
        }
    }

    // The layout is inflated through view binding in initView
    override fun getLayoutResId(): Int = 0
}
