/*
 * Runs one-time library setup for the application. In the main process only, it hands device build
 * information to the IM SDK and then initialises push, TIM push notifications, sharing, LibCsj and
 * Bugly crash reporting. Other processes skip all of it but are still marked as initialised, so a
 * second init call in any process only logs an error.
 */
package com.talbetor.mofangim.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import com.chad.library.adapter.base.util.SPUtils
import com.pelsanix.share.LibShare
import com.talbetor.mofangim.jpush.LibJPush
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.util.TUIBuild
import com.tencent.qcloud.tuikit.timcommon.util.TUIUtil
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object LibInitUtil {
    private const val TAG = "LibInitUtil"

    @Volatile
    private var isInit = false

    @JvmStatic
    fun init(application: Application) {
        if (isInit) {
            Log.e(TAG, "init: is already init")
            return
        }
        if (isMainProcess(application)) {
            initBuildInformation()
            LibJPush.init(application, false)
            TimNotificationUtil.initTimPush()
            LibShare.init(application, false)
            LibCsj.init(application, false)
            initBugly(application)
        }

        isInit = true
    }

    private fun isMainProcess(application: Application): Boolean {
        val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = application.packageName
        // The main process is named after the package, while secondary processes add a suffix, so
        // comparing the two names tells them apart.
        return packageName == TUIUtil.getProcessName()
    }

    private fun initBugly(application: Application) {
        val context: Context = application
        val strategy = CrashReport.UserStrategy(context)
        // Crash reports are uploaded only when running in the main process.
        strategy.isUploadProcess = isMainProcess(application)
        strategy.setDeviceModel(Build.BRAND + "-" + Build.MODEL)
        CrashReport.setIsDevelopmentDevice(context, false)

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)

        // The user id and name stored in shared preferences become the Bugly user id as "id-name";
        // for example, 42 with an empty name gives "42-", and a null read becomes an empty part.
        val userId = SPUtils.get(context, " user_id", 0) as Int?
        val userName = SPUtils.get(context, "name", "") as String?
        CrashReport.setUserId("${userId ?: ""}-${userName ?: ""}")
    }

    private fun initBuildInformation() {
        try {
            val buildInfoObject = JSONObject()
            buildInfoObject.put("buildBrand", TUIBuild.getBrand())
            buildInfoObject.put("buildManufacturer", TUIBuild.getManufacturer())
            buildInfoObject.put("buildModel", TUIBuild.getModel())
            buildInfoObject.put("buildVersionRelease", TUIBuild.getVersion())
            buildInfoObject.put("buildVersionSDKInt", TUIBuild.getVersionInt())
            // The JSON holds brand, manufacturer, model, OS release and SDK level; the result of
            // the experimental call is ignored either way.
            V2TIMManager.getInstance().callExperimentalAPI("setBuildInfo", buildInfoObject.toString(), object : V2TIMValueCallback<Any> {
                override fun onSuccess(o: Any?) {
                }

                override fun onError(code: Int, desc: String) {
                }
            })
        } catch (e: JSONException) {
            // A JSON error is only printed, so startup carries on without the build info.
            e.printStackTrace()
        }
    }
}
