/*
 * Wraps Tencent IM login and logout around a stored user signature and handles the expired-session
 * path. init must run first, because it stores the Application that every other method uses and
 * registers the SDK listener. Both that listener's expiry callback and a blank stored signature in
 * login lead to onUserSigExpired. That path shows a toast and logs out, and then onLogout wipes
 * preferences, clears the push alias, posts a "logout" event and opens LoginActivity. The
 * isLogouting flag lets only one expiry flow run until onLogout resets it.
 */
package com.talbetor.mofangim.utils

import android.app.Application
import android.content.Intent
import android.util.Log
import com.chad.library.adapter.base.util.SPUtils
import com.talbetor.commonhttp.base.Constants
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.activity.LoginActivity
import com.talbetor.mofangim.jpush.LibJPush
import com.talbetor.commonhttp.utils.AppManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import org.greenrobot.eventbus.EventBus

object LoginUtil {

    private const val TAG = "LoginUtil"

    /**
     * Set only in init, so reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    private val imSDKListener: V2TIMSDKListener by lazy { getIMSDKListener() }

    @Volatile
    private var isInit = false

    @Volatile
    private var isLogouting = false

    @JvmField
    var userId: String? = null


    @JvmStatic
    fun init(application: Application) {
        // Keeps repeated init calls from adding the SDK listener a second time.
        if (isInit) {
            Log.e(TAG, "init: is already init")
            return
        }
        this.application = application
        V2TIMManager.getInstance().addIMSDKListener(imSDKListener)
        isInit = true
    }


    @JvmStatic
    fun login(userId: String, callback: TUICallback?) {
        val sdkAppId: Int = Constants.IM_SDK_APP_ID
        // A missing or non-string value falls back to an empty signature, and the blank check
        // below treats that like an expired login.
        val userSig = SPUtils.get(application, "userSig", "") as? String ?: ""
        if (userSig.isBlank()) {
            ToastUtils.showToast(application, application.getString(R.string.expired_login_tip))
            onUserSigExpired()
            return
        }
        TUILogin.login(application,
            sdkAppId,
            userId,
            userSig,
            object : TUICallback() {
                override fun onSuccess() {
                    // Recorded only after the SDK confirms the login, so a failed login leaves the
                    // previous value in place.
                    LoginUtil.userId = userId
                    callback?.onSuccess()
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }
            })
    }

    @JvmStatic
    fun logout(callback: TUICallback?) {
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {
                // On error the local account is still cleared, but userId keeps its value.
                LoginUtil.userId = null
                AccountUtil.clearUser()
                callback?.onSuccess()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                AccountUtil.clearUser()
                callback?.onError(errorCode, errorMessage)
            }
        })
    }

    @JvmStatic
    fun isTuiLogined(): Boolean {
        return TUILogin.isUserLogined()
    }

    private fun getIMSDKListener(): V2TIMSDKListener {
        return object : V2TIMSDKListener() {
            override fun onUserSigExpired() {
                this@LoginUtil.onUserSigExpired()
            }
        }
    }

    private fun onUserSigExpired() {
        // Both the SDK expiry callback and login can reach here, and the flag stops a second
        // expiry from starting another logout before onLogout runs.
        if (isLogouting) return
        isLogouting = true
        ToastUtils.showToast(application, application.getString(R.string.expired_login_tip))
        logout(object : TUICallback() {
            override fun onSuccess() {
                onLogout()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                onLogout()
            }
        })

    }

    private fun onLogout() {
        isLogouting = false
        LibJPush.setAlias(null)
        SPUtils.clear(application)
        EventBus.getDefault().post("logout")
        val intent = Intent(application, LoginActivity::class.java)
        // The Application is not an Activity, so starting an Activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
        AppManager.getAppManager().finishAllActivity()
    }


}
