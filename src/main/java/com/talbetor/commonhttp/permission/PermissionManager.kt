/*
 * Builds a runtime-permission request for a host activity and runs it through a transparent,
 * full-screen helper activity that shows a rationale and then the system prompt. A caller gets a
 * manager from with, adds a permission group, sets a listener and calls request. Only permissions
 * that the app's manifest declares and that are currently denied are queued. request parks the
 * manager in a companion field, so the helper activity, started with a bare intent, can read the
 * queue and rationale and pass the result back to handlePermissionResult, which closes the helper,
 * clears the field and notifies the listener. The companion also checks single permissions and
 * opens the app's system settings page.
 */
package com.talbetor.commonhttp.permission

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.MyApplication
import com.example.commonhttp.R
import com.example.commonhttp.databinding.ActivityPermissionBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * Built only through with; each instance holds the state of one request.
 */
class PermissionManager private constructor(val activity: FragmentActivity) {
    private var listener: PermissionListener? = null
    /**
     * Permissions still to ask for; addPermissions keeps it free of duplicates and of permissions
     * already granted.
     */
    private val needRequestPermissions: MutableList<String> = ArrayList()
    private var reasonIconId: Int? = null
    /**
     * The rationale fields stay null for groups setReason does not match, and the helper then
     * shows empty text.
     */
    private var reasonTitle: String? = null
    private var reason: String? = null

    init {
        needRequestPermissions.clear()
    }

    fun setListener(listener: PermissionListener): PermissionManager {
        this.listener = listener
        return this
    }

    /**
     * Can be called more than once: permissions accumulate, but the rationale comes from the last
     * group that setReason matches.
     */
    fun permissionGroup(permissionGroup: Array<String>): PermissionManager {
        addPermissionGroups(permissionGroup)
        setReason(permissionGroup)
        return this
    }

    fun request() {
        // Must be set before the helper starts, because the helper reads the queue and rationale
        // only through this field.
        instance = this
        requestPermissions()
    }

    private fun requestPermissions() {
        if (isMarshmallow()) {
            // With nothing to ask, the listener gets success at once with the empty list, and no
            // activity starts.
            if (needRequestPermissions.size > 0) {
                startPerMissionActivity()
            } else {
                instance = null
                if (listener != null) {
                    listener!!.onAllPermissionsGranted(needRequestPermissions)
                }
            }
        } else {
            instance = null
            if (listener != null) {
                listener!!.onAllPermissionsGranted(needRequestPermissions)
            }
        }
    }

    private fun isMarshmallow(): Boolean {
        return true
    }

    private fun startPerMissionActivity() {
        // The intent carries no extras, so all request data reaches the helper through instance.
        val intent = Intent(activity, PermissionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    private fun addPermissionGroups(vararg permissionGroups: Array<String>) {
        for (permissionGroup in permissionGroups) {
            addPermissions(*permissionGroup)
        }
    }

    private fun addPermissions(vararg permissions: String) {
        for (permission in permissions) {
            // Example: the group holds CAMERA and RECORD_AUDIO, the manifest declares only CAMERA,
            // and CAMERA is denied, so the queue ends as [CAMERA].
            if (PERMISSIONS.contains(permission)) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED
                    && !needRequestPermissions.contains(permission)
                ) {
                    needRequestPermissions.add(permission)
                }
            }
        }
    }

    private fun setReason(permissionGroup: Array<String>) {
        // Kotlin == on arrays compares references, so only the PermissionGroup constants
        // themselves match; a caller-built array with the same contents gets no rationale.
        val isCameraPermission = permissionGroup == PermissionGroup.CAMERA
        if (isCameraPermission) {
            reasonTitle = "魔方X申请获取相机权限"
            reason = "为方便您拍摄照片或视频以发送给朋友，以及进行视频通话，请允许我们访问摄像头。"
            reasonIconId = 0
        } else if (permissionGroup == PermissionGroup.LOCATION) {
            reasonTitle = "魔方X申请获取位置权限"
            reason = "为方便您发送位置消息、在发表朋友圈时添加你的所在位置，以及其他与位置相关的功能，请允许我们访问位置。"
            reasonIconId = 0
        } else if (permissionGroup == PermissionGroup.MICROPHONE) {
            reasonTitle = "魔方X申请获取麦克风权限"
            reason = "为方便您发送语音消息，进行摄像和音视频通话，请允许我们访问麦克风。"
            reasonIconId = 0
        } else if (permissionGroup == PermissionGroup.STORAGE) {
            reasonTitle = "魔方X申请获取存储权限"
            reason = "为方便您保存照片和视频到设备，请允许我们写入照片和视频到设备。"
            reasonIconId = 0
        }
    }

    /**
     * Nested so that it can reach the manager's private members through instance.
     */
    class PermissionActivity : AppCompatActivity() {
        private lateinit var launcher: ActivityResultLauncher<Array<String>>
        private lateinit var binding: ActivityPermissionBinding
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            initData()
            initView()
        }

        private fun initData() {
            // Registration happens in onCreate, before the launch in initView, because AndroidX
            // requires a launcher to be registered before the activity is started.
            launcher =
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
                    hideContentView()
                    instance?.handlePermissionResult(this, permissions)
                }
        }

        private fun initView() {
            binding = ActivityPermissionBinding.inflate(layoutInflater)
            setContentView(binding.root)
            ImmersionBar.with(this)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init()
            fillContentView()
            // The launch happens only while a manager is pending, and it asks for the queued
            // permissions in queue order.
            instance?.apply {
                launcher.launch(needRequestPermissions.toTypedArray())
            }
        }

        private fun fillContentView() {
            binding.permissionReasonTitle.text = instance?.reasonTitle ?: ""
            binding.permissionReason.text = instance?.reason ?: ""
        }

        private fun hideContentView() {
            binding.root.visibility = View.GONE
        }

        override fun onDestroy() {
            super.onDestroy()
        }

    }

    /**
     * Runs from the helper's result callback. It finishes the helper and clears instance before
     * notifying the listener, so a listener that starts a new request is not overwritten.
     */
    private fun handlePermissionResult(activity: Activity, permissions: Map<String, Boolean>) {
        activity.finish()
        instance = null
        // An empty result map, as when the prompt is dismissed, counts as all requested denied.
        var allPermissionsGranted = permissions.isNotEmpty()
        for (permissionGranted in permissions.values) {
            if (!permissionGranted) {
                allPermissionsGranted = false
                break
            }
        }
        // Example: {CAMERA=true, RECORD_AUDIO=false} stops at false and reports [RECORD_AUDIO] as
        // denied, while {CAMERA=true} reports [CAMERA] as granted.
        if (allPermissionsGranted) {
            if (listener != null) {
                listener!!.onAllPermissionsGranted(permissions.keys.toList())
            }
        } else {
            val permissionsNotGranted: MutableList<String> = ArrayList()
            for ((key, value) in permissions) {
                if (!value) {
                    permissionsNotGranted.add(key)
                }
            }
            if (permissions.isEmpty()) permissionsNotGranted.addAll(needRequestPermissions)
            if (listener != null) {
                listener!!.onPermissionsDenied(permissionsNotGranted)
            }
        }
    }

    companion object {
        /**
         * Holds the manager whose request is in flight; a new request replaces it, so only one is
         * tracked at a time.
         */
        private var instance: PermissionManager? = null
        private const val TAG = "PermissionManager"

        /**
         * 检测是否有某个权限
         */
        @JvmStatic
        fun checkPermission(context: Context, permission: String): Boolean {
            // Unlike addPermissions, this ignores the manifest list and asks the system directly.
            return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission)
        }

        @JvmStatic
        fun showPermissionRequestDialog(activity: Activity, message: String) {
            // The positive button opens the app's settings page and then dismisses the dialog; the
            // negative button only closes it.
            val dialog =
                AlertDialog.Builder(activity).setMessage(message).setPositiveButton("去设置")
                { dialog: DialogInterface, which: Int ->
                    startSystemPermissionSettingActivity(activity)
                    dialog.dismiss()
                }
                    .setNegativeButton("取消", null).create()
            // The colours are set in the show listener because AlertDialog's buttons are available
            // only once the dialog is shown.
            dialog.setOnShowListener { d ->
                (d as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(activity.getColor(R.color.theme))
                d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.black1))
            }

            // Back presses and outside touches are ignored, so only the two buttons can close the
            // dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            dialog.show()
        }

        /**
         * 开启当前app的系统设置页
         */
        @JvmStatic
        fun startSystemPermissionSettingActivity(activity: Activity) {
            if (activity.isFinishing) {
                return
            }
            // The package: URI points the details screen at this app's own package.
            val uri = Uri.parse("package:" + activity.packageName)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            // NEW_TASK is added here but not in the Fragment overload, which starts the screen
            // through the fragment.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        /**
         * 开启当前app的系统设置页
         */
        @JvmStatic
        fun startSystemPermissionSettingActivity(fragment: Fragment) {
            // Returns without action when the fragment is not attached to an activity.
            val activity = fragment.activity ?: return
            if (activity.isFinishing) return
            val uri = Uri.parse("package:" + activity.packageName)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun with(activity: FragmentActivity): PermissionManager {
            return PermissionManager(activity)
        }

        /**
         * Lazy, so the manifest is read once on first use and reused for the rest of the process.
         */
        private val PERMISSIONS by lazy { getPermissions() }

        private fun getPermissions(): List<String> {
            return getPermissions(MyApplication.getContext().packageName)
        }

        private fun getPermissions(packageName: String): List<String> {
            val packageManager: PackageManager = MyApplication.getContext().packageManager
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                val requestedPermissions = packageInfo.requestedPermissions
                // A manifest with no requested permissions gives null, which becomes an empty
                // list, and then addPermissions can queue nothing.
                return if (requestedPermissions == null) listOf()
                else listOf(*requestedPermissions)
            } catch (e: PackageManager.NameNotFoundException) {
                // A failed package lookup also ends in an empty list, through the return below.
                e.printStackTrace()
            }
            return listOf()
        }
    }
}
